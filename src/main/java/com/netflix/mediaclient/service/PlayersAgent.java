package com.netflix.mediaclient.service;

/**
 * The agent the players client works with besides the user agent.
 */
public interface PlayersAgent extends Agent {
}
