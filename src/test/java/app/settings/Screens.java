package app.settings;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.telegram.messenger.MessagesStorage;
import org.telegram.messenger.UserConfig;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.LaunchActivity;

import app.adconfig.AppSettings;

/** Opens screens on the launcher the way the app does, and finds their rows. */
final class Screens {
    static LaunchActivity activity;

    static LaunchActivity launch() {
        new AppSettings();
        activity = Robolectric.buildActivity(LaunchActivity.class).setup().visible().get();
        return activity;
    }

    static <T extends BaseFragment> T open(T fragment) {
        launch().presentFragment(fragment);
        return fragment;
    }

    /** The live threads of Volley request queues. */
    static long volleyThreads() {
        return Thread.getAllStackTraces().keySet().stream()
                .filter(t -> t instanceof com.android.volley.NetworkDispatcher || t instanceof com.android.volley.CacheDispatcher)
                .count();
    }

    /** Runs the main thread until done holds, for at most ten seconds of other threads' work. */
    static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
        org.junit.Assert.assertTrue(done.getAsBoolean());
    }

    /** Waits for the storage queue's work, then runs what it posted on the main thread. */
    static void drainStorage() throws InterruptedException {
        waitForStorage();
        idle();
        idle();
    }

    /** Waits for the storage queue's work. */
    static void waitForStorage() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        MessagesStorage.getInstance(UserConfig.selectedAccount).getStorageQueue().postRunnable(done::countDown);
        org.junit.Assert.assertTrue(done.await(5, TimeUnit.SECONDS));
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the activity's window out as a 720x1600 screen. */
    static void layOutWindow() {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1600);
    }

    /** Lays the list out tall enough to hold every row, and returns the row at position. */
    static View row(RecyclerView list, int position) {
        idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 40000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** The side-menu row with the given id, laid out. */
    static View drawerRow(int id) {
        int position = 0;
        while (activity.drawerLayoutAdapter.getId(position) != id) {
            position++;
        }
        return row(activity.sideMenu, position);
    }

    /** Taps the side-menu row with the given id and returns the screen it opened. */
    @SuppressWarnings("unchecked")
    static <T extends BaseFragment> T openFromDrawer(int id) {
        drawerRow(id).performClick();
        return (T) activity.actionBarLayout.getLastFragment();
    }

    static RecyclerView findList(View root) {
        if (root instanceof RecyclerView) {
            return (RecyclerView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView list = findList(((ViewGroup) root).getChildAt(i));
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }

    /** Every text shown inside view, joined with "|". */
    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private Screens() {
    }
}
