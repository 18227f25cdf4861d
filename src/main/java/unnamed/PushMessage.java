package unnamed;

import androidx.annotation.Nullable;

import org.json.JSONArray;
import org.json.JSONObject;

/** A campaign message as handed to handlers and trackers. */
public interface PushMessage {
    String getExperienceId();

    String getCampaignId();

    String getCampaignName();

    String getId();

    boolean isControlGroup();

    JSONObject getData();

    @Nullable
    JSONArray getPromotedItemKeys();

    default String getName() {
        return getCampaignName();
    }
}
