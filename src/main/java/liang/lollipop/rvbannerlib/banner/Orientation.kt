package liang.lollipop.rvbannerlib.banner

/**
 * The axis along which [LBannerLayoutManager] lays its items out and scrolls.
 */
enum class Orientation {
    HORIZONTAL, VERTICAL
}
