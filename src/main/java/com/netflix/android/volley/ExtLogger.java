package com.netflix.android.volley;

/**
 * A retry policy under its own names: NoConnectionError() is the current timeout,
 * AuthFailureError() the retry count, ParseError(error) the retry step that throws the error once
 * the retries are used up.
 */
public interface ExtLogger extends RetryPolicy {
    int NoConnectionError();

    int AuthFailureError();

    void ParseError(VolleyError error);

    @Override
    default int getCurrentTimeout() {
        return NoConnectionError();
    }

    @Override
    default int getCurrentRetryCount() {
        return AuthFailureError();
    }

    @Override
    default void retry(VolleyError error) {
        ParseError(error);
    }
}
