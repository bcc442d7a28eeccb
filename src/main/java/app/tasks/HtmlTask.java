/*
 * Fetches the text at a given URL with an empty request body and the default config, and passes
 * the raw response string to its delegate. Null or empty content counts as failure.
 */
package app.tasks;

import android.content.Context;

import util.core.StringBuilderFactory;
import logging.Logger2;
import app.util7.AdSdkUtils;
import net.rallazo.TypedHolder;

public final class HtmlTask extends BaseTask {
  public String url;
  public HtmlDelegate delegate;

  public interface HtmlDelegate extends ResultCallback { }

  public HtmlTask(Context context, String url, HtmlDelegate delegate) {
    this.url = url;
    this.delegate = delegate;
  }

  @Override
  public void onPreExecute() {
    super.onPreExecute();
  }

  @Override
  public Object parseResponse(String response) {
    return response;
  }

  @Override
  public String buildRequestString() {
    return "";
  }

  @Override
  public String getUrl() {
    return url;
  }

  @Override
  public TypedHolder getRequestConfig() {
    return new TypedHolder<>(24);
  }

  @Override
  public void onPostExecute(Object response) {
    String content = (String) response;

    if (delegate == null) {
      Logger2.info("resultDelegate for GetHTMLTask not present, cannot notify result!");
    } else {
      // The URL is logged only on success. Any null or empty response goes to onFailure with a
      // fixed message that does not include the URL.
      if (AdSdkUtils.isNotEmpty(content)) {
        Logger2.info(StringBuilderFactory.create("Got response of :").append(url).toString());

        delegate.onSuccess(content);
      } else {
        delegate.onFailure("failed to load html content!");
      }
    }
  }
}
