/*
 * Exercises StatsDatabaseManager on its Room database: per-profile inserts, saves and replacement,
 * the oldest-first list of at most 25 stats, and retry counting. open builds a manager whose
 * listener appends each stats list it is handed to snapshots, as profile:name=value strings.
 * Several assertions read the latest snapshot, so the order of store calls matters.
 */
package com.netflix.nfgsdk.internal.stats.db

import androidx.room.Room
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StatsStoreTest {
    private val context = RuntimeEnvironment.getApplication()
    private val snapshots = mutableListOf<List<String>>()

    private fun open() = StatsDatabaseManager(context, object : com.netflix.nfgsdk.internal.stats.a.StatsListener {
        override fun onStats(stats: List<Stat>) { snapshots += stats.map { "${it.profileGuid}:${it.name}=${it.value}" } }
    })

    private fun StatsDatabaseManager.all(profile: String) = getAllStats(profile).map { "${it.name}=${it.value}" }

    @Before
    fun deviceHoldsTheDatabaseKey() {
        // an existing key means no first-run wipe of the database while the test uses it
        com.netflix.nfgsdk.internal.e.e.DatabaseKeyManager(context, "stats_encryption_key")
            .ensureKey(Room.databaseBuilder(context, StatsDatabase::class.java, "stats_db"))
    }

    @Test
    fun storeKeepsStatsPerProfileAndHandsTheListenerSnapshots() {
        val store = open()
        // insertStat returns how many rows it added. The fields are unique key, profile, name,
        // value and a time value that getStats orders by.
        assertEquals(1, store.insertStat(Stat("p1-a", "p1", "a", 1, 10)))
        assertEquals(1, store.insertStat(Stat("p2-a", "p2", "a", 5, 20)))
        assertEquals(1, store.insertStat(Stat("p1-b", "p1", "b", 2, 30)))
        assertEquals(0, store.insertStat(Stat("p1-a", "p1", "a", 9, 40))) // key taken: nothing inserted
        // at start every profile's stats, then after each insert that profile's stats
        assertEquals(listOf(emptyList(), listOf("p1:a=1"), listOf("p2:a=5"), listOf("p1:a=1", "p1:b=2"), listOf("p1:a=1", "p1:b=2")), snapshots)
        // saveStat overwrites an existing unique key, here setting p1's a to 7, and adds a key it
        // does not hold yet, like p2-b.
        store.saveStat(Stat("p1-a", "p1", "a", 7, 10))
        store.saveStat(Stat("p2-b", "p2", "b", 6, 50))
        assertEquals(listOf("a=7", "b=2") to listOf("a=5", "b=6"), store.all("p1") to store.all("p2"))
        assertEquals(setOf("p1", "p2"), store.getProfileGuids().toSet())

        store.replaceStats(mutableListOf(Stat("p3-c", "p3", "c", 3, 1)))
        // The snapshot after replaceStats lists the replaced stats of every profile, not p3's.
        assertEquals(listOf("p1:a=7", "p2:a=5", "p1:b=2", "p2:b=6"), snapshots.last())
        // Replacing drops every earlier profile and keeps only the new list.
        assertEquals(listOf("p3"), store.getProfileGuids())
        open()
        assertEquals(listOf("p3:c=3"), snapshots.last()) // a reopened store holds what was written
    }

    @Test
    fun profileListGivesTheOldest25AndUpdatesCountRetries() {
        val store = open()
        (1..30).forEach { store.insertStat(Stat("k$it", "p1", "s$it", it.toLong(), 1000L - it)) }
        store.insertStat(Stat("other", "p2", "s", 0, 0))
        // getStats gives at most 25 of one profile's stats, smallest time value first. s30 has
        // 970, the smallest, and the 25th is s6 at 994; p2's stat is left out.
        val oldest = store.getStats("p1")
        assertEquals(25 to "s30", oldest.size to oldest.first().name)
        assertEquals("s6", oldest.last().name)

        val before = System.currentTimeMillis()
        val stat = oldest.first()
        // updateStat raises retries on the object passed in. On the first update it also stamps
        // firstSyncTimestamp with the current time.
        store.updateStat(stat)
        assertEquals(1, stat.retries)
        val stamped = store.getAllStats("p1").first { it.uniqueKey == "k30" }
        assertTrue(stamped.retries == 1 && stamped.firstSyncTimestamp >= before)
        store.updateStat(stamped)
        val again = store.getAllStats("p1").first { it.uniqueKey == "k30" }
        // A second update counts again but keeps the first stamp.
        assertEquals(2 to stamped.firstSyncTimestamp, again.retries to again.firstSyncTimestamp)
        store.updateStat(Stat("none", "p1", "x", 0, 0)) // a stat the store does not hold
        // Updating an unknown stat adds no row.
        assertEquals(30, store.getAllStats("p1").size)
    }
}
