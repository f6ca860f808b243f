package com.netflix.cl.model.game;

/**
 * Where an achievement notification request comes from; written by name. The code names no constant of it yet.
 */
public enum NotificationSource {
}
