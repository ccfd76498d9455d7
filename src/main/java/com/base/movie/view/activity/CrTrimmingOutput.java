package com.base.movie.view.activity;

import java.nio.charset.Charset;

/**
 * Holds the charset that CrTrimmingByteArrayStream decodes its bytes with.
 */
class CrTrimmingOutput {
    final Charset charset;

    CrTrimmingOutput(Charset charset) {
        this.charset = charset;
    }
}
