/*
 * Holds a name and a sort key so objects order by the key's string order while equality goes by
 * name.
 */
package com.melsavel.util;

/** 
 *	인터페이스 comparable를 구현하여
 * 	특정 리스트 또는  객체 배열 등을 순차 정렬하는 기능 제공.
 */
public class CompareSort implements Comparable {
	private String name;

	/**
	 * Set through setPriority and read by compareTo.
	 */
	private String sortStr;
	private int id;
	

	public String getName() {
		return name;
	}
	
	public String getPriority() {
		return sortStr;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPriority(String sortStr) {
		this.sortStr = sortStr;
	}

	public String toString() {
		return name;
	}

	/**
	 * Orders two objects by comparing their sortStr values as strings.
	 */
	public int compareTo(Object o) {
		CompareSort p = (CompareSort) o;
		return sortStr.compareTo(p.sortStr);
	}

	public boolean equals(Object o) {
		boolean result = false;
		if ((o instanceof CompareSort) && (((CompareSort) o).name.equals(name))) {
			result = true;
		}
		return result;
	}

	/**
	 * Yields 17 * 37 + 37 = 666, plus the name's hash and id.
	 */
	public int hashCode() {
		int hash = 17;
		hash *= 37;
		hash += name.hashCode();
		hash += 37;
		hash += id;
		return hash;
	}
}
