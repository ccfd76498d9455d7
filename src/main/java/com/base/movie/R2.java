package com.base.movie;

/**
 * The resource ids that SplashView's ButterKnife annotations name through R2. They are the app's own ids from R,
 * repeated here as compile-time constants so they can stand in annotations.
 */
public final class R2 {

    private R2() {
    }

    public static final class id {

        private id() {
        }

        public static final int splash_ad_container = R.id.splash_ad_container;
        public static final int tv_count_down_top = R.id.tv_count_down_top;
        public static final int tv_count_down_top_big = R.id.tv_count_down_top_big;
        public static final int tv_count_down_bottom = R.id.tv_count_down_bottom;
        public static final int tv_count_down_top_small = R.id.tv_count_down_top_small;
        public static final int rl_botton = R.id.rl_botton;
    }
}
