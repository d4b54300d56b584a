/*
 * Binds a ThemeView tile per entry of owner.categories, with each entry cast to DownloadInfo and
 * the count read live from the fragment. Picasso loads the entry's url into the tile's image. The
 * label is fileName when the layout runs right to left and sizeText otherwise.
 */
package app.settings;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import org.telegram.messenger.LocaleController;
import org.telegram.ui.Components.RecyclerListView;
import org.telegram.ui.Components.ps1;

import cells.ThemeView;

/**
 * The game categories of GameCategoriesFragment: a tile a category, with its image and its name
 * for the layout direction.
 */
class UserListAdapter2 extends ps1 {
    private final GameCategoriesFragment owner;
    private final Context context;

    UserListAdapter2(GameCategoriesFragment owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return owner.categories.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerListView.Holder(new ThemeView(context));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ThemeView cell = (ThemeView) holder.itemView;
        DownloadInfo category = (DownloadInfo) owner.categories.get(position);
        Picasso.get().load(category.url).into(cell.getImageView());
        // The field is chosen from LocaleController.isRTL at bind time, so rows already bound keep
        // their label until they are bound again.
        cell.setText(LocaleController.isRTL ? category.fileName : category.sizeText);
    }
}
