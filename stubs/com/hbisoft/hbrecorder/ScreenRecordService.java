/*
 * Stand-in for HBRecorder's ScreenRecordService (com.github.HBiSoft:HBRecorder): B is the path of
 * the last recording written to a folder (null when it went to an output Uri).
 */
package com.hbisoft.hbrecorder;

public final class ScreenRecordService {

    public static String B;

    private ScreenRecordService() {
    }
}
