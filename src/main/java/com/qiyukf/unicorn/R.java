package com.qiyukf.unicorn;

public final class R {

    public static final class drawable {
        public static final int ysf_def_avatar_staff=0x7f02024f;
        public static final int ysf_def_avatar_user=0x7f020250;
    }
}
