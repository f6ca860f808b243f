/*
 * Process-wide holder of the one NetflixPlatform. createNetflixPlatform builds the agents, their
 * repository and a gameplay session, publishes the platform through a volatile field, then starts
 * the agents. Readers take one snapshot of that field, so they see either no platform or a
 * complete one from any thread. Gameplay start and stop follow the app's started activities
 * through callbacks registered on the Application.
 */
package com.netflix.mediaclient.service;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.netflix.mediaclient.service.user.GameUserManager;
import com.netflix.mediaclient.service.user.UserAgentImpl;
import com.netflix.nfgsdk.internal.GameAppContext;
import com.netflix.nfgsdk.internal.storage.cp.NgpStore;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;

/**
 * Holds the process's platform.
 */
public final class NetflixPlatformProvider {
    private static volatile NetflixPlatform platform;

    private NetflixPlatformProvider() {
    }

    /**
     * Builds the platform, stores it as the process's platform and starts its agents in
     * dependency order.
     */
    public static synchronized NetflixPlatform createNetflixPlatform(GameAppContext context) {
        InitializationAgentResult.setPlatformClientContext(context);
        // Dependencies: the user agent needs "msl", while GameUserManager and GameFeaturesAgent
        // need "user"; this list already follows that order.
        List<Agent> agents = Arrays.asList(
                new com.netflix.mediaclient.service.msl.MslAgent(context),
                new UserAgentImpl(context),
                new GameUserManager(),
                new GameFeaturesAgent());
        AgentRepository repository = new AgentRepository(agents, Collections.emptyList(),
                new NgpStore(new com.netflix.nfgsdk.internal.storage.StoreParams(context, Executors.newSingleThreadExecutor())));
        com.netflix.msl.client.d.GameplaySession gameSession = new com.netflix.msl.client.d.GameplaySession();
        trackGameplay(context.getContext(), gameSession);
        // Stored before start(), so a listener registered while agents are still starting finds
        // the platform and waits in whenInitialized instead of failing. Each call replaces any
        // earlier platform.
        platform = new NetflixPlatform(repository, gameSession);
        repository.start();
        return platform;
    }

    public static NetflixPlatform getNetflixPlatform() {
        return platform;
    }

    /** The current gameplay session id, or null with no platform or session. */
    public static String getGamePlaySessionId() {
        NetflixPlatform current = platform;
        return current == null ? null : current.getGameSession().getTrackedSessionId();
    }

    /**
     * Calls onReady once the agent of this type has started, or onFailed when it failed, is
     * missing, or there is no platform.
     */
    public static <T> void registerAgentReadyListener(Class<T> type, AgentReadyListener<T> listener) {
        NetflixPlatform current = platform;
        Agent agent = current == null ? null : current.getAgentRepository().agentOfType(type);
        // With no platform or no such agent, onFailed runs at once on the caller's thread.
        if (agent == null) {
            listener.onFailed();
            return;
        }
        AgentRepository repository = current.getAgentRepository();
        // Once init has finished, a success status hands the agent, cast to the requested type, to
        // onReady; any other status calls onFailed.
        repository.whenInitialized(agent, () -> {
            if (repository.statusOf(agent).isSuccess()) {
                listener.onReady(type.cast(agent));
            } else {
                listener.onFailed();
            }
        });
    }

    /** Gameplay starts when the first activity of the app starts and stops when the last stops. */
    private static void trackGameplay(Context context, com.netflix.msl.client.d.GameplaySession gameSession) {
        // Only an Application can register activity callbacks; with any other context this method
        // never starts or stops the session.
        if (!(context instanceof Application)) {
            return;
        }
        ((Application) context).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            // Count of started, not yet stopped activities; Android delivers these callbacks on
            // the main thread.
            private int started;

            @Override
            public void onActivityStarted(Activity activity) {
                // Example: A starts (0 to 1, session starts), B starts (2), A stops (1), B stops
                // (0, session stops). When one activity opens another, the new one starts before
                // the old one stops, so the session keeps running.
                if (started++ == 0) {
                    gameSession.start();
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // The started > 0 guard ignores stops of activities that started before
                // registration, so the count never goes negative.
                if (started > 0 && --started == 0) {
                    gameSession.stop();
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
