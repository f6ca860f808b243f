/*
 * Renaming either constant changes the string that ErrorOccurred events carry.
 */
package com.netflix.cl.model.game;

/**
 * The API an ErrorOccurred event comes from; written by name.
 */
public enum ErrorType {
    achievementsApi,
    leaderboardApi
}
