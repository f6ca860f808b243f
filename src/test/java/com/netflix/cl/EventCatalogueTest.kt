package com.netflix.cl

import com.netflix.cl.model.event.discrete.game.GameplayStart
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EventCatalogueTest {
    @Test
    fun eventGivesContextTypesThenParentKeysAndLeavesNullsOut() {
        assertEquals(
            """{"type":["DiscreteEvent","game.GameplayEvent","game.GameplayStart"],"gameplaySessionId":"s1"}""",
            GameplayStart("s1").toJSONObject().toString()
        )
        assertEquals(
            """{"type":["DiscreteEvent","game.GameplayEvent","game.GameplayStart"]}""",
            GameplayStart(null).toJSONObject().toString()
        )
    }
}
