/*
 * Carries one parsed outcome: success holds a result and cache entry with a null error, error
 * holds only the error, and isSuccess tests whether the error is null.
 */
package com.netflix.android.volley;

public final class Response<T> {
  public interface ErrorListener {
    void onErrorResponse(VolleyError error);
  }

  /**
   * Public and false by default; nothing in this class sets it.
   */
  public boolean intermediate = false;
  public final T result;
  public final Cache.Entry cacheEntry;
  public final VolleyError error;
  public static <T> Response<T> success(T result,
      Cache.Entry cacheEntry) {
    return new Response<T>(result, cacheEntry);
  }
  public static <T> Response<T> error(VolleyError error) {
    return new Response<T>(error);
  }
  private Response(T result, Cache.Entry cacheEntry) {
    this.result = result;
    this.cacheEntry = cacheEntry;
    this.error = null;
  }
  private Response(VolleyError error) {
    this.result = null;
    this.cacheEntry = null;
    this.error = error;
  }
  public boolean isSuccess() {
    return error == null;
  }
}
