package com.lanvira.dxphz.wk;

public final class BuildConfig {

    public static final boolean DEBUG = false;
}
