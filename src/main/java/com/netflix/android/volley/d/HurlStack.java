/*
 * executeRequest opens a connection for the request's url, stores it on the request, applies the
 * retry policy's current timeout to both connect and read, turns off caching and copies the
 * request's headers. It always sends POST. A body, when present, is written with the request's
 * content type. Status, headers and body are read into a NetworkResponse without judging the
 * status; BasicNetwork does that.
 */
package com.netflix.android.volley.d;

import com.netflix.android.volley.Request;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The HTTP stack: one HttpURLConnection per request, from the connection factory, with the
 * request's headers, body and current timeout.
 */
public class HurlStack {
    private final com.netflix.mediaclient.net.ConnectionFactory connections;

    public HurlStack(com.netflix.mediaclient.net.ConnectionFactory connections) {
        this.connections = connections;
    }

    /** The answer, whatever its status; an error status comes with the error body. */
    public com.netflix.msl.io.NetworkResponse executeRequest(Request<?> request) throws IOException {
        HttpURLConnection connection = this.connections.openConnection(new URL(request.getUrl()));
        // Kept on the request so that cancel() can disconnect it.
        request.setConnection(connection);
        // Read again on each call, so every retry uses whatever timeout the policy holds at that
        // moment.
        int timeoutMs = request.getRetryPolicy().getCurrentTimeout();
        connection.setConnectTimeout(timeoutMs);
        connection.setReadTimeout(timeoutMs);
        // Turns off the URLConnection cache, so responses are cached only through Cache.
        connection.setUseCaches(false);
        for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
            connection.setRequestProperty(header.getKey(), header.getValue());
        }
        // getMethod() is always 1, POST.
        connection.setRequestMethod("POST");
        byte[] body = request.getBody();
        if (body != null) {
            connection.setDoOutput(true);
            // Set after the request's own headers, so it replaces any Content-Type they carried.
            connection.setRequestProperty("Content-Type", request.getBodyContentType());
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
        }
        int status = connection.getResponseCode();
        // getResponseCode gives -1 when the answer is not valid HTTP. Turning that into an
        // IOException means BasicNetwork does not retry it.
        if (status == -1) {
            throw new IOException("Could not retrieve response code from HttpUrlConnection.");
        }
        // Case-insensitive, so a header is found however the server cased its name; repeated
        // values are joined with ", ".
        Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
            // The status line comes back under a null key and is skipped, as are empty value
            // lists.
            if (header.getKey() != null && !header.getValue().isEmpty()) {
                headers.put(header.getKey(), String.join(", ", header.getValue()));
            }
        }
        // Statuses of 400 and above read the error stream. That stream may be null, which leaves
        // the body empty.
        InputStream in = status >= HttpURLConnection.HTTP_BAD_REQUEST ? connection.getErrorStream() : connection.getInputStream();
        byte[] data = new byte[0];
        if (in != null) {
            try (InputStream stream = in) {
                data = stream.readAllBytes();
            }
        }
        // notModified is true only for 304.
        return new com.netflix.msl.io.NetworkResponse(status, data, headers, status == HttpURLConnection.HTTP_NOT_MODIFIED);
    }
}
