package app.settings;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.Components.RecyclerListView;

import app.adconfig.AppSettings;

/**
 * About the app: its channel and group, translating it, rating and updating it in the store,
 * donating, and its source code. A row opens its link.
 */
public class AboutActivity extends BaseFragment {
    int rowCounter;
    int authorRow;
    int authorAltRow;
    int translationRow;
    int playStoreRow;
    int playStoreAltRow;
    int bitcoinRow;
    int githubRow;

    @Override
    public boolean onFragmentCreate() {
        rowCounter = 0;
        authorRow = rowCounter++;
        authorAltRow = rowCounter++;
        translationRow = rowCounter++;
        playStoreRow = rowCounter++;
        playStoreAltRow = rowCounter++;
        bitcoinRow = rowCounter++;
        githubRow = rowCounter++;
        return super.onFragmentCreate();
    }

    @Override
    public View createView(Context context) {
        actionBar.setBackButtonImage(R.drawable.ic_ab_back);
        actionBar.setTitle(LocaleController.getString("About", R.string.About));
        actionBar.setActionBarMenuOnItemClick(new FilterBackListener(this));
        RecyclerListView listView = new RecyclerListView(context);
        listView.setLayoutManager(new LinearLayoutManager(context));
        listView.setAdapter(new AboutAdapter(this, context));
        listView.setOnItemClickListener((view, position) -> openRow(position));
        fragmentView = listView;
        return listView;
    }

    /** The channel for the channel, group and translation rows, the store page for rating and updates, the source for its row. */
    private void openRow(int position) {
        String link;
        if (position == authorRow || position == authorAltRow || position == translationRow) {
            link = "https://t.me/examplechannel";
        } else if (position == playStoreRow || position == playStoreAltRow) {
            link = "market://details?id=" + AppSettings.getPackageName();
        } else if (position == githubRow) {
            link = AppSettings.getGithubApiUrl();
        } else {
            return;
        }
        if (link != null) {
            getParentActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        }
    }
}
