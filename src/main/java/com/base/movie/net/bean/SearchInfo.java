package com.base.movie.net.bean;

/**
 * An entry of the start config's "result" list. Nothing reads its fields.
 */
public class SearchInfo {
}
