/*
 * Shows a form for creating or editing one charging schedule of a charger that is identified by a
 * serial number. The mode, the schedule JSON and the serial are read from the intent. onCreate
 * first fills the view. Only when both a mode and a schedule are present does it wire the
 * ViewModel observers and listeners and load the charger. Time pickers and a multi-choice day
 * dialog edit the form, while the save, confirm and delete buttons pass the shown times and the
 * intent schedule to the ViewModel. The ViewModel's observable values for charger, errors, loading
 * and snackbar then drive button states and messages, and its day array is shared by the dialog,
 * the day label and the save-button check.
 */
package com.prinevio.clientes.cargadores.privorio.presentation.programacion

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.TimePicker
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.prinevio.dependencies.clases.AppMessages
import com.prinevio.dependencies.clases.PantallaGenericaBaseActivity
import java.util.Locale
import java.util.concurrent.TimeUnit
import unnamed.ActivityBinding
import unnamed.AppConfig
import unnamed.Colores
import unnamed.DiasFormatter
import unnamed.ErrorStringIds
import unnamed.Programacion
import unnamed.ProgramacionJson
import unnamed.ProgramacionViewModel
import unnamed.RecursoIds
import unnamed.SnackBarHelper2
import unnamed.SnackBarModel
import unnamed.StringIds
import unnamed.StyleIds
import unnamed.TimePickerDialogCustom
import unnamed.Toolbar
import unnamed.TrackerNavegacion

class AltaModificacionProgramacionPrivorioActivity : PantallaGenericaBaseActivity() {

