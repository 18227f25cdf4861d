package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import es.prinevio.recargaverde.R;

public final class SurveyItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView question;

    @NonNull
    public final LinearLayout scaleLayout;

    @NonNull
    public final TextView startInfo;

    @NonNull
    public final TextView endInfo;

    @NonNull
    public final EditText answerInput;

    private SurveyItemBinding(@NonNull LinearLayout rootView, @NonNull TextView question, @NonNull LinearLayout scaleLayout, @NonNull TextView startInfo, @NonNull TextView endInfo, @NonNull EditText answerInput) {
        this.rootView = rootView;
        this.question = question;
        this.scaleLayout = scaleLayout;
        this.startInfo = startInfo;
        this.endInfo = endInfo;
        this.answerInput = answerInput;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SurveyItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SurveyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.survey_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SurveyItemBinding bind(@NonNull View rootView) {
        // The id being looked up is kept, so the exception below names the first missing view.
        int id;
        missingId: {
            id = R.id.question;
            TextView question = ViewBindings.findChildViewById(rootView, id);
            if (question == null) {
                break missingId;
            }

            id = R.id.scale_layout;
            LinearLayout scaleLayout = ViewBindings.findChildViewById(rootView, id);
            if (scaleLayout == null) {
                break missingId;
            }

            id = R.id.start_info;
            TextView startInfo = ViewBindings.findChildViewById(rootView, id);
            if (startInfo == null) {
                break missingId;
            }

            id = R.id.end_info;
            TextView endInfo = ViewBindings.findChildViewById(rootView, id);
            if (endInfo == null) {
                break missingId;
            }

            id = R.id.answer_input;
            EditText answerInput = ViewBindings.findChildViewById(rootView, id);
            if (answerInput == null) {
                break missingId;
            }

            return new SurveyItemBinding((LinearLayout) rootView, question, scaleLayout, startInfo, endInfo, answerInput);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
