/*
 * Stand-in for the native ClearQuest library (libcqjniproxy) that the 003_cqjni wrapper loads.
 * The ClearQuest database is a host program that can't be had here: each function below hands
 * the object, the method's name and its arguments to the Java stand-in cqjniproxy.CQProxy.call,
 * which keeps the databases as files, and converts its answer back. An exception there is a
 * CQException and stays pending, so it reaches the caller.
 */
#include <jni.h>
#include <stdarg.h>

#define FN(cls, name) JNICALL Java_com_bravoria_clearquest_cqjni_##cls##_##name

static jobject call(JNIEnv *env, jobject self, const char *method, int argc, ...)
{
	static jclass proxy;
	static jmethodID callId;
	if (proxy == NULL) {
		jclass local = (*env)->FindClass(env, "cqjniproxy/CQProxy");
		if (local == NULL)
			return NULL;
		callId = (*env)->GetStaticMethodID(env, local,
			"call", "(Ljava/lang/Object;Ljava/lang/String;[Ljava/lang/Object;)Ljava/lang/Object;");
		proxy = (*env)->NewGlobalRef(env, local);
	}
	jobjectArray args = (*env)->NewObjectArray(env, argc, (*env)->FindClass(env, "java/lang/Object"), NULL);
	va_list ap;
	va_start(ap, argc);
	for (int i = 0; i < argc; i++)
		(*env)->SetObjectArrayElement(env, args, i, va_arg(ap, jobject));
	va_end(ap);
	return (*env)->CallStaticObjectMethod(env, proxy, callId, self, (*env)->NewStringUTF(env, method), args);
}

static jobject boxLong(JNIEnv *env, jlong value)
{
	jclass cls = (*env)->FindClass(env, "java/lang/Long");
	return (*env)->CallStaticObjectMethod(env, cls,
		(*env)->GetStaticMethodID(env, cls, "valueOf", "(J)Ljava/lang/Long;"), value);
}

static jlong toLong(JNIEnv *env, jobject value)
{
	if (value == NULL)
		return 0;
	return (*env)->CallLongMethod(env, value,
		(*env)->GetMethodID(env, (*env)->FindClass(env, "java/lang/Long"), "longValue", "()J"));
}

static jboolean toBoolean(JNIEnv *env, jobject value)
{
	if (value == NULL)
		return JNI_FALSE;
	return (*env)->CallBooleanMethod(env, value,
		(*env)->GetMethodID(env, (*env)->FindClass(env, "java/lang/Boolean"), "booleanValue", "()Z"));
}

/* Every class that these hand out is constructed and released the same way. */
#define LIFECYCLE(cls) \
	JNIEXPORT void FN(cls, _1jni_1initialize)(JNIEnv *env, jobject self) { call(env, self, "_jni_initialize", 0); } \
	JNIEXPORT void FN(cls, realDetach)(JNIEnv *env, jobject self) { call(env, self, "realDetach", 0); }

LIFECYCLE(CQSession)
LIFECYCLE(CQEntity)
LIFECYCLE(CQQueryDef)
LIFECYCLE(CQQueryFilterNode)
LIFECYCLE(CQResultSet)
LIFECYCLE(CQAttachmentFields)
LIFECYCLE(CQAttachmentField)
LIFECYCLE(CQAttachments)

/* CQSession */
JNIEXPORT void FN(CQSession, UserLogon)(JNIEnv *env, jobject self, jstring login, jstring password, jstring database, jstring dbSet)
{ call(env, self, "UserLogon", 4, login, password, database, dbSet); }
JNIEXPORT jobject FN(CQSession, BuildEntity)(JNIEnv *env, jobject self, jstring type)
{ return call(env, self, "BuildEntity", 1, type); }
JNIEXPORT void FN(CQSession, EditEntity)(JNIEnv *env, jobject self, jobject entity, jstring action)
{ call(env, self, "EditEntity", 2, entity, action); }
JNIEXPORT jobject FN(CQSession, GetEntity)(JNIEnv *env, jobject self, jstring type, jstring displayName)
{ return call(env, self, "GetEntity", 2, type, displayName); }
JNIEXPORT jobject FN(CQSession, GetEntityByDbId)(JNIEnv *env, jobject self, jstring type, jlong dbid)
{ return call(env, self, "GetEntityByDbId", 2, type, boxLong(env, dbid)); }
JNIEXPORT jstring FN(CQSession, DeleteEntity)(JNIEnv *env, jobject self, jobject entity, jstring action)
{ return call(env, self, "DeleteEntity", 2, entity, action); }
JNIEXPORT jobject FN(CQSession, BuildQuery)(JNIEnv *env, jobject self, jstring type)
{ return call(env, self, "BuildQuery", 1, type); }
JNIEXPORT jobject FN(CQSession, BuildResultSet)(JNIEnv *env, jobject self, jobject queryDef)
{ return call(env, self, "BuildResultSet", 1, queryDef); }

