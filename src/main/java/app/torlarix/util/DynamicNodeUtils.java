/*
 * Compares component.j().b() with text via TextUtils.equals, where two nulls count as equal.
 */
package app.torlarix.util;

import android.text.TextUtils;

import com.bytedance.sdk.component.adexpress.dynamic.b.h_2;

public final class DynamicNodeUtils {

    public static boolean matchesNodeText(h_2 component, String text) {
        return TextUtils.equals(component.j().b(), text);
    }
}
