/*
 * Holds NetState, a member-less annotation kept only in source and discarded by the compiler.
 */
package com.base.movie.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class NetEnum {
    @Retention(RetentionPolicy.SOURCE)
    public @interface NetState {
    }
}
