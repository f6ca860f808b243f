package com.netflix.android.volley;

/**
 * The network a request queue performs its requests with.
 * Implementations return the same type that Request.parseNetworkResponse accepts.
 */
public interface Network {
  /**
   * Performs the given request.
   *
   * @param request the request to perform
   * @return the response
   */
   com.netflix.msl.io.NetworkResponse performRequest(Request<?> request);
}
