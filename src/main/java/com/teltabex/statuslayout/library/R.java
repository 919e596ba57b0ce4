package com.teltabex.statuslayout.library;

public final class R {
    private R() {}

    public static final class color {
        public static final int click = 2131099713;
        public static final int text = 2131099930;
        public static final int title = 2131099973;
        public static final int white = 2131099979;

        private color() {}
    }

    public static final class drawable {
        public static final int ic_empty = 2131230903;
        public static final int ic_error = 2131230904;

        private drawable() {}
    }

    public static final class id {
        public static final int iv_status_empty = 2131296942;
        public static final int iv_status_error = 2131296943;
        public static final int tv_click_empty = 2131298099;
        public static final int tv_click_error = 2131298100;
        public static final int tv_status_empty = 2131298336;
        public static final int tv_status_error = 2131298337;
        public static final int tv_status_loading = 2131298338;

        private id() {}
    }

    public static final class layout {
        public static final int layout_empty = 2131493274;
        public static final int layout_error = 2131493275;
        public static final int layout_loading = 2131493281;

        private layout() {}
    }

    public static final class string {
        public static final int app_name = 2131689519;
        public static final int empty_click = 2131689547;
        public static final int empty_text = 2131689548;
        public static final int error_click = 2131689549;
        public static final int error_text = 2131689551;

        private string() {}
    }
}
