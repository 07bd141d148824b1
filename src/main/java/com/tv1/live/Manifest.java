/*
 * Exposes one permission name as a string constant for code.
 */
package com.tv1.live;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.tv1.live.permission.C2D_MESSAGE";
    }
}
