// Stand-in for the host messenger's chat screen under the name its animator listener gives it: the one animation of
// its bottom panel that runs at a time. app.settings.ChatActivity is this screen.
package app.settings;

import android.animation.Animator;

public abstract class AnimatorOwner extends ChatFragment {
    Animator currentAnimator;

    AnimatorOwner(long dialogId) {
        super(dialogId);
    }
}
