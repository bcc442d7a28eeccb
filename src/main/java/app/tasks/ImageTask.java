/*
 * Downloads an image and decodes it into a Bitmap for its delegate. doInBackground is overridden
 * to call loadBitmap directly, which opens its own HttpURLConnection wrapped for performance
 * monitoring; parseResponse, which returns null, is not called on that path. Any failure surfaces
 * as a null bitmap, which onPostExecute reports through onFailure together with the image URL.
 */
package app.tasks;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import ads.manager.AdManager;
import util.core.StringBuilderFactory;
import app.config.AppConfig;
import app.error.ErrorCode;
import logging.Logger2;
import http.HttpException2;
import app.util7.NetworkUtils;
import app.util7.HttpUtils;
import net.rallazo.TypedHolder;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

public class ImageTask extends BaseTask {
  public String imageUrl;
  public ImageDelegate delegate;

  public interface ImageDelegate extends ResultCallback { }

  public ImageTask(Context context, String imageUrl, ImageDelegate delegate) {
    this.imageUrl = imageUrl;
    this.delegate = delegate;
  }

  @Override
  public Object doInBackground(Void[] params) {
    return loadBitmap(imageUrl);
  }

  @Override
  public Object parseResponse(String response) {
    return null;
  }

  @Override
  public String buildRequestString() {
    return "";
  }

  @Override
  public String getUrl() {
    return imageUrl;
  }

  @Override
  public TypedHolder getRequestConfig() {
    return new TypedHolder<>(24);
  }

  @Override
  public void onPostExecute(Object response) {
    Bitmap bitmap = (Bitmap) response;

    if (delegate == null) {
      Logger2.info("resultDelegate for GetImageTask not present, cannot notify result!");
    } else {
      if (bitmap != null) delegate.onSuccess(bitmap);
      else
        delegate.onFailure(StringBuilderFactory.create("failed to load image: ").append(imageUrl).toString());
    }
  }

  /**
   * Returns null when the device is offline, when the status is neither a redirect nor a success,
   * when decoding fails, or when anything throws; every such error is caught and logged. A
   * redirect recurses on the first Location header, opening a new connection. The finally block
   * closes this call's own stream and connection.
   */
  public final Bitmap loadBitmap(String url) {

    InputStream is = null;
    Bitmap myBitmap = null;
    HttpURLConnection req = null;
    try {
      // Going offline is raised as an exception so it takes the same catch path as network errors.
      if (!NetworkUtils.isOnline(AdManager.getInstance().getContext()))
        throw new HttpException2(ErrorCode.ERROR_NO_CONNECTION.toString());
      Logger2.debug("start ImageShowTask : " + url);

      URL imageUrl = new URL(url);
      req = (HttpURLConnection) FirebasePerfUrlConnection.instrument(imageUrl.openConnection());
      // The same configured timeout is applied to both reading and connecting.
      req.setReadTimeout(AppConfig.getInstance().getTimeout());
      req.setConnectTimeout(AppConfig.getInstance().getTimeout());
      req.setRequestMethod("GET");
      req.setInstanceFollowRedirects(true);
      req.setDoInput(true);
      req.connect();
      if (HttpUtils.isRedirectCode(req.getResponseCode())) {
        List<String> redirect = req.getHeaderFields().get("Location");
        Logger2.debug("Test Redirect header : " + redirect);
        myBitmap = loadBitmap(redirect.get(0));

      } else if (HttpUtils.isSuccessCode(req.getResponseCode())) {
        is = req.getInputStream();
        // decodeStream returns null for data it cannot decode, which reaches the delegate as a
        // failure.
        myBitmap = BitmapFactory.decodeStream(is);
      }

    } catch (Throwable ex) {
      Logger2.error("ImageShowTask Image load failed", ex);
    } finally {
      if (is != null) {
        try {
          is.close();
        } catch (IOException e) {
          // Ignore exception
        }
      }

      if (req != null) {
        req.disconnect();
      }
    }
    return myBitmap;
  }
}
