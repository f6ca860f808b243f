/*
 * Each format registers itself by name as its constant is created, and encoded data is identified
 * by matching the hex of its first bytes against each format's hex key. Static fields initialize
 * in textual order, so registry and HEX_DIGITS must stay above JSON and CBOR. Those constructors
 * call toHex and put into registry, and either field would still be null if declared below them.
 * Both getFormat methods only read what these constructors registered.
 */
package com.netflix.msl.io;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * <p>Encoder formats identified by the leading bytes of their encoded data.
 * A format may be {@link #getFormat(String) looked up} by name if a textual
 * representation is preferred.</p>
 */
public final class MslEncoderFormat {
    /** Format lookup: name to format. */
    private static Map<String,MslEncoderFormat> registry = new HashMap<String,MslEncoderFormat>();
    /** Hex conversion digits. */
    private static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    /** JSON. {@code 0x7b} */
    public static final MslEncoderFormat JSON = new MslEncoderFormat("JSON", new byte[]{0x7b});
    /** CBOR. {@code 0xd9d9f7} */
    public static final MslEncoderFormat CBOR = new MslEncoderFormat("CBOR", new byte[]{(byte) 0xd9, (byte) 0xd9, (byte) 0xf7});

    /**
     * Match the provided encoded data.
     * @param data encoded data to match.
     * @return the format or {@code null} if no format matches the data.
     */
    public static MslEncoderFormat getFormat(final byte[] data) {
        // Only the first three bytes are hex-encoded and prefix-matched against each key, so
        // longer input still matches. One byte 0x7b gives "7B", which matches JSON; CBOR's
        // "D9D9F7" needs all three bytes. An empty array gives "" and matches neither key. A null
        // array throws a NullPointerException.
        final String hex = toHex(Arrays.copyOf(data, Math.min(data.length, 3)));
        // HashMap iteration order is unspecified. With the keys "7B" and "D9D9F7", no hex string
        // starts with both, so the first match found is the only one.
        for(final MslEncoderFormat format : registry.values()) {
            if (hex.startsWith(format.hexKey))
                return format;
        }
        return null;
    }

    /**
     * @return the bytes as an upper-case hex string.
     */
    private static String toHex(final byte[] bytes) {
        // Each byte becomes two hex digits, so three bytes become six characters.
        final char[] hexChars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; ++i) {
            // Masking turns the signed byte into 0..255, keeping both digit indices in range. For
            // example, (byte) 0xd9 is -39, masks to 217, and gives "D9".
            int v = bytes[i] & 0xff;
            // This is the high nibble. For 217, 217 >>> 4 = 13 gives 'D'.
            hexChars[i * 2] = HEX_DIGITS[v >>> 4];
            // This is the low nibble. For 217, 217 & 0x0f = 9 gives '9'.
            hexChars[i * 2 + 1] = HEX_DIGITS[v & 0x0f];
        }
        return new String(hexChars);
    }

    /**
     * Match the provided name.
     * @param name the format name to match.
     * @return the format or {@code null} if no format matches the name.
     */
    public static MslEncoderFormat getFormat(final String name) {
        // Names are case-sensitive map keys. An unknown name returns null.
        return registry.get(name);
    }

    /**
     * Create a new format and register it by name.
     * @param name the format name.
     * @param key the leading bytes identifying the format.
     */
    private MslEncoderFormat(final String name, final byte[] key) {
        this.name = name;
        // The key is converted once here, so matching compares strings only.
        this.hexKey = toHex(key);
        synchronized(registry) {
            // Registering a name again replaces the earlier format under that name.
            registry.put(name, this);
        }
    }

    /**
     * @return the format name.
     */
    public final String name() {
        return name;
    }

    /** Format name. */
    private final String name;
    /** Hex of the identifying bytes. */
    private final String hexKey;

    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public final boolean equals(final Object obj) {
        if (obj == this) return true;
        // instanceof also returns false for null, so a null argument never reaches the casts
        // below.
        if (!(obj instanceof MslEncoderFormat)) return false;
        final MslEncoderFormat that = (MslEncoderFormat)obj;
        return this.name.equals(that.name) && this.hexKey == that.hexKey;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public final int hashCode() {
        // Combines both field hashes with XOR.
        return name.hashCode() ^ hexKey.hashCode();
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public final String toString() {
        // This gives the same text as name().
        return name;
    }
}
