package com.brivelor.umen_sdk;

public final class R {

    public static final class drawable {
        public static final int ic_launcher = 2130838032;
    }

    public static final class string {
        public static final int app_name = 2131100376;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131296335;
        public static final int AppTheme = 2131296336;
    }
}
