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

/**
 * Holds the views of R.layout.activity_privorio_alta_modificacion_programacion: the schedule form.
 */
public final class ActivityPrivorioAltaModificacionProgramacionBinding implements ViewBinding {
    public final LinearLayout root;

    public final PrivorioScheduleToolbarBinding toolbar;
    public final LinearLayout scheduleForm;
    public final TextView labelHoraInicio;
    public final TextView tvHoraInicio;
    public final TextView errorHoraInicio;
    public final TextView labelHoraFin;
    public final TextView tvHoraFin;
    public final TextView errorHoraFin;
    public final Button btnLunes;
    public final Button btnMartes;
    public final Button btnMiercoles;
    public final Button btnJueves;
    public final Button btnViernes;
    public final Button btnSabado;
    public final Button btnDomingo;
    public final TextView errorDias;
    public final Button btnGuardar;
    public final Button btnEliminar;
    public final LinearLayout snackbarContainer;

    public ActivityPrivorioAltaModificacionProgramacionBinding(LinearLayout root, PrivorioScheduleToolbarBinding toolbar, LinearLayout scheduleForm, TextView labelHoraInicio, TextView tvHoraInicio, TextView errorHoraInicio, TextView labelHoraFin, TextView tvHoraFin, TextView errorHoraFin, Button btnLunes, Button btnMartes, Button btnMiercoles, Button btnJueves, Button btnViernes, Button btnSabado, Button btnDomingo, TextView errorDias, Button btnGuardar, Button btnEliminar, LinearLayout snackbarContainer) {
        this.root = root;
        this.toolbar = toolbar;
        this.scheduleForm = scheduleForm;
        this.labelHoraInicio = labelHoraInicio;
        this.tvHoraInicio = tvHoraInicio;
        this.errorHoraInicio = errorHoraInicio;
        this.labelHoraFin = labelHoraFin;
        this.tvHoraFin = tvHoraFin;
        this.errorHoraFin = errorHoraFin;
        this.btnLunes = btnLunes;
        this.btnMartes = btnMartes;
        this.btnMiercoles = btnMiercoles;
        this.btnJueves = btnJueves;
        this.btnViernes = btnViernes;
        this.btnSabado = btnSabado;
        this.btnDomingo = btnDomingo;
        this.errorDias = errorDias;
        this.btnGuardar = btnGuardar;
        this.btnEliminar = btnEliminar;
        this.snackbarContainer = snackbarContainer;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityPrivorioAltaModificacionProgramacionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityPrivorioAltaModificacionProgramacionBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_privorio_alta_modificacion_programacion, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityPrivorioAltaModificacionProgramacionBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.privorioScheduleToolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            PrivorioScheduleToolbarBinding binding_toolbar = PrivorioScheduleToolbarBinding.bind(toolbar);
            id = R.id.privorioScheduleForm;
            LinearLayout scheduleForm = ViewBindings.findChildViewById(rootView, id);
            if (scheduleForm == null) {
                break missingId;
            }
            id = R.id.privorioScheduleLabelStart;
            TextView labelHoraInicio = ViewBindings.findChildViewById(rootView, id);
            if (labelHoraInicio == null) {
                break missingId;
            }
            id = R.id.privorioScheduleStart;
            TextView tvHoraInicio = ViewBindings.findChildViewById(rootView, id);
            if (tvHoraInicio == null) {
                break missingId;
            }
            id = R.id.privorioScheduleErrorStart;
            TextView errorHoraInicio = ViewBindings.findChildViewById(rootView, id);
            if (errorHoraInicio == null) {
                break missingId;
            }
            id = R.id.privorioScheduleLabelEnd;
            TextView labelHoraFin = ViewBindings.findChildViewById(rootView, id);
            if (labelHoraFin == null) {
                break missingId;
            }
            id = R.id.privorioScheduleEnd;
            TextView tvHoraFin = ViewBindings.findChildViewById(rootView, id);
            if (tvHoraFin == null) {
                break missingId;
            }
            id = R.id.privorioScheduleErrorEnd;
            TextView errorHoraFin = ViewBindings.findChildViewById(rootView, id);
            if (errorHoraFin == null) {
                break missingId;
            }
            id = R.id.privorioScheduleMonday;
            Button btnLunes = ViewBindings.findChildViewById(rootView, id);
            if (btnLunes == null) {
                break missingId;
            }
            id = R.id.privorioScheduleTuesday;
            Button btnMartes = ViewBindings.findChildViewById(rootView, id);
            if (btnMartes == null) {
                break missingId;
            }
            id = R.id.privorioScheduleWednesday;
            Button btnMiercoles = ViewBindings.findChildViewById(rootView, id);
            if (btnMiercoles == null) {
                break missingId;
            }
            id = R.id.privorioScheduleThursday;
            Button btnJueves = ViewBindings.findChildViewById(rootView, id);
            if (btnJueves == null) {
                break missingId;
            }
            id = R.id.privorioScheduleFriday;
            Button btnViernes = ViewBindings.findChildViewById(rootView, id);
            if (btnViernes == null) {
                break missingId;
            }
            id = R.id.privorioScheduleSaturday;
            Button btnSabado = ViewBindings.findChildViewById(rootView, id);
            if (btnSabado == null) {
                break missingId;
            }
            id = R.id.privorioScheduleSunday;
            Button btnDomingo = ViewBindings.findChildViewById(rootView, id);
            if (btnDomingo == null) {
                break missingId;
            }
            id = R.id.privorioScheduleErrorDays;
            TextView errorDias = ViewBindings.findChildViewById(rootView, id);
            if (errorDias == null) {
                break missingId;
            }
            id = R.id.privorioScheduleSave;
            Button btnGuardar = ViewBindings.findChildViewById(rootView, id);
            if (btnGuardar == null) {
                break missingId;
            }
            id = R.id.privorioScheduleDelete;
            Button btnEliminar = ViewBindings.findChildViewById(rootView, id);
            if (btnEliminar == null) {
                break missingId;
            }
            id = R.id.privorioScheduleSnackbar;
            LinearLayout snackbarContainer = ViewBindings.findChildViewById(rootView, id);
            if (snackbarContainer == null) {
                break missingId;
            }

            return new ActivityPrivorioAltaModificacionProgramacionBinding((LinearLayout) rootView, binding_toolbar, scheduleForm, labelHoraInicio, tvHoraInicio, errorHoraInicio, labelHoraFin, tvHoraFin, errorHoraFin, btnLunes, btnMartes, btnMiercoles, btnJueves, btnViernes, btnSabado, btnDomingo, errorDias, btnGuardar, btnEliminar, snackbarContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
