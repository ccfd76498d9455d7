package com.base.movie.net.bean;

/**
 * The topic part of the home data. Nothing reads its fields.
 */
public class VSubjectInfo {
}
