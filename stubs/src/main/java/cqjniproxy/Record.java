package cqjniproxy;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Properties;
import java.util.Set;

/**
 * Stand-in for one ClearQuest record. Fields can be set only while it is open, after BuildEntity
 * or EditEntity; Commit writes them to its file, Revert drops them. A multi-value field holds one
 * value a line.
 */
public class Record {
	final Database db;
	final String type;
	final long dbid;
	private Properties fields;
	Properties edits;

	Record(Database db, String type, long dbid, Properties fields) {
		this.db = db;
		this.type = type;
		this.dbid = dbid;
		this.fields = fields;
	}

	public String get(String field) {
		if (field.equals("dbid")) {
			return Long.toString(dbid);
		}
		return (edits != null ? edits : fields).getProperty(field, "");
	}

	public Set<String> fieldNames() {
		return (edits != null ? edits : fields).stringPropertyNames();
	}

	String displayName() {
		StringBuilder name = new StringBuilder();
		for (String key : db.keyFields(type)) {
			name.append(name.length() == 0 ? "" : " ").append(get(key));
		}
		return name.toString();
	}

	void edit() {
		edits = new Properties();
		edits.putAll(fields);
	}

	/**
	 * Any field name is stored here, while ClearQuest takes only fields its schema defines.
	 */
	String set(String field, String value) {
		if (edits == null) {
			return type + " " + dbid + " is not open for edit";
		}
		edits.setProperty(field, value == null ? "" : value);
		return "";
	}

	String add(String field, String value) {
		String old = get(field);
		return set(field, old.isEmpty() ? value : old + "\n" + value);
	}

	/**
	 * This checks only that key fields are filled and display names unique; ClearQuest also checks
	 * mandatory fields and runs validation hooks.
	 */
	String validate() throws Exception {
		if (edits == null) {
			return type + " " + dbid + " is not open for edit";
		}
		for (String key : db.keyFields(type)) {
			if (get(key).isEmpty()) {
				return "key field " + key + " of " + type + " is empty";
			}
		}
		Record other = db.find(type, displayName());
		if (other != null && other.dbid != dbid) {
			return type + " " + displayName() + " already exists";
		}
		return "";
	}

	String commit() throws Exception {
		if (edits == null) {
			return type + " " + dbid + " is not open for edit";
		}
		File folder = new File(db.dir, type);
		folder.mkdirs();
		try (Writer writer = new OutputStreamWriter(new FileOutputStream(new File(folder, dbid + ".properties")), StandardCharsets.UTF_8)) {
			edits.store(writer, null);
		}
		fields = edits;
		edits = null;
		return "";
	}

	void revert() {
		edits = null;
	}

	void delete() {
		new File(new File(db.dir, type), dbid + ".properties").delete();
		File[] fields = attachments().listFiles();
		for (int i = 0; fields != null && i < fields.length; i++) {
			for (File file : fields[i].listFiles()) {
				file.delete();
			}
			fields[i].delete();
		}
		attachments().delete();
	}

	/** The folder that holds a folder of attached files for each attachment field. */
	File attachments() {
		return new File(new File(db.dir, type), dbid + ".attachments");
	}
}
