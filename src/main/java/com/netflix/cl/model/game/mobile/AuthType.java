package com.netflix.cl.model.game.mobile;

/**
 * Sign-in method of a mobile sign-in event; written by name. The code names no constant of it yet.
 */
public enum AuthType {
}
