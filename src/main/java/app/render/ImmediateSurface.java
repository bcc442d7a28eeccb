package app.render;

import android.view.Surface;

import androidx.camera.core.impl.DeferrableSurface;

import app.async.ConstraintListener;
import app.futures.FutureUtils;

public final class ImmediateSurface extends DeferrableSurface {
    @Override
    public ConstraintListener<Surface> g() {
        return FutureUtils.immediate(null);
    }
}
