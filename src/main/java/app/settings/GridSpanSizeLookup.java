/*
 * Gives span sizes for MessageListView. When gridAdapter is attached, ordinary items before
 * gridEnd take one column, while Integer entries and items from gridEnd on take the full
 * spanCount. Otherwise the size comes from listAdapter.getSpanSize.
 */
package app.settings;

class GridSpanSizeLookup extends androidx.recyclerview.widget.c1_2.a_2 {
    final MessageListView owner;

    GridSpanSizeLookup(MessageListView owner) {
        this.owner = owner;
    }

    @Override
    public int f(int position) {
        if (owner.listView.getAdapter() == owner.gridAdapter) {
            return !(owner.gridAdapter.items.get(position) instanceof Integer) && position < owner.gridAdapter.gridEnd ? 1 : owner.gridAdapter.spanCount;
        }
        return owner.listAdapter.getSpanSize(position);
    }
}
