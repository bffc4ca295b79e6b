package cqjniproxy;

import com.bravoria.clearquest.cqjni.CQConstants;
import com.bravoria.clearquest.cqjni.CQException;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for a ClearQuest query of one record type: the fields, in BuildField order, and the
 * filter tree. A Result runs it over the records in dbid order.
 */
public class Query {
	final Database db;
	final String type;
	final List<String> fields = new ArrayList<String>();
	Filter filter;

	Query(Database db, String type) {
		this.db = db;
		this.type = type;
	}

	static class Result {
		final Query query;
		boolean counting;
		private List<String[]> rows;
		private int row = -1;

		Result(Query query) {
			this.query = query;
		}

		void execute() throws Exception {
			rows = new ArrayList<String[]>();
			row = -1;
			for (Record record : query.db.records(query.type)) {
				if (query.filter == null || query.filter.matches(record)) {
					String[] values = new String[query.fields.size()];
					for (int i = 0; i < values.length; i++) {
						values[i] = record.get(query.fields.get(i));
					}
					rows.add(values);
				}
			}
		}

		long moveNext() {
			row++;
			return row < rows.size() ? CQConstants.CQ_SUCCESS : CQConstants.CQ_NO_DATA_FOUND;
		}

		/** Columns are numbered from 1. */
		String value(long column) {
			return rows.get(row)[(int) column - 1];
		}

		long count() throws CQException {
			if (!counting) {
				throw new CQException("record count is not enabled");
			}
			return rows.size();
		}
	}
}
