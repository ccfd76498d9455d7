/*
 * An empty package-private class that declares no fields or methods.
 */
package com.base.movie.view.widget.pop;

class PopupHelper {
}
