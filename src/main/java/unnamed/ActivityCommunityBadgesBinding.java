package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.prinevio.azkarga.R;

/**
 * View binding of the community badges screen (activity_community_badges).
 */
public final class ActivityCommunityBadgesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button backButton;

    @NonNull
    public final ImageView heroImage;

    @NonNull
    public final TextView heroTitle;

    @NonNull
    public final TextView heroDescription;

    @NonNull
    public final RecyclerView badgesList;

    @NonNull
    public final Button historyButton;

    private ActivityCommunityBadgesBinding(@NonNull LinearLayout rootView, @NonNull Button backButton, @NonNull ImageView heroImage, @NonNull TextView heroTitle, @NonNull TextView heroDescription, @NonNull RecyclerView badgesList, @NonNull Button historyButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.heroImage = heroImage;
        this.heroTitle = heroTitle;
        this.heroDescription = heroDescription;
        this.badgesList = badgesList;
        this.historyButton = historyButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCommunityBadgesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCommunityBadgesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_community_badges, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCommunityBadgesBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.back_button;
            Button backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.hero_image;
            ImageView heroImage = ViewBindings.findChildViewById(rootView, id);
            if (heroImage == null) {
                break missingId;
            }

            id = R.id.hero_title;
            TextView heroTitle = ViewBindings.findChildViewById(rootView, id);
            if (heroTitle == null) {
                break missingId;
            }

            id = R.id.hero_description;
            TextView heroDescription = ViewBindings.findChildViewById(rootView, id);
            if (heroDescription == null) {
                break missingId;
            }

            id = R.id.badges_list;
            RecyclerView badgesList = ViewBindings.findChildViewById(rootView, id);
            if (badgesList == null) {
                break missingId;
            }

            id = R.id.history_button;
            Button historyButton = ViewBindings.findChildViewById(rootView, id);
            if (historyButton == null) {
                break missingId;
            }

            return new ActivityCommunityBadgesBinding((LinearLayout) rootView, backButton, heroImage, heroTitle, heroDescription, badgesList, historyButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
