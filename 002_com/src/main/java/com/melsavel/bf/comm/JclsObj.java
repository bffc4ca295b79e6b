package com.melsavel.bf.comm;

import com.melsavel.util.CompareSort;

/**
 * A link JCL: its name and priority come from CompareSort (equal by name, ordered by priority);
 * the type tells an online link JCL from a batch one.
 */
public class JclsObj extends CompareSort {
	/**
	 * Equality and ordering come from CompareSort and are not overridden here, so the type never
	 * affects them.
	 */
	private String type;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
