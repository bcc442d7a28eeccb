/*
 * Holds preview-size settings shared by callers: a 320 by 240 fallback size, an AreaComparator
 * built with false, and the PreviewSizeQuirk looked up once per instance, which may be null.
 */
package app.camera;

import android.util.Size;

import quirk.PreviewSizeQuirk;
import quirk.ServiceLocator;

import java.util.Comparator;

import util.compat.AreaComparator;

public class PreviewSizeConfig {
    
    
    public static final Size DEFAULT_PREVIEW_SIZE = new Size(320, 240);
    public static final Comparator<Size> SIZE_COMPARATOR = new AreaComparator(false);
    public final PreviewSizeQuirk sizeService = (PreviewSizeQuirk) ServiceLocator.get(PreviewSizeQuirk.class);
}
