package unnamed;

import androidx.annotation.Nullable;

/** Tracks what happens to the campaigns shown in one context. */
public interface MessageListener {
    void onClickthrough(PushMessage message);

    void onCampaignHandler(@Nullable CampaignListener handler, String prefix);

    void onDismissal(PushMessage message);

    void onImpression(PushMessage message);

    void onNavigate(String target);
}
