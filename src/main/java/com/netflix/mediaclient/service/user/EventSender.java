package com.netflix.mediaclient.service.user;

/**
 * Why a profile is activated.
 */
public enum EventSender {
    switchProfile,
    restoreProfile,
    currentProfileDeleted
}
