/*
 * Immutable named ad dimensions: four preset sizes, plus custom ones built from a width and a
 * height.
 */
package app.ads;

public class AdSize2 {
    public static final AdSize2 BANNER      = new AdSize2("BANNER",      320, 50);
    public static final AdSize2 LARGE       = new AdSize2("LARGE",       320, 90);
    public static final AdSize2 RECTANGLE   = new AdSize2("RECTANGLE",   300, 250);
    public static final AdSize2 LEADERBOARD = new AdSize2("LEADERBOARD", 728, 90);

    public final String name;
    public final int width;
    public final int height;

    /**
     * Every size built from dimensions alone is named CUSTOM, so two custom sizes differ only by
     * their width and height.
     */
    public AdSize2(int w, int h) {
        this.name = "CUSTOM";
        this.width = w;
        this.height = h;
    }

    public AdSize2(String name, int w, int h) {
        this.name = name;
        this.width = w;
        this.height = h;
    }
}
