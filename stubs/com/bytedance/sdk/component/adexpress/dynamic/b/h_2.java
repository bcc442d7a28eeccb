// Stand-in for Pangle's (ByteDance ad SDK, not served here) dynamic layout node h_2, under its minified
// names, as app/torlarix/util/DynamicNodeUtils reads it: j() gives the node's brick, whose b() is its text.
package com.bytedance.sdk.component.adexpress.dynamic.b;

public class h_2 {

    private final Brick brick = new Brick();

    /** The node's brick. */
    public Brick j() {
        return brick;
    }

    /** A node's brick: keeps the text set on it. */
    public static class Brick {

        private String text;

        public void setText(String text) {
            this.text = text;
        }

        /** The brick's text, null until set. */
        public String b() {
            return text;
        }
    }
}
