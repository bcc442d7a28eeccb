package ad.bridge;

public final class VideoReplayCommand extends u30.l_2 implements t30.a_2 {
    public static final VideoReplayCommand INSTANCE = new VideoReplayCommand();

    public VideoReplayCommand() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Only logs the request and returns; unlike PlaybackResetCommand, it changes no playback
        // state.
        LogKt.logInfo("NativeBridgeCommand", "Video replay command is run");
        return i30.s_2.a;
    }
}
