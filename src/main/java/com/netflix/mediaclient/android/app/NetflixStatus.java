package com.netflix.mediaclient.android.app;

import com.netflix.mediaclient.StatusCode;

public class NetflixStatus implements Status {
    private final StatusCode statusCode;
    private boolean showMessage;
    private String message;

    public NetflixStatus(StatusCode statusCode) {
        this.statusCode = statusCode;
    }

    @Override
    public boolean NetworkError() {
        return statusCode.isSuccess();
    }

    @Override
    public boolean ParseError() {
        return !statusCode.isSuccess();
    }

    @Override
    public StatusCode JSONException() {
        return statusCode;
    }

    @Override
    public boolean AuthFailureError() {
        return showMessage;
    }

    public void ParseError(boolean showMessage) {
        this.showMessage = showMessage;
    }

    @Override
    public String NoConnectionError() {
        return message;
    }

    public void AuthFailureError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "NetflixStatus{statusCode=" + statusCode + ", showMessage=" + showMessage + ", message=" + message + '}';
    }
}
