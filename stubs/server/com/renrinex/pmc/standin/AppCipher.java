/*
 * Stand-in for the app's own server (not the real one): the password cipher the app and its
 * server share, the scheme of com.renrinex.pmc.utils.Encryption (AES/CBC, PKCS#7 padding, the
 * app's 16-character key, an all-zero IV, Base64 text), written with javax.crypto.
 */
package com.renrinex.pmc.standin;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class AppCipher {

    /** The key of com.renrinex.pmc.utils.Encryption. */
    private static final byte[] KEY = "YOUR_16_CHAR_KEY".getBytes(StandardCharsets.UTF_8);

    private AppCipher() {
    }

    /**
     * Base64 without line breaks (the app's encryptRemovenewLine form); the app's decrypt reads
     * it as well as the wrapped form of its own encrypt.
     */
    static String encrypt(String plain) {
        try {
            return Base64.getEncoder().encodeToString(
                    cipher(Cipher.ENCRYPT_MODE).doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Reads both Base64 forms the app sends (Android's Base64.DEFAULT wraps lines and ends with a
     * newline). Returns null for text that is not such a cipher text.
     */
    static String decrypt(String encrypted) {
        if (encrypted == null || encrypted.trim().isEmpty()) {
            return null;
        }
        try {
            byte[] bytes = Base64.getMimeDecoder().decode(encrypted.trim());
            return new String(cipher(Cipher.DECRYPT_MODE).doFinal(bytes), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException | GeneralSecurityException e) {
            return null;
        }
    }

    private static Cipher cipher(int mode) throws GeneralSecurityException {
        // PKCS5Padding is the JDK's name for PKCS#7 padding on 16-byte AES blocks.
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(new byte[16]));
        return cipher;
    }
}
