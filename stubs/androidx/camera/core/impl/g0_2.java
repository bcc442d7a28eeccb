// Stand-in for camera-core's UseCaseConfig under its minified name g0_2 (the shrunk app's copy, whose members are
// minified, so the served UseCaseConfig can't take its place): d(option, default) is retrieveOption with a default, and
// its option constants are the served UseCaseConfig's, with the camera selector option typed by the tree's
// CameraSelection.
package androidx.camera.core.impl;

import android.util.Range;

import app.camera.CameraSelection;

public interface g0_2 {
    Config.Option<SessionConfig> l = UseCaseConfig.OPTION_DEFAULT_SESSION_CONFIG;
    Config.Option<CaptureConfig> m = UseCaseConfig.OPTION_DEFAULT_CAPTURE_CONFIG;
    Config.Option<SessionConfig.OptionUnpacker> n = UseCaseConfig.OPTION_SESSION_CONFIG_UNPACKER;
    Config.Option<CaptureConfig.OptionUnpacker> o = UseCaseConfig.OPTION_CAPTURE_CONFIG_UNPACKER;
    Config.Option<Integer> p = UseCaseConfig.OPTION_SURFACE_OCCUPANCY_PRIORITY;
    Config.Option<CameraSelection> q = Config.Option.create("camerax.core.useCase.cameraSelector", CameraSelection.class);
    Config.Option<Range<Integer>> r = UseCaseConfig.OPTION_TARGET_FRAME_RATE;
    Config.Option<Boolean> s = UseCaseConfig.OPTION_ZSL_DISABLED;

    <ValueT> ValueT d(Config.Option<ValueT> option, ValueT valueIfMissing);
}
