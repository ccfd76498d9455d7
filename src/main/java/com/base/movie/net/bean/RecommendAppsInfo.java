package com.base.movie.net.bean;

import java.io.Serializable;

/**
 * An app recommended on a video's detail page. Nothing reads its fields.
 */
public class RecommendAppsInfo implements Serializable {
}
