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
 * AES/CBC helpers used by AppPrefes. SHA-256 yields a 32-byte key, so this is AES-256. Flag 2 is
 * Base64.NO_WRAP, so ciphertext has no line breaks.
 */
public final class AesCipher {
    private static boolean initialized = false;

    /**
     * Encrypt and decrypt share this IV. Changing it makes every stored value unreadable.
     */
    private static final byte[] iv = new byte[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    public static String encrypt(String paramString1, String paramString2)
            throws GeneralSecurityException
    {
        try
        {
            SecretKeySpec secretKeySpec = deriveKey(paramString1);
            byte [] clear = paramString2.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            // 1 is Cipher.ENCRYPT_MODE.
            cipher.init(1, secretKeySpec, new IvParameterSpec(iv));
            byte [] encrypted = cipher.doFinal(clear);
            return Base64.encodeToString(encrypted, 2);
        }
        catch (UnsupportedEncodingException localUnsupportedEncodingException)
        {
            // Wrapped so callers handle a single checked exception type.
            throw new GeneralSecurityException(localUnsupportedEncodingException);
        }
    }

    // AES key is the SHA-256 digest of the password
    private static SecretKeySpec deriveKey(String paramString1)
            throws UnsupportedEncodingException, NoSuchAlgorithmException
    {
        MessageDigest localMessageDigest;
        localMessageDigest = MessageDigest.getInstance("SHA-256");
        byte[] passwordBytes = paramString1.getBytes("UTF-8");
        localMessageDigest.update(passwordBytes, 0, passwordBytes.length);
        byte[] k = localMessageDigest.digest();
        return new SecretKeySpec(k, "AES");
    }

    public static String decrypt(String paramString1, String paramString2)
            throws GeneralSecurityException
    {
        try
        {
            SecretKeySpec secretKeySpec = deriveKey(paramString1);
            byte [] encrypted = Base64.decode(paramString2, 2);
            byte[] arrayOfByte = iv;
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            // 2 is Cipher.DECRYPT_MODE.
            cipher.init(2, secretKeySpec, new IvParameterSpec(arrayOfByte));
            // A wrong password or altered data normally fails here with BadPaddingException, which
            // is a GeneralSecurityException.
            byte[] decrypted = cipher.doFinal(encrypted);
            return new String(decrypted, "UTF-8");
        }
        catch (UnsupportedEncodingException localUnsupportedEncodingException)
        {
            throw new GeneralSecurityException(localUnsupportedEncodingException);
        }
    }
}
