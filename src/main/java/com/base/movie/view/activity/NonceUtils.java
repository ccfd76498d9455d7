/*
 * Supplies the signing key string as a fixed constant.
 */
package com.base.movie.view.activity;

public class NonceUtils {

    public static String getSignKey(){

        return "YOUR_SIGN_KEY";
    }
}
