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
 * A GraphQL request: posts the JSON body logEvent() with the headers VolleyError() as they are.
 * The response text goes to NetworkError(String) on the delivery thread; a failure goes to
 * JSONException(Status).
 */
public abstract class GraphQLMSLVolleyRequest extends Request<String> {
    private final Map<String, String> headers = new HashMap<>();

    protected GraphQLMSLVolleyRequest() {
        // The url is set before the request is queued.
        super(1, null, null);
    }

    /** The request headers, open to changes. */
    protected final Map<String, String> VolleyError() {
        return this.headers;
    }

    /** The kind of request. */
    protected abstract com.netflix.mediaclient.net.ParseError AuthFailureError();

    /** Takes the response text; returns what it made of it. */
    protected abstract Object NetworkError(String response);

    protected abstract void JSONException(Status status);

    /** The request body. */
    protected abstract String logEvent();

    /** Whether the request asks for user tokens. */
    protected abstract boolean logPriorityEvent();

    /** The request body in normalized form. */
    protected abstract String shouldSample();

    /** The request's name. */
    protected abstract String startSession();

    protected abstract void getSession();

    @Override
    public Map<String, String> getHeaders() {
        return VolleyError();
    }

    @Override
    public byte[] getBody() {
        return logEvent().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=UTF-8";
    }

    @Override
    public Object getTag() {
        return startSession();
    }

    @Override
    protected Response<String> parseNetworkResponse(com.netflix.msl.io.ParseError response) {
        return Response.success(new String(response.data, StandardCharsets.UTF_8), null);
    }

    @Override
    protected void deliverResponse(String response) {
        NetworkError(response);
    }

    @Override
    public void deliverError(VolleyError error) {
        NetflixStatus status = new NetflixStatus(error instanceof ServerError ? StatusCode.SERVER_ERROR : StatusCode.NETWORK_ERROR);
        status.setMessage(error.networkResponse != null ? "HTTP " + error.networkResponse.statusCode : String.valueOf(error));
        JSONException(status);
    }
}
