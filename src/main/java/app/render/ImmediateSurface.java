/*
 * DeferrableSurface whose provideSurface() returns an already completed future holding null rather
 * than a real Surface.
 */
package app.render;

import android.view.Surface;

import androidx.camera.core.impl.DeferrableSurface;

import androidx.camera.core.impl.utils.futures.Futures;

import com.google.common.util.concurrent.ListenableFuture;

public final class ImmediateSurface extends DeferrableSurface {
    @Override
    public ListenableFuture<Surface> provideSurface() {
        return Futures.immediateFuture(null);
    }
}
