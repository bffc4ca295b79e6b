package com.brinonix.services.common;

/**
 * Stand-in for the build server client's checked exception.
 */
public class ServiceException extends Exception {
	public ServiceException(String message) {
		super(message);
	}
}
