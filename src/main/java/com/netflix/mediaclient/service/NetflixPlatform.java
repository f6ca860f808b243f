package com.netflix.mediaclient.service;

import com.netflix.nfgsdk.internal.PlatformClientContext;

/**
 * The started SDK platform: its context, its agents and the gameplay session.
 */
public final class NetflixPlatform {
    private final PlatformClientContext context;
    private final NoConnectionError agentRepository;
    private final com.netflix.msl.client.d.NetworkError gameSession;

    NetflixPlatform(PlatformClientContext context, NoConnectionError agentRepository, com.netflix.msl.client.d.NetworkError gameSession) {
        this.context = context;
        this.agentRepository = agentRepository;
        this.gameSession = gameSession;
    }

    public NoConnectionError NoConnectionError() {
        return agentRepository;
    }

    public PlatformClientContext getContext() {
        return context;
    }

    public com.netflix.msl.client.d.NetworkError getGameSession() {
        return gameSession;
    }
}
