/*
 * Backs the camera settings list. Row indexes held by the owning fragment decide each position's
 * view type, the view type decides which cell is built, and binding fills the cell from
 * AppSettings and localized strings. The fragment must set its row fields and rowCount before the
 * list asks for items. Positions that match no row become type 1 filler rows with the grey divider
 * background.
 */
package app.settings;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Cells.a6_2;
import org.telegram.ui.Cells.cc_2;
import org.telegram.ui.Cells.f9_2;
import org.telegram.ui.Cells.gd_2;
import org.telegram.ui.Cells.ub_2;
import org.telegram.ui.Cells.wb_2;
import org.telegram.ui.Components.RecyclerListView;
import org.telegram.ui.Components.ps1;

import app.adconfig.AppSettings;

import zb.SpannableHelper;

class CameraSettingsAdapter extends ps1 {
    final CameraSettingsFragment owner;
    private final Context context;

    public CameraSettingsAdapter(CameraSettingsFragment cameraSettingsFragment, Context context) {
        this.owner = cameraSettingsFragment;
        this.context = context;
    }

    /**
     * Builds the cell for a view type: 2 gives a6_2, 3 gives ub_2, 5 a CameraSwitchCell linked
     * back to this adapter, 6 a cc_2 with 16 bottom padding, 7 gd_2 and 8 wb_2. Any other type,
     * including 1, gets an f9_2. Every type except 6 and the fallback also gets the theme
     * background colour.
     */
    @Override
    public RecyclerView.ViewHolder A(ViewGroup viewGroup, int viewType) {
        View view;
        if (viewType != 2) {
            if (viewType != 3) {
                if (viewType != 5) {
                    if (viewType == 6) {
                        view = new cc_2(this.context);
                        ((cc_2) view).setBottomPadding(16);
                    } else if (viewType != 7) {
                        if (viewType != 8) {
                            view = new f9_2(this.context);
                        } else {
                            view = new wb_2(this.context);
                            view.setBackgroundColor(Theme.E1(Theme.D5));
                        }
                    } else {
                        view = new gd_2(this.context);
                        view.setBackgroundColor(Theme.E1(Theme.D5));
                    }
                } else {
                    view = new CameraSwitchCell(this, this.context);
                    view.setBackgroundColor(Theme.E1(Theme.D5));
                }
            } else {
                view = new ub_2(this.context);
                view.setBackgroundColor(Theme.E1(Theme.D5));
            }
        } else {
            view = new a6_2(this.context);
            view.setBackgroundColor(Theme.E1(Theme.D5));
        }
        // MATCH_PARENT width and WRAP_CONTENT height, so each row spans the list and sizes to its
        // content.
        view.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        return new RecyclerListView.b_2(view);
    }

    /**
     * True only for types 3, 7 and 8. Since k never returns 8, in this list only the two switch
     * rows and the quality row pass.
     */
    @Override
    public boolean K(RecyclerView.ViewHolder holder) {
        int v = holder.getItemViewType();
        return v == 3 || v == 7 || v == 8;
    }

    @Override
    public int i() {
        return this.owner.rowCount;
    }

    /**
     * Checks the owner's row indexes in a fixed order and returns the first match, so if two row
     * fields held the same position the earlier check wins. For example, a position equal to
     * qualityRow gives 7, and a position matching no row gives 1.
     */
    @Override
    public int k(int position) {
        if (position == this.owner.headerRow) {
            return 2;
        }
        if (position == this.owner.optimizedModeRow || position == this.owner.reduceLatencyRow) {
            return 3;
        }
        if (position == this.owner.cameraTypeRow) {
            return 5;
        }
        if (position == this.owner.descriptionRow) {
            return 6;
        }
        return position == this.owner.qualityRow ? 7 : 1;
    }

    /**
     * Binds by view type and position. Every branch returns early, so only type 1 reaches the
     * divider background at the end, and types 5 and 8 are left exactly as created.
     */
    @Override
    public void y(RecyclerView.ViewHolder holder, int position) {
        String cameraDescription;
        int v = holder.getItemViewType();
        if (v != 1) {
            if (v == 2) {
                if (position == this.owner.headerRow) {
                    ((a6_2) holder.itemView).setText(LocaleController.getString("CameraType", R.string.CameraType));
                    return;
                }
                return;
            } else if (v != 3) {
                if (v == 6) {
                    cc_2 textSettingsCell = (cc_2) holder.itemView;
                    if (position == this.owner.descriptionRow) {
                        // 0 picks the default camera text, 1 the CameraX text, and any other value
                        // falls back to the system camera text.
                        int cameraType = AppSettings.getCameraType();
                        if (cameraType == 0) {
                            cameraDescription = LocaleController.getString("DefaultCameraDesc", R.string.DefaultCameraDesc);
                        } else if (cameraType != 1) {
                            cameraDescription = LocaleController.getString("SystemCameraDesc", R.string.SystemCameraDesc);
                        } else {
                            cameraDescription = LocaleController.getString("CameraXDesc", R.string.CameraXDesc);
                        }
                        // The description is parsed as HTML, with the legacy-mode overload from
                        // API 24 on and the older overload below it, then passed through
                        // SpannableHelper.format before it is shown.
                        textSettingsCell.setText(SpannableHelper.format(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? new SpannableString(Html.fromHtml(cameraDescription, Html.FROM_HTML_MODE_LEGACY)) : new SpannableString(Html.fromHtml(cameraDescription))));
                        return;
                    }
                    return;
                } else if (v != 7) {
                    return;
                } else {
                    gd_2 textDetailCell = (gd_2) holder.itemView;
                    textDetailCell.setTextColor(Theme.E1(Theme.f6));
                    if (position == this.owner.qualityRow) {
                        // The stored resolution gets a p suffix, so a stored 720 displays as 720p.
                        textDetailCell.d(LocaleController.getString("CameraQuality", R.string.CameraQuality), AppSettings.getCameraResolution() + "p", false);
                        return;
                    }
                    return;
                }
            } else {
                ub_2 switchCell = (ub_2) holder.itemView;
                switchCell.i(true, null);
                if (position == this.owner.reduceLatencyRow) {
                    String title = LocaleController.getString("ZeroShutterLag", R.string.ZeroShutterLag);
                    String description = LocaleController.getString("ZeroShutterLagDesc", R.string.ZeroShutterLagDesc);
                    // The switch mirrors the stored AppSettings flag on every bind, so rebinding
                    // after a change shows the new value.
                    switchCell.k(title, description, AppSettings.isCameraXReduceLatency(), true, true);
                    return;
                } else if (position == this.owner.optimizedModeRow) {
                    String title = LocaleController.getString("CameraPerformanceMode", R.string.CameraPerformanceMode);
                    String description = LocaleController.getString("CameraPerformanceModeDesc", R.string.CameraPerformanceModeDesc);
                    switchCell.k(title, description, AppSettings.isCameraXOptimizedMode(), true, true);
                    return;
                } else {
                    return;
                }
            }
        }
        holder.itemView.setBackground(Theme.x2(this.context, R.drawable.greydivider, Theme.A6));
    }
}
