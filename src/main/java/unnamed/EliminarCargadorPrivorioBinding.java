package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import es.prinevio.recargaverde.R;

/** Holds the views of R.layout.eliminar_cargador_privorio: the title bar, the back row, the list and the delete button. */
public final class EliminarCargadorPrivorioBinding implements ViewBinding {
    public final LinearLayout root;
    public final SeleccionarCargadorPrivorioBinding.Toolbar toolbar;
    public final Navigation navigation;
    public final Buttons buttons;
    public final RecyclerView recycler;

    /** The back button with its hint and subtitle. */
    public static final class Navigation {
        public final Button backButton;
        public final TextView hint;
        public final TextView subtitle;

        Navigation(View root) {
            backButton = ViewBinds.find(root, R.id.privorioBackButton);
            hint = ViewBinds.find(root, R.id.privorioNavigationHint);
            subtitle = ViewBinds.find(root, R.id.privorioNavigationSubtitle);
        }
    }

    /** The bar holding the delete button. */
    public static final class Buttons {
        public final LinearLayout root;
        public final Button deleteButton;

        Buttons(View root) {
            this.root = (LinearLayout) root;
            deleteButton = ViewBinds.find(root, R.id.privorioDeleteButton);
        }
    }

    private EliminarCargadorPrivorioBinding(View root) {
        this.root = (LinearLayout) root;
        toolbar = new SeleccionarCargadorPrivorioBinding.Toolbar(ViewBinds.find(root, R.id.privorioToolbar));
        navigation = new Navigation(root);
        buttons = new Buttons(ViewBinds.find(root, R.id.privorioDeleteButtons));
        recycler = ViewBinds.find(root, R.id.privorioChargerList);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static EliminarCargadorPrivorioBinding inflate(LayoutInflater inflater) {
        return new EliminarCargadorPrivorioBinding(inflater.inflate(R.layout.eliminar_cargador_privorio, null, false));
    }
}
