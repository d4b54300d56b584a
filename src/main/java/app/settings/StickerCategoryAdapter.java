/*
 * Binds one CategoryCell per entry of owner.categories. The size is read live, so the adapter
 * follows the fragment's list after a notify call. Each bind casts its entry to Category, starts a
 * Picasso load of imageUrl into the cell's image, and shows nameFa when the layout runs right to
 * left, nameEn otherwise.
 */
package app.settings;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import org.telegram.messenger.LocaleController;
import org.telegram.ui.Components.RecyclerListView;
import org.telegram.ui.Components.ps1;

import app.cells.CategoryCell;

/**
 * The sticker categories of StickerCategoryFragment: a tile a category, with its image and its
 * name for the layout direction.
 */
class StickerCategoryAdapter extends ps1 {
    private final StickerCategoryFragment owner;
    private final Context context;

    StickerCategoryAdapter(StickerCategoryFragment owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return owner.categories.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is a single view type, so every holder is interchangeable, and the 10 is passed
        // unchanged to each new cell.
        return new RecyclerListView.Holder(new CategoryCell(context, 10));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryCell cell = (CategoryCell) holder.itemView;
        Category category = (Category) owner.categories.get(position);
        // Picasso cancels any load still pending for a recycled ImageView when into is called on
        // it again, so fast scrolling doesn't leave an older row's image behind.
        Picasso.get().load(category.imageUrl).into(cell.getAvatarImageView());
        cell.getNameTextView().m(LocaleController.isRTL ? category.nameFa : category.nameEn);
    }
}
