/*
 * Callback for the banner's selected position and current scroll state.
 */
package liang.lollipop.rvbannerlib.banner

fun interface PositionListener {
    fun onPositionChanged(position: Int, state: ScrollState)
}
