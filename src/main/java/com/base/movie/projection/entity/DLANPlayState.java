/*
 * Declares an empty annotation that the compiler discards, because its retention is SOURCE.
 */
package com.base.movie.projection.entity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class DLANPlayState {
    @Retention(RetentionPolicy.SOURCE)
    public @interface DLANPlayStates {
    }
}
