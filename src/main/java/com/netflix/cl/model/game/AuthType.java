package com.netflix.cl.model.game;

/**
 * Sign-in method of a game sign-in event; written by name. The code names no constant of it yet.
 */
public enum AuthType {
}
