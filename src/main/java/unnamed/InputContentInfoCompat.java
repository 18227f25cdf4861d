package unnamed;

import androidx.annotation.Nullable;
import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

/**
 * Helper for accessing features in {@link android.view.inputmethod.InputContentInfo}.
 */
public final class InputContentInfoCompat {
    /**
     * Every call on this wrapper is forwarded to this implementation. It is non-null whenever the
     * object comes from wrap2.
     */
    public final InputContentInfoImpl info;

    public InputContentInfoCompat(InputContentInfoImpl impl) {
        info = impl;
    }

    /**
     * Wraps an {@link InputContentInfo} object, or returns {@code null} for a {@code null} argument.
     */
    @Nullable
    public static InputContentInfoCompat wrap2(@Nullable Object inputContentInfo) {
        // A null argument gives null rather than a wrapper. Any non-null argument must be a
        // platform InputContentInfo, or the implementation's constructor throws
        // ClassCastException.
        return inputContentInfo == null ? null
                : new InputContentInfoCompat(new InputContentInfoApi25(inputContentInfo));
    }

    /**
     * Returns the content URI.
     */
    public Uri getContentUri() {
        return info.getContentUri();
    }

    /**
     * Returns metadata of the {@code InputContentInfo}.
     * @return ClipDescription of content attached by {@code InputContentInfo}.
     */
    public ClipDescription getDescription() {
        return info.getDescription();
    }

    /**
     * Returns the optional link URI associated with the content.
     * @return {@code null} if no link is provided.
     */
    @Nullable
    public Uri getLinkUri() {
        return info.getLinkUri();
    }

    /**
     * Requests read permission access to the content Uri held by the {@code InputContentInfo}.
     */
    public void requestPermission() {
        info.requestPermission();
    }

    /**
     * Unwraps this object.
     *
     * @return {@link InputContentInfo} represented by this object
     */
    @Nullable
    public Object unwrap() {
        // Returns the same object that was passed to wrap2.
        return info.getInfoObject();
    }

    /**
     * Only InputContentInfoApi25 implements this here. The compat class depends on this interface,
     * not on the platform type.
     */
    public interface InputContentInfoImpl {
        @Nullable
        Object getInfoObject();
        Uri getContentUri();
        ClipDescription getDescription();
        @Nullable
        Uri getLinkUri();
        void requestPermission();

    }

    /**
     * Implementation backed by a platform {@link InputContentInfo}.
     */
    public static final class InputContentInfoApi25 implements InputContentInfoImpl {
        public final InputContentInfo info;

        public InputContentInfoApi25(Object inputContentInfo) {
            // The cast runs at construction, so a wrong argument type fails at wrap time rather
            // than on first use.
            info = (InputContentInfo)inputContentInfo;
        }

        @Override
        public Object getInfoObject() {
            return info;
        }

        @Override
        public Uri getContentUri() {
            return info.getContentUri();
        }

        @Override
        public void requestPermission() {
            info.requestPermission();
        }

        @Override
        @Nullable
        public Uri getLinkUri() {
            return info.getLinkUri();
        }

        @Override
        public ClipDescription getDescription() {
            return info.getDescription();
        }
    }
}
