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
import donate.Tier;

/**
 * About the app: its channel and group, translating it, rating and updating it in the store,
 * donating, and its source code. A row opens its link; the donate row opens the donation sheet.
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

    /** A donation of 5 US dollars, payable by card in euros, in bitcoin or by Shetab card in rials. */
    private static BillingProduct donation() {
        BillingProduct donation = new BillingProduct();
        donation.title = LocaleController.getString("Donate", R.string.Donate);
        donation.price = 5;
        for (String gateway : new String[]{"Card (EUR)", "Crypto (BTC)", "Shetab (IRR)"}) {
            donation.options.add(new Tier(gateway));
        }
        return donation;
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
        } else if (position == bitcoinRow) {
            BillingProduct donation = donation();
            presentFragment(new DonateSheet(donation.options, donation, 0));
            return;
        } else {
            return;
        }
        if (link != null) {
            getParentActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        }
    }
}
