/*
 * Shows the sticker sets of one category, fetched in two stages. loadStickerList posts to the
 * app's API server for a JSON list of set names and short names. parseStickerList decodes that
 * list with StringCodec and asks the Telegram server for each set, and onSetInfoLoaded collects
 * the replies on the UI thread until each request is answered. onLoadFinished then rebuilds the
 * row indices the adapter reads and refreshes the list, waiting first if a transition animation is
 * running. loadNextPage starts a fetch only when none is running and the end hasn't been reached,
 * and tapping a set row opens it in a StickersAlert.
 */
package app.settings;

import android.content.Context;
import android.os.Bundle;
import android.util.LongSparseArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.ThemeDescription;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.Cells.LoadingCell;
import org.telegram.ui.Cells.cc_2;
import org.telegram.ui.Components.EmptyTextProgressView;
import org.telegram.ui.Components.RecyclerListView;
import org.telegram.ui.Components.LayoutHelper;
import org.telegram.ui.Components.StickersAlert;

import app.cells.SettingsCell;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;

import com.android.volley.toolbox.Volley;

import app.adconfig.AppSettings;
import app.adconfig.StringCodec;

public class ArchivedStickersFragment extends BaseFragment {

	/**
	 * Adapter row indices rebuilt by updateRows. Each is -1 when that row is absent, and
	 * lastStickerRow is one past the last set row.
	 */
	int headerRow;
	int firstStickerRow;
	int lastStickerRow;
	int loadingRow;
	int endRow;
	int rowCount;

	private EmptyTextProgressView loadingView;
	private RecyclerListView recyclerView;
	private ArchivedStickersAdapter adapter;
	/**
	 * True from the start to the end of a transition animation. While it is set, onLoadFinished
	 * stores itself in pendingAction instead of running.
	 */
	private boolean paused;
	private Runnable pendingAction;
	/**
	 * Set after the first finished load, so later pages keep the list on screen instead of
	 * switching to the full progress view.
	 */
	private boolean dataLoaded;
	private int categoryId;
	private String categoryName;

	boolean loading;
	boolean reachedEnd;
	/**
	 * The number of sets listed in the last server reply, and the number of replies handled for
	 * them so far. A load ends when the two match.
	 */
	int requestCount;
	int responseCount;

	final LongSparseArray setsById = new LongSparseArray<>();
	/**
	 * stickerSets and setInfos grow in step, one entry each per set that loaded. They follow reply
	 * order, not list order.
	 */
	final ArrayList stickerSets = new ArrayList<>();
	int offset = 0;
	final ArrayList setInfos = new ArrayList<>();

	final void loadNextPage() {
		// Only one page loads at a time, and nothing loads after the last short page.
		if (this.loading || this.reachedEnd) {
			return;
		}

		this.loading = true;
		// The server's offset counts every entry it has sent, the ones the host refused too.
		this.offset += this.requestCount;

		if (this.loadingView != null && !this.dataLoaded) {
			this.loadingView.showProgress();
		}

		loadStickerList();
	}

	private void onItemClick(View view, int position) {
		// openStickerSet ignores the header and the rows after the sets.
		openStickerSet(position);
	}

	private void onSetInfoLoaded(TLRPC.TL_error error,
				TLObject response,
				ArrayList list,
				int index) {

		// A failed set adds nothing to either list, so the two lists keep the same length.
		if (error == null) {
			TLRPC.TL_messages_stickerSet stickerSet = (TLRPC.TL_messages_stickerSet) response;

			TLRPC.StickerSetCovered covered = new TLRPC.TL_stickerSetCovered();
			covered.set = stickerSet.set;
			covered.b = stickerSet.documents;

			this.setInfos.add(list.get(index));
			this.stickerSets.add(covered);
		}

		// The load finishes when a response for every requested index is handled, in whatever
		// order they arrive. Failed sets still count.
		if (++responseCount == requestCount) {
			onLoadFinished();
		}
	}

	private void handleSetResponse(ArrayList list,
			int index,
			TLObject response,
			TLRPC.TL_error error) {

		// sendRequest calls back off the UI thread. Posting the result keeps the lists and
		// counters changing on one thread, in the order the replies arrive.
		AndroidUtilities.runOnUIThread(() -> onSetInfoLoaded(error, response, list, index));
	}

