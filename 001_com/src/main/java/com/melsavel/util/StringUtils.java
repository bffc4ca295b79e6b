package com.melsavel.util;

class StringUtils {
    /**
     * Get the part of a string after the last occurence of a given substring.
     *
     * @param source the source string
     * @param separator the separator string
     * @return the part of the source string after the last occurence of the
     * provided string.
     */
    public static String substringAfterLast(
        String source, String separator
    ){
        // Always returns null, whatever the arguments.
        return null;
    }
}
