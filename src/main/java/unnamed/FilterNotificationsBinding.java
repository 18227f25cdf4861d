package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import es.prinevio.recargaverde.R;

public final class FilterNotificationsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView headerLayout;

    @NonNull
    public final LinearLayout categoriesLayout;

    @NonNull
    public final ScrollView scrollContainer;

    @NonNull
    public final LinearLayout llCheckBox;

    @NonNull
    public final TextView titleLayout;

    @NonNull
    public final LinearLayout datesLayout;

    @NonNull
    public final EditText etFromDate;

    @NonNull
    public final ImageView ivClearFromDate;

    @NonNull
    public final EditText etToDate;

    @NonNull
    public final ImageView ivClearToDate;

    @NonNull
    public final Button btnApply;

    @NonNull
    public final TextView tvClear;

    private FilterNotificationsBinding(@NonNull LinearLayout rootView, @NonNull TextView headerLayout, @NonNull LinearLayout categoriesLayout, @NonNull ScrollView scrollContainer, @NonNull LinearLayout llCheckBox, @NonNull TextView titleLayout, @NonNull LinearLayout datesLayout, @NonNull EditText etFromDate, @NonNull ImageView ivClearFromDate, @NonNull EditText etToDate, @NonNull ImageView ivClearToDate, @NonNull Button btnApply, @NonNull TextView tvClear) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.categoriesLayout = categoriesLayout;
        this.scrollContainer = scrollContainer;
        this.llCheckBox = llCheckBox;
        this.titleLayout = titleLayout;
        this.datesLayout = datesLayout;
        this.etFromDate = etFromDate;
        this.ivClearFromDate = ivClearFromDate;
        this.etToDate = etToDate;
        this.ivClearToDate = ivClearToDate;
        this.btnApply = btnApply;
        this.tvClear = tvClear;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FilterNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FilterNotificationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.filter_notifications, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FilterNotificationsBinding bind(@NonNull View rootView) {
        // The id being looked up is kept, so the exception below names the first missing view.
        int id;
        missingId: {
            id = R.id.header_layout;
            TextView headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.categories_layout;
            LinearLayout categoriesLayout = ViewBindings.findChildViewById(rootView, id);
            if (categoriesLayout == null) {
                break missingId;
            }

            id = R.id.scroll_container;
            ScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
            if (scrollContainer == null) {
                break missingId;
            }

            id = R.id.ll_check_box;
            LinearLayout llCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (llCheckBox == null) {
                break missingId;
            }

            id = R.id.title_layout;
            TextView titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.dates_layout;
            LinearLayout datesLayout = ViewBindings.findChildViewById(rootView, id);
            if (datesLayout == null) {
                break missingId;
            }

            id = R.id.et_from_date;
            EditText etFromDate = ViewBindings.findChildViewById(rootView, id);
            if (etFromDate == null) {
                break missingId;
            }

            id = R.id.iv_clear_from_date;
            ImageView ivClearFromDate = ViewBindings.findChildViewById(rootView, id);
            if (ivClearFromDate == null) {
                break missingId;
            }

            id = R.id.et_to_date;
            EditText etToDate = ViewBindings.findChildViewById(rootView, id);
            if (etToDate == null) {
                break missingId;
            }

            id = R.id.iv_clear_to_date;
            ImageView ivClearToDate = ViewBindings.findChildViewById(rootView, id);
            if (ivClearToDate == null) {
                break missingId;
            }

            id = R.id.btn_apply;
            Button btnApply = ViewBindings.findChildViewById(rootView, id);
            if (btnApply == null) {
                break missingId;
            }

            id = R.id.tv_clear;
            TextView tvClear = ViewBindings.findChildViewById(rootView, id);
            if (tvClear == null) {
                break missingId;
            }

            return new FilterNotificationsBinding((LinearLayout) rootView, headerLayout, categoriesLayout, scrollContainer, llCheckBox, titleLayout, datesLayout, etFromDate, ivClearFromDate, etToDate, ivClearToDate, btnApply, tvClear);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
