package com.netflix.msl.client;

/**
 * An MSL client's setup.
 */
public interface MslClientConfig {
    /** The debug context of its messages. */
    com.netflix.msl.b.MessageDebugContext getDebugContext();

    /** The channel to the MSL server. */
    final class MslChannel {
        /** The MSL URL, null until known. */
        public Url url;
    }

    /** An MSL URL. */
    interface Url extends com.netflix.msl.io.Transport {
        /** Drops the URL's open connection. */
        void disconnect();
    }
}
