package com.netflix.cl.model.game;

/**
 * Application state in an AppStateChanged event; written by name. The code names no constant of it yet.
 */
public enum AppStateType {
}
