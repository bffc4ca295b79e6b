/*
 * Handle backed by native code with no setters. Every public method takes no arguments, and all
 * return String except the object model version getters, which return long. Construction, cloning
 * and release follow the CQJNIBaseObj pattern shared with the other wrappers.
 */
package com.bravoria.clearquest.cqjni;

public class CQProductInfo extends CQJNIBaseObj
{
    private synchronized native void _jni_initialize();
    private synchronized native void _jni_clone(CQProductInfo obj);
    
    public CQProductInfo()
    {
        _jni_initialize();
    }

    /**
     * Object.clone copies the Java fields first, and then _jni_clone runs on the original with the
     * copy as its argument.
     */
    public Object clone() throws CloneNotSupportedException
    {
        CQProductInfo retObj = (CQProductInfo)super.clone();
        _jni_clone(retObj);
        return retObj;
    }

    /**
     * CQJNIBaseObj.internalDetach invokes this after any children are detached, and an exception
     * it throws is discarded there.
     */
    protected synchronized native void realDetach() throws CQException; 
                
    public synchronized native String GetClassName() throws CQException;
    
    public synchronized native String GetFullProductVersion() throws CQException;
                
    public synchronized native String GetProductVersion() throws CQException;
                
    public synchronized native String GetPatchVersion() throws CQException;
                
    public synchronized native String GetLicenseVersion() throws CQException;
                
    public synchronized native String GetLicenseFeature() throws CQException;
                
    public synchronized native String GetWebLicenseVersion() throws CQException;
                
    public synchronized native String GetCompanyName() throws CQException;
                
    public synchronized native String GetCompanyFullName() throws CQException;
                
    public synchronized native String GetCompanyEmailAddress() throws CQException;
                
    public synchronized native String GetCompanyWebAddress() throws CQException;
                
    public synchronized native String GetBuildNumber() throws CQException;
                
    public synchronized native String GetStageLabel() throws CQException;
                
    public synchronized native String GetDefaultDbSetName() throws CQException;
                
    /**
     * Major and minor come back as separate long values from one native call each, so reading both
     * takes two calls that each lock this instance.
     */
    public synchronized native long GetObjectModelVersionMajor() throws CQException;
                
    public synchronized native long GetObjectModelVersionMinor() throws CQException;

    public synchronized native String GetSuiteProductVersion() throws CQException;
    
    public synchronized native String GetSuiteBuildId() throws CQException;
}
