/*
 * Holds the client context, the shared executor and the store parameters given at construction, so
 * subclasses can reach the Android context, the list of target URIs and their own package name
 * without keeping the parameters themselves.
 */
package com.netflix.nfgsdk.internal.storage;

import android.content.Context;
import android.net.Uri;

import com.netflix.nfgsdk.internal.PlatformClientContext;

import java.util.List;
import java.util.concurrent.ExecutorService;

/**
 * Shared context, executor and target URIs for store access.
 */
public abstract class StoreBase {
  protected final PlatformClientContext context;
  protected final ExecutorService executor;

  private final StoreParams params;

  public StoreBase(StoreParams params) {
    this.context = params.context;
    this.executor = params.executor;
    this.params = params;
  }

  protected final Context getContext() {
    return context.getContext();
  }

  protected final List<Uri> getUris() {
    return params.getStoreUris();
  }

  /**
   * Taken from the wrapped Android context, so it names the app running this code; the writer logs
   * it as the caller.
   */
  protected final String getCallerPackage() {
    return context.getContext().getPackageName();
  }
}
