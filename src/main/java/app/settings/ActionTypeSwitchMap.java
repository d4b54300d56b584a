/*
 * Maps x6_2 ordinals to case numbers, SEND_MESSAGE to 1 and OPEN_PROFILE to 2, with every other
 * slot left at 0. If a constant is missing, its NoSuchFieldError is caught and its slot stays 0.
 */
package app.settings;

abstract class ActionTypeSwitchMap {

    static final int[] $SwitchMap$org$telegram$ui$x6_2 = new int[org.telegram.ui.x6_2.values().length];

    static {
        try {
            $SwitchMap$org$telegram$ui$x6_2[org.telegram.ui.x6_2.SEND_MESSAGE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            $SwitchMap$org$telegram$ui$x6_2[org.telegram.ui.x6_2.OPEN_PROFILE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }

    }
}
