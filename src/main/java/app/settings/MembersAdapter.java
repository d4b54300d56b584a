/*
 * RecyclerView adapter for a paged list read from the owning GameListFragment, whose itemCount,
 * itemsStart, itemsEnd, loadMoreIndex and items fields decide what each position shows. Inside the
 * item range, positions are member rows, or banner views on every tenth position when banners are
 * on. Outside that range, the loadMoreIndex position gets an i6_2 cell and every other position is
 * a member row. Binding a member row loads its image through Picasso and sets its name, and
 * binding near the end may start the fragment's next page load.
 */
package app.settings;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.cs1;
import org.telegram.ui.Components.ps1;

import app.adconfig.AppSettings;

class MembersAdapter extends ps1 {
    final GameListFragment outer;
    private final Context context;

    public MembersAdapter(GameListFragment gameListFragment, Context context) {
        outer = gameListFragment;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view;
        // Type 0 builds a member row, type 1 an i6_2 cell on the grey divider drawable, and type 3
        // a banner built from the two AppSettings banner values.
        if (viewType != 0) {
            if (viewType == 1) {
                view = new org.telegram.ui.Cells.i6_2(context);
                view.setBackgroundDrawable(Theme.x2(context, R.drawable.greydivider_bottom, Theme.A6));
            } else if (viewType != 3) {
                view = null;
            } else {
                view = new uc.ListBannerView(context, AppSettings.primaryBannerValue(), AppSettings.secondaryBannerValue());

                view.setBackgroundColor(Theme.E1(Theme.D5));
            }
        } else {

            view = new uc.UserRowCell(context);

            view.setBackgroundColor(Theme.E1(Theme.D5));
        }
        // -1 and -2 are the MATCH_PARENT width and WRAP_CONTENT height.
        view.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        return new cs1.b_2(view);
    }

    @Override
    public boolean K(RecyclerView.ViewHolder holder) {
        // Returns true only for member rows of type 0; dividers and banners return false.
        return holder.getItemViewType() == 0;
    }

    @Override
    public int getItemCount() {
        return outer.itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        // For example, with itemsStart 5 and itemsEnd 25, position 3 is a member row (or type 1 if
        // it equals loadMoreIndex). Position 10 is a banner when showBanners is true, and position
        // 11 is a member row.
        if (position < outer.itemsStart || position >= outer.itemsEnd) {
            return position == outer.loadMoreIndex ? 1 : 0;
        }
        // every tenth member row becomes a banner when banners are enabled
        return ((position % 10) != 0 || !AppSettings.showBanners()) ? 0 : 3;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 0) {
            // The items list starts at index 0 for adapter position itemsStart.
            int index = position - this.outer.itemsStart;
            uc.UserRowCell cell = (uc.UserRowCell) holder.itemView;
            StringTriple stringTriple = (StringTriple) this.outer.items.get(index);
            // The avatar shows the loading_animation2 placeholder until loaded and is scaled with
            // fit. AvatarLoadCallback receives this adapter, the triple and the cell.
            com.squareup.picasso.Picasso.get().load(stringTriple.imageUrl).placeholder(R.drawable.loading_animation2).fit()
                    .into(cell.getAvatarImageView(), new AvatarLoadCallback(this, stringTriple, cell));
            cell.getNameTextView().m(stringTriple.first);
        }
        // Paging also requires pageSize to be exactly 15 and both flags to allow it. With 30
        // items loaded, binding any position from 18 onward sets offset to 30 and calls
        // startLoad.
        if (!this.outer.isLoading && !this.outer.hasMoreItems && this.outer.pageSize == 15 && position >= this.outer.items.size() - 12) {
            this.outer.offset = this.outer.items.size();
            this.outer.startLoad();
        }
    }
}
