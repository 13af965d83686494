package com.welvotra.charge.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Reversible text encoding for values kept on disk: Base64 of the UTF-8 bytes. It hides nothing.
 */
public class StringCodec {

    public static String encode(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /**
     * Returns "" for null or for text that is not Base64.
     */
    public static String decode(String encoded) {
        if (encoded == null) {
            return "";
        }
        try {
            return new String(Base64.decode(encoded, Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return "";
        }
    }
}
