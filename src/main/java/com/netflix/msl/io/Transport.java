package com.netflix.msl.io;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Source and sink of bytes, accessed through channels.
 */
public interface Transport {

    /**
     * Set the transport flags.
     *
     * @param flags the flags
     */
    public void setFlags(int flags);

    /**
     * A channel providing an input stream and an output stream.
     */
    public interface Channel {

        /**
         * @return the input stream
         */
        public InputStream getInputStream();

        /**
         * @return the output stream
         */
        public OutputStream getOutputStream() throws IOException;
    }

    /**
     * Open a new channel.
     *
     * @return an open channel
     * @throws IOException if the channel cannot be opened
     */
    public Channel openChannel() throws IOException;

}
