package com.valsavan.base.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA with the server's public key (Base64 of its X.509 encoding), PKCS#1 padding; the result is
 * Base64 without line breaks.
 */
public class RsaUtils {

    public static String encrypt(String publicKey, String data) throws Exception {
        // trim drops surrounding whitespace. DEFAULT decoding accepts line breaks inside the key.
        byte[] keyBytes = Base64.decode(publicKey.trim(), Base64.DEFAULT);
        PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
        // PKCS#1 padding limits data to the key length minus 11 bytes. A 2048-bit key takes up to
        // 245 bytes, and longer data throws.
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return Base64.encodeToString(cipher.doFinal(data.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }
}
