/*
 * A static-only holder with a private constructor. Its single lookup method takes two ints and a
 * char and throws IllegalStateException for every argument.
 */
package com.netflix.mediaclient.c;

/**
 * Looks up a class whose name is kept hidden in the calling code. The name is not decoded here.
 */
public final class HiddenClassLookup {
    private HiddenClassLookup() {
    }

    public static Object lookUpClass(int a, int b, char c) {
        throw new IllegalStateException("The class name is hidden and is not decoded");
    }
}
