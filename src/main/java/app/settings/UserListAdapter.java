/*
 * Binds CategoryListFragment's categories list to CategoryCell rows. Each row loads the category
 * image into the cell's avatar with Picasso and shows a name chosen by text direction. The count,
 * the K check and binding all read the fragment's list directly, casting each element to Category.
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

class UserListAdapter extends ps1 {

    private final Context context;

    final CategoryListFragment parent;

    public UserListAdapter(CategoryListFragment fragment, Context context) {
        parent = fragment;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Every row uses the same cell type, built with 10 as its second argument.
        return new RecyclerListView.Holder(new CategoryCell(context, 10));
    }

    @Override
    public boolean K(RecyclerView.ViewHolder holder) {
        // Returns false only when holder.getAdapterPosition() equals the size of parent.categories.
        return holder.getAdapterPosition() != parent.categories.size();
    }

    @Override
    public int getItemCount() {
        return parent.categories.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryCell cell = (CategoryCell) holder.itemView;
        Category category = (Category) parent.categories.get(position);
        // Picasso loads asynchronously, and AvatarLoadCallback gets this adapter, the category and
        // the cell. A new into() on a recycled cell's ImageView cancels any request still pending
        // for it.
        Picasso.get().load(category.imageUrl).into(cell.getAvatarImageView(), new AvatarLoadCallback(this, category, cell));
        // nameFa under RTL locales, nameEn otherwise.
        cell.getNameTextView().m(LocaleController.isRTL ? category.nameFa : category.nameEn);
    }
}
