package app.resources;

public final class ResourceIds {
    // Compiled resource ids.
    public static final int[] attributeIds = {2130969707};
}
