/*
 * Shows one achievement toast inside a container view within a single suspending call: it slides
 * the toast down into place, holds it, then slides it back out. showAchievements builds and fills
 * the notification, adds it to the container and reports the shown IDs. It then hands off to
 * awaitLayout, which waits for layout if needed, runs the entry animation, waits DISMISS_DELAY and
 * slides the view back to its starting offset. The caller resumes only after the exit ends, and
 * the view stays in the container until clear removes it.
 */
package com.netflix.nfgsdk.internal.c.a.e.d

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.view.ViewCompat
import com.netflix.games.achievements.uiInfra.api.models.Achievement
import com.netflix.nfgsdk.R
import kotlin.coroutines.resume
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Holds the container that notifications are added to; clear and every showAchievements call act
 * on that same view.
 */
class AchievementNotificationController constructor(
    val containerView: ViewGroup
) {
    fun clear() {
        containerView.removeAllViews()
    }

    suspend fun showAchievements(
        achievements: List<Achievement>,
        onClicked: (List<String>) -> Unit,
        onShown: (List<String>) -> Unit
    ) {
        // An empty list shows nothing and calls neither callback.
        if (achievements.isEmpty()) return

        val context = containerView.context
        val notification = AchievementNotificationView(context)
        // One achievement shows its own title as the body under a fixed heading; two or more show
        // only a fixed batched message as the body and never set the title.
        if (achievements.size == 1) {
            notification.setBody(achievements[0].localizedTitle)
            notification.setTitle(
                containerView.resources
                    .getString(R.string.achievement_notification_single_title)
            )
        } else {
            notification.setBody(
                containerView.resources
                    .getString(R.string.achievement_notification_batched_title)
            )
        }
        // A click reports the IDs of every achievement in the batch.
        notification.setOnClickListener {
            onClicked(achievements.map { it.achievementId } )
        }
        containerView.addView(notification)
        // onShown runs once the view is added, before it is laid out or animated in.
        onShown(achievements.map { it.achievementId })

        // Suspends until the notification has slid in, stayed and slid out.
        awaitLayout(notification)
    }

    private fun screenTop(): Int {
        val location = IntArray(2)
        containerView.getLocationInWindow(location)
        // This overwrites the window position just stored, so the y returned is the container's
        // top on screen.
        containerView.getLocationOnScreen(location)
        return location.get(1)
    }

    private suspend fun awaitLayout(notification: BaseNotificationView) {
        // The resumed value is the starting offset, kept so the exit animation returns the view to
        // the same place.
        val start = suspendCancellableCoroutine<Int> { cont ->
            cont.invokeOnCancellation { notification.clearAnimation() }
            if (ViewCompat.isLaidOut(notification) && !notification.isLayoutRequested) {
                val location = IntArray(2)
                containerView.getLocationInWindow(location)
                containerView.getLocationOnScreen(location)
                // Starts the view above the screen by the container's top plus its height: a
                // container at screen y 50 with height 200 gives -250.
                val value = -(location.get(1) + containerView.height)
                notification.animateIn(translateY = value) {
                    cont.resume(value)
                }
            } else {
                // Before its first layout the view has no settled position, so the entry animation
                // waits for the next layout pass.
                notification.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View, left: Int, top: Int, right: Int, bottom: Int,
                        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                    ) {
                        // Removing the listener first makes it run once, so later layouts cannot
                        // start the animation or resume the continuation again.
                        view.removeOnLayoutChangeListener(this)
                        val value = -(screenTop() + containerView.height)
                        notification.animateIn(translateY = value) {
                            cont.resume(value)
                        }
                    }
                })
            }
        }

        // Dismiss the popup after some time
        delay(DISMISS_DELAY)
        suspendCancellableCoroutine<Unit> { cont ->
            cont.invokeOnCancellation { notification.clearAnimation() }
            val continuation: () -> Unit = {
                cont.resume(Unit)
            }
            // Stops any animation still running on this view before the exit starts.
            notification.animate().cancel()
            val animator = notification.animate()
                .translationY(start.toFloat())
                .setInterpolator(AccelerateDecelerateInterpolator())
                .setDuration(DISMISS_ANIM_MS)
            animator.setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // The view's property animator is shared, so the listener is removed before
                    // resuming to keep it from firing for later animations.
                    animator.setListener(null)
                    continuation.invoke()
                }
            })
            animator.start()
        }
    }
}
