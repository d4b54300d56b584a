// Stand-in for the host messenger's build constants.
package org.telegram.messenger;

public class BuildVars {
    public static int BUILD_VERSION = 1;
    public static boolean LOGS_ENABLED = false;
}
