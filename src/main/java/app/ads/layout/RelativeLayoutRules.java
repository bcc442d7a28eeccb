/*
 * Adds a RelativeLayout rule whose anchor id is the hash code of creative from index start onward.
 */
package app.ads.layout;

import android.widget.RelativeLayout;

public final class RelativeLayoutRules {
	public static void addRuleWithHash(String creative, int start, RelativeLayout.LayoutParams params, int verb) {
		params.addRule(verb, creative.substring(start).hashCode());
	}
}
