package com.bravoria.clearquest.cqjni;

/**
 * Checked exception that the native methods throw when the ClearQuest call fails; the message is
 * the error text of the database.
 */
public class CQException extends Exception {
	/**
	 * Only the message is kept; no cause is attached.
	 */
	public CQException(String message) {
		super(message);
	}
}
