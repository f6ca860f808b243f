/*
 * A singleton with a single write operation: it saves the cap in kbit/s through
 * AchievementNotificationLogger.putInt. For example, NetworkSpeed.MEDIUM is saved as 512.
 */
package com.netflix.mediaclient.net.a;

import android.content.Context;

import com.netflix.mediaclient.util.AchievementNotificationLogger;

/**
 * Stores the automation's bandwidth cap under "network_speed_override_kbps".
 */
public final class NetworkSpeedOverride {
    public static final NetworkSpeedOverride INSTANCE = new NetworkSpeedOverride();

    private NetworkSpeedOverride() {
    }

    public void store(Context context, int kbps) {
        AchievementNotificationLogger.putInt(context, "network_speed_override_kbps", kbps);
    }
}
