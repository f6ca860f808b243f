/*
 * Hosts the achievement notification controller in a popup window anchored at the top of an
 * activity. showAchievements shows the window, then suspends in the controller until the
 * notification has slid out; dismiss empties the container.
 */
package com.netflix.nfgsdk.internal.c.a.e.d

import android.app.Activity
import android.content.Context
import com.netflix.games.achievements.uiInfra.api.models.Achievement
import com.netflix.mediaclient.ui.common.NetflixPopupWindow

class AchievementNotificationPopup(context: Context) :
    NetflixPopupWindow(context) {

    override var marginX = 0
    private val controller: AchievementNotificationController =
        AchievementNotificationController(NotificationContainer(context))

    suspend fun showAchievements(
        inActivity: Activity,
        achievements: List<Achievement>,
        onClicked: (List<String>) -> Unit,
        onShown: (List<String>) -> Unit,
    ) {
        super.show(inActivity, NetflixPopupWindow.TOP)
        controller.showAchievements(achievements, onClicked, onShown)
    }

    override fun dismiss() {
        super.dismiss()

        controller.clear()
    }

    override fun updateContentView(context: Context) {
        val currentView = contentView
        if (currentView == null) {
            // The container becomes the content only when none exists, so repeated calls keep the
            // same view.
            contentView = controller.containerView
        }
    }
}
