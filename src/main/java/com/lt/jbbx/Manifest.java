/*
 * Holds permission name strings, scoped under the app package, as Manifest.permission constants.
 */
package com.lt.jbbx;

public final class Manifest {

    public static final class permission {

        public static final String bridge = "com.lt.jbbx.andpermission.bridge";

        public static final String JPUSH_MESSAGE = "com.lt.jbbx.permission.JPUSH_MESSAGE";
    }
}
