package com.netflix.mediaclient.c;

/**
 * The device cipher.
 */
public interface Cipher extends CipherTransform {
}
