/*
 * Immutable holder that bundles the Android context, options, cache entries and the MetadataStore,
 * so code such as TimestampingListener receives them as one argument.
 */
package cache.metadata;

import android.content.Context;

import ads.controller.ScriptCall;

import storage.CacheEntries;

public final class CacheComponents {
  public final Context context;
  public final ScriptCall options;
  public final CacheEntries entries;
  public final MetadataStore metadataStore;

  public CacheComponents(final Context context, final ScriptCall options, final CacheEntries entries, final MetadataStore metadataStore) {
    this.context = context;
    this.options = options;
    this.entries = entries;
    this.metadataStore = metadataStore;
  }
}
