/*
 * Loads a properties file of name-to-integer entries from the template folder, checks it at
 * construction and looks numbers up by name.
 */
package com.ibm.rational.stp.cs.internal.tools;

import java.io.File;
import java.io.FileInputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class IdAssigner
{	 
	private final Properties m_idMap;
	
	private final String m_idTypeName;	
	private final String m_idMapFile;
	
	public IdAssigner(String idTypeName, String idMapFile)
	{
		m_idTypeName = idTypeName;
		// Plain concatenation: by default on non-Windows systems, xmltag_tag_nums.txt becomes
		// /vobs/nucor/server/gen_template/xmltag_tag_nums.txt.
		m_idMapFile = GEN_TEMPLATE_DIR + idMapFile;
		File file = new File(m_idMapFile);

		m_idMap = new Properties();
		try
		{
			try (FileInputStream fis = new FileInputStream(file))
			{
				m_idMap.load(fis);
			}
		}
		catch(Exception e)
		{
			// A missing or unreadable file surfaces as an IllegalStateException with the same
			// message.
			throw new IllegalStateException(e.getMessage(), e);
		}
	
		validate();
	}
	
	/**
	 * An unmapped name throws IllegalStateException, which FieldComparator catches to sort such
	 * fields last; parseInt cannot fail here since validate already checked every value.
	 */
	public int getAssignedNumber(String name)
	{
		String value = m_idMap.getProperty(name);
		if ( value == null )
			throw new IllegalStateException("Error: " + m_idTypeName + " \"" + name + "\" has no mapping file entry in \"" + m_idMapFile + "\"");

		return Integer.parseInt(value);
	}

	
	/**
	 * Collects every problem before throwing one exception that lists each on its own line; for
	 * example, A=3 and B=3 report one duplicate naming both.
	 */
	private void validate()
	{
		Map<Integer,String> reverse = new HashMap<Integer,String>(m_idMap.size());
		Integer i = null;
		StringBuffer errorBuffer = new StringBuffer();
		
		for ( Map.Entry<Object,Object> e : m_idMap.entrySet() )
		{
			String name = (String)e.getKey();
			
			// Validate names don't start with '_'
			if ( name.charAt(0) == '_' )
			{
				errorBuffer.append("\n");
				errorBuffer.append("Enum names can not begin with '_' : "+e.getKey());
			}
	
			try
			{
				i = Integer.parseInt((String) e.getValue());
			}
			catch(NumberFormatException ex)
			{
				errorBuffer.append("\n");
				errorBuffer.append("Invalid value for: " + name);
				// Skips the duplicate check, which needs a number.
				continue;
			}

			if ( reverse.containsKey(i) )
			{
				errorBuffer.append("\n");
				errorBuffer.append("Duplicate value: " + reverse.get(i) + ", " + name);
				continue;
			}
			else
				reverse.put(i, name);
		}
		
		if ( errorBuffer.length() > 0 )
		{
			throw new IllegalStateException("Validation Error: \"" + m_idMapFile + "\": " + errorBuffer.toString());
		}
	}
	

	/**
	 * The system property gen.template.dir names the folder, ending in a separator. By default, on
	 * Windows the path is used as given; elsewhere it is prefixed with /vobs.
	 */
	private static final String GEN_TEMPLATE_DIR = System.getProperty("gen.template.dir", (System.getProperty("file.separator").equals("\\") ? "" : "/vobs")
   		 + "/nucor/server/gen_template/");


}
