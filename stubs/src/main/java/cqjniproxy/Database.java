package cqjniproxy;

import com.bravoria.clearquest.cqjni.CQException;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * Stand-in for a ClearQuest user database: the folder <store>/<dbSet>/<dbName>/ under the store
 * named by the system property cqstore (default ./cqstore). Each record is
 * <recordType>/<dbid>.properties (UTF-8); lastdbid holds the last dbid given out; keys.properties
 * lists the key fields of a record type (type=field1,field2) that make up its display name.
 */
public class Database {
	final File dir;
	final String name;
	private final Properties keys = new Properties();

	private Database(File dir) throws IOException {
		this.dir = dir;
		this.name = dir.getName();
		File keyFile = new File(dir, "keys.properties");
		if (keyFile.isFile()) {
			keys.putAll(read(keyFile));
		}
	}

	public static File store() {
		return new File(System.getProperty("cqstore", "cqstore"));
	}

	public static Database open(String dbSet, String name) throws Exception {
		File dir = new File(new File(store(), dbSet), name);
		if (!dir.isDirectory()) {
			throw new CQException("no database " + name + " in db set " + dbSet + " (" + dir + ")");
		}
		return new Database(dir);
	}

	Record build(String type) throws IOException {
		File counter = new File(dir, "lastdbid");
		long dbid = (counter.isFile() ? Long.parseLong(Files.readString(counter.toPath()).trim()) : 0) + 1;
		Files.writeString(counter.toPath(), Long.toString(dbid));
		Record record = new Record(this, type, dbid, new Properties());
		record.edits = new Properties();
		record.edits.setProperty("id", String.format("%s%08d", name, dbid));
		return record;
	}

	Record load(String type, long dbid) throws Exception {
		File file = new File(new File(dir, type), dbid + ".properties");
		if (!file.isFile()) {
			throw new CQException("no " + type + " record with dbid " + dbid);
		}
		return new Record(this, type, dbid, read(file));
	}

	/** Records of the type in dbid order. */
	public List<Record> records(String type) throws Exception {
		List<Record> records = new ArrayList<Record>();
		File[] files = new File(dir, type).listFiles((d, n) -> n.endsWith(".properties"));
		if (files != null) {
			for (File file : files) {
				records.add(load(type, Long.parseLong(file.getName().replace(".properties", ""))));
			}
		}
		records.sort((a, b) -> Long.compare(a.dbid, b.dbid));
		return records;
	}

	Record find(String type, String displayName) throws Exception {
		for (Record record : records(type)) {
			if (record.displayName().equals(displayName)) {
				return record;
			}
		}
		return null;
	}

	String[] keyFields(String type) {
		String fields = keys.getProperty(type);
		return fields == null ? new String[] {"id"} : fields.split("\\s*,\\s*");
	}

	static Properties read(File file) throws IOException {
		Properties properties = new Properties();
		try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
			properties.load(reader);
		}
		return properties;
	}
}
