/*
 * An IOException subtype built from a possibly null message, which it passes straight to the
 * parent.
 */
package unnamed;

import androidx.annotation.Nullable;
import java.io.IOException;

public final class BadResponseException extends IOException {

    public BadResponseException(@Nullable String msg) {
        super(msg);
    }
}
