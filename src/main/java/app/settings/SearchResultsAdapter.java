/*
 * Sectioned list adapter that reads only owner.sections[3]. Each key forms one section: a date
 * header row followed by that key's messages. One trailing section holds a single loading row
 * while more may come. With no keys and nothing more to load, the adapter shows a single
 * empty-state row of type 3. b0, V and Z apply the same three-way test, and onCreateViewHolder and
 * i0 build and fill views by the resulting types, so all these tests must stay in step.
 */
package app.settings;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessageObject;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Cells.d5_2;
import org.telegram.ui.Cells.i6_2;
import org.telegram.ui.Cells.v9_2;
import org.telegram.ui.Components.RecyclerListView;
import org.telegram.ui.Components.os1;

import vc.ViewFactory;

  class SearchResultsAdapter extends os1 {
	final MediaSectionsFragment owner;
	private Context context;
	
	public SearchResultsAdapter(MediaSectionsFragment owner, Context context) {
	  this.owner = owner;
	  this.context = context;
	}
	
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
	  View view;
	  // Type 2, the trailing row, has no case and gets the default i6_2 cell.
	  switch (viewType) {
		case 0:
		  view = new d5_2(context);
		  break;
		case 1:
		  view = new v9_2(context);
		  ((v9_2) view).setDelegate(owner.cellDelegate);
		  break;
		case 3:
		  view = ViewFactory.create(context, 3, owner.dialogId);
		  view.setLayoutParams(new RecyclerView.LayoutParams(-1, -1));
		  break;
		default:
		  view = new i6_2(context, AndroidUtilities.dp(32), AndroidUtilities.dp(54));
	  }
	  return new RecyclerListView.Holder(view);
	}
	
	@Override
	public String M(int position) {
	  return null;
	}
	
	@Override
	public void N(RecyclerListView listView, float progress, int[] position) {
	  position[0] = 0;
	  position[1] = 0;
	}
	
	@Override
	public int V(int section) {
	  // Example: a key with 4 messages gives 5 rows, the extra one being the header. The section
	  // past the last key gets 1 row.
	  if (owner.sections[3].keys.size() == 0 && !owner.sections[3].hasMore) {
		return 1;
	  } else if (section < owner.sections[3].keys.size()) {
		return owner.sections[3].messagesByKey.get(owner.sections[3].keys.get(section)).size() + 1;
	  }
	  return 1;
	}
	
	@Override
	public Object Y(int section, int position) {
	  return null;
	}
	
	@Override
	public int Z(int section, int position) {
	  if (owner.sections[3].keys.size() == 0 && !owner.sections[3].hasMore) {
		return 3;
	  } else if (section < owner.sections[3].keys.size()) {
		if (position == 0) {
		  return 0;
		}
		return 1;
	  }
	  return 2;
	}
	
	@Override
	public int b0() {
	  int extra = 1;
	  if (owner.sections[3].keys.size() == 0 && !owner.sections[3].hasMore) {
		return 1;
	  }
	  // Example: 3 keys with more to load give 4 sections. Once both endReached flags are true,
	  // the trailing section is dropped and 3 remain.
	  if (owner.sections[3].keys.isEmpty() || owner.sections[3].endReached[0] && owner.sections[3].endReached[1]) {
		extra = 0;
	  }
	  return owner.sections[3].keys.size() + extra;
	}
	
	@Override
	public View d0(int section, View view) {
	  // The header view is created once with its themed background and then reused; later calls
	  // only update its alpha and text.
	  if (view == null) {
		view = new d5_2(context);
		view.setBackgroundColor(Theme.E1(Theme.D6) & -218103809);
	  }
	  // With no keys the header is hidden through alpha. For the trailing section the view is
	  // returned as it was left.
	  if (owner.sections[3].keys.size() == 0) {
		view.setAlpha(0.0F);
	  } else if (section < owner.sections[3].keys.size()) {
		view.setAlpha(1.0F);
		String key = owner.sections[3].keys.get(section);
		MessageObject message = owner.sections[3].messagesByKey.get(key).get(0);
		((d5_2) view).setText(LocaleController.formatSectionDate(message.messageOwner.date));
	  }
	  return view;
	}
	
	@Override
	public boolean g0(RecyclerView.ViewHolder holder, int section, int row) {
	  // Only position 0 of each section, the header row, returns false.
	  return row != 0;
	}
	
	@Override
	public void i0(int section, int position, RecyclerView.ViewHolder holder) {
	  // Loading and empty rows have no key and need no binding.
	  if (holder.getItemViewType() != 2 && holder.getItemViewType() != 3) {
		String key = owner.sections[3].keys.get(section);
		ArrayList<MessageObject> messages = owner.sections[3].messagesByKey.get(key);
		switch (holder.getItemViewType()) {
		  case 0:
			MessageObject first = messages.get(0);
			((d5_2) holder.itemView).setText(LocaleController.formatSectionDate(first.messageOwner.date));
			break;
		  case 1:
			v9_2 cell = (v9_2) holder.itemView;
			// Row 0 is the header, so row n shows message n-1.
			MessageObject message = messages.get(position - 1);
			boolean divider = true;
			// Example: a section with 3 messages ends at row 3. That row loses its divider unless
			// it is in the last section while more may still load.
			if (position == messages.size() && (section != owner.sections[3].keys.size() - 1 || !owner.sections[3].hasMore)) {
			  divider = false;
			}
			cell.r(message, divider);
			boolean checked = owner.actionBar.G();
			int index;
			// When G() is true, the message's dialog picks which selectedIds set to search: 0 for
			// owner.dialogId, 1 for any other. indexOfKey is negative when the id is absent.
			if (checked) {
			  if (message.getDialogId() == owner.dialogId) {
				index = 0;
			  } else {
				index = 1;
			  }
			  if (owner.selectedIds[index].indexOfKey(message.getId()) >= 0) {
				checked = true;
			  } else {
				checked = false;
			  }
			} else {
			  checked = false;
			}
			cell.q(checked, !owner.hideDates);
		}
	  }
	}
  }
