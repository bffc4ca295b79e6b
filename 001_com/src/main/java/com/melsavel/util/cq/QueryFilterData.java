package com.melsavel.util.cq;

/**
 * Holds one filter condition: a field, a comparison operator code, and the values to compare
 * against.
 */
public class QueryFilterData extends CQUtil {
	public String fieldName;
	public long compOp;
	public String[] fieldValues;

	/*
	 * @param fieldName The field name to be filter.
	 * 
	 * @param compOp The comparison operator.
	 * 
	 * @param fieldValue The comparison value.
	 */
	public QueryFilterData(final String fieldName, final long compOp,
			final String[] fieldValue) {
		this.fieldName = fieldName;
		this.compOp = compOp;
		this.fieldValues = fieldValue;
	}

	// 필터 한개를 만들면 노드Data에 저장한다.
	/*
	 * @param fieldName The field name to be filter.
	 * 
	 * @param compOp The comparison operator.
	 * 
	 * @param fieldValue The comparison value.
	 */
	public QueryFilterData(final QueryFilterNodeData filterNodeData,
			final String fieldName, final long compOp, final String[] fieldValue) {
		this.fieldName = fieldName;
		this.compOp = compOp;
		this.fieldValues = fieldValue;

		// Registers this filter with the node while the constructor is still running, before any
		// subclass has finished initializing.
		filterNodeData.AddQueryFilterData(this);
	}
}
