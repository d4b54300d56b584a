// Stand-in for the host messenger's work queue: one background thread that runs its tasks in order.
package org.telegram.messenger;

import android.os.Handler;
import android.os.HandlerThread;

public class DispatchQueue {
    private final Handler handler;

    public DispatchQueue(String name) {
        HandlerThread thread = new HandlerThread(name);
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public void postRunnable(Runnable runnable) {
        handler.post(runnable);
    }

    public void postRunnable(Runnable runnable, long delay) {
        handler.postDelayed(runnable, delay);
    }

    public void cancelRunnable(Runnable runnable) {
        handler.removeCallbacks(runnable);
    }
}
