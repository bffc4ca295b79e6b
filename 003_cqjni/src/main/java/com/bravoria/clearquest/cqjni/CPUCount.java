/*
 * Exposes one static native call that returns a CPU count as a long.
 */
package com.bravoria.clearquest.cqjni;

public class CPUCount
{
   private static final Object jnibase = CQJNIBaseObj.class;

   /**
    * Calling this before its native library is loaded throws UnsatisfiedLinkError.
    */
   static public native long getCPUCount();

}
