package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.prinevio.recargaverde.R;

public final class FragmentEditProfileFirstStepBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView photoImage;
    public final TextView fullNameLabel;
    public final TextView fullNameText;
    public final TextView identificationNumberText;
    public final TextView userCodeText;
    public final LinearLayout editOnlySection;
    public final TextView passwordText;
    public final Button changePasswordButton;

    public FragmentEditProfileFirstStepBinding(LinearLayout rootView, ImageView photoImage, TextView fullNameLabel, TextView fullNameText, TextView identificationNumberText, TextView userCodeText, LinearLayout editOnlySection, TextView passwordText, Button changePasswordButton) {
        this.rootView = rootView;
        this.photoImage = photoImage;
        this.fullNameLabel = fullNameLabel;
        this.fullNameText = fullNameText;
        this.identificationNumberText = identificationNumberText;
        this.userCodeText = userCodeText;
        this.editOnlySection = editOnlySection;
        this.passwordText = passwordText;
        this.changePasswordButton = changePasswordButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentEditProfileFirstStepBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentEditProfileFirstStepBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_edit_profile_first_step, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentEditProfileFirstStepBinding bind(View rootView) {
        int id;
        id = R.id.photo_image;
        ImageView photoImage = ViewBindings.findChildViewById(rootView, id);
        if (photoImage != null) {
            id = R.id.full_name_label;
            TextView fullNameLabel = ViewBindings.findChildViewById(rootView, id);
            if (fullNameLabel != null) {
                id = R.id.full_name_text;
                TextView fullNameText = ViewBindings.findChildViewById(rootView, id);
                if (fullNameText != null) {
                    id = R.id.identification_number_text;
                    TextView identificationNumberText = ViewBindings.findChildViewById(rootView, id);
                    if (identificationNumberText != null) {
                        id = R.id.user_code_text;
                        TextView userCodeText = ViewBindings.findChildViewById(rootView, id);
                        if (userCodeText != null) {
                            id = R.id.edit_only_section;
                            LinearLayout editOnlySection = ViewBindings.findChildViewById(rootView, id);
                            if (editOnlySection != null) {
                                id = R.id.password_text;
                                TextView passwordText = ViewBindings.findChildViewById(rootView, id);
                                if (passwordText != null) {
                                    id = R.id.change_password_button;
                                    Button changePasswordButton = ViewBindings.findChildViewById(rootView, id);
                                    if (changePasswordButton != null) {
                                        return new FragmentEditProfileFirstStepBinding((LinearLayout) rootView, photoImage, fullNameLabel, fullNameText, identificationNumberText, userCodeText, editOnlySection, passwordText, changePasswordButton);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
