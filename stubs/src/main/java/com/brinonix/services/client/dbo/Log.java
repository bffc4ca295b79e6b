package com.brinonix.services.client.dbo;

import com.brinonix.services.client.api.APIClientConnection;
import com.brinonix.services.common.ServiceException;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for a line of a build step's log on the build server. The log of the step result
 * <uuid> is the file <uuid> in the folder that the system property bflogs names (default
 * ./bflogs); each of its lines is one EXEC line of the step's output.
 */
public class Log {
	private final long lineId;
	private final String type;
	private final String messageText;

	private Log(long lineId, String type, String messageText) {
		this.lineId = lineId;
		this.type = type;
		this.messageText = messageText;
	}

	public static List findByResultUuid(APIClientConnection connection, String uuid) throws Exception {
		File file = new File(System.getProperty("bflogs", "bflogs"), uuid);
		if (!file.isFile()) {
			throw new ServiceException("no step result " + uuid + " (" + file + ")");
		}
		List logs = new ArrayList();
		for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
			logs.add(new Log(logs.size() + 1, "EXEC", line));
		}
		return logs;
	}

	public long getLineId() {
		return lineId;
	}

	public String getType() {
		return type;
	}

	public String getMessageText() {
		return messageText;
	}
}
