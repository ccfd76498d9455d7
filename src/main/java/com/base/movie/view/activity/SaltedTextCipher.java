/*
 * Encodes text as Base64, inserts ten random characters after the fifth character, then
 * Base64-encodes the result again. decrypt reverses this by cutting out those ten characters.
 * Failures return an empty string.
 */
package com.base.movie.view.activity;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.util.Random;

/**盐值加密*/
public class SaltedTextCipher {
    public static String encrypt(String txt) {
        try {
            txt = Base64.encodeToString(txt.getBytes("UTF-8"), Base64.NO_WRAP);
            String salt_str = generateSalt();
            // The first encoding must be at least five characters long. UTF-8 input under four
            // bytes encodes to four characters, so substring throws and the method returns "".
            txt = txt.substring(0, 5) + salt_str + txt.substring(5);
            return Base64.encodeToString(txt.getBytes("UTF-8"), Base64.NO_WRAP);
        }catch (UnsupportedEncodingException e) {
            ErrorReporter.report(e);
        }catch (Exception e){
            ErrorReporter.report(e);
        }
        return "";
    }



    public static String decrypt(String txt){
        try {
            txt = new String(Base64.decode(txt, Base64.DEFAULT), "UTF-8");
            // Characters 5 through 14 are exactly the salt inserted by encrypt, so this only works
            // on strings produced by that method.
            txt = txt.substring(0, 5) + txt.substring(15);
            byte[] data = Base64.decode(txt, Base64.DEFAULT);
            return new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            ErrorReporter.report(e);
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
        return "";
    }


    /**
     * Ten characters drawn from letters and digits, so the inserted text never contains Base64
     * padding or symbols.
     */
    private static String generateSalt() {
        Random random = new Random();
        StringBuffer salt = new StringBuffer();
        String src = "QWERTYUIOPASDFGHJKLZXCVBNM1234567890qwertyuiopasdfghjklzxcvbnm";
        for (int i = 0; i < 10; i++) {
            salt.append(src.charAt(random.nextInt(src.length())));
        }
        return salt.toString();
    }
}
