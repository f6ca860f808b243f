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

  private final NoConnectionError params;

  /**
   * Context and executor are copied from params once here, but the URI list is fetched from params
   * again on every getUris call.
   */
  public StoreBase(NoConnectionError params) {
    this.context = params.NoConnectionError;
    this.executor = params.ParseError;
    this.params = params;
  }

  protected final Context getContext() {
    return context.JSONException();
  }

  protected final List<Uri> getUris() {
    return params.ParseError();
  }

  protected final String getCallerPackage() {
    return context.JSONException().getPackageName();
  }
}
