package com.netflix.msl.client.e;

public final class ParseError {
    private final NetworkError first;
    private final NetworkError second;

    public ParseError(NetworkError first, NetworkError second) {
        this.first = first;
        this.second = second;
    }

    public final NetworkError AuthFailureError() {
        return this.second;
    }

    /**
     * Matches by reference (==), and first is checked before second, so first wins if both match.
     * first must be non-null; second may be null.
     */
    public final NetworkError NoConnectionError(NetworkError.NetworkError_2 error) {
        if (this.first.JSONException() == error) {
            return this.first;
        }
        if (this.second == null) {
            return null;
        }
        if (this.second.JSONException() == error) {
            return this.second;
        }
        return null;
    }

    public final NetworkError ParseError() {
        return this.first;
    }
}
