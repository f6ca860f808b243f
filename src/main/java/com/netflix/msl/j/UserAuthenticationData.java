package com.netflix.msl.j;

/**
 * User authentication data.
 */
public interface UserAuthenticationData {
}
