/*
 * Builds a tree of filter operator nodes on a query definition from a tree of condition holders.
 * BuildFilter, called on the root, creates the root operator, adds this node's conditions to it,
 * and then ChildBuildFilter walks the children depth first. Each child's operator is created under
 * its parent's operator. release clears the stored operators through the subtree but keeps the
 * condition and child lists, so the same tree can be built again.
 */
package com.melsavel.util.cq;

import com.melsavel.util.MelsavelLogger;
import com.bravoria.clearquest.cqjni.CQQueryDef;
import com.bravoria.clearquest.cqjni.CQQueryFilterNode;

import java.util.ArrayList;
import java.util.logging.Level;

public class QueryFilterNodeData {

	/**
	 * Operator code passed unchanged to BuildFilterOperator when this node's operator is created.
	 */
	private int boolOp;
	/**
	 * Null until a build runs. BuildFilter sets it for the root, and the parent's ChildBuildFilter
	 * sets it for each child.
	 */
	private CQQueryFilterNode cQFilterNode = null;
	private ArrayList<QueryFilterData> filterDataList = new ArrayList<QueryFilterData>();
	private ArrayList<QueryFilterNodeData> chQueryFilterNodeDataList = new ArrayList<QueryFilterNodeData>();
	public QueryFilterNodeData(int filterOperator) {
		this.boolOp = filterOperator;
	}
	public boolean AddQueryFilterData(QueryFilterData filterData) {
		return filterDataList.add(filterData);
	}
	public void release() {
		for(int i = 0 ; i < chQueryFilterNodeDataList.size(); i++) {
			QueryFilterNodeData childNode = chQueryFilterNodeDataList.get(i);
			childNode.release();
		}
		// Only the operator reference is dropped; filterDataList and the child list are kept.
		cQFilterNode = null;
	}
	public CQQueryFilterNode getFilterNode() {
		return cQFilterNode;
	}
	public void AddChild(QueryFilterNodeData childFilterNodeData) {
		this.chQueryFilterNodeDataList.add(childFilterNodeData);
	}
	
	/**
	 * 对于节点本身和其叶子节点构建查询树，对于其兄弟节点不在本方法作用域之内
	 */
	public CQQueryFilterNode BuildFilter(CQQueryDef queryDef) throws Exception {
		try {
			cQFilterNode = queryDef.BuildFilterOperator(boolOp);
			for (int i = 0; i < filterDataList.size(); i++) {
				QueryFilterData filterData = filterDataList.get(i);
				cQFilterNode.BuildFilter(filterData.fieldName, filterData.compOp,
						filterData.fieldValues);
				
			}
			// Children are built after this node's own conditions, so they sit under cQFilterNode;
			// if building this node or a child throws, the failure is logged and thrown on.
			ChildBuildFilter();
		} catch (Exception ex) {
			String msg = "Exception Msg:" + ex.getMessage();
			MelsavelLogger.getLogger().log(Level.SEVERE, msg);
			ex.printStackTrace();
			throw ex;
		}
		return cQFilterNode;
	}
	/**
	 * Recurses depth first; a failure in one child is logged and thrown on, so no partial tree is
	 * used.
	 */
	public void ChildBuildFilter() throws Exception {
		// cQFilterNode must already be set, because each child operator is created from it; if
		// this runs on an unbuilt node that has children, the null reference fails.
		for (int i = 0; i < chQueryFilterNodeDataList.size(); i++) {
			QueryFilterNodeData childNode = chQueryFilterNodeDataList.get(i);
			try {
				childNode.cQFilterNode = cQFilterNode
						.BuildFilterOperator(childNode.boolOp);
				
				for (int j = 0; j < childNode.filterDataList.size(); j++) {
					QueryFilterData filterData = childNode.filterDataList.get(j);
					childNode.cQFilterNode.BuildFilter(filterData.fieldName,
							filterData.compOp, filterData.fieldValues);
					
				}
			} catch (Exception ex) {
				String msg = "Exception Msg:" + ex.getMessage();
				MelsavelLogger.getLogger().log(Level.SEVERE, msg);
				ex.printStackTrace();
				throw ex;
			}
			// Grandchildren are built only after this child's own conditions, and outside the try,
			// so their failures are logged by their own call and again by BuildFilter when the
			// walk began there.
			childNode.ChildBuildFilter();
		}
	}
}
