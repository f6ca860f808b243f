/*
 * Indexes agents by name and checks the dependencies they declare. The constructor fills
 * agentsByName first, then builds dependentsByName, throwing on any dependency name that no agent
 * carries. validateDependencies rejects self-dependencies and, through checkCircularDependency,
 * cycles, with visitedAgents as the path the two share. getInitialAgents picks the agents that can
 * start first, getDependents lists the agents that depend on a named one, and allReady reports
 * whether every indexed agent is ready.
 */
package com.netflix.mediaclient.service;

import com.netflix.mediaclient.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class AgentInitializer {
    /**
     * Keyed by getName(), so a later agent with the same name replaces an earlier one. Lookups
     * here are case-sensitive, unlike the self-dependency checks, which ignore case.
     */
    private final Map<String, Agent> agentsByName = new HashMap<>();
    /**
     * Reverse edges from an agent's name to the agents that list it as a dependency: for A with no
     * dependencies and B depending on A, it holds {A: [B]}.
     */
    private final Map<String, List<Agent>> dependentsByName = new HashMap<>();

    private final List<Agent> errorAgents = new ArrayList<>();
    /**
     * Holds the current depth-first path during a cycle check.
     */
    private List<Agent> visitedAgents = new ArrayList<>();

    AgentInitializer(List<Agent> initialAgents, List<Agent> errorAgents) {
        Log.d("nf_AgentInitializer", "Created %d...", Integer.valueOf(hashCode()));
        if (initialAgents == null) {
            throw new IllegalArgumentException("validateDependencies: agents list can not be null!");
        }

        Log.d("nf_AgentInitializer", "Agents to initialize: %d", Integer.valueOf(initialAgents.size()));
        for (Agent service : initialAgents) {
            agentsByName.put(service.getName(), service);
        }

        this.errorAgents.addAll(errorAgents);
        if (errorAgents.isEmpty()) {
            Log.w("nf_AgentInitializer", "No agents to initialize on error...");
        }

        // Runs after agentsByName is complete, so a dependency may name an agent that comes later
        // in initialAgents.
        buildDependencyGraph(initialAgents);
    }

    private void buildDependencyGraph(List<Agent> initialAgents) {
        for (Agent agent : initialAgents) {
            for (String dependencyName : agent.getDependencies()) {
                Agent dependedOn = agentsByName.get(dependencyName);
                if (dependedOn == null) {
                    throw new IllegalArgumentException("Service agent " + dependencyName + " is not found!");
                }

                // The list is created on first use; an agent that names the same dependency twice
                // is added to it twice.
                dependentsByName.computeIfAbsent(dependedOn.getName(), key -> new ArrayList<>())
                        .add(agent);
                Log.d("nf_AgentInitializer", "Service %s added as alert dependency to service %s",
                        agent.getName(), dependedOn.getName());
            }
        }
    }

    /**
     * Depth-first walk through agent's dependencies. Throws if a path names agentName again
     * (ignoring case), or reaches an agent already on the path, which visitedAgents holds. The
     * caller clears visitedAgents between walks.
     */
    private void checkCircularDependency(String agentName, Agent agent) {
        this.visitedAgents.add(agent);
        for (String dependencyName : agent.getDependencies()) {
            if (agentName.equalsIgnoreCase(dependencyName)) {
                throw new IllegalArgumentException("Agents " + agentName + " and " + agent.getName() + " has direct circular dependency! Fix it!");
            }
            Agent dependency = agentsByName.get(dependencyName);
            if (dependency == null) {
                throw new IllegalArgumentException("Check dependency list for service agent " + agent.getName() + ". It declares dependency on " + dependencyName + " and that service agent is not in service provider map!");
            }

            if (this.visitedAgents.contains(dependency)) {
                throw new IllegalArgumentException("You have circular dependency between " + dependency.getName() + " and " + agent.getName());
            }
            checkCircularDependency(agentName, dependency);
        }
        // Leaving the path: an agent that two dependencies share (a diamond) is not a cycle.
        this.visitedAgents.remove(agent);
    }

    final void validateErrorAgents() {
        for (Agent service : this.errorAgents) {
            if (!service.getDependencies().isEmpty()) {
                throw new IllegalArgumentException("ServiceProviderImpl:init:: agentsToInitOnError cannot have any dependencies!");
            }
        }
    }

    public final List<Agent> getInitialAgents() {
        List<Agent> initialAgents = new ArrayList<>();
        for (Agent service : agentsByName.values()) {
            // Roots of the graph are agents with no dependencies that are not also error agents:
            // for A, and B depending on A, the result is [A]; if every agent has a dependency, it
            // throws instead.
            if (!errorAgents.contains(service) && service.getDependencies().isEmpty()) {
                initialAgents.add(service);
            }
        }
        if (initialAgents.isEmpty()) {
            throw new IllegalArgumentException("All service agents had dependencies! Check your configuration!");
        }
        return initialAgents;
    }


    final void validateDependencies() {
        for (Agent service : agentsByName.values()) {
            String agentName = service.getName();
            if (service.getDependencies().isEmpty()) {
                Log.d("nf_AgentInitializer", "No dependency violations for agent %s", agentName);
                continue;
            }
            for (String dependencyName : service.getDependencies()){
                // Self-dependency is caught here, so checkCircularDependency always starts from a
                // different agent.
                if (agentName.equalsIgnoreCase(dependencyName)) {
                    throw new IllegalArgumentException("Agent can not be dependent on itself!");
                } else {
                    Agent dependency = agentsByName.get(dependencyName);
                    if (dependency == null) {
                        throw new IllegalArgumentException("Check dependency list for service agent " + service.getName() + ". It declares dependency on " + dependencyName + " and that service agent is not in service provider map!");
                    } else {
                        // Example: B depends on C, C on D and D on C. For B the walk adds C, then
                        // D; D names C, which is already on the path, so it throws. If an agent on
                        // the path names B itself, the first check in checkCircularDependency
                        // throws instead.
                        checkCircularDependency(agentName, dependency);
                        this.visitedAgents.clear();
                    }
                }
            }
        }
    }

    final List<Agent> getErrorAgents() {
        return this.errorAgents;
    }

    final List<Agent> getDependents(String agentName) {
        if (agentName == null) {
            return Collections.emptyList();
        }

        // Returns the stored list itself, not a copy; an unknown or null name gives an empty
        // immutable list.
        List<Agent> dependents = dependentsByName.get(agentName);
        if (dependents == null) {
            return Collections.emptyList();
        } else {
            return dependents;
        }
    }

    final boolean allReady() {
        for (Agent agent : agentsByName.values()) {
            // Stops at the first agent that is not ready; with no agents the result is true.
            if (!agent.isReady()) {
                return false;
            }
        }
        return true;
    }
}
