package com.base.movie.view.activity;

import com.bumptech.glide.load.resource.SimpleResource;

import java.io.File;

/**
 * Holds a File as a resource through Glide's SimpleResource.
 */
public class FileResource extends SimpleResource<File> {

    public FileResource(File file) {
        super(file);
    }
}
