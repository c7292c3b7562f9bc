/*
 * Turns a string into Base64 AES/CBC ciphertext under a password, and back again. Both directions
 * derive the key the same way and use the same IV constant, so a value decrypts only with the
 * password it was encrypted with. Any failure reaches the caller as GeneralSecurityException, with
 * encoding errors wrapped into it.
 */
package mamba.com.mamba.utils;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC helpers used by AppPrefes. SHA-256 yields a 32-byte key, so this is AES-256. It uses
 * Base64.NO_WRAP, so ciphertext has no line breaks.
 */
public final class AesCipher {

    /**
     * Shared by encrypt and decrypt, and both must use these same bytes for a round trip to
     * succeed.
     */
    private static final byte[] iv = new byte[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    public static String encrypt(String password, String plaintext)
            throws GeneralSecurityException
    {
        try
        {
            SecretKeySpec secretKeySpec = deriveKey(password);
            byte [] clear = plaintext.getBytes("UTF-8");
            // PKCS7 pads to whole 16-byte blocks. A 5-byte plaintext becomes one block and a
            // 16-byte plaintext becomes two, so the Base64 text is 24 and 44 characters long.
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, new IvParameterSpec(iv));
            byte [] encrypted = cipher.doFinal(clear);
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        }
        catch (UnsupportedEncodingException e)
        {
            // UTF-8 is always supported by Java, so this wrapping only keeps the method to a
            // single checked exception type.
            throw new GeneralSecurityException(e);
        }
    }

    // AES key is the SHA-256 digest of the password
    private static SecretKeySpec deriveKey(String password)
            throws UnsupportedEncodingException, NoSuchAlgorithmException
    {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        byte[] passwordBytes = password.getBytes("UTF-8");
        digest.update(passwordBytes, 0, passwordBytes.length);
        byte[] keyBytes = digest.digest();
        return new SecretKeySpec(keyBytes, "AES");
    }

    public static String decrypt(String password, String ciphertext)
            throws GeneralSecurityException
    {
        try
        {
            SecretKeySpec secretKeySpec = deriveKey(password);
            // A wrong password or altered text usually fails at doFinal with a padding error,
            // which is itself a GeneralSecurityException.
            byte [] encrypted = Base64.decode(ciphertext, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, new IvParameterSpec(iv));
            byte[] decrypted = cipher.doFinal(encrypted);
            return new String(decrypted, "UTF-8");
        }
        catch (UnsupportedEncodingException e)
        {
            throw new GeneralSecurityException(e);
        }
    }
}
