/*
 * Decrypts RSA ciphertext made of key-sized PKCS#1 blocks with a private key given as Base64
 * PKCS#8 text, and joins the plaintext pieces in order.
 */
package com.welnevia.app.kwmhg.utlis;

import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.interfaces.RSAPrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;

public class RSAUtils {

    /**
     * Decrypts data with a Base64 PKCS#8 RSA private key, one key-sized block at a time.
     */
    public static byte[] decryptByPrivateKey2(byte[] data, String key) throws Exception {
        // The MIME decoder skips line breaks, so a wrapped key body still decodes.
        RSAPrivateKey privateKey = (RSAPrivateKey) KeyFactory.getInstance("RSA")
                .generatePrivate(new PKCS8EncodedKeySpec(Base64.getMimeDecoder().decode(key)));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, privateKey);
        // The block size is the modulus in whole bytes: a 2048-bit key gives (2048+7)/8 = 256, so
        // 512 bytes of data take two doFinal calls; empty data returns an empty array.
        int block = (privateKey.getModulus().bitLength() + 7) / 8;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < data.length; i += block) {
            // doFinal resets the cipher, so the same instance serves each block.
            out.write(cipher.doFinal(data, i, Math.min(block, data.length - i)));
        }
        return out.toByteArray();
    }
}
