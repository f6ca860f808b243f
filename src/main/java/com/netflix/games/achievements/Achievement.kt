/*
 * A data class, so two Achievement values are equal exactly when their names are.
 */
package com.netflix.games.achievements

data class Achievement(val name: String)
