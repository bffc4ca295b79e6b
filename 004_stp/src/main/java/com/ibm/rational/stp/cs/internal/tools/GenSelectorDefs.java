/*
 * Chooses one of four generators by the first command-line argument and writes C++ to standard
 * output for the static constants of StpLocation.Namespace or StpProvider.Domain, ordered by that
 * type's mapping file. The decl generators print NS_ or DOMAIN_ enumerators with their numbers;
 * the impl generators read each constant by reflection and print one definition macro per
 * constant. Decl and impl of a type load the same mapping file, so both outputs share names,
 * numbers and order.
 */
package com.ibm.rational.stp.cs.internal.tools;

import com.ibm.rational.wvcm.stp.StpLocation;
import com.ibm.rational.wvcm.stp.StpProvider;

import java.lang.reflect.Field;

public class GenSelectorDefs
{
	static class GenNamespaceDecl
		extends FieldCodeGenerator
	{
		public class NsFieldTransformer
			implements FieldTransformer
		{
			public void transform(Field f, int id, boolean first)
			{	
				// The comma for the previous entry is printed here, so the last entry stays open
				// for printEpilogue.
				if ( !first )
					println(",");
				
				// For a field FOO mapped to 4 this prints "    NS_FOO = 4" with no line end.
				print("    NS_" + f.getName() + " = " + id);
			}
		}
			
		public GenNamespaceDecl()
		{
			super(StpLocation.Namespace.class, "StpLocation.Namespace", "selector_ns_nums.txt");
		}
		
		public void printEpilogue()
		{
			println(",");
		}
		
		public void printOutput()
		{
			super.printOutput(new NsFieldTransformer());
		}
	}
	
	static class GenNamespaceImpl
		extends FieldCodeGenerator
	{
		public class NsFieldTransformer
			implements FieldTransformer
		{
			public void transform(Field f, int id, boolean first)
			{					
				StpLocation.Namespace ns;
				try
				{
					// Reads the static constant; any reflection failure aborts generation as a
					// RuntimeException.
					ns = (StpLocation.Namespace)f.get(null);
				}
				catch (Exception e)
				{
					throw new RuntimeException("Error getting Selector.Namespace object", e);
				}
				
				// Example: a field FOO whose toNamespaceField() gives x:y prints NS_DEFN(NS_FOO,
				// L"x:y"); with the text as a wide-string literal.
				String nsImpl = "NS_DEFN(NS_" + f.getName() + ", L\"" + ns.toNamespaceField() + "\");";
	
				println(nsImpl);
			}
		}
		
		GenNamespaceImpl()
		{
			super(StpLocation.Namespace.class, "StpLocation.Namespace", "selector_ns_nums.txt");
		}
		
		public void printOutput()
		{
			super.printOutput(new NsFieldTransformer());
		}
	}
	
	static class GenProviderDomainDecl
		extends FieldCodeGenerator
	{
		public class TypeFieldTransformer
			implements FieldTransformer
		{
			public void transform(Field f, int id, boolean first)
			{
				if ( !first )
					println(",");
				
				print("    DOMAIN_" + f.getName() + " = " + id);
			}
		}
		
		public GenProviderDomainDecl()
		{
			super(StpProvider.Domain.class, "StpProvider.Domain", "selector_domain_nums.txt");
		}
		
		public void printEpilogue()
		{
			println(",");
		}
		
		public void printOutput()
		{
			super.printOutput(new TypeFieldTransformer());
		}
	}
	
	static class GenProviderDomainImpl
		extends FieldCodeGenerator
	{
		public class ProviderDomainFieldTransformer
			implements FieldTransformer
		{
			public void transform(Field f, int id, boolean first)
			{					
				StpProvider.Domain domain;
				try
				{
					domain = (StpProvider.Domain)f.get(null);
				}
				catch (Exception e)
				{
					throw new RuntimeException("Error getting StpProvider.Domain object", e);
				}
				
				// Same shape as the namespace impl, but the macro is RT_DEFN, the name takes the
				// DOMAIN_ prefix and the text comes from toSymbol().
				String domainImpl = "RT_DEFN(DOMAIN_" + f.getName() + ", L\"" + domain.toSymbol() + "\");";
	
				println(domainImpl);
			}
		}
		
		GenProviderDomainImpl()
		{
			super(StpProvider.Domain.class, "StpProvider.Domain", "selector_domain_nums.txt");
		}
		
		public void printOutput()
		{
			super.printOutput(new ProviderDomainFieldTransformer());
		}
	}
	
	public static void main(String[] args)
	{
		String usage = "Error: must specify one of -nsdecl, -nsimpl, -domaindecl, or -domainimpl";
		
		// No argument, or an unrecognised one, prints the usage to standard error and exits with
		// status 1.
		if ( args.length == 0 )
		{
			System.err.println(usage);
			System.exit(1);	
			return;
		}
			
		if ( args[0].equals("-nsdecl") )
		{
			(new GenNamespaceDecl()).printOutput();
		}
		else if ( args[0].equals("-nsimpl") )
		{
			(new GenNamespaceImpl()).printOutput();
		}
		else if ( args[0].equals("-domaindecl") )
		{
			(new GenProviderDomainDecl()).printOutput();
		}
		else if ( args[0].equals("-domainimpl") )
		{
			(new GenProviderDomainImpl()).printOutput();
		}
		else {
			System.err.println(usage);
			System.exit(1);	
		}
	}

}
