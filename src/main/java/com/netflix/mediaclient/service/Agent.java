/*
 * AgentRepository orders agents by the names in getDependencies(), calls init once with itself,
 * and treats an error status as a failure of this agent and of every agent that depends on it.
 */
package com.netflix.mediaclient.service;

import com.netflix.mediaclient.android.app.Status;

import java.util.List;

/**
 * A named service agent. The agent repository starts it once every agent named in
 * getDependencies() has started.
 */
public interface Agent {
    String getName();

    List<String> getDependencies();

    /** True once init has succeeded. */
    boolean isReady();

    /** Starts the agent; the agents it depends on are found in the repository. */
    Status init(AgentRepository repository);
}
