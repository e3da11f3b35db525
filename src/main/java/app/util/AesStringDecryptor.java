/*
 * Decrypts text of the form "data:iv", both parts Base64, with AES/CBC/PKCS5 using the shared
 * static key. The key is padded with '0' characters or cut to exactly 16 characters. Any exception
 * prints its stack trace and yields an empty string.
 */
package app.util;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesStringDecryptor {
    public static String key = "REPLACE_WITH_KEY";

    public static String decrypt(String str) {

        try {
            // The static field itself is changed, so the key stays normalised for later calls; a
            // 10-character key gains six '0' characters.
            if (key.length() < 16) {
                int rPad = 16 - key.length();
                for (int i = 0; i < rPad; i++) {
                    key += "0";
                }
            }
            if (key.length() > 16) {
                key = key.substring(0, 16);
            }


            String[] parts = str.split(":");

            IvParameterSpec iv = new IvParameterSpec(Base64.decode(parts[1], Base64.DEFAULT));
            // ISO-8859-1 maps each character to one byte, so 16 characters give a 16-byte AES-128
            // key.
            SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes("ISO-8859-1"), "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);

            byte[] decodedEncryptedData = Base64.decode(parts[0], Base64.DEFAULT);

            byte[] original = cipher.doFinal(decodedEncryptedData);

            // The plaintext bytes are decoded with the platform's default charset.
            return new String(original);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "";
    }
}
