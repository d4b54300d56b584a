/*
 * Supplies the rows of the drawer settings list, using row index fields kept on the owning
 * DrawerSettingsFragment. k() turns a position into a view type by comparing it with those fields.
 * A() builds the cell for each type, and y() fills it with localized text and current AppSettings
 * values. K() decides which positions respond to touches. Every method compares positions against
 * the owner's row fields, so those fields must be set before the list binds any rows.
 */
package app.settings;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.b8_2;
import org.telegram.ui.Cells.a6_2;
import org.telegram.ui.Cells.b7_2;
import org.telegram.ui.Cells.f9_2;
import org.telegram.ui.Cells.gd_2;
import org.telegram.ui.Cells.p4_2;
import org.telegram.ui.Components.cs1;
import org.telegram.ui.Components.ps1;

import app.adconfig.AppSettings;

class ProfileSettingsAdapter extends ps1 {
    private final Context context;
    final DrawerSettingsFragment owner;

    public ProfileSettingsAdapter(DrawerSettingsFragment drawerSettingsFragment, Context context) {
        this.owner = drawerSettingsFragment;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder A(ViewGroup viewGroup, int viewType) {
        View view;
        // Type 0 is an a6_2 text cell and 1 is an f9_2. Type 2 is a gd_2, and 4 is a p4_2 profile
        // cell with its arrow hidden and getSun() disabled. Type 5 is a b7_2 switch, and 6 is a
        // DrawerEventTypeCell. Any other type gives a null view.
        if (viewType != 0) {
            if (viewType == 1) {
                view = new f9_2(this.context);
            } else if (viewType == 2) {
                view = new gd_2(this.context);
                view.setBackgroundColor(b8_2.E1(b8_2.D5));
            } else if (viewType == 4) {
                p4_2 profileCell = new p4_2(this.context, null);
                profileCell.getArrowView().setVisibility(View.GONE);
                profileCell.getSun().setEnabled(false);
                profileCell.setBackground(b8_2.x2(this.context, R.drawable.greydivider, b8_2.A6));
                view = profileCell;
            } else if (viewType == 5) {
                view = new b7_2(this.context);
                view.setBackgroundColor(b8_2.E1(b8_2.D5));
            } else if (viewType != 6) {
                view = null;
            } else {
                // The event type cell gets its current value here at creation, because y() does
                // not bind type 6.
                view = new DrawerEventTypeCell(this, this.context, AppSettings.getDrawerEventType());
                view.setBackgroundColor(b8_2.E1(b8_2.D5));
            }
        } else {
            view = new a6_2(this.context);
            view.setBackgroundColor(b8_2.E1(b8_2.D5));
        }
        return new cs1.b_2(view);
    }

    @Override
    public boolean K(RecyclerView.ViewHolder holder) {
        int position = holder.getAdapterPosition();
        // Header, separator, shadow, info and footer rows are not clickable, and neither is
        // rowCount, the type 6 cell. Every other position is clickable.
        return position != this.owner.rowEmpty && position != this.owner.rowCount && position != this.owner.rowSeparator && position != this.owner.rowShadow && position != this.owner.rowInfo && position != this.owner.rowFooter;
    }

    @Override
    public int i() {
        return this.owner.rowCursor;
    }

    @Override
    public int k(int position) {
        // Checks run in order and the first match wins, so a position shared by two row fields
        // takes the earlier type. For example, if rowHeader is 1, position 1 gives type 4 unless
        // an earlier check matches. A position that matches no field falls through to type 2.
        if (position == this.owner.rowEmpty || position == this.owner.rowShadow || position == this.owner.rowFooter) {
            return 0;
        }
        // Separator and info rows share type 1, which y() leaves unbound.
        if (this.owner.rowSeparator == position || this.owner.rowInfo == position) {
            return 1;
        }
        if (position == this.owner.rowProfilePicture) {
            return 2;
        }
        if (position == this.owner.rowHeader) {
            return 4;
        }
        // All five switch rows share type 5, and y() tells them apart by position.
        if (position == this.owner.rowBlurAvatar || position == this.owner.rowDarkenAvatar || position == this.owner.rowGradientAvatar || position == this.owner.rowShowAvatar || position == this.owner.rowHidePhone) {
            return 5;
        }
        return position == this.owner.rowCount ? 6 : 2;
    }

    @Override
    public void y(RecyclerView.ViewHolder holder, int position) {
        // Type 0 rows get a title of two localized strings joined by a space, such as Settings and
        // Drawer for rowShadow. A type 2 cell is filled only at rowProfilePicture, with the
        // owner.options entry indexed by getDrawerImageType(). Types 1 and 6 get nothing here.
        int viewType = holder.getItemViewType();
        if (viewType != 0) {
            // drawerImageEnabled starts true and hasDrawerImage starts false, and each switch
            // branch changes only the one it uses.
            boolean drawerImageEnabled = true;
            if (viewType != 2) {
                boolean hasDrawerImage = false;
                // The profile row shows the user returned by G1().getCurrentUser().
                if (viewType == 4) {
                    ((p4_2) holder.itemView).y(this.owner.G1().getCurrentUser(), false);
                } else if (viewType == 5) {
                    b7_2 checkCell = (b7_2) holder.itemView;
                    // The avatar switches are enabled only when getDrawerImageType() > 0. Blur and
                    // darken set a flag for that case; gradient and show avatar clear a flag for
                    // the opposite case. Both give the same result. Hide phone is never enabled or
                    // disabled here.
                    if (position == this.owner.rowBlurAvatar) {
                        // Each switch's checked state comes from its own AppSettings getter.
                        checkCell.e(LocaleController.getString("BlurAvatarBackground", R.string.BlurAvatarBackground), LocaleController.getString("BlurAvatarBackgroundDetail", R.string.BlurAvatarBackgroundDetail), AppSettings.isAvatarBackgroundBlur(), 1, true, true);
                        if (AppSettings.getDrawerImageType() > 0) {
                            hasDrawerImage = true;
                        }
                        checkCell.c(hasDrawerImage, null);
                    } else if (position == this.owner.rowDarkenAvatar) {
                        checkCell.e(LocaleController.getString("DarkenAvatarBackground", R.string.DarkenAvatarBackground), LocaleController.getString("DarkenAvatarBackgroundDetail", R.string.DarkenAvatarBackgroundDetail), AppSettings.isAvatarBackgroundDarken(), 1, true, true);
                        if (AppSettings.getDrawerImageType() > 0) {
                            hasDrawerImage = true;
                        }
                        checkCell.c(hasDrawerImage, null);
                    } else if (position == this.owner.rowGradientAvatar) {
                        checkCell.e(LocaleController.getString("GradientAvatarBackground", R.string.GradientAvatarBackground), LocaleController.getString("GradientAvatarBackgroundDetail", R.string.GradientAvatarBackgroundDetail), AppSettings.isAvatarBackgroundGradient(), 1, true, true);
                        if (AppSettings.getDrawerImageType() <= 0) {
                            drawerImageEnabled = false;
                        }
                        checkCell.c(drawerImageEnabled, null);
                    } else if (position == this.owner.rowShowAvatar) {
                        checkCell.e(LocaleController.getString("ShowAvatar", R.string.ShowAvatar), LocaleController.getString("ShowAvatarDetail", R.string.ShowAvatarDetail), AppSettings.isShowAvatarImage(), 1, true, true);
                        if (AppSettings.getDrawerImageType() <= 0) {
                            drawerImageEnabled = false;
                        }
                        checkCell.c(drawerImageEnabled, null);
                    } else if (position == this.owner.rowHidePhone) {
                        // Only rowHidePhone passes false as the last argument.
                        checkCell.e(LocaleController.getString("HidePhone", R.string.HidePhone), LocaleController.getString("HidePhoneDetail", R.string.HidePhoneDetail), AppSettings.isHidePhone(), 1, true, false);
                    }
                }
            } else if (position == this.owner.rowProfilePicture) {
                ((gd_2) holder.itemView).d(LocaleController.getString("AccDescrProfilePicture", R.string.AccDescrProfilePicture), this.owner.options[AppSettings.getDrawerImageType()], true);
            }
        } else if (position == this.owner.rowEmpty) {
            ((a6_2) holder.itemView).setText(LocaleController.getString("Settings", R.string.Settings) + " " + LocaleController.getString("AccDescrProfilePicture", R.string.AccDescrProfilePicture));
        } else if (position == this.owner.rowShadow) {
            ((a6_2) holder.itemView).setText(LocaleController.getString("Settings", R.string.Settings) + " " + LocaleController.getString("Drawer", R.string.Drawer));
        } else if (position == this.owner.rowFooter) {
            ((a6_2) holder.itemView).setText(LocaleController.getString("Theme", R.string.Theme) + " " + LocaleController.getString("Drawer", R.string.Drawer));
        }
    }
}
