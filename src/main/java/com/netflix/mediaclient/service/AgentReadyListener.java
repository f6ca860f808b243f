/*
 * Reports one of two outcomes: onReady hands over the agent typed as T, and onFailed reports that
 * the agent did not start.
 */
package com.netflix.mediaclient.service;

public interface AgentReadyListener<T> {
    void onReady(T agent);

    void onFailed();
}
