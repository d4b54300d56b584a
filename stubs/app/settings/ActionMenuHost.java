// Stand-in for the host messenger's profile screen of a user, under the name its menu pieces give it: the user's name
// and the values kept for them. The bar's menu opens the actions (2) or the chat's shared media (3); the actions are
// 1 send a message, 2 the profile photo, 3 the profile on its own, 4 keep the user's value. Leaving shows the
// interstitial when one has loaded (the ad stand-in loads none).
package app.settings;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import app.adconfig.AppSettings;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.tgnet.FileLocation;
import org.telegram.tgnet.TLRPC$User;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.PhotoViewer;

public class ActionMenuHost extends BaseFragment implements PhotoViewer.PhotoViewerProvider {
    /** The user shown, and the value kept for them: their name. */
    static class UserEntry {
        final long userId;
        final String value;

        UserEntry(long userId, String value) {
            this.userId = userId;
            this.value = value;
        }

        long getUserId() {
            return userId;
        }

        String getValue() {
            return value;
        }
    }

    /** The user's full info: h is the profile photo, e its file (none downloaded here). */
    static class UserInfo {
        static class ProfilePhoto {
            FileLocation e;
        }

        final ProfilePhoto h = new ProfilePhoto();
    }

    UserEntry userEntry;
    final UserInfo userInfo = new UserInfo();
    final ArrayList<Object> store = new ArrayList<>();
    boolean photoViewerClosed = true;
    h5.a_2 interstitialAd;
    private LinearLayout rows;

    public ActionMenuHost(Bundle args) {
        super(args);
    }

    @Override
    public boolean onFragmentCreate() {
        long userId = arguments.getLong("user_id");
        TLRPC$User user = getMessagesController().getUser(userId);
        userEntry = new UserEntry(userId, user != null ? user.first_name : String.valueOf(userId));
        return super.onFragmentCreate();
    }

    @Override
    public View createView(Context context) {
        actionBar.setBackButtonImage(R.drawable.ic_ab_back);
        actionBar.setTitle(userEntry.getValue());
        actionBar.createMenu().addItem(2, R.drawable.msg_edit);
        actionBar.createMenu().addItem(3, R.drawable.msg_archive);
        actionBar.setActionBarMenuOnItemClick(new ActionMenuListener(this));
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        updateRows();
        if (AppSettings.isAdMobInterstitialContactsChanges()) {
            h5.a_2.b(context, AppSettings.getAdMobInterstitialPagesUnitId(), new x4.e_2.a_2().c(), new FieldSetterCallback(this));
        }
        fragmentView = rows;
        return rows;
    }

    /** The values kept for the user, one row each. */
    void updateRows() {
        rows.removeAllViews();
        for (Object value : store) {
            TextView row = new TextView(rows.getContext());
            row.setText(String.valueOf(value));
            row.setPadding(AndroidUtilities.dp(16), AndroidUtilities.dp(12), AndroidUtilities.dp(16), AndroidUtilities.dp(12));
            rows.addView(row);
        }
    }

    /** Leaves, through the interstitial when one has loaded. */
    void l3() {
        if (interstitialAd != null) {
            interstitialAd.c(new DelayedReloadCallback(this));
            interstitialAd.e(getParentActivity());
        } else {
            Z0();
        }
    }

    /** The actions on the user. */
    void onMenuItemTwoClick() {
        ArrayList<Integer> actions = new ArrayList<>();
        ArrayList<CharSequence> items = new ArrayList<>();
        actions.add(1);
        items.add(LocaleController.getString("SendMessage", R.string.SendMessage));
        actions.add(2);
        items.add(LocaleController.getString("AccDescrProfilePicture", R.string.AccDescrProfilePicture));
        actions.add(3);
        items.add(LocaleController.getString("OpenProfile", R.string.OpenProfile));
        actions.add(4);
        items.add(LocaleController.getString("Save", R.string.Save));
        AlertDialog.Builder builder = new AlertDialog.Builder(getParentActivity());
        builder.setTitle(userEntry.getValue());
        builder.setItems(items.toArray(new CharSequence[0]), new MediaMenuClickListener(this, actions));
        showDialog(builder.create());
    }

    /** The shared media of the chat with the user. */
    void onMenuItemThreeClick() {
        presentFragment(new MediaSectionsFragment(userEntry.getUserId()));
    }

    /** The chat with the user. */
    void handlePrimaryAction() {
        presentFragment(new ChatActivity(userEntry.getUserId()));
    }

    @Override
    public void willHidePhotoViewer() {
        photoViewerClosed = true;
    }
}
