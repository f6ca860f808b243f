/*
 * One constant per PlayerResult.Lookup.Status value, in lower camel case.
 */
package com.netflix.cl.model.game;

/**
 * Lookup status of one player in a player identities response; written by name.
 */
public enum PlayerStatus {
    ok,
    notFound,
    unavailable
}
