package com.netflix.cl.model.game;

/**
 * Kind of cloud-save read; written by name. The code names no constant of it yet.
 */
public enum CloudSaveReadType {
}
