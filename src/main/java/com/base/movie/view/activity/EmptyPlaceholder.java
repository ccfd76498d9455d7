/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.base.movie.view.activity;

class EmptyPlaceholder {
}
