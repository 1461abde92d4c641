/*
 * Stand-in for the XY SDK's decoding (the SDK is not served): decryptByPublic decrypts Base64
 * RSA data with the public key that the app's "rsa_public_key" setting holds (Base64 X.509), and
 * answers "" when it can't.
 */
package com.cyridor.yun.encode;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

import unnamed.AppSettings;

public final class EncodeUtils {
    private EncodeUtils() {}

    public static String decryptByPublic(String data) {
        try {
            byte[] key = Base64.decode(AppSettings.get("rsa_public_key"), Base64.DEFAULT);
            PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(key));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, publicKey);
            return new String(cipher.doFinal(Base64.decode(data, Base64.DEFAULT)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }
}
