package com.melsavel.util;

import java.util.logging.Logger;

/**
 * The one logger that every tool and build step of the program writes to.
 */
public class MelsavelLogger {
	/**
	 * Every caller shares this one named logger, so a level or handler set on it applies to every
	 * tool.
	 */
	private static final Logger logger = Logger.getLogger("com.melsavel");

	public static Logger getLogger() {
		return logger;
	}
}
