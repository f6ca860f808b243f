package com.netflix.games.d

/**
 * The games component built by [GamesComponentFactory.create].
 */
interface GamesComponent
