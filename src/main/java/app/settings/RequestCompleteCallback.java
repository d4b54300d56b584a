/*
 * Holds the arguments of one filter request. When the request completes, it passes them together
 * with the response to the static MessagesController2.processFilterResult.
 */
package app.settings;

import android.util.Pair;

import org.telegram.tgnet.c0_2;
import org.telegram.ui.ActionBar.e5_2;
import org.telegram.ui.Components.fd1;

public final class RequestCompleteCallback implements c0_2 {
	public final MessagesController2 owner;
	public final e5_2 chat;
	public final boolean forceRefresh;
	public final fd1 filter;
	public final int requestId;
	
	public RequestCompleteCallback(MessagesController2 owner, e5_2 chat, boolean forceRefresh, fd1 filter, int requestId) {
	  this.owner = owner;
	  this.chat = chat;
	  this.forceRefresh = forceRefresh;
	  this.filter = filter;
	  this.requestId = requestId;
	}
	
	@Override
	public final void onComplete(Object response) {
	  // The response is cast to Pair. Any other non-null type throws ClassCastException here; null
	  // passes through unchanged.
	  MessagesController2.processFilterResult(this.owner, this.chat, this.forceRefresh, this.filter, this.requestId, (Pair) response);
	}
  }
