package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import es.prinevio.recargaverde.R;

/**
 * Holds the views of R.layout.activity_recover_password, the password recovery screen.
 */
public final class ActivityRecoverPasswordBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final ImageView closeImage;
    public final TextInputLayout emailLayout;
    public final AppCompatEditText emailInput;
    public final Button sendButton;
    public final TextView messageText;

    public ActivityRecoverPasswordBinding(ConstraintLayout root, ImageView closeImage, TextInputLayout emailLayout, AppCompatEditText emailInput, Button sendButton, TextView messageText) {
        this.root = root;
        this.closeImage = closeImage;
        this.emailLayout = emailLayout;
        this.emailInput = emailInput;
        this.sendButton = sendButton;
        this.messageText = messageText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ActivityRecoverPasswordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityRecoverPasswordBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_recover_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityRecoverPasswordBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.recoverCloseImage;
            ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
            if (closeImage == null) {
                break missingId;
            }

            id = R.id.recoverEmailLayout;
            TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
            if (emailLayout == null) {
                break missingId;
            }

            id = R.id.recoverEmailInput;
            AppCompatEditText emailInput = ViewBindings.findChildViewById(rootView, id);
            if (emailInput == null) {
                break missingId;
            }

            id = R.id.recoverSendButton;
            Button sendButton = ViewBindings.findChildViewById(rootView, id);
            if (sendButton == null) {
                break missingId;
            }

            id = R.id.recoverMessageText;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            return new ActivityRecoverPasswordBinding((ConstraintLayout) rootView, closeImage, emailLayout, emailInput, sendButton, messageText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
