// Stand-in for the host messenger's delegate of a message bubble: what the chat does when a part of the bubble is
// tapped or held (share, forward, poll, media, links, users, keyboard buttons). Each does nothing, allows nothing and returns nothing
// until a delegate overrides it; c2_2 holds the same defaults under the host's static names.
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

public interface d2_2 {
    default boolean K() {
        return false;
    }

    default boolean L(ChatMessageCell chatMessageCell, int i) {
        return false;
    }

    default void M(ChatMessageCell chatMessageCell, float f, float f2) {
    }

    default boolean N() {
        return false;
    }

    default void O(MessageObject messageObject) {
    }

    default CharacterStyle P(ChatMessageCell chatMessageCell) {
        return null;
    }

    default void Q(MessageObject messageObject, String str, String str2, String str3, String str4, int i, int i2) {
    }

    default boolean R(ChatMessageCell chatMessageCell, n5_2 user, float f, float f2) {
        return false;
    }

    default u03 S() {
        return null;
    }

    default boolean T(ChatMessageCell chatMessageCell, s7_2 part) {
        return false;
    }

    default void U(ChatMessageCell chatMessageCell, p4_2 item, boolean z) {
    }

    default void V(ChatMessageCell chatMessageCell, long j) {
    }

    default boolean W(ChatMessageCell chatMessageCell, x0_2 chat, int i, float f, float f2) {
        return false;
    }

    default void X() {
    }

    default void Y(ChatMessageCell chatMessageCell, e3_2 keyboard) {
    }

    default xc_2 Z() {
        return null;
    }

    default boolean d() {
        return false;
    }

    default void e() {
    }

    default void E(ChatMessageCell chatMessageCell, float f, float f2) {
    }

    default void H(ChatMessageCell chatMessageCell, x0_2 chat, int i, float f, float f2) {
    }

    default void J(ChatMessageCell chatMessageCell) {
    }

    default void k() {
    }

    default String m(long j) {
        return null;
    }

    default void o(ChatMessageCell chatMessageCell, String str) {
    }

    default void p(ChatMessageCell chatMessageCell, int i) {
    }

    default void r(ChatMessageCell chatMessageCell) {
    }

    default boolean q(MessageObject messageObject, boolean profile) {
        return false;
    }

    default void j(ChatMessageCell chatMessageCell) {
    }

    default boolean a() {
        return false;
    }

    default void F(ChatMessageCell chatMessageCell, int i) {
    }

    default void I(ChatMessageCell chatMessageCell, int i) {
    }

    default void G(ChatMessageCell chatMessageCell, CharacterStyle characterStyle, boolean z) {
    }

    default void B(ChatMessageCell chatMessageCell, n5_2 user, float f, float f2) {
    }

    default boolean C(MessageObject messageObject) {
        return false;
    }

    default void z(ChatMessageCell chatMessageCell) {
    }

    default void l(ChatMessageCell chatMessageCell) {
    }

    default void v(ChatMessageCell chatMessageCell, e3_2 button) {
    }

    default boolean h(int viewType, Bundle args) {
        return false;
    }

    default void g(ChatMessageCell chatMessageCell, ArrayList selectedEntities, int x, int y, int maxWidth) {
    }

    default void n(ChatMessageCell chatMessageCell, e3_2 button) {
    }

    default void A(ChatMessageCell chatMessageCell, float f, float f2) {
    }

    default void i(ChatMessageCell chatMessageCell) {
    }

    default String f(ChatMessageCell chatMessageCell) {
        return null;
    }

    default void D() {
    }

    default boolean w(ChatMessageCell chatMessageCell) {
        return false;
    }

    default boolean x() {
        return false;
    }

    default boolean t() {
        return false;
    }

    default void s(MessageObject messageObject) {
    }

    default boolean u() {
        return false;
    }

    default void y(int group_id) {
    }
}
