package com.base.movie.net.bean;

/**
 * The app bundle part of the start config (key "app_bundle"). Nothing reads its fields.
 */
public class BundleInfo {
}
