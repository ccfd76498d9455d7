package com.base.movie.view.activity;

import java.io.File;

/**
 * Holds a File as a resource through ResourceWrapper.
 */
public class FileResource extends ResourceWrapper<File> {

    public FileResource(File file) {
        super(file);
    }
}
