/*
 * Writes one value to a set of content provider URIs. Each value is a string, and it is stored
 * under a key that the subclass supplies. write() only queues writeAll on the executor, so the
 * caller never blocks. writeAll serializes the blob once and queues a separate writeValue task for
 * each URI, so a slow or failing provider does not hold up the others.
 */
package com.netflix.nfgsdk.internal.storage;

import android.content.ContentProviderClient;
import android.content.ContentValues;
import android.net.Uri;

import com.netflix.mediaclient.Log;

public abstract class StoreWriter<T> extends StoreBase {
  private T blob;

  public StoreWriter(StoreParams params, T value) {
    super(params);
    blob = value;
  }

  protected abstract String serialize(T value);
  protected abstract String getStoreName();

  private void writeValue(Uri uri, String key, String value) {
    ContentValues values = new ContentValues();
    values.put(key, value);
    int updated = -1;

    // A client is acquired for each write and closed by try-with-resources. Any failure is caught,
    // including a null client when no provider matches the URI, and then the logged result stays
    // -1.
    try (ContentProviderClient client = getContext().getContentResolver().acquireUnstableContentProviderClient(uri)) {
      updated = client.update(uri, values, null, null);
    } catch (Exception ex) {
      // ignore
    }

    if (Log.isDebugEnabled()) {
      Log.e("nf_ngpStoreWrite", "writeStore thread=%s store=%s caller=%s uri=%s data=%s result=%d",
          Thread.currentThread().getName(), getStoreName(), getCallerPackage(), uri, value, updated);
    }
  }

  private void writeAll() {
    String key = getStoreName();
    // Serialized here, once, so every URI receives the same string.
    String value = serialize(blob);

    for (Uri uri: getUris()) {
      executor.execute(() -> writeValue(uri, key, value));
    }
  }

  /**
   * Serializes the blob and writes it to every store URI in the background.
   */
  public final void write() {
    executor.execute(this::writeAll);
  }
}
