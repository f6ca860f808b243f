/*
 * Achievement unlocks are the only source this enum can express.
 */
package com.netflix.cl.model.game;

/**
 * Where an achievement notification request comes from; written by name.
 */
public enum NotificationSource {
    achievementUnlock
}
