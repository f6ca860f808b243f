package com.netflix.cl.model.game;

/**
 * Kind of cloud-save write; written by name. The code names no constant of it yet.
 */
public enum CloudSaveWriteType {
}
