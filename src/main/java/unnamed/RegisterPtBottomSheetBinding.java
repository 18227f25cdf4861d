package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.prinevio.recargaverde.R;

public final class RegisterPtBottomSheetBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView messageText;
    public final Button registerButton;

    public RegisterPtBottomSheetBinding(LinearLayout rootView, TextView messageText, Button registerButton) {
        this.rootView = rootView;
        this.messageText = messageText;
        this.registerButton = registerButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static RegisterPtBottomSheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RegisterPtBottomSheetBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.register_pt_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RegisterPtBottomSheetBinding bind(View rootView) {
        int id;
        id = R.id.message_text;
        TextView messageText = ViewBindings.findChildViewById(rootView, id);
        if (messageText != null) {
            id = R.id.register_button;
            Button registerButton = ViewBindings.findChildViewById(rootView, id);
            if (registerButton != null) {
                return new RegisterPtBottomSheetBinding((LinearLayout) rootView, messageText, registerButton);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
