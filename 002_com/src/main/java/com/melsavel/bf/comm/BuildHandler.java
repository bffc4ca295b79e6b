/*
 * A SAX handler that fills one WorkOrderInfo from the work-order fields and a list of TargetSrc,
 * one per CCELEMENT, from the element fields. Text goes into one buffer that is cleared at each
 * start tag and trimmed at each end tag, and the end tag's name picks the setter. Attributes are
 * read at start tags: FILE_EXT of NAME, and PRIORITY of LINK_JCLS. PRIORITY is kept in a field
 * until LINK_JCLS ends.
 */
package com.melsavel.bf.comm;

import java.util.ArrayList;
import java.util.Iterator;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads the work-order XML that TargetSetter writes: WORK_ORDER_INFO into a WorkOrderInfo and each
 * CCELEMENT into a TargetSrc.
 */
public class BuildHandler extends DefaultHandler {
	private WorkOrderInfo workOrderInfo = new WorkOrderInfo();
	private ArrayList targetSrcs = new ArrayList();
	/**
	 * The CCELEMENT being read; any per-element tag that ends before the first CCELEMENT would
	 * find it null.
	 */
	private TargetSrc targetSrc;
	/**
	 * PRIORITY of the LINK_JCLS now open, paired with its text at the end tag.
	 */
	private String priority;
	private StringBuffer text = new StringBuffer();

	public WorkOrderInfo getWorkOrderInfo() {
		return workOrderInfo;
	}

	public Iterator getTargeSrcs() {
		return targetSrcs.iterator();
	}

	public void startElement(String uri, String localName, String qName, Attributes attributes) {
		// Cleared at every start tag, so an end tag reads only the text gathered since the most
		// recent start tag.
		text.setLength(0);
		if (qName.equals("CCELEMENT")) {
			targetSrc = new TargetSrc();
			// The lists are made here, so the getters used in endElement never return null for
			// this element.
			targetSrc.setLinkJcls(new ArrayList());
			targetSrc.setCopyJclsKJ(new ArrayList());
			targetSrc.setCopyJclsJB(new ArrayList());
			targetSrc.setCopyJclsHI(new ArrayList());
			// Added now, so the element is in the list even before its children are read.
			targetSrcs.add(targetSrc);
		} else if (qName.equals("NAME")) {
			targetSrc.setFileExt(attributes.getValue("FILE_EXT"));
		} else if (qName.equals("LINK_JCLS")) {
			priority = attributes.getValue("PRIORITY");
		}
	}

	public void characters(char[] ch, int start, int length) {
		// The parser may deliver one text node in several calls, so pieces are appended rather
		// than stored.
		text.append(ch, start, length);
	}

	/**
	 * An empty batch link JCL, link JCL or copy JCL element means there is none.
	 */
	public void endElement(String uri, String localName, String qName) {
		String value = text.toString().trim();
		switch (qName) {
		case "CQ_ID": workOrderInfo.setCqId(value); break;
		case "RECORD_TYPE": workOrderInfo.setRecordType(value); break;
		case "DBSETS": workOrderInfo.setDbsets(value); break;
		case "USER_DB": workOrderInfo.setUserDb(value); break;
		case "BUILD_PHASE": workOrderInfo.setBuildPhase(value); break;
		case "BUILD_ACCOUNT": workOrderInfo.setBuildAccount(value); break;
		case "BUILD_PASSWD": workOrderInfo.setBuildPasswd(value); break;
		case "BUILD_DATE": workOrderInfo.setBuildDate(value); break;
		case "COPY_JCL_KJ_HOW": workOrderInfo.setCopyJclKjHow(value); break;
		case "COPY_JCL_JB_HOW": workOrderInfo.setCopyJclJbHow(value); break;
		case "COPY_JCL_HI_HOW": workOrderInfo.setCopyJclHiHow(value); break;
		case "IS_REBUILD": workOrderInfo.setIsRebuild(value); break;
		case "VERSION_FLAG": targetSrc.setVersionFlag(value); break;
		case "NAME": targetSrc.setName(value); break;
		case "SYSTEM": targetSrc.setSystem(value); break;
		case "SUB_SYSTEM": targetSrc.setSubSystem(value); break;
		case "TYPE": targetSrc.setType(value); break;
		case "PATH": targetSrc.setPath(value); break;
		case "IDENTIFIER": targetSrc.setIdentifier(value); break;
		case "COMPILE_JCL": targetSrc.setCompileJcl(value); break;
		case "PDS": targetSrc.setPds(value); break;
		case "BIND_JCL": targetSrc.setBindJcl(value); break;
		default:
			// Only the optional tags and unknown tags reach this point. Empty text adds nothing,
			// and a tag that is not named below is ignored.
			if (value.length() == 0) {
				break;
			} else if (qName.equals("BATCH_LINK_JCL_CAB")) {
				targetSrc.setBatchLinkJclCap(value);
			} else if (qName.equals("BATCH_LINK_JCL_NATIVE")) {
				targetSrc.setBatchLinkJclNative(value);
			} else if (qName.equals("LINK_JCLS")) {
				// Each link JCL is stored as {priority, name}, so PRIORITY="1" with text X gives
				// {"1", "X"}.
				targetSrc.getLinkJcls().add(new String[] {priority, value});
			} else if (qName.equals("COPY_JCL_KJS")) {
				targetSrc.getCopyJclsKJ().add(value);
			} else if (qName.equals("COPY_JCL_JBS")) {
				targetSrc.getCopyJclsJB().add(value);
			} else if (qName.equals("COPY_JCL_HIS")) {
				targetSrc.getCopyJclsHI().add(value);
			}
		}
	}
}
