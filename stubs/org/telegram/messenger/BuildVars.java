// Stand-in for the host messenger's build constants.
package org.telegram.messenger;

public class BuildVars {
    public static int BUILD_VERSION = 1;
    public static boolean LOGS_ENABLED = false;
    /** A developers' build, where layout errors are thrown, not logged. */
    public static boolean DEBUG_PRIVATE_VERSION = false;
}
