package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.Nullable;

/** The in-app SDK's public face; getInstance() gives the one MelvalorSdk. */
public abstract class MelvalorBase {
    public static MelvalorBase getInstance() {
        return ServiceLocator.getMelvalor().get();
    }

    public abstract void start(ClientConfig config);

    public abstract void setUserId(@Nullable String userId);

    public abstract boolean handleIntent(Intent intent);

    public abstract void acceptToken(String token);

    public abstract void setAttribute(String name, @Nullable String value);

    @Nullable
    public abstract PushTokenTarget getTarget(Activity activity);

    @Nullable
    public PushTokenTarget getClient(Activity activity) {
        return getTarget(activity);
    }
}