	private void parseStickerList(ArrayList list, String jsonString) {
		// A JSON error stops the parsing but keeps the entries already added. A half-read list
		// still goes on to the set requests below.
		try {
			jsonString = StringCodec.decode(jsonString);

			try {
				JSONArray jsonArray = new JSONArray(jsonString);

				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject jsonObject = jsonArray.getJSONObject(i);
					String name = jsonObject.getString("name");
					// The url field is used as the set's short name when the set is requested
					// below.
					String url = jsonObject.getString("url");
					ArchivedSetInfo info = new ArchivedSetInfo();
					info.name = name;
					info.url = url;
					list.add(info);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (NullPointerException e) {
				e.printStackTrace();
			}
		} catch (NullPointerException e) {
			e.printStackTrace();
		}

		// The counters restart for this page, while sets from earlier pages stay in the lists.
		requestCount = list.size();
		responseCount = 0;

		// Nothing to request, so no response would ever finish the load
		if (requestCount == 0) {
			onLoadFinished();
		}

		for (int i = 0; i < requestCount; i++) {
			TLRPC.TL_inputStickerSetShortName set = new TLRPC.TL_inputStickerSetShortName();
			set.short_name = ((ArchivedSetInfo) list.get(i)).url;

			TLRPC.TL_messages_getStickerSet request = new TLRPC.TL_messages_getStickerSet();
			request.stickerset = set;

			// The lambda needs an effectively final copy, so each callback keeps its own index.
			int index = i;
			ConnectionsManager.getInstance(currentAccount)
					.sendRequest(request,
								(response, error) -> handleSetResponse(list, index, response, error));
		}
	}

	public ArchivedStickersFragment(Bundle args) {
		super(args);
	}

	/**
	 * Builds a new Volley queue on each call and POSTs to the category's sticker_list path.
	 * Success passes a fresh list to parseStickerList, and failure goes to onLoadError.
	 */
	public void loadStickerList() {
		final ArrayList setInfoList = new ArrayList<>();
		RequestQueue queue =
				Volley
						.newRequestQueue(ApplicationLoader.applicationContext);

		// With categoryId 7 the path ends in sticker_list/7. categoryId is 0 when the arguments
		// lack it.
		String url = AppSettings.getApiUrlServer() + "sticker_list/" + this.categoryId;

		StickerListRequest request =
				new StickerListRequest(this,
						Request.Method.POST,
						url,
						jsonString -> parseStickerList(setInfoList, jsonString),
						error -> onLoadError(error));
		// The queue's threads end once the request is done.
		queue.addRequestFinishedListener(finished -> queue.stop());

		// Caching is off, so each page asks the server again.
		request.setShouldCache(false);

		// The first timeout is 2500 ms and there is one retry. With a backoff multiplier of 1.0,
		// Volley gives the retry 2500 + 2500 = 5000 ms.
		request.setRetryPolicy(
				new DefaultRetryPolicy(2500,
						1,
						1.0f));

		queue.add(request);
	}

	// A failed load ends the loading state, so the empty view shows its text and the same page
	// can load again: nothing was received, so the offset doesn't move on.
	private void onLoadError(VolleyError error) {
		// requestCount goes to 0, so the next loadNextPage adds nothing to the offset.
		loading = false;
		requestCount = 0;
		if (loadingView != null) {
			loadingView.showTextView();
		}
	}

	final void openStickerSet(int position) {
		// lastStickerRow is exclusive. With 3 sets, firstStickerRow is 1 and lastStickerRow is 4,
		// so positions 1 to 3 map to stickerSets indices 0 to 2.
		if (position < firstStickerRow
				|| position >= lastStickerRow
				|| getParentActivity() == null) {

			return;
		}

		TLRPC.StickerSetCovered item = (TLRPC.StickerSetCovered)
									stickerSets.get(position - firstStickerRow);

		// A set with id 0 is looked up by short name and any other by id. access_hash is copied in
		// both cases.
		TLRPC.InputStickerSet inputSet =
				(item.set.id == 0)
						? new TLRPC.TL_inputStickerSetShortName()
						: new TLRPC.TL_inputStickerSetID();

		if (item.set.id != 0) {
			inputSet.id = item.set.id;
		} else {
			((TLRPC.TL_inputStickerSetShortName) inputSet).short_name = item.set.short_name;
		}

		inputSet.access_hash = item.set.access_hash;

		StickersAlert sheet = new StickersAlert(getParentActivity(), this, inputSet, null, null);
		sheet.i2(new ChatCacheListener(this, item));

		showDialog(sheet);
	}

	private void onLoadFinished() {
		// Defer until the transition animation has ended
		if (this.paused) {
			this.pendingAction = () -> onLoadFinished();
			return;
		}

		// This counts the sets listed, not the ones that loaded. 15 listed keeps paging even if
		// some failed, and any other count, 0 included, marks the end.
		this.reachedEnd = this.requestCount != 15;
		loading = false;
		dataLoaded = true;

		if (loadingView != null) {
			// The progress indicator gives way to the empty text, which is what remains if no set
			// loaded.
			loadingView.showTextView();
		}

		updateRows();
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Example: 3 sets with more to come give header 0, sets 1 to 3, loadingRow 4 and rowCount 5.
	 * At the end, endRow takes 4 and loadingRow is -1. With no sets, every index is -1 and
	 * rowCount is 0.
	 */
	private void updateRows() {
		this.rowCount = 0;

		if (this.stickerSets.isEmpty()) {
			this.headerRow =
			this.firstStickerRow =
			this.lastStickerRow =
			this.loadingRow =
			this.endRow = -1;
			return;
		}

		this.headerRow = rowCount++;
		this.firstStickerRow = rowCount;
		this.lastStickerRow = rowCount + stickerSets.size();
		this.rowCount += stickerSets.size();
		if (this.reachedEnd) {
			this.loadingRow = -1;
			this.endRow = rowCount++;
		} else {
			this.loadingRow = rowCount++;
			this.endRow = -1;
		}
	}

	@Override
	public View createView(Context context) {
		actionBar.setBackButtonImage(R.drawable.ic_ab_back);
		actionBar.setAllowOverlayTitle(true);
		actionBar.setTitle(this.categoryName);
		actionBar.setActionBarMenuOnItemClick(new ActionBarMenuListener(this));

		adapter = new ArchivedStickersAdapter(this, context);

		fragmentView = new FrameLayout(context);
		FrameLayout frameLayout = (FrameLayout) fragmentView;
		frameLayout.setBackgroundColor(Theme.getColor(Theme.z6));

		loadingView = new EmptyTextProgressView(context);
		loadingView.setText(LocaleController.getString("ArchivedStickersEmpty", R.string.ArchivedStickersEmpty));
		frameLayout.addView(loadingView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
		// The first page may already be loading from onFragmentCreate, which runs before this view
		// is built.
		if (this.loading) {
			this.loadingView.showProgress();
		} else {
			this.loadingView.showTextView();
		}

		recyclerView = new RecyclerListView(context);
		recyclerView.setFocusable(true);
		recyclerView.setEmptyView(loadingView);
		recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
		frameLayout.addView(recyclerView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
		recyclerView.setAdapter(adapter);
		recyclerView.setOnItemClickListener((view, position) -> onItemClick(view, position));

		return fragmentView;
	}

	@Override
	public boolean onFragmentCreate() {
		super.onFragmentCreate();
		// Bundle.getString gives null when "name" is missing, so the title can be null.
		this.categoryId = this.arguments.getInt("category_id", 0);
		this.categoryName = this.arguments.getString("name");

		loadNextPage();
		// Rows are computed right away, so every index is -1 until the first reply arrives.
		updateRows();

		return true;
	}

	@Override
	public void onResume() {
		super.onResume();
		// adapter stays null until createView runs.
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onTransitionAnimationEnd(boolean isOpen, boolean backward) {
		this.paused = false;
		// The deferred result runs once and is then dropped.
		if (this.pendingAction != null) {
			this.pendingAction.run();
			this.pendingAction = null;
		}
	}

	@Override
	public void onTransitionAnimationStart(boolean isOpen, boolean backward) {
		this.paused = true;
	}

	@Override
	public ArrayList<ThemeDescription> getThemeDescriptions() {
		// Each entry ties a view, or the cells of the given classes in recyclerView, optionally a
		// named field of those cells, to a Theme key. The views are read when this is called, so
		// entries made before createView hold null.
		ArrayList list = new ArrayList<>();
		list.add(new ThemeDescription(this.recyclerView,
				ThemeDescription.u,
				new Class[]{SettingsCell.class},
				null,
				null,
				null,
				Theme.D5));

		list.add(new ThemeDescription(this.fragmentView,
				ThemeDescription.q,
				null,
				null,
				null,
				null,
				Theme.z6));

		list.add(new ThemeDescription(this.recyclerView,
				ThemeDescription.v,
				new Class[]{LoadingCell.class,
							cc_2.class},
				null,
				null,
				null,
				Theme.A6));

		list.add(new ThemeDescription(this.actionBar,
				ThemeDescription.q,
				null,
				null,
				null,
				null,
				Theme.P7));

		list.add(new ThemeDescription(this.recyclerView,
				ThemeDescription.F,
				null,
				null,
				null,
				null,
				Theme.P7));

		list.add(new ThemeDescription(this.actionBar,
				ThemeDescription.w,
				null,
				null,
				null,
				null,
				Theme.S7));

		list.add(new ThemeDescription(this.actionBar,
				ThemeDescription.x,
				null,
				null,
				null,
				null,
				Theme.X7));

		list.add(new ThemeDescription(this.actionBar,
				ThemeDescription.y,
				null,
				null,
				null,
				null,
				Theme.Q7));

		list.add(new ThemeDescription(this.recyclerView,
				ThemeDescription.C,
				null,
				null,
				null,
				null,
				Theme.I5));

		list.add(new ThemeDescription(this.recyclerView,
				0,
				new Class[]{View.class},
				Theme.m0,
				null,
				null,
				Theme.C6));

		list.add(new ThemeDescription(this.loadingView, ThemeDescription.s, null, null, null, null, Theme.B6));

		list.add(new ThemeDescription(this.loadingView, ThemeDescription.B, null, null, null, null, Theme.H5));

		list.add(new ThemeDescription(this.recyclerView,
				0,
				new Class[]{LoadingCell.class},
				new String[]{"progressBar"},
				null,
				null,
				null,
				Theme.H5));

		list.add(new ThemeDescription(this.recyclerView, 0, new Class[]{SettingsCell.class}, new String[]{"textView"}, null, null, null, Theme.f6));

		list.add(new ThemeDescription(this.recyclerView, 0, new Class[]{SettingsCell.class}, new String[]{"valueTextView"}, null, null, null, Theme.Y5));

		list.add(new ThemeDescription(this.recyclerView, ThemeDescription.v, new Class[]{cc_2.class}, null, null, null, Theme.A6));

		list.add(new ThemeDescription(this.recyclerView, 0, new Class[]{cc_2.class}, new String[]{"textView"}, null, null, null, Theme.a6));

		list.add(new ThemeDescription(this.recyclerView, 0, new Class[]{SettingsCell.class}, new String[]{"deleteButton"}, null, null, null, Theme.vg));

		list.add(new ThemeDescription(this.recyclerView, ThemeDescription.H | ThemeDescription.G, new Class[]{SettingsCell.class}, new String[]{"deleteButton"}, null, null, null, Theme.vg));

		list.add(new ThemeDescription(this.recyclerView, 0, new Class[]{SettingsCell.class}, new String[]{"addButton"}, null, null, null, Theme.wg));

		list.add(new ThemeDescription(this.recyclerView, ThemeDescription.H, new Class[]{SettingsCell.class}, new String[]{"addButton"}, null, null, null, Theme.tg));

		list.add(new ThemeDescription(this.recyclerView, ThemeDescription.H | ThemeDescription.G, new Class[]{SettingsCell.class}, new String[]{"addButton"}, null, null, null, Theme.ug));

		return list;
	}
}
