/*
 * Builds an InGameEvent with the fixed string game.inGame.FTUEStepComplete, carrying a step's
 * number, name and optional description.
 */
package com.netflix.games.events

class FirstTimeUserExperienceStepComplete(
    stepNumber: Double,
    stepName: String,
    stepDesc: String = ""
) : InGameEvent("game.inGame.FTUEStepComplete") {
    val stepNumber = stepNumber
    val stepName = stepName
    val stepDesc = stepDesc
}
