/*
 * Contract for two callbacks, a primary action and a secondary action, which implementers handle.
 */
package com.base.movie.view.activity;

public interface ActionCallback2 {
  void onPrimaryAction();

  void onSecondaryAction();
}
