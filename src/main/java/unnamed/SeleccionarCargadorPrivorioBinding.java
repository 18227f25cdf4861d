package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import es.prinevio.recargaverde.R;

/** Holds the views of R.layout.seleccionar_cargador_privorio: the charger list to pick from; its title bar is the removal list's too. */
public final class SeleccionarCargadorPrivorioBinding implements ViewBinding {
    public final LinearLayout root;
    public final Toolbar toolbar;
    public final Footer footer;
    public final Button addButton;
    public final RecyclerView recyclerView;

    /** The title bar. */
    public static final class Toolbar {
        public final LinearLayout root;
        public final TextView title;

        Toolbar(View root) {
            this.root = (LinearLayout) root;
            title = ViewBinds.find(root, R.id.privorioToolbarTitle);
        }
    }

    /** The buttons under the list. */
    public static final class Footer {
        public final Button primaryButton;
        public final Button secondaryButton;
        public final Button tertiaryButton;

        Footer(View root) {
            primaryButton = ViewBinds.find(root, R.id.privorioPrimaryButton);
            secondaryButton = ViewBinds.find(root, R.id.privorioSecondaryButton);
            tertiaryButton = ViewBinds.find(root, R.id.privorioTertiaryButton);
        }
    }

    private SeleccionarCargadorPrivorioBinding(View root) {
        this.root = (LinearLayout) root;
        toolbar = new Toolbar(ViewBinds.find(root, R.id.privorioToolbar));
        footer = new Footer(root);
        addButton = ViewBinds.find(root, R.id.privorioAddButton);
        recyclerView = ViewBinds.find(root, R.id.privorioChargerList);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static SeleccionarCargadorPrivorioBinding inflate(LayoutInflater inflater) {
        return new SeleccionarCargadorPrivorioBinding(inflater.inflate(R.layout.seleccionar_cargador_privorio, null, false));
    }
}
