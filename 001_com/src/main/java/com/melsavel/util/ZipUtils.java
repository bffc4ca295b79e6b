package com.melsavel.util;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ZipUtils {

	/**
	 * Zips the files, each under its own name. A null path or a file that is not there is left
	 * out; a path written with \ is also looked for with the separator of this system.
	 */
	public static void createZipFile(String[] paths, String zipFile) throws Exception {
		// The zip file is created, and an existing one overwritten, before any path is looked at;
		// with no file kept it holds no entries.
		ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(zipFile));
		try {
			for (int i = 0; i < paths.length; i++) {
				if (paths[i] == null) {
					continue;
				}
				File file = new File(paths[i]);
				if (!file.isFile()) {
					file = new File(paths[i].replace('\\', File.separatorChar));
				}
				if (file.isFile()) {
					// The entry name is the text after the last \ or /, so C:\a\b.txt gives b.txt;
					// a second path ending in the same name makes putNextEntry throw a
					// ZipException.
					zip.putNextEntry(new ZipEntry(paths[i].substring(Math.max(paths[i].lastIndexOf('\\'), paths[i].lastIndexOf('/')) + 1)));
					zip.write(Files.readAllBytes(file.toPath()));
					zip.closeEntry();
				}
			}
		} finally {
			zip.close();
		}
	}
}
