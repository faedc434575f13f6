/*
 * Turns a string into Base64 text that holds a 16-byte random iv followed by AES-CBC ciphertext,
 * and turns such text back into the string. Both directions get the AES key from createKey, which
 * hashes one fixed passphrase with SHA-256. They then pass key, iv and bytes to encryptBytes or
 * decryptBytes. The key is rebuilt on every call, so text from encrypt can be read by decrypt only
 * when both use the same passphrase.
 */
package app.data.account;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts strings with AES-CBC and returns Base64 text of a random iv followed by the ciphertext;
 * decrypt reverses encrypt only with the same passphrase.
 */
public final class AesCrypto {
    public static boolean initialized = false;

    /**
     * 加密数据
     * @param data 需要加密内容
     */
    public static String encrypt(String data)
            throws GeneralSecurityException {
        try {
            // The key is derived again on every call; the same passphrase always yields the same
            // 32-byte key.
            SecretKeySpec key = createKey("YOUR_AES_PASSPHRASE");
            // A new random iv for each value, so equal values give different ciphertexts; it is
            // kept in front of the ciphertext for decrypt.
            byte[] iv = new byte[16];
            new SecureRandom().nextBytes(iv);
            byte[] encrypted = encryptBytes(key, iv, data.getBytes("UTF-8"));
            // copyOf makes an array of the combined length with the iv in its first 16 bytes, and
            // arraycopy then fills the rest with the ciphertext. For example, a 5-byte UTF-8 input
            // pads to 16 cipher bytes, giving 32 bytes in all and 44 Base64 characters.
            byte[] ivAndEncrypted = Arrays.copyOf(iv, iv.length + encrypted.length);
            System.arraycopy(encrypted, 0, ivAndEncrypted, iv.length, encrypted.length);
            // NO_WRAP keeps the text on one line, and decrypt must decode with the same flag.
            return Base64.encodeToString(ivAndEncrypted, Base64.NO_WRAP);
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always available on the platform, so this wrap only satisfies the checked
            // exception and keeps one exception type for callers.
            throw new GeneralSecurityException(e);
        }
    }

    /**
     * 解密数据
     */
    public static String decrypt(String data)
            throws GeneralSecurityException {
        try {
            SecretKeySpec key = createKey("YOUR_AES_PASSPHRASE");
            byte[] ivAndEncrypted = Base64.decode(data, Base64.NO_WRAP);
            // The first 16 bytes are taken as the iv and the rest as ciphertext, mirroring
            // encrypt's layout. Input that decodes to fewer than 16 bytes makes copyOfRange throw
            // an unchecked exception rather than GeneralSecurityException.
            byte[] decrypted = decryptBytes(key, Arrays.copyOf(ivAndEncrypted, 16), Arrays.copyOfRange(ivAndEncrypted, 16, ivAndEncrypted.length));
            return new String(decrypted, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new GeneralSecurityException(e);
        }
    }

    /**
     * SHA-256 gives 32 bytes, so the SecretKeySpec is an AES-256 key.
     */
    public static SecretKeySpec createKey(String password) throws NoSuchAlgorithmException, UnsupportedEncodingException {
        MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
        byte[] data = password.getBytes("UTF-8");
        messageDigest.update(data, 0, data.length);
        byte[] key = messageDigest.digest();
        return new SecretKeySpec(key, "AES");
    }
    public static byte[] encryptBytes(SecretKeySpec key, byte[] iv, byte[] data) throws GeneralSecurityException {
        // PKCS7 padding always adds 1 to 16 bytes, so the output is the input length rounded up to
        // the next multiple of 16; a 16-byte input gives 32 bytes.
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv));
        return cipher.doFinal(data);
    }
    public static byte[] decryptBytes(SecretKeySpec key, byte[] iv, byte[] data) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        // A wrong key or damaged ciphertext usually fails the padding check in doFinal and throws
        // a GeneralSecurityException subclass.
        cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(iv));
        return cipher.doFinal(data);
    }
}
