package com.base.movie.net.bean;

/**
 * The answer of the IP look-up. Nothing reads its fields.
 */
public class IPInfo {
}
