/*
 * Has one constant for each GetPlayersResult.RequestStatus value, spelled in lower camel case.
 */
package com.netflix.cl.model.game;

/**
 * Overall status of a player identities request; written by name.
 */
public enum PlayerIdentityServiceStatus {
    ok,
    errorUnknown,
    errorLimitExceeded,
    errorNetwork,
    errorPlatformNotInitialized
}
