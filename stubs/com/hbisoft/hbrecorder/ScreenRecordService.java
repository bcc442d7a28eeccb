/*
 * Stand-in for HBRecorder's ScreenRecordService (com.github.HBiSoft:HBRecorder): B is the path of
 * the last recording. The stand-in recorder records nothing, so it stays null.
 */
package com.hbisoft.hbrecorder;

public final class ScreenRecordService {

    public static String B;

    private ScreenRecordService() {
    }
}
