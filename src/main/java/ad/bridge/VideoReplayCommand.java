/*
 * Handles a replay command only by logging an info line, then returns Unit without changing any
 * playback state.
 */
package ad.bridge;

public final class VideoReplayCommand extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final VideoReplayCommand INSTANCE = new VideoReplayCommand();

    public VideoReplayCommand() {
        super(0);
    }

    @Override
    public final Object invoke() {
        LogKt.logInfo("NativeBridgeCommand", "Video replay command is run");
        return kotlin.Unit.INSTANCE;
    }
}
