package com.netflix.mediaclient.service;

/**
 * The started SDK platform: its agents and the gameplay session.
 */
public final class NetflixPlatform {
    private final NoConnectionError agentRepository;
    private final com.netflix.msl.client.d.GameplaySession gameSession;

    NetflixPlatform(NoConnectionError agentRepository, com.netflix.msl.client.d.GameplaySession gameSession) {
        this.agentRepository = agentRepository;
        this.gameSession = gameSession;
    }

    public NoConnectionError NoConnectionError() {
        return agentRepository;
    }

    public com.netflix.msl.client.d.GameplaySession getGameSession() {
        return gameSession;
    }
}
