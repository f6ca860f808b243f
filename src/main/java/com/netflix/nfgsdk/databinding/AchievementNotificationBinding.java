/*
 * Inflates the achievement notification layout into a caller-supplied parent and keeps typed
 * references to its title and body TextViews. The layout is merged into the parent rather than
 * having a root of its own, so a parent is required, and the views are looked up on the parent
 * after inflation.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.netflix.nfgsdk.R;

/**
 * View binding of layout achievement_notification (a merge root inflated into its parent).
 */
public final class AchievementNotificationBinding {
    /** Body line. */
    public final TextView achievementNotificationBody;
    /** Title line. */
    public final TextView achievementNotificationTitle;

    private AchievementNotificationBinding(TextView body, TextView title) {
        this.achievementNotificationBody = body;
        this.achievementNotificationTitle = title;
    }

    public static AchievementNotificationBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Because a parent is given, inflate attaches the layout's views to it; the returned view
        // is not needed.
        inflater.inflate(R.layout.achievement_notification, parent);
        // Each field is null if no view under the parent carries that id.
        return new AchievementNotificationBinding(parent.findViewById(R.id.achievement_notification_body),
                parent.findViewById(R.id.achievement_notification_title));
    }
}
