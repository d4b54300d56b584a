// Stand-in for the host messenger's screen base: a view under an action bar, stacked by ActionBarLayout.
// Each lifecycle call has the readable name that the stack calls and the short name that screens override; the first calls the second.
package org.telegram.ui.ActionBar;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;

import org.telegram.messenger.ContactsController;
import org.telegram.messenger.MessagesStorage;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.NotificationsController;
import org.telegram.messenger.UserConfig;

public abstract class BaseFragment {
    /** fragmentView, actionBar, parentLayout and currentAccount, each under both of the names the screens use. */
    public View fragmentView;
    public View q;
    public ActionBar actionBar;
    public ActionBar s;
    public ActionBarLayout parentLayout;
    public ActionBarLayout r;
    public int currentAccount = UserConfig.selectedAccount;
    public int p = currentAccount;
    protected Bundle arguments;
    protected Bundle x_3;
    protected Dialog visibleDialog;
    private static int lastClassGuid;
    /** classGuid, the screen's id for the host's requests. */
    public int w = ++lastClassGuid;
    public int classGuid = w;
    /** Set by screens that draw their own background under the bar. */
    public boolean y;
    /** Set by screens that paint their own background. */
    public boolean hasOwnBackground;
    View containerView;

    public BaseFragment() {
    }

    public BaseFragment(Bundle args) {
        arguments = x_3 = args;
    }

    public View createView(Context context) {
        return U0(context);
    }

    public View U0(Context context) {
        return null;
    }

    public boolean onFragmentCreate() {
        return h2();
    }

    public boolean h2() {
        return true;
    }

    public void onFragmentDestroy() {
        i2();
    }

    public void i2() {
    }

    public void onResume() {
        o2();
    }

    public void o2() {
    }

    public void onPause() {
        k2();
    }

    public void k2() {
    }

    public void onBecomeFullyHidden() {
        a2();
    }

    public void a2() {
    }

    /** True lets the back button close the screen. */
    public boolean onBackPressed() {
        return Z1();
    }

    public boolean Z1() {
        return true;
    }

    public void onConfigurationChanged(Configuration newConfig) {
        d2(newConfig);
    }

    public void d2(Configuration newConfig) {
    }

    public void onTransitionAnimationStart(boolean isOpen, boolean backward) {
        s2(isOpen, backward);
    }

    public void s2(boolean isOpen, boolean backward) {
    }

    public void onTransitionAnimationEnd(boolean isOpen, boolean backward) {
        q2(isOpen, backward);
    }

    public void q2(boolean isOpen, boolean backward) {
    }

    /** The screen's own open or close animation; null lets the stack show it at once. */
    public android.animation.AnimatorSet onCustomTransitionAnimation(boolean isOpen, Runnable callback) {
        return e2(isOpen, callback);
    }

    public android.animation.AnimatorSet e2(boolean isOpen, Runnable callback) {
        return null;
    }

    public ArrayList getThemeDescriptions() {
        return D1();
    }

    public ArrayList D1() {
        return new ArrayList();
    }

    public Activity getParentActivity() {
        return parentLayout != null ? parentLayout.getParentActivity() : null;
    }

    public int getThemedColor(int key) {
        return Theme.getColor(key);
    }

    /** Whether the action bar crossfades with the previous screen's; it is replaced at once here. */
    public boolean P0() {
        return false;
    }

    /** Whether the open animation waits for the screen; it opens at once here. */
    public boolean P1() {
        return false;
    }

    public boolean isSwipeBackEnabled(android.view.MotionEvent event) {
        return true;
    }

    protected void onDialogDismiss(Dialog dialog) {
    }

    public int E1(int key) {
        return Theme.getColor(key);
    }

    public Theme.ResourcesProvider getResourceProvider() {
        return null;
    }

    public MessagesStorage getMessagesStorage() {
        return MessagesStorage.getInstance(currentAccount);
    }

    public MessagesStorage s1() {
        return getMessagesStorage();
    }

    public UserConfig getUserConfig() {
        return UserConfig.getInstance(currentAccount);
    }

    public UserConfig G1() {
        return getUserConfig();
    }

    public ContactsController getContactsController() {
        return ContactsController.getInstance(currentAccount);
    }

    public ContactsController f1() {
        return getContactsController();
    }

    public NotificationCenter getNotificationCenter() {
        return NotificationCenter.getInstance(currentAccount);
    }

    public NotificationCenter u1() {
        return getNotificationCenter();
    }

    /** Titles the activity after the screen, as the host does for accessibility. */
    public void Q2(CharSequence title) {
        if (getParentActivity() != null) {
            getParentActivity().setTitle(title);
        }
    }

    public org.telegram.messenger.MediaDataController q1() {
        return org.telegram.messenger.MediaDataController.getInstance(currentAccount);
    }

    public org.telegram.messenger.MessagesController r1() {
        return org.telegram.messenger.MessagesController.getInstance(currentAccount);
    }

    public org.telegram.messenger.MessagesController getMessagesController() {
        return r1();
    }

    public org.telegram.tgnet.ConnectionsManager getConnectionsManager() {
        return org.telegram.tgnet.ConnectionsManager.getInstance(currentAccount);
    }

    public NotificationsController v1() {
        return NotificationsController.getInstance(currentAccount);
    }

    public org.telegram.messenger.MediaController p1() {
        return org.telegram.messenger.MediaController.getInstance();
    }

    public org.telegram.messenger.FileLoader k1() {
        return org.telegram.messenger.FileLoader.getInstance(currentAccount);
    }

    public org.telegram.messenger.SendMessagesHelper C1() {
        return org.telegram.messenger.SendMessagesHelper.getInstance(currentAccount);
    }

    public org.telegram.tgnet.ConnectionsManager e1() {
        return getConnectionsManager();
    }

    /** The answer of an activity the screen started. */
    public void onActivityResultFragment(int requestCode, int resultCode, android.content.Intent data) {
    }

    public void startActivityForResult(android.content.Intent intent, int requestCode) {
        if (getParentActivity() != null) {
            getParentActivity().startActivityForResult(intent, requestCode);
        }
    }

    public Dialog showDialog(Dialog dialog) {
        if (dialog == null || getParentActivity() == null) {
            return null;
        }
        visibleDialog = dialog;
        dialog.setOnDismissListener(d -> onDialogDismiss(dialog));
        dialog.show();
        return dialog;
    }

    public Dialog e3(Dialog dialog) {
        return showDialog(dialog);
    }

    /** Takes this screen out of the stack without an animation. */
    public void B2() {
        if (parentLayout != null) {
            parentLayout.removeFragment(this);
        }
    }

    public void o3() {
        finishFragment();
    }

    /** Opens the screen, closing this one when removeLast is set. */
    public boolean w2(BaseFragment fragment, boolean removeLast) {
        boolean opened = presentFragment(fragment);
        if (opened && removeLast) {
            parentLayout.removeFragment(this);
        }
        return opened;
    }

    public boolean presentFragment(BaseFragment fragment) {
        return parentLayout != null && parentLayout.presentFragment(fragment);
    }

    public boolean v2(BaseFragment fragment) {
        return presentFragment(fragment);
    }

    public void finishFragment() {
        if (parentLayout != null) {
            parentLayout.removeFragment(this);
        }
    }

    public void Z0() {
        finishFragment();
    }
}
