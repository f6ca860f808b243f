package com.netflix.games.achievements.uiInfra.api.models

/**
 * Whoever registers callbacks; it is a map key, compared by identity.
 */
interface Owner
