/*
 * Wrapper stream whose only change from FilterOutputStream is forwarding array writes to the
 * wrapped stream in one call.
 */
package com.netflix.msl.b;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The output stream of an MSL message; the application data goes to the underlying stream.
 */
public class MessageOutputStream extends FilterOutputStream {
    public MessageOutputStream(OutputStream out) {
        super(out);
    }

    @Override
    public void write(byte[] data, int offset, int length) throws IOException {
        // Without this override FilterOutputStream writes the range one byte at a time;
        // write(byte[]) also routes through here.
        this.out.write(data, offset, length);
    }
}
