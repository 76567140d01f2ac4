/*
 * Reversible text encryption: encrypt turns UTF-8 text into AES/ECB/PKCS5Padding ciphertext under
 * a fixed key built from a constant and returns unwrapped Base64. decrypt undoes both steps. Each
 * call builds its own Cipher, so calls share no cipher state.
 */
package com.nortanex.loveman.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 本地保存手机号时所用的可逆加密（AES，结果为Base64文本）
 */
public class CryptoUtil {

    private static final byte[] KEY = "nortanex.loveman".getBytes(StandardCharsets.UTF_8);

    public static String encrypt(String plain) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"));
        return Base64.encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    public static String decrypt(String encrypted) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY, "AES"));
        // Input that is not valid Base64, or was not produced by encrypt, makes this throw.
        return new String(cipher.doFinal(Base64.decode(encrypted, Base64.NO_WRAP)), StandardCharsets.UTF_8);
    }
}
