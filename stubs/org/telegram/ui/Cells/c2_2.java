// Stand-in for the host messenger's default answers of the message-bubble delegate: nothing happens, nothing is
// allowed, nothing is returned.
package org.telegram.ui.Cells;

import android.os.Bundle;
import android.text.style.CharacterStyle;

import java.util.ArrayList;

import org.telegram.messenger.MessageObject;
import org.telegram.tgnet.e3_2;
import org.telegram.tgnet.n5_2;
import org.telegram.tgnet.p4_2;
import org.telegram.tgnet.x0_2;
import org.telegram.ui.Components.s7_2;
import org.telegram.ui.u03;

public class c2_2 {
    public static void A(d2_2 delegate, ChatMessageCell cell, ArrayList items, int value, int x, int y) {
    }

    public static void B(d2_2 delegate, MessageObject messageObject) {
    }

    public static String C(d2_2 delegate, long id) {
        return null;
    }

    public static u03 D(d2_2 delegate) {
        return null;
    }

    public static String E(d2_2 delegate, ChatMessageCell cell) {
        return null;
    }

    public static CharacterStyle F(d2_2 delegate, ChatMessageCell cell) {
        return null;
    }

    public static xc_2 G(d2_2 delegate) {
        return null;
    }

    public static boolean H(d2_2 delegate) {
        return false;
    }

    public static void I(d2_2 delegate) {
    }

    public static boolean J(d2_2 delegate) {
        return false;
    }

    public static boolean K(d2_2 delegate, ChatMessageCell cell, int value) {
        return false;
    }

    public static boolean L(d2_2 delegate) {
        return false;
    }

    public static boolean M(d2_2 delegate) {
        return false;
    }

    public static void P(d2_2 delegate) {
    }

    public static void Q(d2_2 delegate, int value) {
    }

    public static boolean R(d2_2 delegate, int value, Bundle args) {
        return false;
    }

    public static void S(d2_2 delegate) {
    }

    public static void T(d2_2 delegate, MessageObject messageObject) {
    }

    public static boolean U(d2_2 delegate, ChatMessageCell cell) {
        return false;
    }

    public static boolean V(d2_2 delegate, MessageObject messageObject) {
        return false;
    }

    public static boolean W(d2_2 delegate) {
        return false;
    }

    public static void X(d2_2 delegate) {
    }

    public static boolean a(d2_2 delegate) {
        return false;
    }

    public static void c(d2_2 delegate, ChatMessageCell cell, float x, float y) {
    }

    public static void d(d2_2 delegate, ChatMessageCell cell, e3_2 button) {
    }

    public static boolean e(d2_2 delegate, ChatMessageCell cell, x0_2 chat, int value, float x, float y) {
        return false;
    }

    public static boolean f(d2_2 delegate, ChatMessageCell cell, n5_2 user, float x, float y) {
        return false;
    }

    public static boolean g(d2_2 delegate, ChatMessageCell cell, s7_2 part) {
        return false;
    }

    public static void k(d2_2 delegate, ChatMessageCell cell) {
    }

    public static void l(d2_2 delegate, ChatMessageCell cell, e3_2 button) {
    }

    public static void m(d2_2 delegate, ChatMessageCell cell) {
    }

    public static void o(d2_2 delegate, ChatMessageCell cell, float x, float y) {
    }

    public static void q(d2_2 delegate, ChatMessageCell cell, float x, float y) {
    }

    public static void r(d2_2 delegate, ChatMessageCell cell, p4_2 answer, boolean flag) {
    }

    public static void v(d2_2 delegate, ChatMessageCell cell) {
    }

    public static void z(d2_2 delegate, ChatMessageCell cell, long id) {
    }
}
