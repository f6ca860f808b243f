package com.netflix.msl.client.e;

import com.netflix.msl.a.Request.ResourceLocationType;

/**
 * Several members are overloaded by name, with one variant taking a String and one taking no
 * arguments.
 */
public interface valueOf {
    void JSONException();

    JSONException Request$ResourceLocationType();

    AuthFailureError ServerError();

    String AuthFailureError();

    Request Request();

    ResourceLocationType valueOf();

    String NoConnectionError();

    void NetworkError();

    void AuthFailureError(String str);

    void NetworkError(String str);

    JSONException JSONException(String str);

    String ParseError();

    String NoConnectionError(String str);
}
