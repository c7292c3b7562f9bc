/*
 * Wraps a named private SharedPreferences file. String values are stored encrypted with AesCipher
 * under the password returned by the native ab method, images as Base64 PNG and ints as they are.
 * Every save commits synchronously. Empty strings are stored as empty and read back as empty
 * without touching the cipher, and a missing key also reads as empty.
 */
package mamba.com.mamba.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.security.GeneralSecurityException;

public class AppPrefes {
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    static {
        // Runs once when the class loads so that ab can be called on any instance; if the library
        // is missing, class initialisation fails with UnsatisfiedLinkError.
        System.loadLibrary("aeskey");
    }

    public AppPrefes(Context context, String name){
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        // One editor is reused by all saves on this instance.
        editor = prefs.edit();
    }

    public void SaveData(String key, String value){
        String passwordFinal = ab();
        String ciphertext = "";
        // Empty values skip encryption, so getData's empty check treats them the same as absent
        // keys.
        if (value.isEmpty()){
            ciphertext = "";
        }else {
            try {
                ciphertext = AesCipher.encrypt(passwordFinal, value);
            } catch (GeneralSecurityException e) {
                // On failure the ciphertext stays empty, so the key is overwritten with an empty
                // string and later reads return empty.
                e.printStackTrace();
            }
        }
        editor.putString(key, ciphertext);
        editor.commit();
    }
    public void SaveImage(String key,Bitmap bitmap){
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] imageAsBytes = baos.toByteArray();
        String imageEncoded = Base64.encodeToString(imageAsBytes, Base64.DEFAULT);
        editor.putString(key, imageEncoded);
        editor.commit();
    }
    public void SaveIntData(String key, int value){
        editor.putInt(key, value);
        editor.commit();
    }

    // Returns the encryption password from the native "aeskey" library
    public native String ab();

    public String getData(String key){
        String ciphertext = prefs.getString(key, "");
        String value="";
        if (ciphertext.isEmpty()){
            value = "";
        }else {
            String passwordFinal = ab();
            try {
                // A value that fails to decrypt, for example one written under another password,
                // comes back as empty instead of throwing.
                value = AesCipher.decrypt(passwordFinal, ciphertext);
            } catch (GeneralSecurityException e) {
                e.printStackTrace();
            }
        }
        return value;
    }
    public Bitmap GetImage(String key){
        String imageEncoded = prefs.getString(key, "");
        Bitmap bitmap = null;
        if (imageEncoded == ""){
            bitmap = null;
        }else {
            byte[] imageAsBytes = Base64.decode(imageEncoded, Base64.DEFAULT);
            // decodeByteArray returns null when the bytes are not an image.
            bitmap = BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.length);
        }
        return bitmap;
    }

    public Integer getIntData(String key){
        // Missing keys read as 0, so a stored 0 and an absent key look the same.
        return prefs.getInt(key, 0);
    }

}
