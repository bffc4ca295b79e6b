/*
 * Holds the settings for one build target: its name, file extension, path and classification, plus
 * the JCL names used to compile, link, bind and copy it. Fields are set and read through accessors
 * that do no checks. toString writes every field and list entry as name:value lines.
 */
package com.melsavel.bf.comm;

import java.util.ArrayList;

public class TargetSrc {
    private String name;
    private String fileExt;
    private String path;
    private String identifier;
    private String system;
    private String subSystem;
    private String type;
    private String pds;
    private String compileJcl;
    /**
     * toString reads each element as a String array, with the priority at index 0 and the JCL name
     * at index 1; any other element type raises ClassCastException there.
     */
    private ArrayList linkJcls;
    private String batchLinkJclCap;
    private String batchLinkJclNative;
    private String bindJcl;
    /**
     * The three copy lists are printed one line per element, using each element's own toString.
     */
    private ArrayList copyJclsKJ;
    private ArrayList copyJclsJB;
    private ArrayList copyJclsHI;
    private String versionFlag;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFileExt() {
        return fileExt;
    }

    public void setFileExt(String fileExt) {
        this.fileExt = fileExt;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getSystem() {
        return system;
    }

    public void setSystem(String system) {
        this.system = system;
    }

    public String getSubSystem() {
        return subSystem;
    }

    public void setSubSystem(String subSystem) {
        this.subSystem = subSystem;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPds() {
        return pds;
    }

    public void setPds(String pds) {
        this.pds = pds;
    }

    public String getCompileJcl() {
        return compileJcl;
    }

    public void setCompileJcl(String compileJcl) {
        this.compileJcl = compileJcl;
    }

    public ArrayList getLinkJcls() {
        return linkJcls;
    }

    /**
     * The list reference itself is stored, so later changes to the caller's list show up here and
     * in toString.
     */
    public void setLinkJcls(ArrayList linkJcls) {
        this.linkJcls = linkJcls;
    }

    public String getBatchLinkJclCap() {
        return batchLinkJclCap;
    }

    public void setBatchLinkJclCap(String batchLinkJclCap) {
        this.batchLinkJclCap = batchLinkJclCap;
    }

    public String getBatchLinkJclNative() {
        return batchLinkJclNative;
    }

    public void setBatchLinkJclNative(String batchLinkJclNative) {
        this.batchLinkJclNative = batchLinkJclNative;
    }

    public String getBindJcl() {
        return bindJcl;
    }

    public void setBindJcl(String bindJcl) {
        this.bindJcl = bindJcl;
    }

    public ArrayList getCopyJclsKJ() {
        return copyJclsKJ;
    }

    public void setCopyJclsKJ(ArrayList copyJclsKJ) {
        this.copyJclsKJ = copyJclsKJ;
    }

    public ArrayList getCopyJclsJB() {
        return copyJclsJB;
    }

    public void setCopyJclsJB(ArrayList copyJclsJB) {
        this.copyJclsJB = copyJclsJB;
    }

    public ArrayList getCopyJclsHI() {
        return copyJclsHI;
    }

    public void setCopyJclsHI(ArrayList copyJclsHI) {
        this.copyJclsHI = copyJclsHI;
    }

    public String getVersionFlag() {
        return versionFlag;
    }

    public void setVersionFlag(String versionFlag) {
        this.versionFlag = versionFlag;
    }

    /**
     * @return Returns the sets of target source info.
     */
    public String toString() {
    	// The scalar fields come first in a fixed order, then one line per link JCL and per copy
    	// list entry. A null scalar prints as "null".
    	StringBuffer result = new StringBuffer("TargetSrc:\n");
    	result.append("name:" + name + "\n");
    	result.append("fileExt:" + fileExt + "\n");
    	result.append("path:" + path + "\n");
    	result.append("identifier:" + identifier + "\n");
    	result.append("system:" + system + "\n");
    	result.append("subSystem:" + subSystem + "\n");
    	result.append("type:" + type + "\n");
    	result.append("pds:" + pds + "\n");
    	result.append("compileJcl:" + compileJcl + "\n");
    	result.append("batchLinkJclCap:" + batchLinkJclCap + "\n");
    	result.append("batchLinkJclNative:" + batchLinkJclNative + "\n");
    	result.append("bindJcl:" + bindJcl + "\n");
    	result.append("versionFlag:" + versionFlag + "\n");
    	// All four lists must be set before toString is called, because each is iterated without a
    	// null check and a null list throws NullPointerException. An empty list just adds no
    	// lines.
    	for (int i = 0; i < linkJcls.size(); i++) {
            String[] linkJcl = (String[]) linkJcls.get(i);
    		// Example: an element {"2", "LNKJCL"} prints as "linkJcls:LNKJCL priority:2".
    		result.append("linkJcls:" + linkJcl[1] + " priority:" + linkJcl[0] + "\n");
    	}
    	// The copy lists follow in the order KJ, JB, HI, matching their declaration.
    	for (int i = 0; i < copyJclsKJ.size(); i++) {
    		result.append("copyJclsKJ:" + copyJclsKJ.get(i) + "\n");
    	}
    	for (int i = 0; i < copyJclsJB.size(); i++) {
    		result.append("copyJclsJB:" + copyJclsJB.get(i) + "\n");
    	}
    	for (int i = 0; i < copyJclsHI.size(); i++) {
    		result.append("copyJclsHI:" + copyJclsHI.get(i) + "\n");
    	}
    			
    	// Every appended line ends in "\n", so the returned string ends with a newline.
    	return result.toString();
    }
}
