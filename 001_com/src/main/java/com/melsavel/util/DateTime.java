package com.melsavel.util;

import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/*
 *		일자, 시간과 관련된 클래스로 yyyyMMdd,HHmmss 형식을 만들기 위한 클래스입니다.
 * 
 */

public class DateTime {
	
	public static void main(String args[]){
		
		// In this pattern "mm" is minutes, not month, so the date part repeats the minute value;
		// "a" prints the Korean AM/PM marker.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-mm-dd a hh:mm:ss",Locale.KOREA);
		System.out.println(sdf.format(new java.util.Date()));
		System.out.println(getFormatString("yyyy-mm-dd a hh:mm:ss"));
		
	}
	/**
	 * 주어진 형식의 날짜 체크
	 * @param dateString
	 * @param format
	 * @return
	 */
	public static boolean isValidDate(String dateString,String format){
		boolean isValidDate = true;
    	
		SimpleDateFormat dateFormat = new SimpleDateFormat(format,Locale.KOREA);
		java.util.Date testDate = null;
    	try {
    		testDate = dateFormat.parse(dateString);
    	}catch (ParseException e ) {
    		// Any text the format cannot parse counts as invalid instead of throwing.
    		return false;
    	}
    	// Parsing is lenient, so a value like "20230230" parses to a rolled-over date; comparing
    	// the re-formatted text rejects it, and also rejects input that differs only in padding.
    	if (!dateFormat.format(testDate).equals(dateString)){
    		isValidDate = false;
    	}
    	return isValidDate;
	}
	/**
	 * 금년도를 반환
	 * @return 금년도 (YYYY)
	 */
	public static String getYear()
	{			
		SimpleDateFormat formatter = new SimpleDateFormat ("yyyy", Locale.KOREA);
		return formatter.format(new java.util.Date());
	}
	
	/**
	 * 월을 반환
	 * @return 월 (MM)
	 */
	public static String getMonth()
	{		
		SimpleDateFormat formatter = new SimpleDateFormat ("MM", Locale.KOREA);
		return formatter.format(new java.util.Date());
	}
	
	/**
	 * 일을 반환
     
	 * @return 일
	 */
	public static String getDay(){
		SimpleDateFormat formatter = new SimpleDateFormat ("dd", Locale.KOREA);
		return formatter.format(new java.util.Date());
	}
	
	/**
	 * 요일을 반환
	 * 
	 * @return 요일
	 */
	
	public static String getShortDay() {
		
		DateFormatSymbols symbol = new DateFormatSymbols ( Locale.KOREA );
		 
		
		String[] dayofweek = symbol.getShortWeekdays();		
		// The weekday is taken in the "JST" zone, while every other method here formats in the JVM
		// default zone, so near midnight this can disagree with getDay().
		int day = Calendar.getInstance ( TimeZone.getTimeZone ( "JST" ) )
		.get ( Calendar.DAY_OF_WEEK );
		
		// DAY_OF_WEEK runs 1 (Sunday) to 7, and getShortWeekdays() leaves index 0 empty, so the
		// value indexes the array directly.
		return dayofweek[day];
	}
	/**
	 * 날짜를 반환 - "yyyyMMdd" 형식
	 * 
	 * @return 날짜
	 */
	public static String getShortDateString()
	{		
		SimpleDateFormat formatter = new SimpleDateFormat ("yyyyMMdd", Locale.KOREA);
		return formatter.format(new java.util.Date());
	}
	
	/**
	 * 날짜를 반환 - "yyyy-MM-dd" 형식
	 * 
	 * @return 날짜
	 */
	public static String getDateString()
	{		
		SimpleDateFormat formatter = new SimpleDateFormat ("yyyy-MM-dd", Locale.KOREA);
		return formatter.format(new java.util.Date());
	}
	
	/**
	 * 날짜를 반환 - "yyyy.MM.dd" 형식
	 * 
	 * @return 날짜
	 */
	public static String getDotDateString()
	{		
		SimpleDateFormat formatter = new SimpleDateFormat ("yyyy.MM.dd", Locale.KOREA);
		return formatter.format(new java.util.Date());
	}
	