    /**
     * Created in onCreate before anything else runs; every later access goes through safe calls.
     */
    private var binding: ActivityBinding? = null
    /**
     * Stays null until observarViewModel runs, so ViewModel calls made before then are skipped.
     */
    private var viewModel: ProgramacionViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        // configurarVista returns false when the mode or the schedule extra is missing. In that
        // case no observers or listeners are set and nothing is loaded, and only the error message
        // is shown.
        if (configurarVista(getModo(), getProgramacionIntent())) {

            // Conexión con el ViewModel
            observarViewModel(getProgramacionIntent())

            // Listeners
            configurarListeners()

            // Carga
            getNumeroSerie()?.let {
                // Runs only when the intent has extras. Loading the charger is what later fires
                // the charger observer that enables the delete button.
                viewModel?.cargar(this, it, AppConfig.entorno())
            }
        }
    }

    // region Datos del Intent

    private fun getNumeroSerie(): String? {
        // Gives null when the intent carries no extras at all.
        return intent.extras.takeIf { intent.extras != null }
            ?.getString("INTENT_SERIAL_NUMBER", "")
    }

    /**
     * The unchecked cast throws ClassCastException if the extra under this key is not a Modo.
     */
    fun getModo(): Modo? {
        return if (intent.extras != null && intent.hasExtra("INTENT_ALTA_MODIFICACION")) {
            intent.extras?.get("INTENT_ALTA_MODIFICACION") as Modo?
        } else {
            null
        }
    }

    private fun getProgramacionIntent(): Programacion? {
        return if (intent.extras != null && intent.hasExtra("INTENT_SCHEDULE")) {
            // The JSON is parsed again on every call, so each handler works on its own fresh
            // Programacion built from the same intent string.
            Gson().fromJson(
                intent.getStringExtra("INTENT_SCHEDULE"),
                ProgramacionJson::class.java
            )
        } else {
            null
        }
    }

    // endregion

    // region Botones y listeners

    private fun configurarListeners() {
        // Each listener only forwards to the matching on...Click method.
        binding?.seccion?.btnVolver?.setOnClickListener { onVolverClick(it) }
        binding?.tvHoraInicio?.setOnClickListener { onHoraInicioClick(it) }
        binding?.tvHoraFin?.setOnClickListener { onHoraFinClick(it) }
        binding?.tvDias?.setOnClickListener { onDiasClick(it) }
        binding?.botones?.btnGuardar?.setOnClickListener { onGuardarClick(it) }
        binding?.botones?.btnConfirmar?.setOnClickListener { onConfirmarClick(it) }
        binding?.btnEliminar?.setOnClickListener { onEliminarClick(it) }
    }

    fun onVolverClick(ignored: View) {
        finalizarConResultado()
    }

    fun onHoraInicioClick(view: View) {
        onTvHoraInicioClicked(view)
    }

    /**
     * Start and end time share one picker entry point, which tells them apart by the clicked
     * view's id.
     */
    fun onHoraFinClick(view: View) {
        onTvHoraInicioClicked(view)
    }

    fun onDiasClick(ignored: View) {
        mostrarDialogoDias()
    }

    fun onGuardarClick(ignored: View) {
        guardarProgramacion()
    }

    fun onConfirmarClick(ignored: View) {
        confirmarCambios()
    }

    fun onEliminarClick(ignored: View) {
        eliminarProgramacion()
    }

    // endregion

    // region SnackBar

    fun onSnackBarActionClick(ignored: View) {
        setResult(RESULT_OK)
        finish()
    }

    // endregion

    // region Otros métodos

    fun finalizarConResultado() {
        // Always reports RESULT_OK, whether or not anything was saved.
        setResult(RESULT_OK)
        finish()
    }

    /**
     * A null array leaves the label unchanged. Otherwise the first and last characters of the
     * names' toString are cut off; for a list such as [Lunes, Martes] the label becomes "Lunes,
     * Martes".
     */
    fun mostrarDias(view: TextView?, seleccionados: BooleanArray?) {
        if (seleccionados != null) {
            if (ningunoSeleccionado(seleccionados)) {
                view?.text = getString(StringIds.textoSinDias)
            } else {
                val arrayWithContents = DiasFormatter.nombresDias(seleccionados)
                view?.text = arrayWithContents.toString().substring(1, arrayWithContents.toString().length - 1)
            }
        }
    }

    fun mostrarMensaje(mensaje: String) {
        // The snackbar's action closes the screen with RESULT_OK, so every message shown this way
        // also serves as the exit path.
        val modelo = SnackBarModel(
            mensaje,
            SnackBarHelper2.Severidad.INFO,
            SnackBarHelper2.Estilo.NORMAL,
            Colores.fondoInfo
        )
        modelo.accion = View.OnClickListener { view -> onSnackBarActionClick(view) }
        SnackBarHelper2.mostrarSnackBar(modelo, binding?.botones?.root)
    }

    /**
     * Needs both the mode and the schedule. ALTA calls guardar and MODIFICACION calls modificar
     * with the same arguments: the current charger value, the schedule id, and the start and end
     * times as text taken from the labels.
     */
    fun guardarProgramacion() {
        val modo = getModo()
        val programacion = getProgramacionIntent()
        if (modo != null && programacion != null && modo == Modo.ALTA) {
            // Alta
            viewModel?.let {
                // This return leaves guardarProgramacion entirely when the ViewModel has no day
                // selection.
                val dias = it.diasSeleccionados() ?: return
                it.guardar(
                    this,
                    it.charger()?.value,
                    programacion.id,
                    binding?.tvHoraInicio?.text.toString(),
                    binding?.tvHoraFin?.text.toString(),
                    dias
                )
            }
        } else if (modo != null && programacion != null && modo == Modo.MODIFICACION) {
            // Modificación
            viewModel?.let {
                val dias = it.diasSeleccionados() ?: return
                it.modificar(
                    this,
                    it.charger()?.value,
                    programacion.id,
                    binding?.tvHoraInicio?.text.toString(),
                    binding?.tvHoraFin?.text.toString(),
                    dias
                )
            }
        }
    }

    fun confirmarCambios() {
        val modo = getModo()
        val programacion = getProgramacionIntent()
        // In ALTA, confirming only closes the screen and makes no ViewModel call, so no schedule
        // is needed here.
        if (modo != null && modo == Modo.ALTA) {
            finalizarConResultado()
        } else if (modo != null && programacion != null && modo == Modo.MODIFICACION) {
            viewModel?.let {
                it.confirmarModificacion(this, it.charger()?.value, programacion)
            }
        }
    }

    fun eliminarProgramacion() {
        val modo = getModo()
        val programacion = getProgramacionIntent()
        // Only a schedule being modified exists on the charger, so only that one is deleted.
        if (modo != null && programacion != null && modo == Modo.MODIFICACION) {
            viewModel?.let {
                // The charger value may still be null, but the delete button stays disabled until
                // the charger observer sees a non-null charger.
                it.deleteSchedule(this, it.charger()?.value, programacion)
            }
        }
    }

    fun actualizarBotonGuardar(button: Button?, seleccionados: BooleanArray) {
        // Enabled exactly when at least one day is checked; for example, all seven false disables
        // it. The chosen times are not considered.
        button?.isEnabled = !ningunoSeleccionado(seleccionados)
    }

    /**
     * Returns whether loading should continue. Tracking, closing any open snackbar and setting up
     * the toolbar happen in every case, before the mode-specific filling.
     */
    fun configurarVista(modo: Modo?, programacion: Programacion?): Boolean {

        // Tagueado
        TrackerNavegacion.registrarPantalla(this, "productos/privorio/punto-recarga/programacion-recarga/editar-recarga")

        // Cierre de cualquier SnackBar abierto
        SnackBarHelper2.cerrar()
        var cargar = false

        // Configuración toolbar
        configurarToolbar(Toolbar.idToolbar, getText(StringIds.textoToolbar))

        // Configuración TextView
        if (modo != null && programacion != null) {
            cargar = true
            if (modo == Modo.ALTA) {
                setTituloToolbar(getText(StringIds.tituloAlta))

                // A new schedule starts both times from the same default string, formatted for
                // display.
                binding?.tvHoraInicio?.text = DiasFormatter.formatear(getString(StringIds.horaPorDefecto))
                binding?.tvHoraFin?.text = DiasFormatter.formatear(getString(StringIds.horaPorDefecto))
                mostrarDias(binding?.tvDias, programacion.dias)

                binding?.botones?.btnGuardar?.text = getString(StringIds.textoGuardarAlta)
                // Save starts disabled in both modes and is only enabled later through
                // actualizarBotonGuardar, after a time is picked or the day dialog is confirmed.
                binding?.botones?.btnGuardar?.isEnabled = false
                binding?.botones?.btnConfirmar?.text = getString(StringIds.textoConfirmarAlta)
                binding?.botones?.btnConfirmar?.isEnabled = true

            } else if (modo == Modo.MODIFICACION) {
                setTituloToolbar(getText(StringIds.tituloModificacion))

                binding?.tvHoraInicio?.text = DiasFormatter.formatear(programacion.horaInicio)
                binding?.tvHoraFin?.text = DiasFormatter.formatear(programacion.horaFin)
                mostrarDias(binding?.tvDias, programacion.dias)

                binding?.botones?.btnGuardar?.text = getString(StringIds.textoGuardarModificacion)
                binding?.botones?.btnGuardar?.isEnabled = false
                binding?.botones?.btnConfirmar?.text = getString(StringIds.textoConfirmarModificacion)
                binding?.botones?.btnConfirmar?.isEnabled = true
            }
        } else {
            // Shown when either the mode or the schedule is missing from the intent.
            SnackBarHelper2.mostrarError(getString(ErrorStringIds.errorDatosIntent), binding?.botones?.root)
        }

        // Botón de Eliminar deshabilitado hasta recibir los datos del charger
        binding?.btnEliminar?.isEnabled = false
        return cargar
    }

    fun mostrarDialogoDias() {
        // Item order sets the index mapping, so index 0 is Lunes and index 6 is Domingo in the
        // checked array.
        val items: Array<CharSequence> = arrayOf(
            "Lunes",
            "Martes",
            "Miércoles",
            "Jueves",
            "Viernes",
            "Sábado",
            "Domingo"
        )
        val builder = AlertDialog.Builder(this)
        val checkedItems = viewModel?.diasSeleccionados()

        // The dialog writes each toggle into checkedItems in place. onDiaSeleccionado does
        // nothing, so changes made here reach the label and the save button only through that
        // array.
        builder.setMultiChoiceItems(items, checkedItems) { dialog, which, isChecked ->
            onDiaSeleccionado(dialog, which, isChecked)
        }
            .setPositiveButton(
                resources.getText(StringIds.textoBotonPositivo)
            ) { dialog, which ->
                onDiasConfirmado(dialog, which)
            }
            .show()
    }

    fun observarViewModel(programacion: Programacion?) {
        // Scoped to this activity, so the same ViewModel and its day selection outlive
        // configuration changes.
        viewModel = ViewModelProvider(this)[ProgramacionViewModel::class.java]
        if (programacion != null) {
            // Seeds the shared day selection from the intent schedule before the day dialog can
            // read it.
            viewModel?.setDiasSeleccionados(programacion.dias)
        }
        viewModel?.charger()?.observar(this) { chargerNuevo ->
            if (chargerNuevo != null) {
                // Delete becomes usable once any non-null charger arrives, and never turns back
                // off here.
                binding?.btnEliminar?.isEnabled = true
            }
        }
        viewModel?.errorAlta()?.observar(this) { onError ->
            if (onError) {
                // Each of the three error flags disables all inputs and shows a message whose
                // action closes the screen.
                deshabilitarCampos()
                mostrarMensaje(getString(StringIds.mensajeErrorAlta))
            }
        }
        viewModel?.errorModificacion()?.observar(this) { onError ->
            if (onError) {
                deshabilitarCampos()
                mostrarMensaje(getString(StringIds.mensajeErrorModificacion))
            }
        }
        viewModel?.errorEliminacion()?.observar(this) { onError ->
            if (onError) {
                deshabilitarCampos()
                mostrarMensaje(getString(StringIds.mensajeErrorEliminacion))
            }
        }
        viewModel?.loading()?.observar(this) { loading ->
            AppMessages.mostrarCarga(this, loading)
        }
        viewModel?.snackBar()?.observar(this) { snackBarModel ->
            // Ocultamos diálogo de carga en caso de estar visible
            viewModel?.loading()?.value = false

            // Mostrar SnackBar
            SnackBarHelper2.mostrarSnackBar(snackBarModel, binding?.botones?.root)
        }
    }

    private fun deshabilitarCampos() {
        binding?.tvHoraInicio?.isEnabled = false
        binding?.tvHoraFin?.isEnabled = false
        binding?.tvDias?.isEnabled = false
        binding?.botones?.btnGuardar?.isEnabled = false
        binding?.botones?.btnConfirmar?.isEnabled = false
        // Confirm is restyled as well as disabled, so it also looks inactive.
        binding?.botones?.btnConfirmar?.setTextAppearance(StyleIds.estiloTextoDeshabilitado)
    }

    private fun ningunoSeleccionado(seleccionados: BooleanArray): Boolean {
        return seleccionados.none { it }
    }

    fun onTvHoraInicioClicked(view: View) {
        // One-element array that the picker callbacks write into. It is recreated with 0 on each
        // click, so the picker opens at hour 0, minute 0 (0 ms gives 0 hours and 0 % 60 minutes).
        val result = longArrayOf(0)
        val tpd = if (view.id == RecursoIds.horaInicio) {
            TimePickerDialogCustom(this, { picker: TimePicker?, hour: Int, minute: Int ->
                onHoraInicioSet(result, picker, hour, minute)
            }, TimeUnit.MILLISECONDS.toHours(result[0]).toInt(), TimeUnit.MILLISECONDS.toMinutes(result[0]).toInt() % 60, true, 1)
        } else {
            TimePickerDialogCustom(this, { picker: TimePicker?, hour: Int, minute: Int ->
                onHoraFinSet(result, picker, hour, minute)
            }, TimeUnit.MILLISECONDS.toHours(result[0]).toInt(), TimeUnit.MILLISECONDS.toMinutes(result[0]).toInt() % 60, true, 1)
        }
        tpd.show()
    }

    private fun onHoraInicioSet(result: LongArray, view: TimePicker?, hour: Int, minute: Int) {
        // Zero-padded 24-hour text; for example, hour 7 and minute 5 give "07:05".
        binding?.tvHoraInicio?.text = String.format(Locale.getDefault(), "%02d:%02d", hour, minute)
        // For example, 7:30 gives 7·3,600,000 + 30·60,000 = 27,000,000 ms.
        result[0] = hour * 60 * 60 * 1000L + minute * 60 * 1000L
        // After a time change, save is re-evaluated from the day selection only.
        viewModel?.diasSeleccionados()?.let {
            actualizarBotonGuardar(binding?.botones?.btnGuardar, it)
        }
    }

    private fun onHoraFinSet(result: LongArray, view: TimePicker?, hour: Int, minute: Int) {
        // Same formatting and millisecond conversion as the start time, but written to the
        // end-time label.
        binding?.tvHoraFin?.text = String.format(Locale.getDefault(), "%02d:%02d", hour, minute)
        result[0] = hour * 60 * 60 * 1000L + minute * 60 * 1000L
        viewModel?.diasSeleccionados()?.let {
            actualizarBotonGuardar(binding?.botones?.btnGuardar, it)
        }
    }

    /**
     * Left empty; the dialog already updates the checked array itself.
     */
    fun onDiaSeleccionado(dialog: DialogInterface?, which: Int, isChecked: Boolean) {
        // Nada
    }

    private fun onDiasConfirmado(dialog: DialogInterface?, which: Int) {
        // The label and the save button refresh only when the dialog's positive button is pressed.
        mostrarDias(binding?.tvDias, viewModel?.diasSeleccionados())
        viewModel?.diasSeleccionados()?.let {
            actualizarBotonGuardar(binding?.botones?.btnGuardar, it)
        }
    }

    // endregion

    enum class Modo {
        /**
         * Uses default times and guardar, and confirming just closes the screen.
         */
        ALTA,
        /**
         * Uses the intent's times and modificar or confirmarModificacion, and is the only mode in
         * which deletion runs.
         */
        MODIFICACION
    }

    companion object
}
