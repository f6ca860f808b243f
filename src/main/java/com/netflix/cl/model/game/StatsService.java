package com.netflix.cl.model.game;

/**
 * The stats request an event reports; written by name. The code names no constant of it yet.
 */
public enum StatsService {
}
