package cqjniproxy;

import com.bravoria.clearquest.cqjni.CQAttachmentField;
import com.bravoria.clearquest.cqjni.CQAttachmentFields;
import com.bravoria.clearquest.cqjni.CQAttachments;
import com.bravoria.clearquest.cqjni.CQEntity;
import com.bravoria.clearquest.cqjni.CQException;
import com.bravoria.clearquest.cqjni.CQQueryDef;
import com.bravoria.clearquest.cqjni.CQQueryFilterNode;
import com.bravoria.clearquest.cqjni.CQResultSet;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Stand-in for the ClearQuest API behind the native library cqjniproxy: cqjniproxy.c hands every
 * native method of the 003_cqjni wrappers here as (object, method name, arguments). The state of
 * each wrapper (its Database, Record, Query, Filter or attachment folder) is kept against it, and
 * the databases are folders of files (see Database). Any failure reaches the caller as
 * CQException.
 */
public class CQProxy {
	private static final Map<Object, Object> states = new WeakHashMap<Object, Object>();

	public static synchronized Object call(Object self, String method, Object[] args) throws CQException {
		try {
			return dispatch(self, method, args);
		} catch (CQException e) {
			throw e;
		} catch (Exception e) {
			throw new CQException(method + ": " + e);
		}
	}

	private static Object dispatch(Object self, String method, Object[] args) throws Exception {
		Object state = states.get(self);
		switch (self.getClass().getSimpleName() + "." + method) {
		case "CQSession.UserLogon":
			// UserLogon here reads only the db set and database name from its arguments and
			// ignores the login and password, so any account logs on, whereas ClearQuest checks
			// them.
			states.put(self, Database.open((String) args[3], (String) args[2]));
			return null;
		case "CQSession.BuildEntity":
			return hand(new CQEntity(), database(state).build((String) args[0]));
		case "CQSession.EditEntity":
			((Record) states.get(args[0])).edit();
			return null;
		case "CQEntity.EditEntity":
			((Record) state).edit();
			return null;
		case "CQSession.GetEntity":
			Record found = database(state).find((String) args[0], (String) args[1]);
			return found == null ? null : hand(new CQEntity(), found);
		case "CQSession.GetEntityByDbId":
			return hand(new CQEntity(), database(state).load((String) args[0], (Long) args[1]));
		case "CQSession.DeleteEntity":
			((Record) states.get(args[0])).delete();
			return "";
		case "CQSession.BuildQuery":
			return hand(new CQQueryDef(), new Query(database(state), (String) args[0]));
		case "CQSession.BuildResultSet":
			return hand(new CQResultSet(), new Query.Result((Query) states.get(args[0])));
		case "CQEntity.SetFieldValue":
			return ((Record) state).set((String) args[0], (String) args[1]);
		case "CQEntity.AddFieldValue":
			return ((Record) state).add((String) args[0], (String) args[1]);
		case "CQEntity.GetFieldStringValue":
			return ((Record) state).get((String) args[0]);
		case "CQEntity.GetDbId":
			return ((Record) state).dbid;
		case "CQEntity.Validate":
			return ((Record) state).validate();
		case "CQEntity.Revert":
			((Record) state).revert();
			return null;
		case "CQEntity.Commit":
			return ((Record) state).commit();
		case "CQEntity.GetAttachmentFields":
			return hand(new CQAttachmentFields(), state);
		case "CQAttachmentFields.ItemByName":
			return hand(new CQAttachmentField(), new File(((Record) state).attachments(), (String) args[0]));
		case "CQAttachmentField.GetAttachments":
			return hand(new CQAttachments(), state);
		case "CQAttachments.Count":
			return (long) attachments(state).length;
		case "CQAttachments.Delete":
			return attachments(state)[(int) (long) (Long) args[0]].delete();
		case "CQAttachments.AddAttachment":
			// Only the file name argument is read; the description that ClearQuest's AddAttachment
			// also takes is not kept.
			File source = new File((String) args[0]);
			if (!source.isFile()) {
				return false;
			}
			((File) state).mkdirs();
			Files.copy(source.toPath(), new File((File) state, source.getName().substring(source.getName().lastIndexOf('\\') + 1)).toPath(), StandardCopyOption.REPLACE_EXISTING);
			return true;
		case "CQQueryDef.BuildFilterOperator":
			return hand(new CQQueryFilterNode(), ((Query) state).filter = new Filter((Long) args[0]));
		case "CQQueryDef.BuildField":
			((Query) state).fields.add((String) args[0]);
			return null;
		case "CQQueryFilterNode.BuildFilterOperator":
			Filter child = new Filter((Long) args[0]);
			((Filter) state).children.add(child);
			return hand(new CQQueryFilterNode(), child);
		case "CQQueryFilterNode.BuildFilter":
			((Filter) state).conditions.add(new Filter.Condition((String) args[0], (Long) args[1], (String[]) args[2]));
			return null;
		case "CQResultSet.EnableRecordCount":
			((Query.Result) state).counting = true;
			return null;
		case "CQResultSet.Execute":
			((Query.Result) state).execute();
			return null;
		case "CQResultSet.MoveNext":
			return ((Query.Result) state).moveNext();
		case "CQResultSet.GetColumnValue":
			return ((Query.Result) state).value((Long) args[0]);
		case "CQResultSet.GetColumnLabel":
			return ((Query.Result) state).query.fields.get((int) (long) (Long) args[0] - 1);
		case "CQResultSet.GetRecordCount":
			return ((Query.Result) state).count();
		default:
			if (method.equals("realDetach")) {
				states.remove(self);
			} else if (!method.equals("_jni_initialize")) {
				throw new CQException(method + " is not in the stand-in");
			}
			return null;
		}
	}

	private static Object hand(Object wrapper, Object state) {
		states.put(wrapper, state);
		return wrapper;
	}

	private static Database database(Object state) throws CQException {
		if (state == null) {
			throw new CQException("not logged on");
		}
		return (Database) state;
	}

	private static File[] attachments(Object folder) {
		File[] files = ((File) folder).listFiles();
		if (files == null) {
			return new File[0];
		}
		java.util.Arrays.sort(files);
		return files;
	}
}
