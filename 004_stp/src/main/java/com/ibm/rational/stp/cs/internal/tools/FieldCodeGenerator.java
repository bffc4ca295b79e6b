package com.ibm.rational.stp.cs.internal.tools;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.TreeSet;

/**
 * A class for generating C++ code based on the fields defined for a
 * given class/enum.
 */
public abstract class FieldCodeGenerator extends IdAssigner
{
	/**
	 * Callback invoked once per selected field, in ascending id order; first is true only for the
	 * first field that passes meetsCriteria.
	 */
	public interface FieldTransformer
	{
		void transform(Field f, int id, boolean first);
	}

	/**
	 * Orders fields by the number IdAssigner maps to their name. Two fields with the same id
	 * compare equal, so the TreeSet keeps only one of them.
	 */
	private static class FieldComparator implements Comparator 
	{
		private final IdAssigner m_idAssigner;

		public int compare(Object o1, Object o2)
		{
			int i1 = getId((Field)o1);
			int i2 = getId((Field)o2);
			
			// Fields without an assigned id sort to the end
			if ( i1 == Integer.MAX_VALUE ) 
				return 1;
			else if ( i2 == Integer.MAX_VALUE )
				return -1;
			else if ( i1 < i2 )
				return -1;
			else if ( i1 == i2 )
				return 0;
			else
				return 1;
		}
		
		private int getId(Field f)
		{
			int i = Integer.MAX_VALUE;
			// Unmapped names throw IllegalStateException. It is swallowed here so sorting never
			// fails; the error surfaces later in printFields.
			try
			{
				i = m_idAssigner.getAssignedNumber(f.getName());
			}
			catch(IllegalStateException e)
			{}
			
			return i;
		}
		
		FieldComparator(IdAssigner idAssigner)
		{
			m_idAssigner = idAssigner;
		}
	}
	
	/**
	 * The class for which code is being generated
	 */
	protected final Class m_class;
	
	public FieldCodeGenerator(Class clazz, String idTypeName, String idMapFile)
	{
		super(idTypeName, idMapFile);
		m_class = clazz;
	}
	
	/**
	 * Do not override this method. Instead, override one, or both of,
	 * {@link #printPrologue} and {@link #printEpilogue}
	 */
	public void printOutput(FieldTransformer ft)
	{
		println("/*");
		println(" * This is a generated file. Do NOT add to source control.");
		println(" */");
		
		printPrologue();
		printFields(ft);			
		printEpilogue();
	}
	
	public void printPrologue()
	{}
	
	public void printEpilogue()
	{}
	
	public void printFields(FieldTransformer ft)
	{
		Field[] fields = m_class.getDeclaredFields();
		
		// Sort fields according to their assigned id; fields without
		// an id go to the end
		TreeSet<Field> fieldSet = new TreeSet<Field>(new FieldComparator(this));
		// Every declared field is sorted, including non-static ones and ones that meetsCriteria
		// later rejects.
		fieldSet.addAll(Arrays.asList(fields));

		Iterator iter = fieldSet.iterator();
		boolean first = true;
		while ( iter.hasNext() )
		{
			Field f = (Field)iter.next();
			
			// Rejected fields do not clear first, so the separator logic sees only emitted fields.
			if ( !meetsCriteria(f) )
				continue;
			
			// Throws IllegalStateException if this field has no entry in the mapping file, ending
			// generation partway through the output.
			int id = getAssignedNumber(f);
			
			ft.transform(f, id, first);
			
			first = false;
		}
	}
	
	public boolean meetsCriteria(Field f)
	{
		// Only static fields whose type is the class itself count as enum constants.
		return ( f.getType() == m_class 
				 && Modifier.isStatic(f.getModifiers()) );
	}
	
	private int getAssignedNumber(Field f)
	{
		return getAssignedNumber(f.getName());
	}
	
	
	public static class EnumFieldTransformer
		implements FieldTransformer
	{
		public void transform(Field f, int id, boolean first)
		{
            // A comma goes before every entry but the first, so the last entry has no trailing
            // comma; epilogues add one where needed.
            if ( !first )
				println(",");
														
            print("    " + f.getName() + " = " + id);
		}
	}
		
	protected static void print(String s)
	{
		System.out.print(s);
	}
	
	protected static void println(String s)
	{
		System.out.println(s);
	}
}
