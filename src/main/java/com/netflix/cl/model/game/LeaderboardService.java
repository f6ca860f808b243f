/*
 * Its single constant is the only request that events can name.
 */
package com.netflix.cl.model.game;

/**
 * The leaderboard request an event reports; written by name.
 */
public enum LeaderboardService {
    getEntries
}
