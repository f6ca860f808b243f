/*
 * Single-method interface, so a lambda can supply the ESN.
 */
package com.netflix.mediaclient.service.deviceauth.b;

/**
 * Gives the device's ESN (electronic serial number).
 */
public interface EsnProvider {
    String getEsn();
}
