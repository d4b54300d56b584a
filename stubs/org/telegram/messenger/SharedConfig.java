// Stand-in for the host messenger's shared configuration: this device is of average performance.
package org.telegram.messenger;

public class SharedConfig {
    /** Whether links open in custom tabs; off, so they open in the browser. */
    public static boolean customTabs;
    public static java.util.ArrayList<Object> proxyList = new java.util.ArrayList<>();
    public static final int PERFORMANCE_CLASS_AVERAGE = 1;

    public static int getDevicePerformanceClass() {
        return PERFORMANCE_CLASS_AVERAGE;
    }
}
