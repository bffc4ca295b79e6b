/*
 * Shared base for handles backed by native code. It loads a native proxy library when needed,
 * gives each instance a lazily assigned process-wide hash code, and keeps a parent/child tree
 * keyed by that code. internalDetach releases children before calling the subclass's realDetach
 * and marking the object detached. finalize calls detach, so garbage collection also triggers
 * release.
 */
package com.bravoria.clearquest.cqjni;

import java.util.HashMap;
import java.util.Iterator;

public abstract class CQJNIBaseObj implements Cloneable
{
    private static final Object m_classLock;
    private static int _hashCode;
    private int myHashCode = -1;

    /**
     * getCPUCount is called as a probe, and a library is loaded only if it throws
     * UnsatisfiedLinkError. On Windows cqjniwinproxy is tried first, with cqjniproxy as fallback.
     * If the final load fails, the error escapes and the class fails to initialize.
     */
    static
    {
        boolean success = false;
        try
        {
            CPUCount.getCPUCount();
            success = true;
        }
        catch (java.lang.UnsatisfiedLinkError ule)
        {
        }
        if (!success)
        {
            if (System.getProperty("os.name").toLowerCase().indexOf("windows") >= 0)
            {
                try
                {
                    System.loadLibrary("cqjniwinproxy");
                }
                catch (java.lang.UnsatisfiedLinkError ule2)
                {
                    System.loadLibrary("cqjniproxy");
                }
            }
            else
            {
                System.loadLibrary("cqjniproxy");
            }
        }
        m_classLock = CQJNIBaseObj.class;
        _hashCode = 0;
    }

    /**
     * The counter starts at 0 and is raised under the class lock, so the first id handed out is 1
     * and concurrent callers get distinct values.
     */
    public static int procureHashCode() 
    {
        synchronized (m_classLock)
        {
            _hashCode++;
            return _hashCode;
        }
    }

    /**
     * -1 marks an unassigned code; the first call stores the next counter value, so for example
     * the third object to ask keeps 3 from then on.
     */
    public int hashCode()
    {
        if (myHashCode == -1)
        {
            myHashCode = procureHashCode();
        }
        return myHashCode;
    }

    protected abstract void realDetach() throws Exception;

    /**
     * Unlinks from the parent before the native release, so the parent never holds a detached
     * child; repeat calls do nothing. It holds no lock of its own while it takes the parent's, as
     * a parent that detaches takes its own lock and then each child's.
     */
    public void detach() 
    {
        if (!_isDetached)
        {
            if (_parent != null)
            {
                _parent.removeChild(this);                
            }
            internalDetach();
        }
    }

    public boolean isDetached()
    {
        return _isDetached;
    }

    public synchronized void addChild(CQJNIBaseObj c)
    {
        c.setParent(this);
        if (_children == null)
        {
            _children = new HashMap();
        }
        _children.put(new Integer(c.hashCode()), c);
    }

    protected void finalize() throws Throwable
    {
        detach();
        super.finalize();
    }

    private synchronized void internalDetach()
    {
        if (!_isDetached)
        {
            removeChildren();
            // An exception from realDetach is discarded and the object is still marked detached,
            // so release runs at most once.
            try
            {
                realDetach();
            }
            catch (Exception e)
            {
            }
            _isDetached = true;
        }
    }

    private synchronized void setParent(CQJNIBaseObj parent)
    {
        _parent = parent;
    }

    private synchronized void removeChild(CQJNIBaseObj c)
    {
        if (_children != null)
        {
            _children.remove(new Integer(c.hashCode()));
        }
    }

    /**
     * This calls internalDetach rather than detach on each child, because detach would call back
     * into removeChild and change _children mid-iteration. The map is cleared after the loop,
     * while internalDetach holds the lock.
     */
    private void removeChildren()
    {
        if (_children != null)
        {
            Iterator it = _children.values().iterator();
            while (it.hasNext())
            {
                CQJNIBaseObj c = (CQJNIBaseObj)it.next();
                c.internalDetach();
            }
            _children.clear();
        }
    }

    private synchronized Object lookupChild(int key)
    {
        if (_children != null)
        {
            return _children.get(new Integer(key));
        }
        return null;
    }

    private CQJNIBaseObj _parent;
    private HashMap _children;
    private boolean _isDetached;
}
