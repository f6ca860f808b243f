/*
 * Drives the achievement popup on a Robolectric activity, stepping the main looper's clock through
 * showing, clicking and the timed slide-out. show launches showAchievements in a main-thread
 * coroutine that stays running while the card is up. Its two callbacks record the ids reported as
 * clicked and as shown. Tests read the first child of the popup's content view as the card and
 * check which of its texts are visible.
 */
package com.netflix.nfgsdk.internal.c.a.e.d

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.netflix.games.achievements.uiInfra.api.models.Achievement
import com.netflix.games.achievements.uiInfra.api.models.AchievementStatus
import com.netflix.nfgsdk.R
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AchievementNotificationPopupTest {
    /**
     * setup() drives the activity to resumed and visible before the popup is built on it.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val popup = AchievementNotificationPopup(activity)
    private val shown = ArrayList<List<String>>()
    private val clicked = ArrayList<List<String>>()

    /**
     * Moves the paused main looper's clock forward by ms and runs every task due by then; 0 runs
     * only what is already due.
     */
    private fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Shows the achievements with these ids; returns the card and the call still running. */
    private fun show(vararg ids: String): Pair<View, kotlinx.coroutines.Job> {
        // Each achievement is unlocked, with a title built from its id and an empty description.
        val achievements = ids.map { Achievement(it, "Title of $it", "", null, AchievementStatus.Unlocked(null, false)) }
        // Dispatchers.Main runs on the test's main looper, so the launched body runs only when the
        // looper is idled.
        val job = CoroutineScope(Dispatchers.Main).launch {
            popup.showAchievements(activity, achievements, { clicked += it }, { shown += it })
        }
        // Runs the launch up to its first suspension, by which point the card has been added.
        idleFor(0)
        return (popup.contentView as ViewGroup).getChildAt(0) to job
    }

    /**
     * Gives null when the view is not visible, so a hidden title compares as null; a missing view
     * throws.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id)!!.takeIf { it.visibility == View.VISIBLE }?.text?.toString()

    @Test
    fun oneAchievementIsAnnouncedByTitleClickedAndSlidOutAfterTheDelay() {
        val (card, job) = show("first_win")
        assertTrue(popup.isShowing)
        assertEquals("Achievement unlocked" to "Title of first_win",
            card.text(R.id.achievement_notification_title) to card.text(R.id.achievement_notification_body))
        assertEquals(listOf(listOf("first_win")), shown)
        card.performClick()
        assertEquals(listOf(listOf("first_win")), clicked)

        // Just short of the delay, the card has not moved and showAchievements is still waiting.
        idleFor(DISMISS_DELAY - 100)
        assertEquals(0f, card.translationY)
        assertTrue(job.isActive)
        // Past the delay and twice the animation time plus margin, the card has slid upward and
        // the call has returned.
        idleFor(2 * DISMISS_ANIM_MS + 200)
        assertTrue(card.translationY < 0)
        assertTrue(job.isCompleted)

        // Dismissing hides the popup and also removes the card from the content view.
        popup.dismiss()
        assertFalse(popup.isShowing)
        assertEquals(0, (popup.contentView as ViewGroup).childCount)
    }

    @Test
    fun severalAchievementsShowTheBatchedTextOnly() {
        val (card, job) = show("first_win", "collector", "night_owl")
        // With more than one achievement, the title view is hidden and the body carries the batch
        // text instead of any title.
        assertEquals(null to "You unlocked new achievements",
            card.text(R.id.achievement_notification_title) to card.text(R.id.achievement_notification_body))
        assertEquals(listOf(listOf("first_win", "collector", "night_owl")), shown)
        // Cancelling ends the still-waiting call so no coroutine outlives the test.
        job.cancel()
    }
}
