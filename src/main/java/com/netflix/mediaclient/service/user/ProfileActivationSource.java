/*
 * UserAgentImpl passes restoreProfile when it activates a PIN-locked primary profile.
 */
package com.netflix.mediaclient.service.user;

/**
 * Why a profile is activated.
 */
public enum ProfileActivationSource {
    switchProfile,
    restoreProfile,
    currentProfileDeleted
}
