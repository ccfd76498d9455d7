/*
 * Holds two member-less annotations, ScreenState and PlayState, both kept only in source and
 * discarded by the compiler.
 */
package com.base.movie.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PlayerEnums {

    @Retention(RetentionPolicy.SOURCE)
    public @interface ScreenState {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface PlayState {
    }
}
