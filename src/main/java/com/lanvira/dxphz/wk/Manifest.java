/*
 * Exposes the app's custom permission name as a compile-time string constant.
 */
package com.lanvira.dxphz.wk;

public final class Manifest {

    public static final class permission {
        public static final String wk = "baidu.push.permission.WRITE_PUSHINFOPROVIDER.com.lanvira.dxphz.wk";
    }
}
