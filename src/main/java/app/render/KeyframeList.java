/*
 * Wraps one list that different methods read as different element types: Quirks for the two type
 * lookups, Lottie keyframes for the animation methods, and trim-path contents for drawPath. The
 * int constructor picks an empty list or one of two fixed string lists; the list constructor
 * either keeps the caller's list or copies it. Each method casts the elements it reads, so calling
 * one that does not match what the list holds throws ClassCastException.
 */
package app.render;

import android.graphics.Path;
import android.graphics.PointF;

import androidx.camera.core.impl.Quirk;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.PathKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.PointKeyframeAnimation;
import com.airbnb.lottie.animation.content.TrimPathContent;
import com.airbnb.lottie.utils.Utils;
import com.airbnb.lottie.value.Keyframe;
import app.util6.ArrayUtils;

import java.util.ArrayList;
import java.util.List;

public class KeyframeList implements AnimatableValue<PointF, PointF> {
    public List<Quirk> items;

    /**
     * Types 0, 1, 2, 6 and any unlisted value such as 3 give a fresh empty list; only 4 and 5 give
     * fixed string lists built by ArrayUtils.asList.
     */
    public KeyframeList(int type) {
        switch (type) {
            case 0:
            case 1:
            default:
                this.items = new ArrayList<>();
                break;
            case 2:
                this.items = new ArrayList();
                break;
            case 4:
                this.items = ArrayUtils.asList(new String[]{"tkv", "apm", "apor", "apv", "bat", "audt", "bid", "chrgt", "cncdn", "connt", "apilvl", "scrnh", "dfs", "lang", "dt", "make", "model", "os", "osv", "osvf", "mem", "sscl", "vol", "scrnw", "tai", "imm", "instlr", "chrg", "lat", "tsu", "md", "medv", "ompv", "omv", "owp", "plugin", "ptype", "rt", "sdcrd", "sdkv", "simop", "ua", "usid", "gaid", "apky", "auid", "cnst", "gpi", "icc", "ltime", "lpm", "carrier", "mcc", "mnc", "sid", "tkgp", "tz", "tzoff", "vpn", "fs", "debug", "ctgp", "tca", "tcs", "asid", "stid", "mt", "infp", "eof", "do"});
                break;
            case 5:
                this.items = ArrayUtils.asList(new String[]{"asid", "lat", "tca", "tcs"});
                break;
            case 6:
                this.items = new ArrayList();
                break;
        }
    }

    /**
     * With i == 3 the caller's list is kept as is, so later changes on either side are visible to
     * both; any other i takes a copy.
     */
    public KeyframeList(List list, int i) {
        if (i == 3) {
            this.items = list;
        } else {
            this.items = new ArrayList(list);
        }
    }

    /**
     * Subtype match: isAssignableFrom also accepts items whose class extends or implements cls;
     * the first hit returns true, an empty list returns false, and a null element throws
     * NullPointerException.
     */
    public boolean hasItemOfType(Class<? extends Quirk> cls) {
        for (Quirk item : this.items) {
            if (cls.isAssignableFrom(item.getClass())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Unlike hasItemOfType this needs the exact class, so a subclass instance is skipped; returns
     * the first exact match or null.
     */
    public <T extends Quirk> T findItemOfType(Class<T> cls) {
        for (Quirk t : this.items) {
            if (t.getClass() == cls) {
                return (T) t;
            }
        }
        return null;
    }

    @Override
    public BaseKeyframeAnimation<PointF, PointF> createAnimation() {
        // Only the first keyframe's isStatic() decides which animation is built; an empty list
        // throws IndexOutOfBoundsException here.
        if (((Keyframe) this.items.get(0)).isStatic()) {
            return new PointKeyframeAnimation((List) this.items);
        }
        return new PathKeyframeAnimation((List) this.items);
    }

    @Override
    public List<Keyframe<PointF>> getKeyframes() {
        return (List<Keyframe<PointF>>) (List) this.items;
    }

    @Override
    public boolean isStatic() {
        // True only for exactly one keyframe that is itself static; for an empty list the size
        // check fails first, so get(0) is never reached.
        return this.items.size() == 1 && ((Keyframe) this.items.get(0)).isStatic();
    }

    public void drawPath(Path path) {
        // Walks from the last element back to the first, so trims are applied in reverse list
        // order; null or hidden entries are skipped.
        for (int i = this.items.size() - 1; i >= 0; i--) {
            TrimPathContent content = (TrimPathContent) this.items.get(i);
            if (content != null && !content.isHidden()) {
                // Start and end are divided by 100 and offset by 360 to get fractions, e.g. start
                // 25, end 75 and offset 90 become 0.25, 0.75 and 0.25.
                Utils.applyTrimPathIfNeeded(path, ((FloatKeyframeAnimation) content.getStart()).getFloatValue() / 100.0f, ((FloatKeyframeAnimation) content.getEnd()).getFloatValue() / 100.0f, ((FloatKeyframeAnimation) content.getOffset()).getFloatValue() / 360.0f);
            }
        }
    }
}
