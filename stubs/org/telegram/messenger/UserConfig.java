// Stand-in for the host messenger's account configuration: one signed-in account.
package org.telegram.messenger;

public class UserConfig {
    public static final int MAX_ACCOUNT_COUNT = 20;
    public static int selectedAccount;
}
