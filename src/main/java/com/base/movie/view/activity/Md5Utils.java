package com.base.movie.view.activity;

import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * MD5 digests (lower-case hex) of text and files, and the text codings of the web page bridge.
 */
public class Md5Utils {

    public static String md5(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            return toHex(digest.digest(text.getBytes("UTF-8")));
        } catch (Exception e) {
            ErrorReporter.report(e);
            return "";
        }
    }

    /**
     * The file's digest, or "" when it can't be read.
     */
    public static String md5(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }
            return toHex(digest.digest());
        } catch (Exception e) {
            ErrorReporter.report(e);
            return "";
        }
    }

    private static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    /**
     * Text handed back to the page: Base64 of its UTF-8 bytes (callers drop the line breaks).
     */
    public static String encodeBase64(String text) throws Exception {
        return Base64.encodeToString(text.getBytes("UTF-8"), Base64.DEFAULT);
    }

    /**
     * A request from the page: Base64 of DES with the 8-character key that precedes it.
     */
    public static String decrypt(String text, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE,
                SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes("UTF-8"))));
        return new String(cipher.doFinal(Base64.decode(text, Base64.DEFAULT)), "UTF-8");
    }

    /**
     * A request from the page without a key: plain Base64 of the text.
     */
    public static String decryptDefault(String text) throws Exception {
        return new String(Base64.decode(text, Base64.DEFAULT), "UTF-8");
    }
}
