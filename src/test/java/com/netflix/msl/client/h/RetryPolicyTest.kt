package com.netflix.msl.client.h

import com.netflix.android.volley.VolleyError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RetryPolicyTest {
    @Test
    fun timeoutDoublesOnEachOfTwoRetriesThenTheErrorIsThrown() {
        val policy = ParseError()
        val error = VolleyError("timeout")
        val timeouts = mutableListOf(policy.currentTimeout)
        repeat(2) {
            policy.retry(error)
            timeouts += policy.currentTimeout
        }
        assertEquals(listOf(2500, 5000, 10000), timeouts)
        assertEquals(2, policy.currentRetryCount)
        assertSame(error, assertThrows(VolleyError::class.java) { policy.retry(error) })
    }
}
