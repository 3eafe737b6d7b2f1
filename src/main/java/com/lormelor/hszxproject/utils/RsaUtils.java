package com.lormelor.hszxproject.utils;

import android.util.Base64;

import com.lormelor.hszxproject.data.remote.api.JsonUtils;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import javax.crypto.Cipher;

/**
 * RSA wrapping of the encrypted endpoints. The app holds the public key of a 1024-bit pair;
 * requests are encrypted with it and the server's replies, encrypted with the private key, are
 * decrypted with it. Texts are cut into 117-byte chunks (the PKCS#1 limit of a 1024-bit key), and
 * each encrypted chunk travels as one Base64 string.
 */
public class RsaUtils {

    private static final String KEY_ALGORITHM = "RSA";
    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";
    /**
     * PKCS#1 v1.5 padding takes 11 of the 128 bytes of a 1024-bit block: 128 - 11 = 117. A bigger
     * chunk makes doFinal throw, and a different key size needs a different limit.
     */
    private static final int MAX_ENCRYPT_BLOCK = 117;

    /**
     * X.509 SubjectPublicKeyInfo, Base64.
     */
    private static final String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDv1AdUlwT0gNJudpnzHVpGCXYNspXK/IZZN7Amyq+jsagXN0BOxixfPRO5a5WogFMK6AeZf1ke4zjLugedpLIYX5PqDUGjEtSLJL6G883N9xStpws9ikBFzyJHyINuzavXWKGsIhd5lfYeVlfs4IMOm/A3I7pMAu5Osw6RWO4l/wIDAQAB";

    /**
     * The time of the request in milliseconds, as text; it is put into every encrypted request.
     */
    public static String getTimesTamp() {
        return String.valueOf(System.currentTimeMillis());
    }

    /**
     * Value of the "apikey" header: the current timestamp encrypted with the public key, Base64.
     */
    public static String getApiKey() {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, getPublicKey());
            // PKCS#1 encryption padding is random, so the apikey differs on every call even within
            // the same millisecond.
            return Base64.encodeToString(cipher.doFinal(getTimesTamp().getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            // Wrapped as unchecked, so callers need no try block. A failure here fails the
            // request.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Encrypts the JSON of the map: its UTF-8 bytes in 117-byte chunks, each chunk encrypted with
     * the public key and Base64-encoded.
     */
    public static ArrayList<String> encrypyStrings(Map map) {
        // Chunks are cut on bytes, not characters, so a multi-byte UTF-8 character can straddle
        // two chunks.
        byte[] data = JsonUtils.gson.toJson(map).getBytes(StandardCharsets.UTF_8);
        ArrayList<String> strings = new ArrayList<>();
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, getPublicKey());
            // A 300-byte JSON gives chunks of 117, 117 and 66 bytes, in the order of the text.
            for (int offset = 0; offset < data.length; offset += MAX_ENCRYPT_BLOCK) {
                byte[] chunk = Arrays.copyOfRange(data, offset, Math.min(offset + MAX_ENCRYPT_BLOCK, data.length));
                strings.add(Base64.encodeToString(cipher.doFinal(chunk), Base64.NO_WRAP));
            }
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        return strings;
    }

    /**
     * Decrypts the chunks of a reply with the public key and joins them into the UTF-8 text of
     * the reply's JSON.
     */
    public static String decryptStrings(ArrayList<String> strings) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            // This works with the public key because the server encrypted its reply with the
            // private key.
            cipher.init(Cipher.DECRYPT_MODE, getPublicKey());
            for (String string : strings) {
                // Each string must be exactly one encrypted block. The list order must be the
                // order of the text.
                byte[] plain = cipher.doFinal(Base64.decode(string, Base64.DEFAULT));
                out.write(plain, 0, plain.length);
            }
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        // Decoded only after all chunks are joined, so a character split between two chunks comes
        // out whole.
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static PublicKey getPublicKey() throws GeneralSecurityException {
        // The key is parsed again on every call.
        byte[] encoded = Base64.decode(PUBLIC_KEY, Base64.DEFAULT);
        return KeyFactory.getInstance(KEY_ALGORITHM).generatePublic(new X509EncodedKeySpec(encoded));
    }
}
