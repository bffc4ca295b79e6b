/*
 * Runs the link step once per distinct link JCL rather than once per source. It first drains
 * targetSrcs into JclsObj entries, drops duplicates through a HashSet, sorts the rest by JclsObj's
 * natural order and prints the list after each stage. Then, for each entry, it registers the JCL
 * path with CCMgr and runs an LNK command. Online link JCLs are resolved under linkJclLocalPath;
 * batch ones are passed by name.
 */
package com.melsavel.rccbuild;

import com.melsavel.bf.comm.JclsObj;
import com.melsavel.bf.comm.TargetSrc;
import com.melsavel.bf.comm.WorkOrderInfo;
import com.melsavel.util.MelsavelLogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.logging.Level;

public class LinkBuilder extends Builder {
	
	String linkJclLocalPath;
	
	/**
	 * Prints whether two JclsObj instances named 1 and 2 compare equal, which decides how
	 * distinctFilter merges entries.
	 */
	public static void main(String[] args) {
		JclsObj j1 = new JclsObj();
		JclsObj j2 = new JclsObj();
		j1.setName("1");
		j2.setName("2");
		System.out.println(j1.equals(j2));
	}
	
	
	public LinkBuilder(String hostIp, String hostPort, String tsoId, String tsoPasswd, WorkOrderInfo workOrderInfo, Iterator targetSrcs , String linkJclLocalPath) {
		super( hostIp, hostPort, tsoId, tsoPasswd, workOrderInfo, targetSrcs);
		this.linkJclLocalPath = linkJclLocalPath;
	}

	public void executeRccbuild() throws Exception {
		ArrayList linkJcls =  extractLinkJcl();
		printArray(linkJcls);
		linkJcls = distinctFilter(linkJcls);
		printArray(linkJcls);
		// Sorting comes after deduplication because HashSet iteration order is unspecified;
		// Collections.sort needs JclsObj to be Comparable.
		Collections.sort(linkJcls);
		printArray(linkJcls);
		
		Iterator iter = linkJcls.iterator();
		
		try{
			StringBuffer cmd = super.setCommonRccBuild();
			
			MelsavelLogger.getLogger().log(Level.INFO, "링크시작" );
			
			while(iter.hasNext()){
				JclsObj jclsObj = (JclsObj)iter.next(); 
				MelsavelLogger.getLogger().log(Level.INFO, "대상LINK JCL:" + jclsObj.getName() );
				StringBuffer optionCmd = new StringBuffer();
				optionCmd.append(" -b LNK");
				optionCmd.append(" -P LINK_" + jclsObj.getName() + "_");  
				// Online link JCLs are read from the local path, batch ones by name only
				String jclPath = "ONLINE_LINK".equals(jclsObj.getType()) ? this.linkJclLocalPath + "\\" : "";
				// A JCL LNKA of type ONLINE_LINK with linkJclLocalPath D:\jcl gives -ft
				// D:\jcl\LNKA, while a batch entry gives -ft LNKA.
				optionCmd.append(" -ft " + jclPath  + jclsObj.getName());
				optionCmd.append(" -v ");
				optionCmd.append(" A=31");
				optionCmd.append(" R=ANY");
				optionCmd.append(" SS=RENT");
				optionCmd.append(" XREF=NOXREF");
				
				ccMgr.cofigItemUpdate(jclPath  + jclsObj.getName());
				
				buildCmd = cmd.toString() + optionCmd.toString();
				MelsavelLogger.getLogger().log(Level.INFO, maskPasswd(buildCmd) );
				this.runBuildCmd(buildCmd, jclsObj.getName());
				
			}
			MelsavelLogger.getLogger().log(Level.INFO, "링크완료" );
		}catch(Exception e){
			e.printStackTrace();
			throw e;
		}
		
	}
	
	private ArrayList extractLinkJcl() {
		ArrayList extractLinkJcls = new ArrayList();
		// Each source contributes one entry per online link pair, plus up to two batch entries.
		while(targetSrcs.hasNext()){
			TargetSrc targetSrc = (TargetSrc)targetSrcs.next();
			ArrayList onLineLinkJcls = null;
			String batchLinkJclCap = null;
			String batchLinkJclNative = null;
			JclsObj jclsObj = null;
			
			ArrayList linkJcls = targetSrc.getLinkJcls();
			for(int j= 0; j<linkJcls.size(); j++){
				jclsObj = new JclsObj();
				// Each element is a String array with the priority at index 0 and the JCL name at
				// index 1; a null or empty priority becomes 999, as do all batch entries.
				String[] tmpLinkJcl = (String[])linkJcls.get(j);
				jclsObj.setName(tmpLinkJcl[1]);
				jclsObj.setPriority((tmpLinkJcl[0] != null &&  !"".equals(tmpLinkJcl[0]) ? tmpLinkJcl[0] : "999"));
				jclsObj.setType("ONLINE_LINK");
				extractLinkJcls.add(jclsObj);
			}
			
			if (targetSrc.getBatchLinkJclCap() != null ){
				jclsObj = new JclsObj();
				jclsObj.setName(targetSrc.getBatchLinkJclCap()); 
				jclsObj.setPriority("999");
				jclsObj.setType("BATCH_CAP_LINK");
				extractLinkJcls.add(jclsObj);
			}
			
			if (targetSrc.getBatchLinkJclNative() != null){
				jclsObj = new JclsObj();
				jclsObj.setName(targetSrc.getBatchLinkJclNative()); 
				jclsObj.setPriority("999");
				jclsObj.setType("BATCH_NATIVE_LINK");
				extractLinkJcls.add(jclsObj);
			}
			
		}
		return extractLinkJcls;
	}
	
	private ArrayList distinctFilter( ArrayList jclsObjs){
		ArrayList distinctedArray = new ArrayList();
		// Duplicates collapse only where JclsObj equals and hashCode agree, so two sources that
		// share a link JCL yield one link run.
		HashSet set = new HashSet(jclsObjs);
		System.out.println("---" + set.size());
		Iterator iter = set.iterator();
		while( iter.hasNext()) {
			JclsObj jclsObj = (JclsObj)iter.next();
			distinctedArray.add(jclsObj);
		}
		return distinctedArray;
	}
	
	
	private ArrayList sortFilter(ArrayList extractJclArray ){
		ArrayList sortedArray = new ArrayList();
		return sortedArray;
	}
	
	/**
	 * Writes a separator line to standard output, then one [priority] name line per entry.
	 */
	private void printArray(ArrayList jclsObjs ) {
		Iterator iter = jclsObjs.iterator();
		System.out.println("-----------------------------");
		while ( iter.hasNext() ) {
			JclsObj jcls = (JclsObj)iter.next();
			System.out.println("[" + jcls.getPriority() + "] " + jcls.getName() );
		}
	}

}
