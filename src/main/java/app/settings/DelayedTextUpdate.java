package app.settings;

/**
 * Searches the queued text's links on outer.owner, but only while this instance is still stored in
 * owner.linkSearchRunnable.
 */
class DelayedTextUpdate implements Runnable {
    final ChatEnterViewCallbacks outer;
    final CharSequence text;

    DelayedTextUpdate(ChatEnterViewCallbacks callbacks, CharSequence text) {
        this.outer = callbacks;
        this.text = text;
    }

    @Override
    public void run() {
        // Only the most recently scheduled update is applied
        if (this == outer.owner.linkSearchRunnable) {
            outer.owner.searchLinks(text, false);
            // Cleared after applying, so a second run of the same instance does nothing.
            outer.owner.linkSearchRunnable = null;
        }
    }
}
