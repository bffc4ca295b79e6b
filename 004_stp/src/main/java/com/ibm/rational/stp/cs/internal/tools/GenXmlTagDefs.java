/*
 * Chooses one of four generators by the first command-line argument and prints C++ for the static
 * XmlNs or XmlTag constants to standard output, ordered by each type's mapping file. The decl
 * generators print numbered enumerators; the impl generators read each constant by reflection and
 * print one macro per constant. The tag declaration also carries a Flags enum built from int FLAG_
 * fields and a closing count enumerator.
 */
package com.ibm.rational.stp.cs.internal.tools;

import com.ibm.rational.stp.cs.internal.util.XmlNs;
import com.ibm.rational.stp.cs.internal.util.XmlTag;

import java.lang.reflect.Field;

public class GenXmlTagDefs
{
	/**
	 * Generates XmlNs decl enum impl
	 */
	static class GenXmlNsDecl
		extends FieldCodeGenerator
	{
		GenXmlNsDecl()
		{
			super(XmlNs.class, "XmlNs", "xmltag_ns_nums.txt");
		}
		
		public void printEpilogue()
		{
			println(",");
		}
		
		public void printOutput()
		{
			super.printOutput(new EnumFieldTransformer());
		}
	}
	
	/**
	 * Generates XmlNs implementation
	 */
	static class GenXmlNsImpl
		extends FieldCodeGenerator
	{
		public class NsFieldTransformer
			implements FieldTransformer
		{
			public void transform(Field f, int id, boolean first)
			{					
				XmlNs ns;
				try
				{
					ns = (XmlNs)f.get(null);
				}
				catch (Exception e)
				{
					throw new RuntimeException("Error getting XmlNs object", e);
				}
				
				// Example: a field FOO with URI u and abbreviation p prints NS_DEFN(FOO, L"u",
				// L"p"), ending in a comma rather than a semicolon.
				String nsImpl = "NS_DEFN("
					+ f.getName() + ", "
					+ "L\"" + ns.getURI() + "\", "
					+ "L\"" + ns.getAbbreviation() + "\"),";

				println(nsImpl);
			}
		}
		
		GenXmlNsImpl()
		{
			super(XmlNs.class, "XmlNs", "xmltag_ns_nums.txt");
		}
		
		public void printOutput()
		{
			super.printOutput(new NsFieldTransformer());
		}
	}
	
	static class GenXmlTagDecl
		extends FieldCodeGenerator
	{
		
		GenXmlTagDecl()
		{
			super(XmlTag.class, "XmlTag", "xmltag_tag_nums.txt");
		}
		
	    /**
	     * Flag values are the fields' runtime int values, not mapping-file numbers, and appear in
	     * getDeclaredFields order; the prologue then opens enum Id for printFields to fill.
	     */
	    public void printPrologue()
		{
			Field[] fields = m_class.getDeclaredFields();
			
			println("enum Flags {");
			boolean first = true;

			// Emit the int FLAG_ constants as a separate enum
			for ( int i = 0 ; i < fields.length ; ++i )
			{
				if ( 
					fields[i].getType() == int.class 
					&& fields[i].getName().startsWith("FLAG_") 
					)
				{
					if ( first )
						first = false;
					else
						println(",");

					try 
					{
						print("    " + fields[i].getName() + " = " + fields[i].getInt(null) );
					} 
					catch(Exception e)
					{
						throw new RuntimeException("Error getting flag value", e);						
					}
				}
			}

			// The leading newline ends the last flag's open line; with no flags the Flags enum is
			// printed empty.
			println("\n};");
			println("");	
			println("enum Id {");
		}
		
		/**
		 * NUM_PREDEFINED_TAGS gets no value, so C++ makes it one more than the last tag; a last
		 * tag of 41 gives 42.
		 */
		public void printEpilogue()
		{
			println(",");
			println("    NUM_PREDEFINED_TAGS");
			println("};");
		}
		
		public void printOutput()
		{
			super.printOutput(new EnumFieldTransformer());
		}
		
		/**
		 * Names starting with '_' are skipped because IdAssigner rejects such names in the mapping
		 * file, and a selected field without an entry would abort generation.
		 */
		public boolean meetsCriteria(Field f)
		{
			if ( !super.meetsCriteria(f) )
				return false;
			
			return ( f.getName().charAt(0) != '_' );
		}
	}
	
	static class GenXmlTagImpl
		extends FieldCodeGenerator
	{
		public class TagFieldImplTransformer
			implements FieldTransformer
		{
			public void transform(Field f, int id, boolean first)
			{
				XmlTag tag;
				try
				{
					tag = (XmlTag)f.get(null);
				}
				catch(Exception e)
				{
					throw new RuntimeException("Error getting XmlTag for field", e);		
				}
				
				// Example: a tag with namespace abbreviation p and simple name n in field FOO
				// prints TAG_DEFN(L"p", L"n", FOO);.
				String tagImpl = "TAG_DEFN("
					+ "L\"" + tag.getNamespaceId().getAbbreviation() + "\", "
					+ "L\"" + tag.getSimpleName() + "\", "
					+ f.getName() + ");";

				println(tagImpl);
			}
		}

		
		GenXmlTagImpl()
		{
			super(XmlTag.class, "XmlTag", "xmltag_tag_nums.txt");
		}
		
		public void printOutput()
		{
			super.printOutput(new TagFieldImplTransformer());
		}
		
		public boolean meetsCriteria(Field f)
		{
			if ( !super.meetsCriteria(f) )
				return false;
			
			return ( f.getName().charAt(0) != '_' );
		}
	}
	
	public static void main(String[] args)
	{
		String usage = "Error: must specify one of -nsdecl, -nsimpl, -tagdecl, or -tagimpl";
		
		// No argument, or an unrecognised one, prints the usage to standard error and returns
		// normally.
		if ( args.length == 0 )
		{
			System.err.println(usage);
			return;
		}
			
		if ( args[0].equals("-nsdecl") )
		{
			(new GenXmlNsDecl()).printOutput();
		}
		else if ( args[0].equals("-nsimpl") )
		{
			(new GenXmlNsImpl()).printOutput();
		}
		else if ( args[0].equals("-tagdecl") )
		{
			(new GenXmlTagDecl()).printOutput();
		}
		else if ( args[0].equals("-tagimpl") )
		{
			(new GenXmlTagImpl()).printOutput();
		}
		else {
			System.err.println(usage);
		}
	}
 }
