package unnamed;

import com.prinevio.azkarga.AzkargaApplication;

/**
 * The messages a screen shows when a request fails.
 */
public final class ErrorMessage {

    private ErrorMessage() {
    }

    public static final class Factory {

        private Factory() {
        }

        /** The message for a request that failed for no reason the screen can name. */
        public static String generic() {
            return AzkargaApplication.getResString(R.string.error_generic);
        }
    }
}
