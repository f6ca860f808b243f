/*
 * A notification view that shows an inflated layout with a title and a body line, each hidden when
 * given null.
 */
package com.netflix.nfgsdk.internal.c.a.e.d

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.netflix.nfgsdk.databinding.AchievementNotificationBinding

class AchievementNotificationView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : BaseNotificationView(context, attrs, defStyle) {

    /**
     * Inflating with this as parent adds the layout's views as children of this view.
     */
    private val binding = AchievementNotificationBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Starts invisible so nothing shows before animateIn makes it visible at its offset.
        visibility = View.INVISIBLE
    }

    fun setBody(value: String?) {
        if (value != null) {
            binding.achievementNotificationBody.text = value
            binding.achievementNotificationBody.visibility = View.VISIBLE
        } else {
            // GONE rather than INVISIBLE, so a missing body takes no space.
            binding.achievementNotificationBody.visibility = View.GONE
        }
    }

    fun setTitle(value: String?) {
        if (value != null) {
            binding.achievementNotificationTitle.text = value
            binding.achievementNotificationTitle.visibility = View.VISIBLE
        } else {
            binding.achievementNotificationTitle.visibility = View.GONE
        }
    }
}
