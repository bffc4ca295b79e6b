/*
 * Wraps a SAX parser around one document location and a BuildHandler. Construction configures the
 * parser, startParse feeds the whole document at the uri to the handler, and the getters then
 * return what the handler gathered. The getters only forward to the handler, so they reflect
 * parsed data only after startParse returns. main runs this sequence on a fixed file and logs the
 * work order and each target source.
 */
package com.melsavel.bf.comm;

import com.melsavel.util.MelsavelLogger;

import java.util.Iterator;
import java.util.logging.Level;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

public class XMLParseMgr 
{
	/**
	 * Each instance builds its own factory, so the features set in the constructors affect only
	 * this manager's parser.
	 */
	private SAXParserFactory fac = SAXParserFactory.newInstance();
	private SAXParser       parser;
	private BuildHandler    handle;
	private String          uri;
	
	public XMLParseMgr(String uri, BuildHandler handle) throws Exception 
	{
		// external entities are not resolved
		this.fac.setFeature("http://xml.org/sax/features/external-general-entities", false);
		this.fac.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		// The features are set before newSAXParser so that the parser it creates carries them. A
		// setFeature failure is thrown out of the constructor.
		this.parser = this.fac.newSAXParser();
		this.handle = handle;
		this.uri = uri;
	}
	
	public XMLParseMgr(String uri) throws Exception 
	{
		// external entities are not resolved
		this.fac.setFeature("http://xml.org/sax/features/external-general-entities", false);
		this.fac.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		this.parser = this.fac.newSAXParser();
		// Without a caller-supplied handler, a fresh BuildHandler is created, and its results are
		// read back through the getters.
		this.handle = new BuildHandler();
		this.uri = uri;
	}
	
	
	public Iterator getTargetSrcs() 
	{
		return this.handle.getTargeSrcs();
	}
	
	public WorkOrderInfo getWorkOrderInfo() 
	{
		return this.handle.getWorkOrderInfo();
	}
	
	
	public void startParse() throws Exception 
	{
		// Parse and I/O errors propagate to the caller, and the handler may then hold only partial
		// results.
		parser.parse(uri, handle);
	}
	
	
	public static void main(String[] args) throws Exception 
	{
		String file = "./UT00000033.xml";
		try 
		{
				XMLParseMgr xmlParse = new XMLParseMgr(file, new BuildHandler());
				xmlParse.startParse();
				// main reads the private handle field directly, which is allowed because it runs
				// inside this class.
				WorkOrderInfo woi = xmlParse.handle.getWorkOrderInfo();
				MelsavelLogger.getLogger().log(Level.INFO, woi.toString());
				
				for (Iterator iter = xmlParse.handle.getTargeSrcs(); iter.hasNext();) 
				{
					TargetSrc ts = (TargetSrc)iter.next();
					MelsavelLogger.getLogger().log(Level.INFO, ts.toString());
				}
			} catch (Exception e) 
			{
				// The stack trace is printed and the exception is rethrown, so main still ends
				// with the failure.
				e.printStackTrace();
				throw e;
			}

	}
	
		
	
}
