/*
 * Prints a C++ enumerator list, one "name = number" per static StpException.StpReasonCode constant
 * in stp_reason_code_nums.txt order, then two newlines that end the open last entry.
 */
package com.ibm.rational.stp.cs.internal.tools;

import com.ibm.rational.wvcm.stp.StpException;

/**
 * Generates STP reason code enum impl
 */
public class GenSTPReasonCodeEnum
	extends FieldCodeGenerator
{
	
	public static void main(String[] args)
	{
		new GenSTPReasonCodeEnum().printOutput();
	}
	
	public void printEpilogue()
	{
		println("");
		println("");
	}
	
	GenSTPReasonCodeEnum()
	{
		super(StpException.StpReasonCode.class, "StpReasonCode", "stp_reason_code_nums.txt");
	}
	
	void printOutput()
	{
		super.printOutput(new EnumFieldTransformer());
	}
}
