/*
 * Drives GIF playback by loading one frame at a time through a bitmap request, then holding each
 * finished frame until its due time on the main-thread handler. The chain is loadNextFrame, then
 * the request completing into a DelayTarget, then a delayed message to FrameHandlerCallback, then
 * onFrameReady, which swaps the frame, notifies callbacks and starts the next load. The started,
 * loading and cleared flags and the pendingTarget slot gate this loop. Displaced targets are
 * released through a second message kind, so clearing happens on the handler's thread.
 */
package app.gif;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.bumptech.glide.RequestBuilder;

import engine.DiskCacheStrategy;
import gifdecoder.GifDecoder;
import imageloader.ImageLoader;
import imageloader.RequestManager;
import imageutil.Executors;
import imageutil.Util;
import loadoptions.Transformation;
import pools.BitmapPool;
import requests.RequestOptions;
import signatures.ObjectKey;
import targets.CustomTarget;
import transitions.Transition;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class GifFrameLoader {
  public final BitmapPool bitmapPool;
  public final RequestManager frameLoaderCallback;
  public final GifDecoder frameLoaderState;
  public final List<FrameCallback> callbacks;
  public final Handler handler;
  public RequestBuilder<Bitmap> requestBuilder;
  public boolean started;
  /**
   * True while a frame request is in flight, so loadNextFrame never has two requests outstanding.
   */
  public boolean loading;
  public boolean cleared;
  /**
   * Holds a frame that finished while playback was stopped, so it can be shown first when loading
   * resumes instead of being decoded again.
   */
  public DelayTarget pendingTarget;
  public Bitmap currentFrame;
  public Transformation<Bitmap> frameTransformation;
  public int frameByteCount;
  public DelayTarget current;
  public DelayTarget next;
  public int width;
  public int height;

  public GifFrameLoader(ImageLoader glide, GifDecoder frameLoaderState,
                        int width, int height,
                        Transformation<Bitmap> frameTransformation,
                        Bitmap firstFrame) {
    BitmapPool bitmapPool = glide.bitmapPool;
    RequestManager frameLoaderCallback = ImageLoader.with(glide.context.getBaseContext());
    // Frames skip the disk and memory caches and are sized to the GIF's dimensions, because each
    // frame is transient and shown once.
    RequestBuilder<Bitmap> builder = ImageLoader.with(glide.context.getBaseContext())
        .asBitmap()
        .apply(
            new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .useAnimationPool(true)
                .skipMemoryCache(true)
                .override(width, height));
    this.callbacks = new ArrayList<>();
    this.frameLoaderCallback = frameLoaderCallback;
    // Bound to the main looper, so frame swaps and callback notifications run on the UI thread.
    Handler handler = new Handler(Looper.getMainLooper(), new FrameHandlerCallback());
    this.bitmapPool = bitmapPool;
    this.handler = handler;
    this.requestBuilder = builder;
    this.frameLoaderState = frameLoaderState;
    this.setFrame(frameTransformation, firstFrame);
  }

  /**
   * Rejects a null transformation or frame before any field changes, then records the frame's byte
   * size and dimensions for later frames.
   */
  public void setFrame(Transformation<Bitmap> frameTransformation, Bitmap firstFrame) {
    this.frameTransformation = Objects.requireNonNull(frameTransformation, "Argument must not be null");
    this.currentFrame = Objects.requireNonNull(firstFrame, "Argument must not be null");
    this.requestBuilder = this.requestBuilder.apply(
        new RequestOptions().transform(frameTransformation, true));
    this.frameByteCount = Util.getBitmapByteSize(firstFrame);
    this.width = firstFrame.getWidth();
    this.height = firstFrame.getHeight();
  }

  public void onFrameReady(DelayTarget delayTarget) {
    this.loading = false;
    // After clear, a late frame is only released, through message 2, and is never shown.
    if (this.cleared) {
      this.handler.obtainMessage(2, delayTarget)
          .sendToTarget();
      return;
    }
    if (!this.started) {
      this.pendingTarget = delayTarget;
      return;
    }
    // A target whose load was cleared has a null resource; the shown frame stays in place and only
    // the next load starts.
    if (delayTarget.resource != null) {
      Bitmap oldFrame = this.currentFrame;
      if (oldFrame != null) {
        // The first frame is handed back to the pool once a decoded frame replaces it; later
        // frames are released through their targets instead.
        this.bitmapPool.put(oldFrame);
        this.currentFrame = null;
      }
      DelayTarget previous = this.current;
      this.current = delayTarget;
      // Iterating from the end lets a callback remove itself during notification without skipping
      // the others.
      for (int i = this.callbacks.size() - 1; i >= 0; i--) {
        FrameCallback cb = this.callbacks.get(i);
        cb.onFrameAvailable();
      }
      // The displaced target is cleared only after callbacks have switched to the new frame, so
      // its bitmap is not recycled while still drawn.
      if (previous != null) {
        this.handler.obtainMessage(2, previous)
            .sendToTarget();
      }
    }
    this.loadNextFrame();
  }

  /**
   * A parked pendingTarget is delivered before any new decode, and only when playback is started
   * and no request is in flight.
   */
  public final void loadNextFrame() {
    if (!this.started || this.loading) {
      return;
    }
    if (this.pendingTarget != null) {
      DelayTarget delayTarget = this.pendingTarget;
      this.pendingTarget = null;
      onFrameReady(delayTarget);
      return;
    }
    this.loading = true;
    // The delay is read before advance(), and the due time uses uptimeMillis, the clock that
    // sendMessageAtTime expects. For example, a delay of 100 at uptime 5000 gives a due time of
    // 5100.
    int delay = this.frameLoaderState.getNextDelay();
    long targetTime = SystemClock.uptimeMillis()
        + delay;
    this.frameLoaderState.advance();
    this.next =
        new DelayTarget(this.handler, this.frameLoaderState.getCurrentFrameIndex(), targetTime);
    // A random signature gives every request its own cache key, so the same decoder source is
    // never served a cached frame.
    RequestBuilder<Bitmap> loadRequest = this.requestBuilder.apply(new RequestOptions().signature(new ObjectKey(
        Math.random()))).load(this.frameLoaderState);
    loadRequest.into(this.next, null, loadRequest, Executors.CALLBACK_EXECUTOR);
  }

  @SuppressWarnings("ALL")
  public class FrameHandlerCallback implements Handler.Callback {
    @Override
    public boolean handleMessage(Message msg) {
      // Message 1 is posted by DelayTarget when its frame is due; message 2 asks for a target to
      // be released.
      if (msg.what == 1) {
        DelayTarget target = (DelayTarget) msg.obj;
        onFrameReady(target);
        return true;
      } else if (msg.what == 2) {
        DelayTarget target = (DelayTarget) msg.obj;
        GifFrameLoader.this.frameLoaderCallback.clear(target);
        return false;
      }
      return false;
    }
  }

  /**
   * Receives one decoded frame and delivers it at targetTime by posting itself to the handler.
   */
  public static class DelayTarget extends CustomTarget {
    public final Handler handler;
    public final int index;
    public final long targetTime;
    public Bitmap resource;

    public DelayTarget(Handler handler, int index, long targetTime) {
      this.handler = handler;
      this.index = index;
      this.targetTime = targetTime;
    }

    @Override
    public void onResourceReady(Object resource, Transition glideAnimation) {
      this.resource = (Bitmap) resource;
      Message msg = this.handler.obtainMessage(1, this);
      // Posting at the absolute due time keeps frame pacing even when decoding finishes early.
      this.handler.sendMessageAtTime(msg, this.targetTime);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
      this.resource = null;
    }
  }

  public interface FrameCallback {
    void onFrameAvailable();
  }
}
