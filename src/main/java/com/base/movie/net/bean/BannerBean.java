/*
 * Adds no members to VideoBean, so it carries the same fields under a separate type.
 */
package com.base.movie.net.bean;

public class BannerBean extends VideoBean {
}
