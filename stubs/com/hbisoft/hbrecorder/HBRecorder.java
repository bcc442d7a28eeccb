/*
 * Stand-in for HBRecorder (com.github.HBiSoft:HBRecorder), the screen recorder built on
 * MediaProjection. There is no screen to capture here: the settings are kept, a recording that the
 * user consented to starts, pauses, resumes and stops with the library's callbacks, and stopping
 * writes the recording's file (with no frames) where the caller asked: the output Uri, else the
 * output folder. A refused consent ends in the error callback (GENERAL_ERROR).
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

    /**
     * These settings are only stored: unlike HBRecorder, which configures its encoder with them,
     * this stub never reads them.
     */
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

    private final Context context;

    public HBRecorder(Context context, HBRecorderListener listener) {
        this.context = context;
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

    /** The file of the last recording, when it went to a folder. */
    public String getFilePath() {
        return filePath;
    }

    private boolean recording;

    public void startScreenRecording(Intent data, int resultCode) {
        if (resultCode != android.app.Activity.RESULT_OK) {
            mainHandler.post(() -> listener.HBRecorderOnError(GENERAL_ERROR, "Screen capture was not allowed"));
            return;
        }
        // Unlike HBRecorder, which starts its MediaProjection capture service here, this stub only
        // sets the flag and posts the start callback.
        recording = true;
        mainHandler.post(listener::HBRecorderOnStart);
    }

    public void pauseScreenRecording() {
        if (recording) mainHandler.post(listener::HBRecorderOnPause);
    }

    public void resumeScreenRecording() {
        if (recording) mainHandler.post(listener::HBRecorderOnResume);
    }

    public void stopScreenRecording() {
        if (!recording) return;
        recording = false;
        try {
            if (outputUri != null) {
                // The stream is only opened and closed, so, unlike HBRecorder, no video reaches
                // the Uri.
                context.getContentResolver().openOutputStream(outputUri).close();
            } else {
                java.io.File file = new java.io.File(outputPath, fileName == null ? "recording.mp4" : fileName + ".mp4");
                file.getParentFile().mkdirs();
                // The file is left empty, where HBRecorder writes the encoded capture.
                file.createNewFile();
                filePath = file.getPath();
                ScreenRecordService.B = filePath;
            }
        } catch (java.io.IOException | RuntimeException e) {
            mainHandler.post(() -> listener.HBRecorderOnError(GENERAL_ERROR, String.valueOf(e.getMessage())));
            return;
        }
        mainHandler.post(listener::HBRecorderOnComplete);
    }
}
