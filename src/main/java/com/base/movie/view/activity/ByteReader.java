/*
 * Pull-style byte source: check hasData, then read into a caller-supplied buffer.
 */
package com.base.movie.view.activity;

public interface ByteReader {
    boolean hasData();

    int read(byte[] buffer);
}
