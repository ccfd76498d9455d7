package com.base.movie.net.bean;

/**
 * A video of a video-list answer. Nothing reads its fields.
 */
public class VideoBean {
}
