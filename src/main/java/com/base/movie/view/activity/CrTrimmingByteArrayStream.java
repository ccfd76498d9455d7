/*
 * Byte buffer whose string form drops one trailing carriage return and decodes the remaining bytes
 * with the charset held by the outer object.
 */
package com.base.movie.view.activity;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

class CrTrimmingByteArrayStream extends ByteArrayOutputStream {
    final CrTrimmingOutput outer;

    CrTrimmingByteArrayStream(CrTrimmingOutput outer, int size) {
        super(size);
        this.outer = outer;
    }

    public String toString() {
        int i = this.count;
        // Only a single final byte 13 (CR) is removed, so bytes "ab\r" with count 3 decode as
        // "ab".
        if ((i > 0) && (this.buf[(i - 1)] == 13))
            i--;
        try {
            String str = new String(this.buf, 0, i, this.outer.charset.name());
            return str;
        } catch (UnsupportedEncodingException e) {
            // An unsupported charset name is reported as an AssertionError instead of a checked
            // exception.
            throw new AssertionError(e);
        }
    }
}
