/*
 * Stand-in for HBRecorder (com.github.HBiSoft:HBRecorder), the screen recorder built on
 * MediaProjection. Screen recording is not available here: the settings are kept, and starting a
 * recording ends in the listener's error callback (GENERAL_ERROR), so callers take their
 * "recording failed" path. No file is written.
 */
package com.hbisoft.hbrecorder;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public class HBRecorder {

    public static final int GENERAL_ERROR = 100;

    private final HBRecorderListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private boolean audioEnabled = true;
    private boolean hdVideo = true;
    private String videoEncoder = "DEFAULT";
    private int screenWidth;
    private int screenHeight;
    private int videoFrameRate = 30;
    private int videoBitrate = 40000000;
    private String outputFormat = "DEFAULT";
    private int notificationSmallIcon;
    private String notificationTitle;
    private String notificationDescription;
    private String filePath;

    public HBRecorder(Context context, HBRecorderListener listener) {
        this.listener = listener;
    }

    public void isAudioEnabled(boolean enabled) {
        this.audioEnabled = enabled;
    }

    public void recordHDVideo(boolean enabled) {
        this.hdVideo = enabled;
    }

    public void setVideoEncoder(String encoder) {
        this.videoEncoder = encoder;
    }

    public void setScreenDimensions(int heightInPX, int widthInPX) {
        this.screenHeight = heightInPX;
        this.screenWidth = widthInPX;
    }

    public void setVideoFrameRate(int fps) {
        this.videoFrameRate = fps;
    }

    public void setVideoBitrate(int bitrate) {
        this.videoBitrate = bitrate;
    }

    public void setOutputFormat(String format) {
        this.outputFormat = format;
    }

    private String audioSource = "DEFAULT";

    public void setAudioSource(String source) {
        this.audioSource = source;
    }

    public void setNotificationSmallIcon(int drawable) {
        this.notificationSmallIcon = drawable;
    }

    public void setNotificationTitle(String title) {
        this.notificationTitle = title;
    }

    public void setNotificationDescription(String description) {
        this.notificationDescription = description;
    }

    private String fileName;
    private android.net.Uri outputUri;
    private String outputPath;

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setOutputUri(android.net.Uri uri) {
        this.outputUri = uri;
    }

    public void setOutputPath(String path) {
        this.outputPath = path;
    }

    /** The file of the current or last recording; none is ever made here. */
    public String getFilePath() {
        return filePath;
    }

    public void startScreenRecording(Intent data, int resultCode) {
        mainHandler.post(() -> listener.HBRecorderOnError(GENERAL_ERROR,
                "Screen recording is not available on this device"));
    }

    public void pauseScreenRecording() {
    }

    public void resumeScreenRecording() {
    }

    public void stopScreenRecording() {
    }
}
