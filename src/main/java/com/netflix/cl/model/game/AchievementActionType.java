/*
 * Constant names are the logged strings themselves, so renaming one changes what the events carry.
 */
package com.netflix.cl.model.game;

/**
 * Achievement operations reported in achievement events; written by name.
 */
public enum AchievementActionType {
    achievementUnlock,
    achievementReadReceipt,
    showAchievementsPanel,
    showAchievementNotification,
    listAchievements
}
