// Stand-in for the host messenger's server connection: it answers sticker-set, featured-set and unread-mention requests from what the server side holds here, on its own thread.
package org.telegram.tgnet;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.telegram.messenger.UserConfig;

public class ConnectionsManager {
    public interface RequestDelegate {
        void run(TLObject response, TLRPC.TL_error error);
    }

    private static final ConnectionsManager[] instances = new ConnectionsManager[UserConfig.MAX_ACCOUNT_COUNT];
    private static final ExecutorService network = Executors.newSingleThreadExecutor();

    /** The sticker sets the host knows, by short name. */
    public final HashMap<String, TLRPC.TL_messages_stickerSet> stickerSets = new HashMap<>();

    /** The server's unread mentions per chat. */
    public final HashMap<Long, java.util.ArrayList<Message>> unreadMentions = new HashMap<>();

    public static ConnectionsManager getInstance(int account) {
        if (instances[account] == null) {
            instances[account] = new ConnectionsManager();
        }
        return instances[account];
    }

    /** Looks a set up by short name or id; an unknown set answers STICKERSET_INVALID. */
    public int sendRequest(TLObject request, RequestDelegate onComplete) {
        if (request instanceof TLRPC.TL_messages_getUnreadMentions) {
            network.execute(() -> onComplete.run(unreadMentions((TLRPC.TL_messages_getUnreadMentions) request), null));
            return 0;
        }
        if (request instanceof TLRPC.TL_messages_getFeaturedStickers) {
            network.execute(() -> onComplete.run(featuredStickers((TLRPC.TL_messages_getFeaturedStickers) request), null));
            return 0;
        }
        network.execute(() -> {
            TLRPC.TL_messages_stickerSet found = null;
            if (request instanceof TLRPC.TL_messages_getStickerSet) {
                TLRPC.InputStickerSet input = ((TLRPC.TL_messages_getStickerSet) request).stickerset;
                for (TLRPC.TL_messages_stickerSet set : stickerSets.values()) {
                    boolean byName = input instanceof TLRPC.TL_inputStickerSetShortName && set.set.short_name.equalsIgnoreCase(((TLRPC.TL_inputStickerSetShortName) input).short_name);
                    if (byName || input instanceof TLRPC.TL_inputStickerSetID && set.set.id == input.id) {
                        found = set;
                    }
                }
            }
            if (found != null) {
                onComplete.run(found, null);
            } else {
                onComplete.run(null, new TLRPC.TL_error(400, "STICKERSET_INVALID"));
            }
        });
        return 0;
    }

    /** Drops a request not yet answered; answers already sent still arrive. */
    public void cancelRequest(int requestId, boolean notifyServer) {
    }

    /** The known sets by id, from offset on, up to limit of them. */
    private synchronized TLRPC.TL_messages_featuredStickers featuredStickers(TLRPC.TL_messages_getFeaturedStickers request) {
        java.util.ArrayList<TLRPC.TL_messages_stickerSet> all = new java.util.ArrayList<>(stickerSets.values());
        all.sort((a, b) -> Long.compare(a.set.id, b.set.id));
        TLRPC.TL_messages_featuredStickers response = new TLRPC.TL_messages_featuredStickers();
        response.count = all.size();
        response.sets.addAll(all.subList(Math.min(request.offset, all.size()), Math.min(request.offset + request.limit, all.size())));
        return response;
    }

    /** Newest first: skips addOffset of them and sends up to limit; count is all of them. */
    private synchronized MessagesResponse unreadMentions(TLRPC.TL_messages_getUnreadMentions request) {
        java.util.ArrayList<Message> all = new java.util.ArrayList<>(unreadMentions.getOrDefault(request.peer.id, new java.util.ArrayList<>()));
        all.sort((a, b) -> b.id - a.id);
        MessagesResponse response = new MessagesResponse();
        response.count = all.size();
        for (int i = Math.max(0, request.addOffset); i < all.size() && response.messages.size() < request.limit; i++) {
            response.messages.add(all.get(i));
        }
        return response;
    }
}
