package com.melsavel.bf.comm;

import com.melsavel.util.MelsavelLogger;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;

/**
 * ClearCase through its command line, cleartool.
 */
public class CCMgr {

	/**
	 * Lists the change set of the UCM activity as version-extended paths (path@@version), run in
	 * the view so that the paths are the view's.
	 */
	public Iterator<String> getChangeSetFiles(String activity, String pvob, String viewDir) throws Exception {
		ArrayList<String> files = new ArrayList<String>();
		// Backslashes in viewDir become this system's separator; the selector is
		// activity:NAME@\PVOB.
		List<String> output = cleartool(new File(viewDir.replace('\\', File.separatorChar)),
				"lsactivity", "-fmt", "%[versions]Cp", "activity:" + activity + "@\\" + pvob);
		for (String line : output) {
			// Versions come back comma-separated, so each piece is trimmed and empty ones dropped.
			for (String version : line.split(",")) {
				if (version.trim().length() > 0) {
					files.add(version.trim());
				}
			}
		}
		return files.iterator();
	}

	/**
	 * Updates the file in its view to the latest version. A file that is not under ClearCase is
	 * logged and left as it is.
	 */
	public void cofigItemUpdate(String path) {
		try {
			// No directory is given, so cleartool runs in this process's working directory and the
			// path itself must lead to the view.
			cleartool(null, "update", "-overwrite", path);
		} catch (Exception e) {
			MelsavelLogger.getLogger().log(Level.WARNING, "cleartool update " + path + " : " + e.getMessage());
		}
	}

	private List<String> cleartool(File dir, String... args) throws Exception {
		ArrayList<String> command = new ArrayList<String>();
		command.add("cleartool");
		command.addAll(Arrays.asList(args));
		// Error output is merged in, so the message of a failing command ends up in the exception
		// text.
		Process process = new ProcessBuilder(command).directory(dir).redirectErrorStream(true).start();
		// Read fully before waitFor, so cleartool cannot block on a full pipe.
		List<String> output = WindowsCommander.readLines(process.getInputStream());
		// Any nonzero status counts as a failure.
		if (process.waitFor() != 0) {
			throw new Exception("cleartool " + String.join(" ", args) + " : " + String.join(" ", output));
		}
		return output;
	}
}
