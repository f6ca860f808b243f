/*
 * Single-method interface, so a lambda can serve as the logger.
 */
package com.netflix.mediaclient.service.logging;

/**
 * Logging hook run when a profile switch starts.
 */
public interface ProfileSwitchLogger {
    void onProfileSwitchStarted();
}
