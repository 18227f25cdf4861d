/*
 * Keeps one shared registry of binders in four concurrent maps, each keyed by the id taken from
 * the binder's log id. Two maps are skip lists, so they iterate in ascending id order, and two are
 * hash maps with no order. Every add and remove method goes through the same static put and remove
 * helpers, so all maps use the same key. The nested HandshakeInfo pulls the cipher suite and the
 * first local and peer certificates out of an SSLSession, and HandshakeHolder wraps one, requiring
 * it to be non-null.
 */
package unnamed;

import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Preconditions;

import java.security.cert.Certificate;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ConcurrentNavigableMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;

public final class CallRegistry {
    public static final Logger logger =
            Logger.getLogger(CallRegistry.class.getName());
    public static final CallRegistry instance = new CallRegistry();
    /**
     * Skip-list maps keep entries sorted by id, so iteration runs from the lowest id upward; the
     * hash maps below give the same lookups without ordering.
     */
    public final ConcurrentNavigableMap<Long, TypedBinder<Object>> sortedStreams =
            new ConcurrentSkipListMap<>();
    public final ConcurrentNavigableMap<Long, TypedBinder<Object>> sortedPendingStreams =
            new ConcurrentSkipListMap<>();
    public final ConcurrentMap<Long, TypedBinder<Object>> streams =
            new ConcurrentHashMap<>();
    public final ConcurrentMap<Long, TypedBinder<Object>> pendingStreams =
            new ConcurrentHashMap<>();
    public final ConcurrentMap<Long, Object> streamValues = new ConcurrentHashMap<>();

    @VisibleForTesting
    public CallRegistry() {
    }

    public static Logger getLogger() {
        return logger;
    }

    public static CallRegistry getInstance() {
        return instance;
    }

    /**
     * The single key rule shared by every map: the numeric id inside the binder's log id.
     */
    public static long idOf(BinderBase binder) {
        return binder.getLogId().getId();
    }

    public void addSortedPendingStream(final TypedBinder<Object> stream) {
        putStream(sortedPendingStreams, stream);
    }

    public void removeSortedPendingStream(final TypedBinder<Object> stream) {
        removeStream(sortedPendingStreams, stream);
    }

    public void addPendingStream(final TypedBinder<Object> stream) {
        putStream(pendingStreams, stream);
    }

    public void removePendingStream(final TypedBinder<Object> stream) {
        removeStream(pendingStreams, stream);
    }

    public void addStream(final TypedBinder<Object> stream) {
        putStream(streams, stream);
    }

    public void removeStreamById(final TypedBinder<Object> stream) {
        removeStream(streams, stream);
    }

    /**
     * Adding a binder whose id is already present replaces the earlier entry under that id, and
     * the displaced binder is not kept anywhere.
     */
    public static <T extends TypedBinder<?>> void putStream(final Map<Long, T> map,
                                                            final T stream) {
        TypedBinder<?> previous = map.put(stream.getLogId().getId(), stream);
    }

    /**
     * Removal matches on id only, so whatever entry holds that id goes, even if it is a different
     * binder object; an absent id leaves the map unchanged.
     */
    public static <T extends TypedBinder<?>> void removeStream(final Map<Long, T> map,
                                                               final T stream) {
        TypedBinder<?>
                previous = map.remove(idOf(stream));
    }

    public static final class HandshakeInfo {
        public final Certificate localCertificate;
        public final Certificate peerCertificate;
        public final String cipherSuite;

        public HandshakeInfo(SSLSession result) {
            cipherSuite = result.getCipherSuite();

            Certificate[] localCerts = result.getLocalCertificates();
            // Only the first certificate of the local chain is kept; a null array, meaning no
            // local certificates were sent, yields null.
            Certificate localCert = localCerts != null ? localCerts[0] : null;

            Certificate peerCert = null;
            // getPeerCertificates throws SSLPeerUnverifiedException when the peer was not
            // verified; that is logged at FINE and the peer certificate stays null instead of
            // failing construction.
            try {
                Certificate[] peerCerts = result.getPeerCertificates();
                peerCert = peerCerts != null ? peerCerts[0] : null;
            } catch (SSLPeerUnverifiedException e) {
                CallRegistry.getLogger().log(Level.FINE,
                        String.format("Peer cert not available for peerHost=%s", result.getPeerHost()),
                        e
                );
            }
            // Locals are assigned to the final fields after the try block so each field gets
            // exactly one assignment on both the normal and the exception path.
            localCertificate = localCert;
            peerCertificate = peerCert;
        }
    }

    public static final class HandshakeHolder {
        public final HandshakeInfo handshake;

        public HandshakeHolder(final HandshakeInfo handshake) {
            // A null handshake fails here with NullPointerException, so the field is never null
            // afterwards.
            this.handshake = Preconditions.checkNotNull(handshake);
        }
    }
}
