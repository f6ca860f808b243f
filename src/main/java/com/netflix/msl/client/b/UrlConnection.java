/*
 * Only getOutputStream() declares IOException. Reading the input stream or the headers and
 * disconnecting declare no checked exception, so a handler is needed only around the write.
 */
package com.netflix.msl.client.b;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;

/**
 * One HTTP exchange with the MSL server: write the request, then read the response.
 */
public interface UrlConnection {
    void disconnect();

    OutputStream getOutputStream() throws IOException;

    InputStream getInputStream();

    Map<String, List<String>> getResponseHeaders();
}
