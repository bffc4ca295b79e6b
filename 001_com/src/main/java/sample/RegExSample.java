/*
 * Joins two dash-and-d fragments and prints whether "---d*" occurs anywhere in the result; the
 * leading dashes already match, so it prints true.
 */
package sample;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegExSample {

	public static void main(String[] args) {

		StringBuffer stringBuffer = new StringBuffer();
		stringBuffer.append("----------ddd");
		stringBuffer.append("ddddd");
		String ss = stringBuffer.toString();
		Pattern pattern = Pattern.compile("---d*");
		Matcher matcher = pattern.matcher(ss);
		boolean result = matcher.find();
		System.out.println(result);
	}
}
