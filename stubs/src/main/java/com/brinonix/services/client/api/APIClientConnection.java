package com.brinonix.services.client.api;

import com.brinonix.services.common.ServiceException;

import java.io.IOException;

/**
 * Stand-in for the build server's client connection (the build server commands other machines
 * and can't be had here). It opens no network connection and takes any login; the step logs it
 * serves are files (see Log).
 */
public class APIClientConnection {

	public APIClientConnection(String host, int port) throws IOException {
	}

	public void authUser(String user, String password) throws ServiceException {
	}

	public void logout() {
	}

	public void close() {
	}
}
