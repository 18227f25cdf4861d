/*
 * Lazily creates and caches one signal session and one cancellation signal through a replaceable
 * factory, and tears both down together. Each getter builds its object on first use and then
 * returns that same object until release cancels it and clears the field. After that, the next
 * getter call creates a fresh one.
 */
package unnamed;

import android.os.CancellationSignal;

public class CancellationHolder {
    /**
     * The default factory returns new objects on every call, so caching happens only in the
     * getters.
     */
    public final CancellationHolder.SessionFactory factory = new CancellationHolder.SessionFactory() {
        @Override
        public SignalSession createSession() {
            return new SignalSession();
        }

        @Override
        public CancellationSignal createCancellationSignal() {
            return CancellationHolder.CancellationSignalCompat.create();
        }
    };

    @Nullable
    public SignalSession session;

    @Nullable
    public CancellationSignal cancellationSignal;

    /**
     * Cancels and releases all references to the managed resources.
     */
    public void release() {
        if (cancellationSignal != null) {
            // The signal is cancelled before the session. A NullPointerException from either
            // cancel is swallowed so that the field is still cleared.
            try {
                CancellationHolder.CancellationSignalCompat.cancel(cancellationSignal);
            } catch (NullPointerException ignored) {
            }
            cancellationSignal = null;
        }
        if (session != null) {
            try {
                session.cancel();
            } catch (NullPointerException ignored) {
            }
            session = null;
        }
    }

    public CancellationSignal getCancellationSignal() {
        if (cancellationSignal == null) {
            cancellationSignal = factory.createCancellationSignal();
        }
        return cancellationSignal;
    }

    public SignalSession getSession() {
        if (session == null) {
            session = factory.createSession();
        }
        return session;
    }

    public static class CancellationSignalCompat {
        public static void cancel(CancellationSignal cancellationSignal) {
            cancellationSignal.cancel();
        }

        public static CancellationSignal create() {
            return new CancellationSignal();
        }
    }

    /**
     * A Factory for {@link SignalSession} and {@link CancellationSignal}.
     */
    public interface SessionFactory {

        SignalSession createSession();

        CancellationSignal createCancellationSignal();
    }
}
