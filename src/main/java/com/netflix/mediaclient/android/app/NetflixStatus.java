/*
 * A Status backed by a StatusCode whose sign decides success or error. The message and the show
 * flag are set after construction.
 */
package com.netflix.mediaclient.android.app;

import com.netflix.mediaclient.StatusCode;

public class NetflixStatus implements Status {
    private final StatusCode statusCode;
    /**
     * Stays false, and the message stays null, until the setters run.
     */
    private boolean showMessage;
    private String message;

    public NetflixStatus(StatusCode statusCode) {
        this.statusCode = statusCode;
    }

    @Override
    public boolean isSuccess() {
        return statusCode.isSuccess();
    }

    @Override
    public boolean isError() {
        // Always the opposite of isSuccess, so exactly one of the two is true. AGENT_NOT_READY
        // (-4), for example, is an error.
        return !statusCode.isSuccess();
    }

    @Override
    public StatusCode getStatusCode() {
        return statusCode;
    }

    @Override
    public boolean shouldShowMessage() {
        return showMessage;
    }

    public void setShowMessage(boolean showMessage) {
        this.showMessage = showMessage;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "NetflixStatus{statusCode=" + statusCode + ", showMessage=" + showMessage + ", message=" + message + '}';
    }
}
