package com.netflix.msl.client;

/**
 * An MSL client's setup.
 */
public interface AuthFailureError {
    /** The debug context of its messages. */
    com.netflix.msl.b.ServerError EventSender();

    /** The channel to the MSL server. */
    final class NoConnectionError {
        /** The MSL URL, null until known. */
        public Url JSONException;
    }

    /** An MSL URL. */
    interface Url extends com.netflix.msl.io.init {
        /** Drops the URL's open connection. */
        void NetworkError();
    }
}
