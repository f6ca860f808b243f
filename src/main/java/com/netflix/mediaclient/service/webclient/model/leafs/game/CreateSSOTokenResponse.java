package com.netflix.mediaclient.service.webclient.model.leafs.game;

/**
 * A key of the device crypto manager.
 */
public class CreateSSOTokenResponse {
}
