package com.netflix.cl.model.game;

/**
 * Outcome of a cloud-save request; written by name. The code names no constant of it yet.
 */
public enum CloudSaveRequestStatus {
}
