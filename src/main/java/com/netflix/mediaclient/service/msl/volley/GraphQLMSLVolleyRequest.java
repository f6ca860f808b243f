/*
 * Base for GraphQL requests on the Volley-style queue. Subclasses supply the body, name and
 * headers, and this class turns them into the body bytes, tag and header map. On the response path
 * the bytes are decoded as UTF-8 and the text goes to onSuccess. On the error path the VolleyError
 * becomes a NetflixStatus for onFailure.
 */
package com.netflix.mediaclient.service.msl.volley;

import com.netflix.android.volley.Request;
import com.netflix.android.volley.Response;
import com.netflix.android.volley.ServerError;
import com.netflix.android.volley.VolleyError;
import com.netflix.mediaclient.StatusCode;
import com.netflix.mediaclient.android.app.NetflixStatus;
import com.netflix.mediaclient.android.app.Status;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * A GraphQL request: posts the JSON body getRequestBody() with the headers getRequestHeaders() as they are.
 * The response text goes to onSuccess(String) on the delivery thread; a failure goes to
 * onFailure(Status).
 */
public abstract class GraphQLMSLVolleyRequest extends Request<String> {
    private final Map<String, String> headers = new HashMap<>();

    protected GraphQLMSLVolleyRequest() {
        // The url is set before the request is queued.
        super(1, null, null);
    }

    /** The request headers, open to changes. */
    protected final Map<String, String> getRequestHeaders() {
        return this.headers;
    }

    /** The kind of request. */
    protected abstract com.netflix.mediaclient.net.RequestType getRequestType();

    /** Takes the response text; returns what it made of it. */
    protected abstract Object onSuccess(String response);

    protected abstract void onFailure(Status status);

    /** The request body. */
    protected abstract String getRequestBody();

    /** Whether the request asks for user tokens. */
    protected abstract boolean isUserTokensRequested();

    /** The request body in normalized form. */
    protected abstract String getNormalizedBody();

    /** The request's name. */
    protected abstract String getRequestName();

    protected abstract void getSession();

    @Override
    public Map<String, String> getHeaders() {
        // Returns the live map, so headers a subclass adds before sending are the ones sent.
        return getRequestHeaders();
    }

    @Override
    public byte[] getBody() {
        // Encoded as UTF-8 to match the declared content type.
        return getRequestBody().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=UTF-8";
    }

    @Override
    public Object getTag() {
        return getRequestName();
    }

    @Override
    protected Response<String> parseNetworkResponse(com.netflix.msl.io.NetworkResponse response) {
        // Always decodes as UTF-8, ignoring any charset the response declares, and passes a null
        // cache entry.
        return Response.success(new String(response.data, StandardCharsets.UTF_8), null);
    }

    @Override
    protected void deliverResponse(String response) {
        // The value onSuccess returns is not used here.
        onSuccess(response);
    }

    @Override
    public void deliverError(VolleyError error) {
        // ServerError maps to SERVER_ERROR and every other error to NETWORK_ERROR. The message is
        // "HTTP 503" when a response with status 503 came back; otherwise it is the error's string
        // form.
        NetflixStatus status = new NetflixStatus(error instanceof ServerError ? StatusCode.SERVER_ERROR : StatusCode.NETWORK_ERROR);
        status.setMessage(error.networkResponse != null ? "HTTP " + error.networkResponse.statusCode : String.valueOf(error));
        onFailure(status);
    }
}