	/**
	 * 현재 시간을 "HHmmss" 형식으로 리턴한다. (Locale.ENGLISH)
	 * @return
	 */
	public static String getGMTTime(){				
		
		// The locale only affects localized text; with "HHmmss" the result is the same local time
		// as getShortTimeString(), not GMT.
		SimpleDateFormat formatter = new SimpleDateFormat ("HHmmss", Locale.ENGLISH);				
		
		return formatter.format(new java.util.Date());

	}
	
	/**
	 * 현재 시간을 "HHmmss" 형식으로 리턴한다. (Locale.US)
	 * @return
	 */
	public static String getUSTime(){				
		
		SimpleDateFormat formatter = new SimpleDateFormat ("HHmmss", Locale.US);
		
		return formatter.format(new java.util.Date());

	}
	
	/**
	 * 시간을 반환 - "HHmmss" 형식
	 * 
	 * @return 시간
	 */
	public static String getShortTimeString()
	{		
		SimpleDateFormat formatter = new SimpleDateFormat ("HHmmss", Locale.KOREA);
		return formatter.format(new java.util.Date());
	}
	
	/**
	 * 시간을 반환 - "HH:mm:ss" 형식
	 * 
	 * @return 시간
	 */
	public static String getTimeString()
	{		
		SimpleDateFormat formatter = new SimpleDateFormat ("HH:mm:ss", Locale.KOREA);
		return formatter.format(new java.util.Date());
	}
	
	/**
	 * 날짜와 시간을 반환 - "yyyyMMddHHmmss" 형식
	 * 
	 * @return 날짜와 시간
	 */
	public static String getTimeStampString()
	{		
		SimpleDateFormat formatter = new SimpleDateFormat ("yyyyMMddHHmmss", Locale.KOREA);
		return formatter.format(new java.util.Date());
	}
	
	/**
	 * 오늘의 시간을 반환
     
	 * @return 날짜
	 */
	public static String getToday()
	{
	 
		String strDate = getFormatString("yyyy년 MM월 dd일");
		return strDate + " (" + getShortDay() + ") "+getTimeString();
	}
	/**
	 * 시간이 주어진 범위 안에 있는지 여부를 판단하여 반환
	 * @param time 확인할 시간(HHmm)
	 * @param fromTime 시간 시작 시간(HHmm)
	 * @param toTime 시간 종료 시간(HHmm)
	 * @return 시간 범위 in : true, out : false
	 */
	public static boolean isTrueTime(int time, int fromTime, int toTime) {
		// The range is half-open: fromTime is included, toTime is not. With 0900 to 1530, 1530
		// returns false.
		if (time >= fromTime && time < toTime) {
			return true;
		} else {
			return false;
		}
	}


	
	/**
	 * 일자를 yyyymmdd format에서 yyyy-mm-dd format으로 변경 후 반환
	 * 
	 * @param yyyymmdd 변경할 일자
	 * @return 변경 후 날짜
	 */
	public static String changeDateFormat(String yyyymmdd){
		// Input shorter than 8 characters returns an HTML non-breaking space so an empty table
		// cell still renders; null input throws before this check.
		if(yyyymmdd.length() < 8){
			return "&nbsp;";
		}
		return yyyymmdd.substring(0,4) + "-" + yyyymmdd.substring(4,6) + "-" + yyyymmdd.substring(6,8);
	}
	
	/**
	 * 일자를 yyyymmdd format에서 yyyy-mm-dd format으로 변경 후 반환, 빈 값을 "-"로 변경한다. 
	 * 
	 * @param yyyymmdd 변경할 일자
	 * @return 변경 후 날짜
	 */
	public static String changeDateFormatB(String yyyymmdd){
		// The null test runs first, so null input gives "-"; the empty test is already covered by
		// the length test.
		if(yyyymmdd == null || yyyymmdd.length() < 8 || yyyymmdd.equals("")){
			return "-";
		}
		return yyyymmdd.substring(0,4) + "-" + yyyymmdd.substring(4,6) + "-" + yyyymmdd.substring(6,8);
	}
	
