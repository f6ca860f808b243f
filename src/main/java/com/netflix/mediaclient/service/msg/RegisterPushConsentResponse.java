package com.netflix.mediaclient.service.msg;

/**
 * A key handle of the device crypto manager.
 */
public class RegisterPushConsentResponse {
}
