/*
 * Holds, in final fields, the agent repository and gameplay session that createNetflixPlatform
 * builds together; the package-private constructor keeps other packages from assembling one.
 */
package com.netflix.mediaclient.service;

/**
 * The started SDK platform: its agents and the gameplay session.
 */
public final class NetflixPlatform {
    private final AgentRepository agentRepository;
    private final com.netflix.msl.client.d.GameplaySession gameSession;

    NetflixPlatform(AgentRepository agentRepository, com.netflix.msl.client.d.GameplaySession gameSession) {
        this.agentRepository = agentRepository;
        this.gameSession = gameSession;
    }

    public AgentRepository getAgentRepository() {
        return agentRepository;
    }

    public com.netflix.msl.client.d.GameplaySession getGameSession() {
        return gameSession;
    }
}