	/**
	 * 임의의 구분자를 이용해서 일자를 변경하여 반환
	 * 
	 * @param yyyymmdd 변경할 일자
	 * @param add 구분자 (ex : -, /, . )
	 * @return 변경 후 날짜
	 */
	public static String addDateFormat(String yyyymmdd, String add){
		if(yyyymmdd.length() < 8)
		{
			return "&nbsp;";
		}
		return yyyymmdd.substring(0,4) + add + yyyymmdd.substring(4,6) + add + yyyymmdd.substring(6,8);
	}
	
	/**
	 * 일자를 yyyy-mm-dd format에서 yyyymmdd format으로 변경 후 반환
	 * 
	 * @param yyyymmdd 변경할 일자
	 * @return 변경 후 날짜
	 */
	public static String delDateFormat(String yyyymmdd){
		// Shorter input is returned unchanged, assuming it is already without separators;
		// characters at positions 4 and 7 are dropped without checking what they are.
		if(yyyymmdd.length() < 10)
		{
			return yyyymmdd;
		}
		return yyyymmdd.substring(0,4) + yyyymmdd.substring(5,7) + yyyymmdd.substring(8,10);
	}
	
	/**
	 * 시간을 hhmmss format에서 hh:mm:ss format으로 변경 후 반환
	 * 
	 * @param hhmmss 변경할 시간
	 * @return 변경 후 시간
	 */
	public static String changeTimeFormat(String hhmmss){
		if(hhmmss.length() == 4)
		{
			return hhmmss.substring(0,2) + ":" + hhmmss.substring(2,4);
		}
		else if(hhmmss.length() == 6){
			// These two six-digit codes are sentinel values mapped to Korean status labels instead
			// of being formatted as times.
			if(hhmmss.equals("199900"))
			{
				return "장마감";
			}
			if(hhmmss.equals("999900"))
			{
				return "시간외";
			}
			return hhmmss.substring(0,2) + ":" + hhmmss.substring(2,4) + ":" + hhmmss.substring(4,6);
		}else{
			return hhmmss;
		}
		
	}
	
	/**
	 * 임의의 구분자를 이용해서 시간을 변경하여 반환
	 * 
	 * @param hhmmss 변경할 시간
	 * @param add 구분자 (ex : -, /, . , :)
	 * @return 변경 후 시간
	 */
	public static String addTimeFormat(String hhmmss, String add){
		if(hhmmss.length() == 6)
		{
			return hhmmss.substring(0,2) + add + hhmmss.substring(2,4) + add + hhmmss.substring(4,6);
		}
		else if(hhmmss.length() == 4)
		{
			return hhmmss.substring(0,2) + add + hhmmss.substring(2,4);
		}else{
			return hhmmss;
		}		
	}
	
	/**
	 * 시간을 hh:mm:ss format에서 hhmmss format으로 변경 후 반환
	 * 
	 * @param hhmmss 변경할 시간
	 * @return 변경 후 시간
	 */
	public static String delTimeFormat(String hhmmss){
		// Only the first 8 characters are read; "09:30:15" gives "093015".
		if(hhmmss.length() < 8)
		{
			return hhmmss;
		}
		return hhmmss.substring(0,2) + hhmmss.substring(3,5) + hhmmss.substring(6,8);
	}
	
	/**
	 * 입력한 format 형식에 맞게 현재 날짜 및 시간을 반환
	 * 
	 * @param format 반환된 날짜 및 시간 형식
	 * @return 반환된 날짜 및 시간 형식
	 */
	public static String getFormatString(String format){
		SimpleDateFormat formatter = new SimpleDateFormat (format, Locale.KOREA);
		return formatter.format(new java.util.Date());
	}
	
	/**
	 * 입력한 날짜를 특정 형식에 맞게 반환
	 * 날짜 형식 : yyyymmdd, yyyymmddhhmmss
	 * 시간 : 15시 이전이면 당일 시간체크, 15시 이후이면 15:00을 기준
	 * 
	 * @return 반환된 날짜 및 시간 형식
	 */
	public static String getFormatData(){
		
		int time_int = Integer.parseInt(getFormatString("HHmmss"));
		
		// After 15:00:00 the time shown is pinned to "150000"; at or before it the current time is
		// used.
		if (time_int > 150000) {
			// The date and time are read in separate calls, so a run exactly at midnight can mix
			// two days.
			return getFormatData(getFormatString("yyyyMMdd"), 8, "150000", 6);
		}
		return getFormatData(getFormatString("yyyyMMdd"), 8, getFormatString("HHmmss"), 6);
		
	}
	
