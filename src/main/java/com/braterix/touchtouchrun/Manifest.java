/*
 * Holds this package's own permission name as a string constant.
 */
package com.braterix.touchtouchrun;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.braterix.touchtouchrun.permission.C2D_MESSAGE";
    }
}
