package com.netflix.games.events

/**
 * An event a game reports about its own play. The name tells the kind of event; each subclass adds
 * its values as properties.
 */
abstract class InGameEvent(val name: String)