	/**
	 * 인자로 넘겨진 날짜을 특정 형식에 맞게 반환
	 * 날짜 형식 : yyyymmdd, yyyymmddhhmmss
	 * 인자로 넘겨진 날짜 : yyyymmdd, yyyymmddhhmmss
	 * 
	 * @return 반환된 날짜 및 시간 형식
	 */
	public static String getFormatData(String yyyymmdd, String hhmmss){
		
		// Lengths come from the strings themselves, so a null argument throws here.
		return getFormatData(yyyymmdd, yyyymmdd.length(), hhmmss, hhmmss.length());
		
	}
	
	/**
	 * 인자로 넘겨진 날짜를 특정 형식에 맞게 반환
	 * 날짜 형식 : yyyymmdd, yyyymmddhhmmss
	 * 현재 시간이 7시~9시 전이면 " 장시작전", 15시까지는 " 자료", 그 외에는 " 장마감"을 표시한다.
	 * 인자로 넘겨진 날짜 : yyyymmdd, yyyymmddhhmmss
	 * 
	 * @return 반환된 날짜 및 시간 형식
	 */
	public static String getFormatData(String yyyymmdd, int yy_len){
		
		// Passing an empty time with length 0 makes the time part empty, so only the date and the
		// status label are shown.
		return getFormatData(yyyymmdd, yy_len, "", 0);
		
	}
	
	/**
	 * 인자로 넘겨진 날짜 및 시간을 특정 형식에 맞게 반환
	 * 날짜 형식 : yyyymmdd, yyyymmddhhmmss
	 * 현재 시간이 7시~9시 전이면 " 장시작전", 15시까지는 " 자료", 그 외에는 " 장마감"을 표시한다.
	 * 인자로 넘겨진 날짜 : yyyymmdd, yyyymmddhhmmss
	 * 
	 * @return 반환된 날짜 및 시간 형식
	 */
	public static String getFormatData(String yyyymmdd, int yy_len, String hhmmss, int hh_len){
		
		//인자로 넘어온 값이 있으면 값을 사용한다.
		String yy_ret = "";
		String hh_ret = "";
		
		String dateString = "";
		System.out.println("Common.getFormatData yyyymmdd => " + yyyymmdd);
		System.out.println("Common.getFormatData hhmmss => " + hhmmss);
		// Length 8 gives "yyyy년 MM월 dd일 "; length 14 also appends HH:mm. Any other length leaves
		// the date part empty.
		if(yy_len == 8 && !yyyymmdd.equals(""))
		{
			yy_ret = yyyymmdd.substring(0,4)+"년 " + yyyymmdd.substring(4,6)+"월 " + yyyymmdd.substring(6,8) + "일 ";			
		}else if(yy_len == 14){
			if (!yyyymmdd.equals("") && yyyymmdd.length() == 14) {
				yy_ret = yyyymmdd.substring(0,4)+"년 " + yyyymmdd.substring(4,6)+"월 " + yyyymmdd.substring(6,8) + "일 " + yyyymmdd.substring(8,10)+":"+yyyymmdd.substring(10,12);
			}
		}
		
		// Only hours and minutes are kept, whatever the length; "093015" gives "09:30".
		if((hh_len == 8 || hh_len == 6 || hh_len == 4) && !hhmmss.equals(""))
		{
			hh_ret = hhmmss.substring(0,2)+ ":" + hhmmss.substring(2,4);
		}
		
		int time_int = Integer.parseInt(getFormatString("HHmmss"));  		
		 
		// The status uses the current clock, not the time passed in: 07:00 up to before 09:00 is
		// before open, up to and including 15:00:00 is data, and everything else, including before
		// 07:00, is closed.
		if (time_int < 90000 && time_int >= 70000) {
           
			dateString = yy_ret + hh_ret + " 장시작전";  		
	   }else if(time_int <= 150000 && time_int >= 70000) 
		{
			dateString = yy_ret + hh_ret + " 자료";			  
		}else{
			dateString = yy_ret + hh_ret + " 장마감";					
		}
		
		System.out.println("Common.getFormatData dateString => " + dateString);
		
		return dateString;		
	}
}
