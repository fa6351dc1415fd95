package com.welnovo.cpxjbc.util;

import android.util.Base64;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Triple DES of the request text: DESede/CBC/PKCS5Padding over the UTF-8 bytes, result in standard
 * Base64 without line breaks (Base64.NO_WRAP). The key and IV strings are taken as they are: the
 * key is the UTF-8 bytes of secretKey copied into a zeroed 24-byte array (cut at 24 bytes), the IV
 * the UTF-8 bytes of iv copied into a zeroed 8-byte array (cut at 8 bytes). The account server
 * decodes with the same rule, so keep it.
 */
public class Des3 {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    public static String encode(String plainText, String secretKey, String iv) throws Exception {
        Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(fit(secretKey, 24), "DESede"),
                new IvParameterSpec(fit(iv, 8)));
        return Base64.encodeToString(cipher.doFinal(plainText.getBytes(UTF_8)), Base64.NO_WRAP);
    }

    private static byte[] fit(String text, int length) {
        byte[] bytes = text.getBytes(UTF_8);
        byte[] out = new byte[length];
        System.arraycopy(bytes, 0, out, 0, Math.min(bytes.length, length));
        return out;
    }
}
