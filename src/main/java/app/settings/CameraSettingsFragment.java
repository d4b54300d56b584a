/*
 * Builds a camera settings screen as a RecyclerListView whose rows are laid out by updateRows and
 * read by CameraSettingsAdapter through the row index fields. Clicks reach the private
 * handleItemClick through the static dispatchItemClick bridge. Switch rows flip a boolean in
 * AppSettings and refresh the tapped switch, and the quality row opens a ChoiceDialog of heights
 * taken from DeviceDefaults. h2 registers for emojiLoaded and rebuilds the rows, and i2 removes
 * that registration, so the two stay paired.
 */
package app.settings;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Size;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.q0_2;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.stream.Collectors;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Cells.ub_2;
import org.telegram.ui.Components.LayoutHelper;
import org.telegram.ui.Components.RecyclerListView;

import app.adconfig.AppSettings;

import zb.ChoiceDialog;
import device.DeviceDefaults;

public class CameraSettingsFragment extends BaseFragment implements NotificationCenter.NotificationCenterDelegate {

    /**
     * Number of rows from the last updateRows call; zero when DeviceDefaults reports no support.
     */
    int rowCount;

    CameraSettingsAdapter adapter;

    private RecyclerListView recyclerView;

    /**
     * Row positions are assigned in updateRows, and -1 marks a row that is not shown. Because a
     * clicked position is never negative, a hidden row can never match in handleItemClick.
     */
    int headerRow;
    int cameraTypeRow;

    int optimizedModeRow;

    int qualityRow;

    int descriptionRow;

    int reduceLatencyRow;

    // Entry point for the item click listener, which lives in its own class.
    public static void dispatchItemClick(CameraSettingsFragment fragment, Context context, View view, int position, float x, float y) {
        fragment.handleItemClick(context, view, position, x, y);
    }

    /**
     * Turns a height into a label, for example 720 into 720p.
     */
    private static String formatQuality(Integer height) {
        return height + "p";
    }

    /**
     * position indexes the same qualities list the dialog labels were built from, so the stored
     * value is the height behind the chosen label; the quality row is then passed to adapter.o.
     */
    private void onQualityChosen(final ArrayList<Integer> qualities, final int position) {
        AppSettings.setCameraResolution(qualities.get(position));
        adapter.o(qualityRow);
    }

    private void handleItemClick(Context context, View view, int position, float x, float y) {
        if(position == reduceLatencyRow)
        {
            // The switch is set from the re-read value rather than by inverting its own state, so
            // it shows what AppSettings holds; a view that is not a ub_2 is left untouched.
            AppSettings.setCameraXReduceLatency(!AppSettings.isCameraXReduceLatency());
            if(view instanceof ub_2)
            {
                ub_2 switchCell = (ub_2) view;
                switchCell.setChecked(AppSettings.isCameraXReduceLatency());
            }
        }
        else if(position == optimizedModeRow)
        {
            // Same toggle-then-read pattern as the latency row.
            AppSettings.setCameraXOptimizedMode(!AppSettings.isCameraXOptimizedMode());
            if(view instanceof ub_2)
            {
                ub_2 switchCell = (ub_2) view;
                switchCell.setChecked(AppSettings.isCameraXOptimizedMode());
            }
        }
        else if(position == qualityRow)
        {
            // Heights of the available sizes, widest first.
            ArrayList<Integer> qualities = DeviceDefaults.getAvailableSizes()
                    .values()
                    .stream()
                    .sorted(Comparator.comparingInt(Size::getWidth).reversed())
                    .map(Size::getHeight)
                    .collect(Collectors.toCollection(ArrayList::new));

            final ArrayList<String> items = qualities.stream().map(CameraSettingsFragment::formatQuality).collect(Collectors.toCollection(ArrayList::new));
            // indexOf gives -1 when the stored resolution is not among the listed heights. The
            // lambda captures qualities, so the index coming back from the dialog maps onto the
            // same list.
            ChoiceDialog.show(items, LocaleController.getString("CameraQuality", R.string.CameraQuality), qualities.indexOf(AppSettings.getCameraResolution()), context, which -> onQualityChosen(qualities, which));
        }
    }

    /**
     * Every index is reset before assignment so rows from an earlier layout do not linger.
     * Example: a supported device with camera type 1 gets header 0, camera type 1, optimized 2,
     * latency 3, quality 4, description 5 and rowCount 6. Any other type gets header 0, camera
     * type 1, description 2 and rowCount 3.
     */
    @SuppressLint("NotifyDataSetChanged")
    final void updateRows(boolean notify) {
        rowCount = 0;

        headerRow = -1;
        cameraTypeRow = -1;
        optimizedModeRow = -1;
        reduceLatencyRow = -1;

        qualityRow = -1;

        descriptionRow = -1;

        if (DeviceDefaults.isSupported()) {
            headerRow = rowCount++;
            cameraTypeRow = rowCount++;

            if(AppSettings.getCameraType() == 1)
            {
                optimizedModeRow = rowCount++;
                reduceLatencyRow = rowCount++;

                qualityRow = rowCount++;
            }

            descriptionRow = rowCount++;
        }

        // The adapter is null until U0 creates it, so a call before that only fills in the
        // indices.
        if (adapter != null && notify)
            adapter.n();
    }

    /**
     * Configures the action bar and creates the adapter before the list that uses it. The list is
     * wrapped in a FrameLayout, which is stored in q and returned.
     */
    @Override
    public View U0(Context context) {
        this.s.setBackButtonImage(R.drawable.ic_ab_back);
        this.s.setTitle(LocaleController.getString("CameraSetting", R.string.CameraSetting));
        this.s.setAllowOverlayTitle(false);

        if (AndroidUtilities.isTablet()) {
            this.s.setOccupyStatusBar(false);
        }

        this.s.setActionBarMenuOnItemClick(new CameraSettingsMenuClickListener(this));

        this.adapter = new CameraSettingsAdapter(this, context);
        this.q = new FrameLayout(context);
        this.q.setBackgroundColor(Theme.E1(Theme.z6));
        FrameLayout frameLayout = (FrameLayout) this.q;
        this.recyclerView = new RecyclerListView(context);
        this.recyclerView.setVerticalScrollBarEnabled(false);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        this.recyclerView.setAdapter(this.adapter);
        if (this.recyclerView.getItemAnimator() != null) {
            ((q0_2) this.recyclerView.getItemAnimator()).T0(false);
        }
        frameLayout.addView(this.recyclerView, LayoutHelper.b(-1, -1.0f));
        this.recyclerView.setOnItemClickListener(new CameraSettingsItemClickListener(this, context));
        return this.q;
    }

    @Override
    public void didReceivedNotification(int id, int account, Object... args) {
        // The notification is ignored until U0 has created the list.
        if (id == NotificationCenter.emojiLoaded && this.recyclerView != null) {
            this.recyclerView.R2();
        }

    }

    @Override
    public boolean h2() {
        super.h2();
        NotificationCenter.getGlobalInstance().addObserver(this, NotificationCenter.emojiLoaded);
        // Passing true here notifies only when the adapter already exists.
        updateRows(true);
        return true;
    }

    @Override
    public void i2() {
        super.i2();
        // Removes the observer that h2 added.
        NotificationCenter.getGlobalInstance().removeObserver(this, NotificationCenter.emojiLoaded);
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void o2() {
        super.o2();
        // The adapter's n is called only once U0 has created the adapter.
        if (this.adapter != null) {
            this.adapter.n();
        }

    }
}
