package com.melsavel.util;

class FileUtils {

    /**
     * Make a directory.
     *
     * @param directory directory to make
     */
    public static void makeDir(String directory){

    }

}
