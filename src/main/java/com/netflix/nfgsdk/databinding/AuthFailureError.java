package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.netflix.nfgsdk.R;

/**
 * View binding of layout achievement_notification (a merge root inflated into its parent).
 */
public final class AuthFailureError {
    /** Body line. */
    public final TextView NetworkError;
    /** Title line. */
    public final TextView AuthFailureError;

    private AuthFailureError(TextView body, TextView title) {
        this.NetworkError = body;
        this.AuthFailureError = title;
    }

    public static AuthFailureError NoConnectionError(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.achievement_notification, parent);
        return new AuthFailureError(parent.findViewById(R.id.achievement_notification_body),
                parent.findViewById(R.id.achievement_notification_title));
    }
}
