/*
 * Turns an OkHttp response body into a typed object by decrypting its text with SaltedTextCipher
 * and parsing the result with Gson. Both methods run identical steps.
 */
package com.base.movie.view.activity;

import android.text.TextUtils;

import com.google.gson.Gson;

import okhttp3.ResponseBody;

public class GsonUtils {
    public static <T> T fromJson(ResponseBody response, Class<T> c) {
        if (response == null) {
            return null;
        }

        try {
            // Reading the body consumes it, so each body can be passed here only once.
            String content = response.string();
            String decrypted = SaltedTextCipher.decrypt(content);
            // Decryption runs before the empty check, which tests the raw text. Any exception,
            // parse errors included, is reported and null is returned.
            return TextUtils.isEmpty(content) ? null : new Gson().fromJson(decrypted, c);
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
        return null;
    }

    /**
     * Same steps as fromJson: decrypt the body, then parse it.
     */
    public static <T> T parseEncryptedResponse(ResponseBody response, Class<T> c) {
        if (response == null) {
            return null;
        }

        try {
            String content = response.string();
            String decrypted = SaltedTextCipher.decrypt(content);
            return TextUtils.isEmpty(content) ? null : new Gson().fromJson(decrypted, c);
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
        return null;
    }
}
