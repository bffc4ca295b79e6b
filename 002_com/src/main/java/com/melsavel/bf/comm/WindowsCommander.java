package com.melsavel.bf.comm;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * Runs a command line and prints what it writes, its output and then its errors, each line with a
 * type prefix.
 */
public class WindowsCommander {

	/**
	 * Waits for the command and returns its exit code; a failing command does not throw, so the
	 * caller goes on with the next one.
	 */
	public int execCommand(String cmd) throws Exception {
		Process process = Runtime.getRuntime().exec(cmd);
		// readLines reads each stream to its end on this thread before any gobbler starts, so all
		// output is collected before the first error line is read.
		StreamGobbler outputGobbler = new StreamGobbler(readLines(process.getInputStream()), "OUTPUT");
		StreamGobbler errorGobbler = new StreamGobbler(readLines(process.getErrorStream()), "ERROR");
		// Each gobbler is joined before the next starts, which keeps every output line printed
		// ahead of the error lines.
		outputGobbler.start();
		outputGobbler.join();
		errorGobbler.start();
		errorGobbler.join();
		return process.waitFor();
	}

	/**
	 * Decodes with the platform default charset and closes the stream once it reaches the end.
	 */
	static ArrayList<String> readLines(InputStream is) throws Exception {
		ArrayList<String> lines = new ArrayList<String>();
		BufferedReader reader = new BufferedReader(new InputStreamReader(is));
		String line;
		while ((line = reader.readLine()) != null) {
			lines.add(line);
		}
		reader.close();
		return lines;
	}
}
