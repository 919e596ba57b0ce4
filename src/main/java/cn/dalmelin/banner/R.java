package cn.dalmelin.banner;

public final class R {
    private R() {}

    public static final class attr {
        public static final int banner_auto_play = 2130968664;
        public static final int banner_interval = 2130968665;
        public static final int banner_loop = 2130968666;
        public static final int banner_min_loop = 2130968667;
        public static final int banner_orientation = 2130968668;
        public static final int banner_scroll = 2130968669;
        public static final int flingFactor = 2130969029;
        public static final int indicator_flow = 2130969125;
        public static final int indicator_height = 2130969126;
        public static final int indicator_margin = 2130969127;
        public static final int indicator_max_dot = 2130969128;
        public static final int indicator_min_dot = 2130969129;
        public static final int indicator_selected = 2130969130;
        public static final int indicator_shape = 2130969131;
        public static final int indicator_unselected = 2130969132;
        public static final int indicator_width = 2130969133;
        public static final int inertia = 2130969134;
        public static final int millisecondsPerInch = 2130969347;
        public static final int singlePageFling = 2130969602;
        public static final int triggerOffset = 2130969953;

        private attr() {}
    }

    public static final class id {
        public static final int circular = 2131296490;
        public static final int horizontal = 2131296766;
        public static final int rectangle = 2131297434;
        public static final int vertical = 2131298447;

        private id() {}
    }

    public static final class string {
        public static final int app_name = 2131689519;

        private string() {}
    }

    public static final class styleable {
        public static final int Banner_banner_auto_play = 0;
        public static final int Banner_banner_interval = 1;
        public static final int Banner_banner_loop = 2;
        public static final int Banner_banner_min_loop = 3;
        public static final int Banner_banner_orientation = 4;
        public static final int Banner_banner_scroll = 5;
        public static final int IndicatorLayout_indicator_flow = 0;
        public static final int IndicatorLayout_indicator_height = 1;
        public static final int IndicatorLayout_indicator_margin = 2;
        public static final int IndicatorLayout_indicator_max_dot = 3;
        public static final int IndicatorLayout_indicator_min_dot = 4;
        public static final int IndicatorLayout_indicator_selected = 5;
        public static final int IndicatorLayout_indicator_shape = 6;
        public static final int IndicatorLayout_indicator_unselected = 7;
        public static final int IndicatorLayout_indicator_width = 8;
        public static final int RecyclerViewPager_flingFactor = 0;
        public static final int RecyclerViewPager_inertia = 1;
        public static final int RecyclerViewPager_millisecondsPerInch = 2;
        public static final int RecyclerViewPager_singlePageFling = 3;
        public static final int RecyclerViewPager_triggerOffset = 4;
        public static final int[] Banner = new int[] { 2130968664, 2130968665, 2130968666, 2130968667, 2130968668, 2130968669 };
        public static final int[] IndicatorLayout = new int[] { 2130969125, 2130969126, 2130969127, 2130969128, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133 };
        public static final int[] RecyclerViewPager = new int[] { 2130969029, 2130969134, 2130969347, 2130969602, 2130969953 };

        private styleable() {}
    }
}
