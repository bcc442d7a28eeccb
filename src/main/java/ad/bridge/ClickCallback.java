package ad.bridge;

/** Callback attached to click requests. */
public final class ClickCallback implements AdEvent {}
