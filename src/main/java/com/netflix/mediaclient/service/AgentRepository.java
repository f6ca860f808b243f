/*
 * Starts agents in dependency order and records each outcome while holding the repository's lock.
 * start validates the rules, then startAgent initializes each initial agent and moves on to
 * dependents whose dependencies have all succeeded. finish stores the status, runs the tasks
 * queued by whenInitialized, and on an error recursively gives every unfinished dependent the same
 * status. A failed init also starts the error agents.
 */
package com.netflix.mediaclient.service;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.StatusCode;
import com.netflix.mediaclient.android.app.NetflixStatus;
import com.netflix.mediaclient.android.app.Status;
import com.netflix.nfgsdk.internal.storage.NgpStoreApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The agent repository: holds the agents, finds them by name or class, and starts them in
 * dependency order.
 */
public final class AgentRepository {
    private static final String TAG = "nf_AgentRepository";

    private final List<Agent> agents;
    private final AgentInitializer initializer;
    private final NgpStoreApi storeApi;
    /**
     * A key present in this map means init has finished, whether it succeeded or not, which also
     * prevents a second init.
     */
    private final Map<Agent, InitializationAgentResult> results = new HashMap<>();
    /**
     * Tasks are waiting here for agents that have not finished. finish removes the list before
     * running it, so each task runs only once.
     */
    private final Map<Agent, List<Runnable>> waiting = new HashMap<>();

    AgentRepository(List<Agent> agents, List<Agent> errorAgents, NgpStoreApi storeApi) {
        this.agents = agents;
        this.initializer = new AgentInitializer(agents, errorAgents);
        this.storeApi = storeApi;
    }

    /** The agent with this name, or null. */
    public Agent agentByName(String name) {
        // A linear search: if names repeat, the first match wins.
        for (Agent agent : agents) {
            if (agent.getName().equals(name)) {
                return agent;
            }
        }
        return null;
    }

    /** The first agent of this type, or null. */
    public Agent agentOfType(Class<?> type) {
        for (Agent agent : agents) {
            // isInstance also matches subclasses and implementing classes, so when several agents
            // match, list order decides.
            if (type.isInstance(agent)) {
                return agent;
            }
        }
        return null;
    }

    public NgpStoreApi getStoreApi() {
        return storeApi;
    }

    /** Checks the dependency rules, then starts the agents that depend on nothing. */
    synchronized void start() {
        initializer.validateDependencies();
        initializer.validateErrorAgents();
        for (Agent agent : initializer.getInitialAgents()) {
            startAgent(agent);
        }
        Log.d(TAG, "Agents started, all ready: %s", initializer.allReady());
    }

    /** Runs the task once the agent has finished its init, at once if it already has. */
    synchronized void whenInitialized(Agent agent, Runnable task) {
        // Both this method and start hold the lock, so a task cannot be added after finish has
        // recorded the result and emptied the list.
        if (results.containsKey(agent)) {
            // Runs on the caller's thread while the lock is held.
            task.run();
        } else {
            waiting.computeIfAbsent(agent, key -> new ArrayList<>()).add(task);
        }
    }

    /** The agent's init status, or null while it has not finished. */
    synchronized Status statusOf(Agent agent) {
        InitializationAgentResult result = results.get(agent);
        return result == null ? null : result.status;
    }

    private void startAgent(Agent agent) {
        // An agent reached from several dependencies, or listed again as an error agent, is
        // started only once.
        if (results.containsKey(agent)) {
            return;
        }
        Status status;
        try {
            // init runs on the thread that called start, while the repository lock is held.
            status = agent.init(this);
        } catch (RuntimeException e) {
            Log.i(TAG, "Agent " + agent.getName() + " failed to start", e);
            status = new NetflixStatus(StatusCode.UNKNOWN);
        }
        finish(agent, status);
        // After a failure only the error agents are started, because finish has already failed
        // this agent's dependents.
        if (status.isError()) {
            for (Agent errorAgent : initializer.getErrorAgents()) {
                startAgent(errorAgent);
            }
            return;
        }
        for (Agent dependent : initializer.getDependents(agent.getName())) {
            // For example, if C depends on A and B, finishing A checks C, finds no status for B
            // yet and skips C. Finishing B later finds both ready and starts C.
            if (dependenciesReady(dependent)) {
                startAgent(dependent);
            }
        }
    }

    /** Records the outcome; an agent whose dependency failed fails with the same status. */
    private void finish(Agent agent, Status status) {
        Log.d(TAG, "Agent %s finished init: %s", agent.getName(), status);
        // Stored before the tasks run, so a task that calls statusOf sees this outcome.
        results.put(agent, new InitializationAgentResult(status, agent));
        // Removed before running, so a task that calls whenInitialized for the same agent runs at
        // once instead of being queued again.
        List<Runnable> tasks = waiting.remove(agent);
        if (tasks != null) {
            for (Runnable task : tasks) {
                task.run();
            }
        }
        if (status.isError()) {
            for (Agent dependent : initializer.getDependents(agent.getName())) {
                // Skipping dependents that have already finished also keeps the recursion from
                // visiting an agent twice.
                if (!results.containsKey(dependent)) {
                    finish(dependent, status);
                }
            }
        }
    }

    private boolean dependenciesReady(Agent agent) {
        for (String name : agent.getDependencies()) {
            // A name that matches no agent makes agentByName return null, and results has no null
            // key. The status is then null, so the dependent is not started here.
            Status status = statusOf(agentByName(name));
            if (status == null || status.isError()) {
                return false;
            }
        }
        return true;
    }
}