/* CQEntity */
JNIEXPORT jstring FN(CQEntity, SetFieldValue)(JNIEnv *env, jobject self, jstring field, jstring value)
{ return call(env, self, "SetFieldValue", 2, field, value); }
JNIEXPORT jstring FN(CQEntity, AddFieldValue)(JNIEnv *env, jobject self, jstring field, jstring value)
{ return call(env, self, "AddFieldValue", 2, field, value); }
JNIEXPORT jstring FN(CQEntity, GetFieldStringValue)(JNIEnv *env, jobject self, jstring field)
{ return call(env, self, "GetFieldStringValue", 1, field); }
JNIEXPORT jlong FN(CQEntity, GetDbId)(JNIEnv *env, jobject self)
{ return toLong(env, call(env, self, "GetDbId", 0)); }
JNIEXPORT void FN(CQEntity, EditEntity)(JNIEnv *env, jobject self, jstring action)
{ call(env, self, "EditEntity", 1, action); }
JNIEXPORT jstring FN(CQEntity, Validate)(JNIEnv *env, jobject self)
{ return call(env, self, "Validate", 0); }
JNIEXPORT void FN(CQEntity, Revert)(JNIEnv *env, jobject self)
{ call(env, self, "Revert", 0); }
JNIEXPORT jstring FN(CQEntity, Commit)(JNIEnv *env, jobject self)
{ return call(env, self, "Commit", 0); }
JNIEXPORT jobject FN(CQEntity, GetAttachmentFields)(JNIEnv *env, jobject self)
{ return call(env, self, "GetAttachmentFields", 0); }

/* CQQueryDef and CQQueryFilterNode */
JNIEXPORT void FN(CQQueryDef, BuildField)(JNIEnv *env, jobject self, jstring field)
{ call(env, self, "BuildField", 1, field); }
JNIEXPORT jobject FN(CQQueryDef, BuildFilterOperator)(JNIEnv *env, jobject self, jlong boolOp)
{ return call(env, self, "BuildFilterOperator", 1, boxLong(env, boolOp)); }
JNIEXPORT jobject FN(CQQueryFilterNode, BuildFilterOperator)(JNIEnv *env, jobject self, jlong boolOp)
{ return call(env, self, "BuildFilterOperator", 1, boxLong(env, boolOp)); }
JNIEXPORT void FN(CQQueryFilterNode, BuildFilter)(JNIEnv *env, jobject self, jstring field, jlong compOp, jobjectArray values)
{ call(env, self, "BuildFilter", 3, field, boxLong(env, compOp), values); }

/* CQResultSet */
JNIEXPORT void FN(CQResultSet, EnableRecordCount)(JNIEnv *env, jobject self)
{ call(env, self, "EnableRecordCount", 0); }
JNIEXPORT void FN(CQResultSet, Execute)(JNIEnv *env, jobject self)
{ call(env, self, "Execute", 0); }
JNIEXPORT jlong FN(CQResultSet, MoveNext)(JNIEnv *env, jobject self)
{ return toLong(env, call(env, self, "MoveNext", 0)); }
JNIEXPORT jstring FN(CQResultSet, GetColumnValue)(JNIEnv *env, jobject self, jlong column)
{ return call(env, self, "GetColumnValue", 1, boxLong(env, column)); }
JNIEXPORT jstring FN(CQResultSet, GetColumnLabel)(JNIEnv *env, jobject self, jlong column)
{ return call(env, self, "GetColumnLabel", 1, boxLong(env, column)); }
JNIEXPORT jlong FN(CQResultSet, GetRecordCount)(JNIEnv *env, jobject self)
{ return toLong(env, call(env, self, "GetRecordCount", 0)); }

/* Attachments */
JNIEXPORT jobject FN(CQAttachmentFields, ItemByName)(JNIEnv *env, jobject self, jstring field)
{ return call(env, self, "ItemByName", 1, field); }
JNIEXPORT jobject FN(CQAttachmentField, GetAttachments)(JNIEnv *env, jobject self)
{ return call(env, self, "GetAttachments", 0); }
JNIEXPORT jlong FN(CQAttachments, Count)(JNIEnv *env, jobject self)
{ return toLong(env, call(env, self, "Count", 0)); }
JNIEXPORT jboolean FN(CQAttachments, Delete)(JNIEnv *env, jobject self, jlong index)
{ return toBoolean(env, call(env, self, "Delete", 1, boxLong(env, index))); }
JNIEXPORT jboolean FN(CQAttachments, AddAttachment)(JNIEnv *env, jobject self, jstring path, jstring description)
{ return toBoolean(env, call(env, self, "AddAttachment", 2, path, description)); }
