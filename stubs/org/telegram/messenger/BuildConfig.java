// Stand-in for the host messenger's generated build constants: the date of the commit it was built from.
package org.telegram.messenger;

public final class BuildConfig {
    /** Seconds since 1970 (2026-12-16). */
    public static final long GIT_COMMIT_DATE = 1797465600L;
}
