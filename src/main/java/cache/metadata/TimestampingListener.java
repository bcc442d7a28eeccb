/*
 * Forwards both callbacks to a delegate; onFailure also replaces the file's metadata entry with
 * one holding only lastReferencedTime, the current time.
 */
package cache.metadata;

import ads.controller.Listener;

import errors.AdErrorInfo;

import org.json.JSONObject;

public final class TimestampingListener implements Listener {
  public CacheComponents holder;
  public Listener delegate;

  public TimestampingListener(final CacheComponents holder, final Listener delegate) {
    this.holder = holder;
    this.delegate = delegate;
  }

  @Override public final void onResult(final MetadataFile file, final AdErrorInfo error) {
    delegate.onResult(file, error);
  }

  @Override public final void onFailure(final MetadataFile file) {
    delegate.onFailure(file);
    try {
      final JSONObject newEntry = new JSONObject() {
        {
          put("lastReferencedTime", System.currentTimeMillis());
        }
      };
      MetadataStore store = holder.metadataStore;
      String name = file.getName();
      // Locking the store, whose synchronized methods use the same monitor, keeps other updates
      // out between read and write; errors are printed after the delegate has been told.
      synchronized (store) {
        JSONObject metadata = store.readMetadata();
        metadata.put(name, newEntry);
        store.writeMetadata(metadata);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
