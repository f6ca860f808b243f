package com.netflix.mediaclient.service.webclient.model.leafs.game;

/**
 * The answer to an MSL request.
 */
public class RenewSSOTokenResponse {
}
