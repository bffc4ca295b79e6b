/*
 * Static helpers that turn raw text and numbers into display strings for HTML pages and
 * fixed-width fields. The number formatters first parse with Integer.parseInt and fall back to
 * Float. On failure they return a fixed placeholder or the input unchanged. The colour helpers
 * wrap that formatted text in a font tag whose class is red, blue or black, chosen either by a
 * sign code "1"–"5" or by comparing against a base value. The padding helpers fit strings to a
 * width counted in chars or, in fillRSpace, in bytes. Every method is static and keeps no state,
 * so calls may come in any order.
 */
package com.melsavel.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Common {
	
	/**
	 * Takes the string's chars as ISO-8859-1 bytes and decodes those bytes as KSC5601. A null
	 * input gives "". If the encoding step throws, the exception is swallowed and null is
	 * returned.
	 */
	public static String uni2Ksc(String text) {

		String retstr = null;

		if (text != null) {
			try {

				retstr = new String(text.getBytes("8859_1"), "KSC5601");

			} catch (Exception e) {
			}
			return retstr;
		} else
			return "";

	}

	/**
	 * The reverse of uni2Ksc: it encodes in KSC5601 and maps each byte to one Latin-1 char.
	 * Latin-1 maps each byte value to one char, so uni2Ksc restores any text that KSC5601 can
	 * encode.
	 */
	public static String ksc2Uni(String text) {

		String retstr = null;

		if (text != null) {
			try {

				retstr = new String(text.getBytes("KSC5601"), "8859_1");

			} catch (Exception e) {
			}
			return retstr;
		} else
			return "";

	}

	/**
	 * Keeps the first len chars. Text of len chars or fewer comes back as is, so ("abcdef", 3)
	 * gives "abc" and ("abc", 3) gives "abc". The text must not be null.
	 */
	public static String cutString(String text, int len) {

		if (text.length() < len + 1) {
			return text;
		}
		return text.substring(0, len);
	}

	/**
	 * Same cut as cutString, but " ...." is added only when chars were actually dropped:
	 * ("abcdef", 3) gives "abc ....".
	 */
	public static String cutString1(String text, int len) {

		if (text.length() < len + 1) {
			return text;
		}
		return text.substring(0, len) + " ....";
	}

	/**
	 * Builds the result by string concatenation, one char at a time. A lone LF is copied
	 * unchanged. For example "a\r\nb" gives "a <br> b" and "a\rb" gives "ab".
	 */
	public static String ReplaceString(String content) {

		String tempStr = "";
		byte cmpChar = 0x0D;

		int i;

		for (i = 0; i < content.length(); i++) {

			// A CR is paired with the next char only when that char is LF; CRLF becomes " <br> ".
			// A CR as the last char is dropped like a lone CR.
			if (content.charAt(i) == cmpChar) {

				i++;

				if (i < content.length() && content.charAt(i) == 0x0A) {
					tempStr = tempStr + " <br> ";
				} else {

					// Steps back so that the loop's own i++ revisits the char after the lone CR,
					// which means that char is still copied.
					i -= 1;				
				}

			} else {

				tempStr = tempStr + (String.valueOf(content.charAt(i)));
			}

		}

		return tempStr;
	}

	//하이픈 '-'같은것들을 지워준다.
	public static String trimChar(String text, char del_char) {

		// Copies every char except del_char, keeping their order: ("010-1234", '-') gives
		// "0101234".
		StringBuffer tempStr = new StringBuffer();
		

		for (int i = 0; i < text.length(); i++) {

			if (text.charAt(i) != del_char) {

				tempStr = tempStr.append(text.charAt(i));
				

			}

		}

		return new String(tempStr);

	}

	public static String filter(String text) {
		// The empty branch leaves the text as it is. Only null and "" become "-", so a string of
		// blanks is returned unchanged.
		if (text != null && !text.equals("")) {

		} else {
			text = "-";

		}
		return text;
	}

	/** 임의의 위치에서 지정길이 만큼 문자열을 잘라 리턴 */
	public static String subStr(String text, int start, int length) {

		// start and length are byte offsets in the platform default charset, not char indexes, so
		// a multi-byte char takes up several positions. An out-of-range offset makes the String
		// constructor throw. That exception is printed, and "" is returned.
		byte[] bytes = null;
		String restr = "";
		if (text != null) {
			try {

				bytes = text.getBytes();
				restr = new String(bytes, start, length);

			} catch (Exception e) {

				e.printStackTrace();

			}
			return restr;
		} else
			return "";
	}

	public static String selectFormat(String text) {

		String reval = "";

		// The null test runs first, so a null text gives "-".
		if (text == null || text.equals("") || text.equals("0")
				|| text.equals("0.0") || text.equals("0.00")) {

			reval = "-";
		} else {

			// The formatter is chosen from where the first '.' sits, measured against the trimmed
			// length. Before any point is found, each char sets reval to dformat(text), so "1234"
			// ends as "1,234". In "1234.5" the point is second to last, so fformat1 gives
			// "1,234.5". In "12.34" it is third to last, so fformat gives "12.34". Any other point
			// position sends the text through uni2Ksc.
			for (int i = 0; i < text.trim().length(); i++) {
				if (text.charAt(i) == '.') {
					if (text.charAt(text.trim().length() - 2) == '.') {
						reval = fformat1(text);
					} else if (text.charAt(text.trim().length() - 3) == '.') {
						reval = fformat(text);
					} else {
						reval = uni2Ksc(text);
					}
					break;
				} else {
					reval = dformat(text);
				}
			}

		}

		return reval;
	}

	/** 원하는 자리수 지정(반올림) */
	public static String dformat(String text) {

		// Integer parsing is tried first. Numbers with a fraction, or too large for an int, fall
		// through to Float. The pattern rounds to a whole number with DecimalFormat's default
		// half-even mode. So "1234567" gives "1,234,567" and "2.5" gives "2". Unparsable input,
		// including null, gives "0".
		java.text.DecimalFormat df = new java.text.DecimalFormat("#,###,###,##0");

		try {
			return df.format(Integer.parseInt(text));
		} catch (NumberFormatException nfe) {
			try {
				
				return df.format(Float.valueOf(text).floatValue());
			} catch (Exception ee) {
				return "0";
			}
		} catch (Exception e) {
			return "0";
		}

	}
	
	/** 원하는 자리수 지정(반올림) */
	public static String dformatD(String text) {

		// Same formatting as dformat, but "" and "0" give "-". Unparsable text comes back
		// unchanged. A null text throws at the first equals call, and the last handler turns that
		// into "-".
		java.text.DecimalFormat df = new java.text.DecimalFormat("#,###,###,##0");

		try {
			if (text.equals("") || text.equals("0") || text == null) {
				
				return "-";
			}else {
				return df.format(Integer.parseInt(text));
			}
		} catch (NumberFormatException nfe) {
			try {
				
				return df.format(Float.valueOf(text).floatValue());
			} catch (Exception ee) {
				return text;
			}
		} catch (Exception e) {
			return "-";
		}

	}

	/**
	 * Multiplies by rate before rounding to a whole number: ("1500", 0.1) gives "150". On any
	 * failure the text is returned unchanged.
	 */
	public static String dformat(String text, double rate) {

		java.text.DecimalFormat df = new java.text.DecimalFormat("#,###,###,##0");

		try {
			return df.format(Integer.parseInt(text) * rate);
		} catch (NumberFormatException nfe) {
			try {
				
				return df.format(Float.valueOf(text).floatValue() * rate);
			} catch (Exception ee) {
				return text;
			}
		} catch (Exception e) {
			return text;
		}

	}

	/**
	 * Groups the digits of a long, so 1234567L gives "1,234,567".
	 */
	public static String lformat(long value) {

		java.text.DecimalFormat df = new java.text.DecimalFormat("#,###,###,##0");

		try {
			return df.format(value);
		} catch (NumberFormatException nfe) {
			try {
				
				return String.valueOf(value);
			} catch (Exception ee) {
				return "0";
			}
		} catch (Exception e) {
			
			return "0";
		}

	}

	/**
	 * Always shows two decimals: "1234" gives "1,234.00" and "3.14159" gives "3.14". Unparsable
	 * text is returned unchanged.
	 */
	public static String fformat(String text) {

		java.text.DecimalFormat df = new java.text.DecimalFormat(
				"#,###,###,##0.00");

		try {
			
			return df.format(Integer.parseInt(text));
		} catch (NumberFormatException nfe) {
			try {
				return df.format(Float.valueOf(text).floatValue());
			} catch (Exception ee) {
				return text;
			}
		} catch (Exception e) {
			return text;
		}

	}

	public static String fformat(float str_f) {

		// String.valueOf on a float always contains a point (3f gives "3.0"), so the Float branch
		// does the formatting: 2.5f gives "2.50".
		String text = String.valueOf(str_f);

		java.text.DecimalFormat df = new java.text.DecimalFormat(
				"#,###,###,##0.00");

		try {
			return df.format(Integer.parseInt(text));
		} catch (NumberFormatException nfe) {
			try {
				return df.format(Float.valueOf(text).floatValue());
			} catch (Exception ee) {
				return "0";
			}
		} catch (Exception e) {
			return "0";
		}

	}

	public static String fformat1(String text) {

		// Rounds to one decimal: "1234.56" gives "1,234.6". Unparsable text is returned unchanged.
		java.text.DecimalFormat df = new java.text.DecimalFormat("#,###,###,##0.0");

		try {
			return df.format(Integer.parseInt(text));
		} catch (NumberFormatException nfe) {
			try {
				return df.format(Float.valueOf(text).floatValue());
			} catch (Exception ee) {
				return text;
			}
		} catch (Exception e) {
			return text;
		}

	}

	public static String fformat(String text, double rate) {

		// Uses one decimal place, unlike fformat(String), which uses two: ("25", 0.5) gives
		// "12.5".
		java.text.DecimalFormat df = new java.text.DecimalFormat(
				"#,###,###,##0.0");

		try {
			return df.format(Integer.parseInt(text) * rate);
		} catch (NumberFormatException nfe) {
			try {
				return df.format(Float.valueOf(text).floatValue() * rate);
			} catch (Exception ee) {
				return text;
			}
		} catch (Exception e) {
			return text;
		}
	}

	// create all "0" field to null
	//모두 "0" field 를 null값으로  생성
	public static String allZeroToNull(String text) {

		// Builds a string of '0' chars the same length as text and compares the two. So "000"
		// gives "", "0100" is kept, and "" gives "" because an empty text matches an empty run.
		if (text == null)
			return "";

		StringBuffer sb = new StringBuffer();

		for (int i = 0; i < text.length(); i++) {
			sb.append('0');
		}

		String newStr = new String(sb);

		if (text.equals(newStr)) {
			return "";
		}

		return text;
	}

	// create all "0" field to blank
	//모두 "0" field 를 blank값으로  생성
	public static String allZeroToNbsp(String text) {

		// A null text is also rendered as "&nbsp", like an all-zero one.
		if (text == null)
			return "&nbsp";

		StringBuffer sb = new StringBuffer();

		for (int i = 0; i < text.length(); i++) {
			sb.append('0');
		}

		String newStr = new String(sb);

		// An all-zero or empty string gives "&nbsp", written without the semicolon.
		if (text.equals(newStr)) {
			return "&nbsp";
		}

		return text;
	}

	// create null string
	//null string 생성
	public static String convertNull(String text) {
		
		// null, "" and the literal word "null" all give "". Any other text is trimmed, so "  "
		// also ends as "". The check runs before trimming, so " null " gives "null".
		if ((text != null && !text.equals("null")) && !text.equals("")) {

			return text.trim();

		} else
			return "";
	}

	/**
	 * Trims, then parses. Null, a fraction such as "12.5", and values outside the int range all
	 * give 0.
	 */
	public static int parseInt(String text) {
		int value = 0;
		try {

			value = Integer.parseInt(text.trim());
		} catch (NumberFormatException nfe) {
			value = 0;
		} catch (Exception e) {
			value = 0;
		}
		return value;
	}

	/**
	 * Trims, then parses: " 12.5 " gives 12.5f, and null or unparsable text gives 0.0f.
	 */
	public static float parseFloat(String text) {
		float value = 0.0f;
		try {

			value = Float.parseFloat(text.trim());

		} catch (NumberFormatException nfe) {
			value = 0.0f;
		} catch (Exception e) {

			value = 0.0f;

		}
		return value;
	}

	/** tr 코드의 앞 두 자리를 숫자로 반환 */
	public static int tr2Code(String trcode) {
		// Parses only the first two chars: "0312" gives 3. A non-empty code must start with two
		// digits, otherwise parseInt or substring throws.
		if (trcode != null && !trcode.equals("")) {
			return Integer.parseInt(trcode.substring(0, 2));
		} else
			return 0;
	}

	/** byte를 넣어서 String형으로 반환 */
	public static String ByteToString(byte[] bytes_arr) {
		// Each byte becomes one char from 0 to 255 through ISO-8859-1, the form uni2Ksc expects.
		// An empty array gives "", and a null array throws.
		try {
			if (bytes_arr.length <= 0) {
				return "";
			} else {
				return new String(
						bytes_arr,
						"8859_1");
			}
		} catch (java.io.UnsupportedEncodingException e) {
			return "";
		}

	}

	/** 부호 값에 대하여 심볼로 치환 */
	public static String signToSymbol(String sign_str) {
		// Codes "1" and "2" give a red up arrow or filled up triangle, and "4" and "5" give a blue
		// down arrow or filled down triangle. "3" and any other value give a blank black cell.
		// sign_str must not be null.
		String symbol = "<font size=2 class=black>&nbsp;</font>";
		if (sign_str.equals("1")) {
			symbol = "<font size=2 class=red>\u2191</FONT>";
		} else if (sign_str.equals("2")) {
			symbol = "<font size=2 class=red>\u25b2</FONT>";
		} else if (sign_str.equals("3")) {
			symbol = "<font size=2 class=black>&nbsp;</font>";
		} else if (sign_str.equals("4")) {
			symbol = "<font size=2 class=blue>\u2193</FONT>";
		} else if (sign_str.equals("5")) {
			symbol = "<font size=2 class=blue>\u25bc</FONT>";
		} else {

			symbol = "<font size=2 class=black>&nbsp;</font>";

		}

		return symbol;
	}

	/** 값의 부호에 따라 색상을 입혀 치환 */
	public static String signToColor(String sign_str, String kind) {
		// kind "I" formats whole numbers through dformatD, and "F" formats two decimals through
		// fformat. A positive value is red, zero is black, and a negative value is blue. Each
		// comparison parses the text again, and unparsable text parses as 0, so it lands in the
		// black branch.
		String symbol = "<font size=2 class=black>" + dformatD(sign_str) + "</font>";
		if (kind.equals("I")) {
			if (parseInt(sign_str) > 0) {
				symbol = "<font size=2 class=red>" + dformatD(sign_str) + "</FONT>";
			} else if (parseInt(sign_str) == 0) {
				symbol = "<font size=2 class=black>" + dformatD(sign_str) + "</font>";
			} else if (parseInt(sign_str) < 0) {
				// The value is negated before formatting, so a negative number shows blue without
				// its minus sign: "-1500" gives "1,500".
				symbol = "<font size=2 class=blue>" + lformat(parseInt(sign_str) * -1) + "</FONT>";
			} else {
				symbol = "<font size=2 class=black>" + dformatD(sign_str) + "</font>";
			}
		} else if (kind.equals("F")) {
			if (parseFloat(sign_str) > 0) {
				symbol = "<font size=2 class=red>" + fformat(sign_str) + "</FONT>";
			} else if (parseFloat(sign_str) == 0) {
				symbol = "<font size=2 class=black>" + fformat(sign_str) + "</font>";
			} else if (parseFloat(sign_str) < 0) {
				// Negating gives a float, so this calls the fformat(float) overload, which falls
				// back to "0" rather than echoing the text.
				symbol = "<font size=2 class=blue>" + fformat(parseFloat(sign_str) * -1) + "</FONT>";
			} else {
				symbol = "<font size=2 class=black>" + fformat(sign_str) + "</font>";
			}
		} else {
			symbol = "<font size=2 class=black>" + dformatD(sign_str) + "</font>";
		}

		return symbol;
	}

	/** 부호에 따른 가격에 대해서 심볼에 대하여 치환 */
	public static String setPriceColorFromSignZero(String price, String sign) {
		// The colour comes only from the sign code and the price is never compared. dformat turns
		// an unparsable price into "0". The output is the same as setPriceColorFromSign(String,
		// String).
		String price_color = "<font size=2 class=black>" + dformat(price) + "</font>";

		if (sign.equals("1")) {
			price_color = "<font size=2 class=red>" + dformat(price) + "</FONT>";
		} else if (sign.equals("2")) {
			price_color = "<font size=2 class=red>" + dformat(price) + "</FONT>";
		} else if (sign.equals("3")) {
			price_color = "<font size=2 class=black>" + dformat(price) + "</font>";
		} else if (sign.equals("4")) {
			price_color = "<font size=2 class=blue>" + dformat(price) + "</FONT>";
		} else if (sign.equals("5")) {
			price_color = "<font size=2 class=blue>" + dformat(price) + "</FONT>";
		} else {
			price_color = "<font size=2 class=black>" + dformat(price) + "</font>";
		}

		return price_color;
	}

	/** 부호에 따른 가격에 대해서 심볼에 대하여 치환 */
	public static String setPriceColorFromSign(String price, String sign) {
		// "1" and "2" are red, "4" and "5" are blue, and "3" or any unknown code is black. sign
		// must not be null.
		String price_color = "<font size=2 class=black>" + dformat(price) + "</font>";

		if (sign.equals("1")) {
			price_color = "<font size=2 class=red>" + dformat(price) + "</FONT>";
		} else if (sign.equals("2")) {
			price_color = "<font size=2 class=red>" + dformat(price) + "</FONT>";
		} else if (sign.equals("3")) {
			price_color = "<font size=2 class=black>" + dformat(price) + "</font>";
		} else if (sign.equals("4")) {
			price_color = "<font size=2 class=blue>" + dformat(price) + "</FONT>";
		} else if (sign.equals("5")) {
			price_color = "<font size=2 class=blue>" + dformat(price) + "</FONT>";
		} else {
			price_color = "<font size=2 class=black>" + dformat(price) + "</font>";
		}

		return price_color;
	}

	public static String setPriceColorFromSign(String price, String sign, String kind) {
		String price_color = "<font size=2 class=black>" + dformatD(price) + "</font>";

		if (kind.equals("I")) {
			if (sign.equals("1")) {
				price_color = "<font size=2 class=red>" + dformatD(price) + "</FONT>";
			} else if (sign.equals("2")) {
				price_color = "<font size=2 class=red>" + dformatD(price) + "</FONT>";
			} else if (sign.equals("3")) {
				price_color = "<font size=2 class=black>" + dformatD(price) + "</font>";
			} else if (sign.equals("4")) {
				price_color = "<font size=2 class=blue>" + dformatD(price) + "</FONT>";
			} else if (sign.equals("5")) {
				price_color = "<font size=2 class=blue>" + dformatD(price) + "</FONT>";
			} else {
				price_color = "<font size=2 class=black>" + dformatD(price) + "</font>";
			}
		} else if (kind.equals("F")) {
			if (sign.equals("1")) {
				price_color = "<font size=2 class=red>" + fformat(price) + "</FONT>";
			} else if (sign.equals("2")) {
				price_color = "<font size=2 class=red>" + fformat(price) + "</FONT>";
			} else if (sign.equals("3")) {
				price_color = "<font size=2 class=black>" + fformat(price) + "</font>";
			} else if (sign.equals("4")) {
				price_color = "<font size=2 class=blue>" + fformat(price) + "</FONT>";
			} else if (sign.equals("5")) {
				price_color = "<font size=2 class=blue>" + fformat(price) + "</FONT>";
			} else {
				price_color = "<font size=2 class=black>" + fformat(price) + "</font>";
			}
		} else {
			price_color = "<font size=2 class=black>" + dformatD(price) + "</font>";
		}

		return price_color;
	}

	/** 기준값에 대비해서 심볼에 대하여 치환 */
	public static String setPriceColorFromCompare(String t_basis, String t_value) {
		// Both values go through parseInt, so unparsable text counts as 0. A value below the basis
		// is blue, above it red, and equal black. ("100", "120") gives a red "120".
		String join = "<font size=2 class=black>" + dformatD(t_value) + "</font>";

		if (parseInt(t_basis) > parseInt(t_value)) {
			join = "<font size=2 class=blue>" + dformatD(t_value) + "</FONT>";
		} else if (parseInt(t_basis) == parseInt(t_value)) {
			join = "<font size=2 class=black>" + dformatD(t_value) + "</font>";
		} else if (parseInt(t_basis) < parseInt(t_value)) {
			join = "<font size=2 class=red>" + dformatD(t_value) + "</FONT>";
		} else {
			join = "<font size=2 class=black>" + dformatD(t_value) + "</font>";
		}

		return join;
	}

	/** 기준값에 대비해서 심볼에 대하여 치환 */
	public static String setPriceColorFromCompare(String t_basis, String t_value, String kind) {
		String join = "<font size=2 class=black>" + dformatD(t_value) + "</font>";
		// With kind "F" both sides are compared as floats and shown with two decimals, so ("1.50",
		// "1.25", "F") gives a blue "1.25".
		if (kind.equals("I")) {
			if (parseInt(t_basis) > parseInt(t_value)) {
				join = "<font size=2 class=blue>" + dformatD(t_value) + "</FONT>";
			} else if (parseInt(t_basis) == parseInt(t_value)) {
				join = "<font size=2 class=black>" + dformatD(t_value) + "</font>";
			} else if (parseInt(t_basis) < parseInt(t_value)) {
				join = "<font size=2 class=red>" + dformatD(t_value) + "</FONT>";
			} else {
				join = "<font size=2 class=black>" + dformatD(t_value) + "</font>";
			}
		} else if (kind.equals("F")) {
			if (parseFloat(t_basis) > parseFloat(t_value)) {
				join = "<font size=2 class=blue>" + fformat(t_value) + "</FONT>";
			} else if (parseFloat(t_basis) == parseFloat(t_value)) {
				join = "<font size=2 class=black>" + fformat(t_value) + "</font>";
			} else if (parseFloat(t_basis) < parseFloat(t_value)) {
				join = "<font size=2 class=red>" + fformat(t_value) + "</FONT>";
			} else {
				join = "<font size=2 class=black>" + fformat(t_value) + "</font>";
			}
		} else {
			join = "<font size=2 class=black>" + dformatD(t_value) + "</font>";
		}

		return join;
	}

	/** 기준값에 대비해서 심볼에 대하여 치환 */
	public static String setPriceColorFromCompare(String t_basis, String t_chanbit, String t_change, String t_value) {
		// The first char of t_chanbit decides how the reference is derived from t_basis. For
		// '1'–'3' t_change is subtracted, and for '4' or '5' it is added. Then t_value is coloured
		// against that reference. Example: basis 1000, chanbit "2", change 50 gives 950, so a
		// value of 960 is red. Any other first char keeps the black default.
		String join = "<font size=2 class=black>" + dformatD(t_value) + "</font>";
		if (!t_chanbit.equals("")) {
			if (t_chanbit.charAt(0) == '1' || t_chanbit.charAt(0) == '2' || t_chanbit.charAt(0) == '3') {
				if (parseInt(t_basis) - parseInt(t_change) > parseInt(t_value)) {
					join = "<font size=2 class=blue>" + dformatD(t_value) + "</FONT>";
				} else if (parseInt(t_basis) - parseInt(t_change) == parseInt(t_value)) {
					join = "<font size=2 class=black>" + dformatD(t_value) + "</font>";
				} else if (parseInt(t_basis) - parseInt(t_change) < parseInt(t_value)) {
					join = "<font size=2 class=red>" + dformatD(t_value) + "</FONT>";
				}
			} else if (t_chanbit.charAt(0) == '4' || t_chanbit.charAt(0) == '5') {
				if (parseInt(t_basis) + parseInt(t_change) > parseInt(t_value)) {
					join = "<font size=2 class=blue>" + dformatD(t_value) + "</FONT>";
				} else if (parseInt(t_basis) + parseInt(t_change) == parseInt(t_value)) {
					join = "<font size=2 class=black>" + dformatD(t_value) + "</font>";
				} else if (parseInt(t_basis) + parseInt(t_change) < parseInt(t_value)) {
					join = "<font size=2 class=red>" + dformatD(t_value) + "</FONT>";
				}

			}
		} else {
			join = "<font size=2 class=black>" + dformatD(t_value) + "</font>";
		}

		return join;
	}

	/**
	 * Right-pads with spaces up to str_length chars: ("ab", 4) gives "ab  ". A zero or negative
	 * length gives "".
	 */
	public static String fillSpace(String str_org, int str_length) {

		if (str_length > 0) {

			if (str_org.length() < str_length) {

				for (int i = str_length - str_org.length(); i > 0; i--) {
					str_org = str_org + " ";
				}
			} else {
				// Longer strings are cut to str_length.
				if (str_org.length() > str_length) {
					str_org = str_org.substring(0, str_length);
				}
			}
		} else {

			str_org = "";
		}

		return str_org;
	}

	/** 좌측 정렬/우측 공란 채움 */
	public static String fillRSpace(String text, int fixedCnt) {

		// The width is counted in bytes of the platform default charset. A null text is treated as
		// "". Shorter text is padded on the right: ("ab", 5) gives "ab   ".
		if (text == null)
			text = "";

		String result = "";
		String content = text + "";

		byte[] bytes = content.getBytes();
		if (bytes.length == fixedCnt) {
		return content;
		}else if
		(bytes.length > fixedCnt) {
		// Cuts by bytes in the platform default charset, not by chars. While the cut splits a
		// multi-byte char (decoded as the replacement char), it retries one byte shorter, then
		// pads a space for each byte dropped.
		int cut = fixedCnt;
		// Example in UTF-8: "가나" is 6 bytes. With fixedCnt 4, the first try ends in a replacement
		// char. Retrying with 3 bytes gives "가", and one space is added, so the result fills 4
		// bytes.
		result = new String(bytes, 0, cut);
		while (result.endsWith("\uFFFD")) { // 한글때문에 짤리면 다시붙임
		result = new String(bytes, 0, --cut);
		}
		result += " ".repeat(fixedCnt - cut);
		} else {

			for (int i = 0; i < fixedCnt - bytes.length; i++) {
				result += " ";
			}
			result = content + result;
		}

		return result;	

	}

	/**
	 * FB "B" pads at the back and "F" at the front: ("7", 3, "F") gives "  7". Any other FB value
	 * leaves short text unpadded, but longer text is still cut.
	 */
	public static String fillSpace(String str_org, int str_length, String FB) {

		if (str_length > 0) {

			if (str_org.length() < str_length) {
				if (FB.equals("B")) {
					for (int i = str_length - str_org.length(); i > 0; i--) {
						str_org = str_org + " ";
					}
				} else if (FB.equals("F")) {
					for (int i = str_length - str_org.length(); i > 0; i--) {
						str_org = " " + str_org;
					}
				}
			} else if (str_org.length() > str_length) {
				str_org = str_org.substring(0, str_length);
			}
		} else {

			str_org = "";
		}

		return str_org;
	}

	public static String fillZero(String str_org, int str_length) {
		// Adds zeros on the left up to str_length: ("42", 5) gives "00042". Text that is already
		// longer is returned uncut.
		int zero_len = str_length - str_org.length();
		String ret_str = "";

		if (zero_len > 0) {
			for (int i = 0; i < zero_len; i++) {
				ret_str = ret_str + "0";

			}
		}
		ret_str += str_org;
		return ret_str;
	}

	public static String delChar(String str_org, String del_char) {
		String ret_str = "";
		int del_int = del_char.length();

		// Scans from left to right and drops each non-overlapping match. After a match, i jumps
		// past it: ("a--b-c", "--") gives "ab-c".
		for (int i = 0; i < str_org.length(); i++) {
			if (i + del_int <= str_org.length()) {
				if (str_org.substring(i, i + del_int).equals(del_char)) {
					if (del_int > 1) {
						i += (del_int - 1);
					}
				} else {
					ret_str += str_org.substring(i, i + 1);
				}
			} else {
				ret_str += str_org.substring(i);
			}
		}
		return ret_str;
	}
	
	public static String getString(String inStr, String delimeter, boolean isForward) {

		// Forward returns the part before the first delimiter, and backward the part after the
		// last one. With "a/b/c" and "/", forward gives "a" and backward gives "c".
		if (isForward) {
			int endIdx = inStr.indexOf(delimeter);
			// Without the delimiter the whole string is returned, as in the backward path.
			return endIdx == -1 ? inStr : inStr.substring(0, endIdx);
		} else {
			int startIdx = inStr.lastIndexOf(delimeter);
			return startIdx == -1 ? inStr : inStr.substring(startIdx + delimeter.length());
		}
		
		
	}

	public static boolean isAnyMatchStr(String inStr, String regex) {
		// Compiles the pattern on every call. find() succeeds on a match anywhere in the text, so
		// ("abc123", "\\d+") is true even though the whole string does not match.
		Pattern startPattern = Pattern.compile(regex);

		Matcher matcher = startPattern.matcher(inStr);
		
		if (matcher.find()) {
			return true;
		} else {
			return false;
		}
	}

	public static void main(String[] args) {

		// Prints the part after the last backslash, which is "12" for this path.
		String path = "M:\\SCFB_UT\\SCFB_CVOB\\src@@\\main\\SCFB_INT\\1\\ReadMe.txt\\main\\SCFB_INT\\SCFB_UT\\12";
		System.out.println(path.substring(path.lastIndexOf("\\") + 1));
	}
}
