package com.netflix.mediaclient.service;

/**
 * The started SDK platform: its agents and the gameplay session.
 */
public final class NetflixPlatform {
    private final AgentRepository agentRepository;
    private final com.netflix.msl.client.d.NetworkError gameSession;

    NetflixPlatform(AgentRepository agentRepository, com.netflix.msl.client.d.NetworkError gameSession) {
        this.agentRepository = agentRepository;
        this.gameSession = gameSession;
    }

    public AgentRepository getAgentRepository() {
        return agentRepository;
    }

    public com.netflix.msl.client.d.NetworkError getGameSession() {
        return gameSession;
    }
}
