// Stand-in for the host messenger's chat screen under the second name its progress-animation listeners give it.
// app.settings.ChatActivity is this screen.
package app.settings;

public abstract class AnimationHost2 extends AnimationHost {
    AnimationHost2(long dialogId) {
        super(dialogId);
    }
}
