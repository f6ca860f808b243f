/*
 * The constructor is private, so RSA is the only instance. Comparing schemes therefore compares
 * that single object, and toString gives its name.
 */
package com.netflix.msl.d;

/**
 * Entity authentication schemes.
 */
public final class EntityAuthenticationScheme {
    /** Entity authentication by RSA key pair. */
    public static final EntityAuthenticationScheme RSA = new EntityAuthenticationScheme("RSA");

    /**
     * The name is the same text passed to the constructor, for example "RSA".
     */
    private final String name;

    private EntityAuthenticationScheme(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
