/*
 * Sends one request body and reads its response over an HttpURLConnection opened in the
 * constructor. The caller writes through getOutputStream, then reads from getInputStream, whose
 * stream opens the response only on its first read. A failed response is converted once into an
 * IOException: an HTTP status of 400 or higher becomes a wrapped Volley ServerError holding the
 * status, body and headers. That same exception is thrown on every later read. disconnect() ends
 * the connection, while closing the stream only closes the response stream.
 */
package com.netflix.mediaclient.net;

import com.netflix.android.volley.ServerError;
import com.netflix.mediaclient.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * One HTTP exchange per instance. The connection is created in the constructor and written before
 * it is read.
 */
public final class SimpleUrlConnection implements com.netflix.msl.client.b.UrlConnection {
    /**
     * Set once in the constructor and shared with the anonymous input stream.
     */
    private HttpURLConnection connection;
    /**
     * Null until the first successful read opens it. It belongs to the connection, so every stream
     * from getInputStream reads the same response once it is open.
     */
    private InputStream responseStream;
    /**
     * tag and url appear only in the log lines written when the response is opened.
     */
    private final Object tag;
    private final String url;

    @Override // com.netflix.msl.client.b.UrlConnection
    public final void disconnect() {
        this.connection.disconnect();
    }

    public SimpleUrlConnection(String url, Map<String, String> headers, Object tag) throws IOException {
        this.url = url;
        this.tag = tag;
        // openConnection does not connect yet. Streaming mode, output and headers must all be set
        // before any stream is requested.
        this.connection = (HttpURLConnection) new URL(url).openConnection();
        // With chunked mode the body goes out in 1024-byte chunks, without a known length and
        // without buffering it all.
        this.connection.setChunkedStreamingMode(1024);
        // Enables a request body. HttpURLConnection then sends POST instead of its default GET.
        this.connection.setDoOutput(true);
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                // addRequestProperty appends, so repeated keys keep every value. A null map adds
                // nothing.
                this.connection.addRequestProperty(entry.getKey(), entry.getValue());
            }
        }
    }

    @Override // com.netflix.msl.client.b.UrlConnection
    public final OutputStream getOutputStream() throws IOException {
        // The first call connects and sends the headers. After that, adding request properties or
        // changing the streaming mode throws IllegalStateException.
        return this.connection.getOutputStream();
    }

    @Override // com.netflix.msl.client.b.UrlConnection
    public final InputStream getInputStream() {
        // The response stream opens lazily on the first read, after the caller has finished
        // writing the body.
        return new InputStream() {
            // Held per returned stream, while responseStream is held by the connection.
            private IOException failure;

            private void ensureStreamOpened() throws IOException {
                // A failure is cached, so every later read rethrows the same exception without
                // trying to connect again.
                if (SimpleUrlConnection.this.responseStream == null && this.failure == null) {
                    try {
                        // Asking for the input stream completes the request and waits for the
                        // status. It throws an IOException for statuses of 400 or higher, which
                        // the catch block below handles.
                        SimpleUrlConnection.this.responseStream = SimpleUrlConnection.this.connection.getInputStream();
                        Log.e("nf_SimpleUrlConnectionr", "getInputStream::init: url=%s tag=%s responseCode=%d", SimpleUrlConnection.this.url, SimpleUrlConnection.this.tag, Integer.valueOf(SimpleUrlConnection.this.connection.getResponseCode()));
                    } catch (IOException e) {
                        // With no response at all (no network, say) the status stays -1, so the
                        // original exception is cached.
                        int responseCode = -1;
                        try {
                            responseCode = SimpleUrlConnection.this.connection.getResponseCode();
                        } catch (IOException noResponse) {
                            // the connection failed before any status arrived
                        }
                        Log.d("nf_SimpleUrlConnectionr", e, "getInputStream::init: failed, url=%s tag=%s responseCode=%d", SimpleUrlConnection.this.url, SimpleUrlConnection.this.tag, Integer.valueOf(responseCode));
                        com.netflix.msl.io.NetworkResponse errorResponse = null;
                        // A status of 400 or higher becomes a Volley ServerError wrapped in an
                        // IOException, carrying the status code. Lower codes keep the original
                        // exception.
                        if (responseCode >= HttpURLConnection.HTTP_BAD_REQUEST) {
                            // A TreeMap orders the headers by key using case-sensitive String
                            // order.
                            Map<String, String> responseHeaders = new TreeMap<>();
                            InputStream errorStream = SimpleUrlConnection.this.connection.getErrorStream();
                            // Without an error stream the error carries the status code but no
                            // body and no headers.
                            if (errorStream == null) {
                                errorResponse = new com.netflix.msl.io.NetworkResponse(responseCode, null, responseHeaders, false);
                            } else {
                                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                                // Reads until end of stream, so the whole error body is held in
                                // memory. For example, a 2500-byte body takes at least three
                                // reads, such as 1024, 1024 and 452 bytes.
                                byte[] buffer = new byte[1024];
                                while (true) {
                                    int read = errorStream.read(buffer, 0, buffer.length);
                                    if (read == -1) {
                                        break;
                                    }
                                    byteArrayOutputStream.write(buffer, 0, read);
                                }
                                byteArrayOutputStream.flush();
                                for (Map.Entry<String, List<String>> entry : SimpleUrlConnection.this.connection.getHeaderFields().entrySet()) {
                                    // The status line has no key, and the map takes no null key.
                                    if (entry.getKey() == null) {
                                        continue;
                                    }
                                    for (String value : entry.getValue()) {
                                        // put overwrites, so only the last value of a multi-valued
                                        // header is kept.
                                        responseHeaders.put(entry.getKey(), value);
                                    }
                                }
                                errorResponse = new com.netflix.msl.io.NetworkResponse(responseCode, byteArrayOutputStream.toByteArray(), responseHeaders, false);
                            }
                            // read() may throw only an IOException, so the ServerError goes out as
                            // its cause, and the caller retrieves it with getCause().
                            this.failure = new WrappedVolleyIOException(new ServerError(errorResponse));
                        } else {
                            // For example, a refused connection leaves responseCode at -1, so its
                            // own IOException is cached and thrown as is.
                            this.failure = e;
                        }
                    }
                }
                IOException pendingFailure = this.failure;
                if (pendingFailure != null) {
                    throw pendingFailure;
                }
            }

            @Override // java.io.InputStream
            public int read() throws IOException {
                ensureStreamOpened();
                // ensureStreamOpened either sets responseStream or throws, so responseStream is
                // never null here.
                return SimpleUrlConnection.this.responseStream.read();
            }

            @Override // java.io.InputStream
            public int read(byte[] buffer, int offset, int length) throws IOException {
                ensureStreamOpened();
                return SimpleUrlConnection.this.responseStream.read(buffer, offset, length);
            }

            @Override // java.io.InputStream
            public void close() throws IOException {
                // Closes the response stream if it was opened; the connection itself is closed by
                // disconnect().
                if (SimpleUrlConnection.this.responseStream != null) {
                    // responseStream is not reset to null, so a read after close goes to the
                    // closed stream.
                    SimpleUrlConnection.this.responseStream.close();
                }
            }
        };
    }

    @Override // com.netflix.msl.client.b.UrlConnection
    public final Map<String, List<String>> getResponseHeaders() {
        // Reading headers can make the connection send the request and wait for the response.
        return this.connection.getHeaderFields();
    }
}
