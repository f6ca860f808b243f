/*
 * Tests AgentInitializer's dependency graph. It covers rejection of self, missing and circular
 * dependencies and of error agents that have dependencies, which agents start first, each agent's
 * dependents, and allReady. It also checks InitializationAgentResult.isFinishedOrMissing for null,
 * an activity, a wrapped activity and an application context.
 */
package com.netflix.mediaclient.service

import android.app.Activity
import android.content.ContextWrapper
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AgentInitializerTest {
    /**
     * A minimal Agent whose readiness is a mutable flag and whose init always returns
     * CommonStatus.OK, so only the declared dependency names shape the graph.
     */
    private class TestAgent(private val name: String, vararg dependencies: String) : Agent {
        private val dependencies = dependencies.toList()
        var ready = false

        override fun getName() = name
        override fun getDependencies() = dependencies
        override fun isReady() = ready
        override fun init(repository: AgentRepository): Status = CommonStatus.OK
    }

    @Test
    fun graphGivesTheFirstAgentsAndEachAgentsDependents() {
        val msl = TestAgent("msl")
        val user = TestAgent("user", "msl")
        val games = TestAgent("games", "user")
        val features = TestAgent("features", "user", "msl")
        val fallback = TestAgent("fallback")
        val app = TestAgent("app", "features") // features reaches msl twice: a diamond, not a cycle
        // fallback is both an agent and an error agent. It has no dependencies yet is left out of
        // getInitialAgents, so error agents are excluded from the first batch.
        val graph = AgentInitializer(listOf(features, games, user, msl, fallback, app), listOf(fallback))
        graph.validateDependencies()
        graph.validateErrorAgents()
        assertEquals(listOf(msl), graph.getInitialAgents())
        // Dependents come in constructor order: features is passed before games, and before user
        // for msl.
        assertEquals(listOf(features, games), graph.getDependents("user"))
        assertEquals(listOf(features, user), graph.getDependents("msl"))
        assertEquals(emptyList<Agent>(), graph.getDependents("games"))
        assertFalse(graph.allReady())
        listOf(msl, user, games, features, fallback, app).forEach { it.ready = true }
        assertTrue(graph.allReady())
    }

    @Test
    fun badGraphsAreRejected() {
        // Runs the three checks in order and returns the thrown message, so each case shows which
        // check fails first.
        fun rejection(agents: List<Agent>, errorAgents: List<Agent> = emptyList()) = assertThrows(IllegalArgumentException::class.java) {
            AgentInitializer(agents, errorAgents).run { validateDependencies(); validateErrorAgents(); getInitialAgents() }
        }.message
        assertEquals("Agent can not be dependent on itself!", rejection(listOf(TestAgent("a", "a"), TestAgent("b"))))
        assertEquals("Service agent ghost is not found!", rejection(listOf(TestAgent("a", "ghost"))))
        // The ring a→b→c→a is reported as a direct cycle. In the next case a only leads into the
        // b–c loop, which gets the 'between' message. The agent d, which has no dependencies,
        // keeps the no-root check from firing first.
        assertTrue(rejection(listOf(TestAgent("a", "b"), TestAgent("b", "c"), TestAgent("c", "a"), TestAgent("d")))!!
            .endsWith("has direct circular dependency! Fix it!"))
        val loop = rejection(listOf(TestAgent("a", "b"), TestAgent("b", "c"), TestAgent("c", "b"), TestAgent("d")))!!
        assertTrue(loop, loop.startsWith("You have circular dependency between"))
        val root = TestAgent("root")
        assertEquals("ServiceProviderImpl:init:: agentsToInitOnError cannot have any dependencies!",
            rejection(listOf(root), listOf(TestAgent("e", "root"))))
        // The only agent without dependencies, root, is an error agent, so no initial agent is
        // left.
        assertEquals("All service agents had dependencies! Check your configuration!", rejection(listOf(root, TestAgent("b", "root")), listOf(root)))
    }

    @Test
    fun contextIsFinishedOrMissingUnlessALiveActivityIsBehindIt() {
        val activity = Robolectric.buildActivity(Activity::class.java).create().get()
        // null and the application count as finished or missing. A live activity counts as live,
        // even behind two ContextWrapper layers.
        assertEquals(listOf(true, false, false, true), listOf(null, activity, ContextWrapper(ContextWrapper(activity)),
            RuntimeEnvironment.getApplication()).map { InitializationAgentResult.isFinishedOrMissing(it) })
        activity.finish()
        assertTrue(InitializationAgentResult.isFinishedOrMissing(ContextWrapper(activity)))
    }
}
