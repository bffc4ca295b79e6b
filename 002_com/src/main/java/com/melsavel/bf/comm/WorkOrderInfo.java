/*
 * Holds one work order as a set of plain strings, each stored and returned by a matching setter
 * and getter with no checking or conversion, so every field stays null until it is set. toString
 * renders all thirteen fields as "name:value" lines under a header. XMLParseMgr's getWorkOrderInfo
 * returns an instance of this type obtained from its BuildHandler.
 */
package com.melsavel.bf.comm;

public class WorkOrderInfo 
{
	private String cqId;
	private String recordType;
	private String dbsets;
	private String userDb;
	private String buildPhase;
	private String buildTarget;
	private String buildAccount;
	private String buildPasswd;
	private String buildDate;
	private String copyJclKjHow;
	private String copyJclJbHow;
	private String copyJclHiHow;
	/**
	 * Kept as text like every other field; nothing here turns it into a yes/no value, so the
	 * getter returns whatever string was stored.
	 */
	private String isRebuild;
	
	
	/**
	 * Adds nothing beyond Object's constructor, so a new instance has every field null.
	 */
	public WorkOrderInfo() 
	{
		super();
	}
	public String getBuildAccount() {
		return buildAccount;
	}
	public String getBuildDate() {
		return buildDate;
	}
	public String getBuildPasswd() {
		return buildPasswd;
	}
	public String getBuildPhase() {
		return buildPhase;
	}
	public String getBuildTarget() {
		return buildTarget;
	}
	public String getCopyJclHiHow() {
		return copyJclHiHow;
	}
	public String getCopyJclJbHow() {
		return copyJclJbHow;
	}
	public String getCopyJclKjHow() {
		return copyJclKjHow;
	}
	public String getCqId() {
		return cqId;
	}
	public String getIsRebuild() {
		return isRebuild;
	}
	public String getRecordType() {
		return recordType;
	}
	public void setRecordType(String recordType) {
		this.recordType = recordType;
	}
	public String getDbsets() {
		return dbsets;
	}
	public void setDbsets(String dbsets) {
		this.dbsets = dbsets;
	}
	public String getUserDb() {
		return userDb;
	}
	public void setUserDb(String userDb) {
		this.userDb = userDb;
	}
	public void setBuildAccount(String buildAccount) {
		this.buildAccount = buildAccount;
	}
	public void setBuildDate(String buildDate) {
		this.buildDate = buildDate;
	}
	public void setBuildPasswd(String buildPasswd) {
		this.buildPasswd = buildPasswd;
	}
	public void setBuildPhase(String buildPhase) {
		this.buildPhase = buildPhase;
	}
	public void setBuildTarget(String buildTarget) {
		this.buildTarget = buildTarget;
	}
	public void setCopyJclHiHow(String copyJclHiHow) {
		this.copyJclHiHow = copyJclHiHow;
	}
	public void setCopyJclJbHow(String copyJclJbHow) {
		this.copyJclJbHow = copyJclJbHow;
	}
	public void setCopyJclKjHow(String copyJclKjHow) {
		this.copyJclKjHow = copyJclKjHow;
	}
	public void setCqId(String cqId) {
		this.cqId = cqId;
	}
	public void setIsRebuild(String isRebuild) {
		this.isRebuild = isRebuild;
	}
	
	public String toString() {
		// The buffer starts with the header, and each append adds one newline-terminated line. For
		// example, with only cqId set to "A1", the output begins
		// "WorkOrderInfo:\ncqId:A1\nrecordType:null\n".
		StringBuffer sb = new StringBuffer("WorkOrderInfo:\n");
		sb.append("cqId:" + cqId + "\n");
		sb.append("recordType:" + recordType + "\n");
		sb.append("dbsets:" + dbsets + "\n");
		sb.append("userDb:" + userDb + "\n");
		sb.append("buildPhase:" + buildPhase + "\n");
		sb.append("buildTarget:" + buildTarget + "\n");
		sb.append("buildAccount:" + buildAccount + "\n");
		// the password is masked so it never ends up in logs
		sb.append("buildPasswd:" + (buildPasswd == null ? null : "******") + "\n");
		sb.append("buildDate:" + buildDate + "\n");
		sb.append("copyJclKjHow:" + copyJclKjHow + "\n");
		sb.append("copyJclJbHow:" + copyJclJbHow + "\n");
		sb.append("copyJclHiHow:" + copyJclHiHow + "\n");
		sb.append("isRebuild:" + isRebuild + "\n");

		return sb.toString();
	}
}
