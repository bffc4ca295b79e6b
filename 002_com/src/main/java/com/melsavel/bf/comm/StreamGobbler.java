/*
 * Prints each list element in order as type + ">" + element, on the thread started by start(). An
 * exception, such as a non-String element failing the cast, is caught and its stack trace printed.
 */
package com.melsavel.bf.comm;

import java.io.InputStream;
import java.util.ArrayList;

class StreamGobbler extends Thread {
    InputStream is;
    String type;

    ArrayList arrList ;

    StreamGobbler(ArrayList alList, String type) {
        arrList = alList;
        this.type = type;
    }

    public void run() {
        try {
        	for (String outList : (ArrayList<String>) arrList) {
        		System.out.println(type + ">" + outList);
	        }
        } catch (Exception ioe) {
            ioe.printStackTrace();
        }
    }
}
