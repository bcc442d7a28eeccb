package app.render;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;

import app.animatable.AnimatableSource;
import app.animation.FloatAnimation;
import app.animation.KeyframeAnimation;
import app.animation.PathAnimation;
import app.animation.PointAnimation;
import app.content.TrimContent;
import app.graphics.PathUtils;
import app.keyframes.AnimationFrame;
import app.util6.ArrayUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds entries used both as keyframes and as trim contents. Each caller casts the items to the
 * type it expects.
 */
public class KeyframeList implements AnimatableSource {
    public List<ListEntry> items;

    /**
     * Types 4 and 5 get fixed key lists from ArrayUtils.asList. Every other type, including 3,
     * gets an empty ArrayList.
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
     * Type 3 shares the caller's list, so later changes to it show through here. Any other type
     * takes a copy.
     */
    public KeyframeList(List list, int i) {
        if (i == 3) {
            this.items = list;
        } else {
            this.items = new ArrayList(list);
        }
    }

    public boolean hasItemOfType(Class<? extends ListEntry> cls) {
        for (ListEntry item : this.items) {
            if (cls.isAssignableFrom(item.getClass())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Matches the exact class only, unlike hasItemOfType, which also accepts subclasses. Returns
     * null when nothing matches.
     */
    public <T extends ListEntry> T findItemOfType(Class<T> cls) {
        for (ListEntry t : this.items) {
            if (t.getClass() == cls) {
                return (T) t;
            }
        }
        return null;
    }

    @Override
    public KeyframeAnimation<PointF, PointF> createAnimation() {
        // The first frame decides the animation kind, so an empty list throws here.
        if (((AnimationFrame) this.items.get(0)).isStatic()) {
            return new PointAnimation((List) this.items);
        }
        return new PathAnimation((List) this.items);
    }

    @Override
    public List<AnimationFrame<PointF>> getKeyframes() {
        return (List<AnimationFrame<PointF>>) (List) this.items;
    }

    @Override
    public boolean isSingleAnimated() {
        return this.items.size() == 1 && ((AnimationFrame) this.items.get(0)).isStatic();
    }

    /**
     * Applies trims from last to first and skips null or hidden contents. Start and end are
     * percentages and offset is degrees: start 25, end 75 and offset 90 give 0.25, 0.75 and 0.25.
     */
    public void drawPath(Path path) {
        for (int i = this.items.size() - 1; i >= 0; i--) {
            TrimContent content = (TrimContent) this.items.get(i);
            ThreadLocal<PathMeasure> measure = PathUtils.pathMeasure;
            if (content != null && !content.hidden) {
                PathUtils.applyTrim(path, ((FloatAnimation) content.start).getFloatValue() / 100.0f, ((FloatAnimation) content.end).getFloatValue() / 100.0f, ((FloatAnimation) content.offset).getFloatValue() / 360.0f);
            }
        }
    }
}
