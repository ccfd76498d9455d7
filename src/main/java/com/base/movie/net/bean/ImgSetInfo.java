package com.base.movie.net.bean;

/**
 * The data of an image-set answer. Nothing reads its fields.
 */
public class ImgSetInfo {
}
