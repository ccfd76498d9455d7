/*
 * Carries no data, so a receiver can tell it apart only by its type.
 */
package com.base.movie.net.bean.event;

public class CurrentOtherEvent {
}
