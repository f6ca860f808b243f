/*
 * The name of each constant is the logged value, so renaming one changes what events carry.
 */
package com.netflix.cl.model;

/**
 * Screens and views named in client-logging events; written by name.
 */
public enum AppView {
    achievementUnlockedNotification,
    editPublicHandle
}
