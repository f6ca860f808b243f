/*
 * Builds an InGameEvent with the fixed string game.inGame.ProgressCheckpointComplete, carrying a
 * checkpoint's number, name and type.
 */
package com.netflix.games.events

class ProgressCheckpointComplete(checkpointNumber: Double, checkpointName: String, checkpointType: String, checkpointDesc: String = "") : InGameEvent("game.inGame.ProgressCheckpointComplete") {
    val checkpointNumber = checkpointNumber
    val checkpointName = checkpointName
    val checkpointType = checkpointType
    /**
     * Stays empty unless the caller passes a description.
     */
    val checkpointDesc = checkpointDesc
}
