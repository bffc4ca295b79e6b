package cqjniproxy;

import com.bravoria.clearquest.cqjni.CQException;

import static com.bravoria.clearquest.cqjni.CQConstants.*;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Stand-in for a ClearQuest filter node: its conditions and child nodes joined by AND (1) or OR
 * (2). Conditions compare a field with EQ (1) or LIKE (7: the field contains the value, % as
 * wildcard).
 */
public class Filter {
	final long op;
	final List<Filter> children = new ArrayList<Filter>();
	final List<Condition> conditions = new ArrayList<Condition>();

	Filter(long op) throws CQException {
		if (op != CQ_BOOL_OP_AND && op != CQ_BOOL_OP_OR) {
			throw new CQException("unknown boolean operator " + op);
		}
		this.op = op;
	}

	boolean matches(Record record) throws CQException {
		List<Boolean> results = new ArrayList<Boolean>();
		for (Condition condition : conditions) {
			results.add(condition.matches(record));
		}
		for (Filter child : children) {
			results.add(child.matches(record));
		}
		return op == CQ_BOOL_OP_AND ? !results.contains(false) : results.contains(true);
	}

	static class Condition {
		final String field;
		final long op;
		final String value;

		Condition(String field, long op, String[] values) throws CQException {
			// Only EQ and LIKE are accepted here; ClearQuest also has operators such as NEQ, LT,
			// GT, BETWEEN, IN and IS_NULL, which this stub rejects.
			if (op != CQ_COMP_OP_EQ && op != CQ_COMP_OP_LIKE) {
				throw new CQException("comparison operator " + op + " is not in the stand-in");
			}
			this.field = field;
			this.op = op;
			this.value = values[0];
		}

		boolean matches(Record record) {
			String actual = record.get(field);
			if (op == CQ_COMP_OP_EQ) {
				return actual.equals(value);
			}
			return actual.matches("(?s).*" + Pattern.quote(value).replace("%", "\\E.*\\Q") + ".*");
		}
	}
}
