/*
 * Shows the user's chargers in a list split into ones that can be removed and ones that can be
 * added, and lets the user add a charger, open the add or delete screens, or leave. onCreate
 * inflates the binding, builds the view model, sets up the views for the current flow, then
 * observes the session products. Each products emission calls fetchChargers, which reads the
 * charger list once, filters it against the profile's chargers and hands both lists to
 * updateAdapter. The view model's add result, loading flag and snackbar streams drive the success
 * screen, the loading overlay and messages. Going back, a successful add, and a returned count of
 * zero each call resetFlowState.
 */
package com.prinevio.clientes.cargadores.privorio.presentation.gestionarcargador

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.prinevio.azkarga.presentation.screen.main.MainActivity as AppMessages
import com.prinevio.dependencies.clases.PantallaGenericaBaseActivity

import unnamed.AdapterItem
import unnamed.AddChargerViewModel
import unnamed.AppLogger
import unnamed.Charger
import unnamed.ChargerFormValidator
import unnamed.ChargerItem
import unnamed.ChargerManager as ChargerStateChecker
import unnamed.ChargersListAdapter
import unnamed.LoadingStateHolder
import unnamed.R
import unnamed.SeleccionarCargadorPrivorioBinding
import unnamed.UserSession as SessionHolder
import unnamed.SnackbarHelper as SnackBarHelper
import unnamed.SnackBarMessage as SnackBarModel
import unnamed.AnalyticsTracker as TrackerNavegacion
import unnamed.UserSession.UserProfileCharger
import unnamed.UserSession as UserProfileHolder
import unnamed.UserSession

class SeleccionarCargadorPrivorioActivity : PantallaGenericaBaseActivity() {

    companion object {
        private val TAG = SeleccionarCargadorPrivorioActivity::class.java.simpleName
    }

    /**
     * Assigned in onCreate; later code reads it through safe calls, so view updates made before
     * that do nothing.
     */
    private var binding: SeleccionarCargadorPrivorioBinding? = null
    /**
     * Obtained through ViewModelProvider, so the same instance is kept for this activity across
     * configuration changes.
     */
    private var viewModel: AddChargerViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = SeleccionarCargadorPrivorioBinding.inflate(layoutInflater)

        // Tracking
        TrackerNavegacion.trackScreen(this, "productos/privorio/a\u00f1adir-cargador/punto-recarga")

        // The non-null assertion holds because binding was assigned a few lines above.
        setContentView(binding!!.root)
        // ViewModel
        viewModel = ViewModelProvider(this)[AddChargerViewModel::class.java]
        // Must run after the view model is created, because it sets the loading flag on it.
        setupInitialViews()
        LoadingStateHolder.start()
        observeViewModel()
        setupListeners()
    }

    private fun setupInitialViews() {
        // Loading stays true until fetchChargers receives the charger list and sets it to false.
        viewModel?.loading()?.setValue(true)

        binding?.toolbar?.root?.setPadding(0, 0, 0, 0)

        binding?.footer?.primaryButton?.visibility = View.VISIBLE
        binding?.footer?.primaryButton?.text = getString(R.string.anadir)
        binding?.footer?.tertiaryButton?.visibility = View.GONE

        // The management flow adds a visible delete button; the add flow hides it and uses a
        // different title.
        if (isManagementFlow()) {
            binding?.toolbar?.title?.text = getString(R.string.title_activity_seleccionar_cargador_gestion)
            binding?.footer?.secondaryButton?.text = getString(R.string.eliminar)
            binding?.footer?.secondaryButton?.visibility = View.VISIBLE
        } else {
            binding?.toolbar?.title?.text = getString(R.string.navigation_bar_charging_point_select_title)
            binding?.footer?.secondaryButton?.visibility = View.GONE
        }
    }

    private fun setupListeners() {
        binding?.addButton?.setOnClickListener { openAddCharger() }
        binding?.footer?.secondaryButton?.setOnClickListener { openDeleteCharger() }
        binding?.footer?.primaryButton?.setOnClickListener { closeScreen() }
    }

    private fun observeViewModel() {
        // A null products value or null charger list becomes an empty list, so no charger is
        // excluded by the profile filters.
        SessionHolder.current()?.products()?.observe(this) {
            when {
                it?.chargers != null -> fetchChargers(it.chargers!!)
                else -> fetchChargers(arrayListOf())
            }
        }

        // Only true opens the success screen; false or null shows an error snackbar.
        viewModel?.addChargerResult()?.observe(this) { chargerAdded ->
            when (chargerAdded) {
                true -> showSuccessAndFinish()
                else -> SnackBarHelper.show(SnackBarModel(getString(R.string.can_not_delete_charger), SnackBarModel.SnackbarType.ERROR), null)
            }
        }

        viewModel?.loading()?.observe(
            this
        ) { AppMessages.showLoading(this, it) }

        viewModel?.snackBar()?.observe(this) { snackBarModel: SnackBarModel ->
            SnackBarHelper.show(snackBarModel, null)
        }
    }

    /**
     * cargadoresBloqueados are the profile's chargers; they supply the id sets used to filter the
     * addable and removable lists.
     */
    private fun fetchChargers(cargadoresBloqueados: List<UserProfileCharger>) {
        val chargerState = ChargerStateChecker.getInstance()
        val liveData = chargerState?.chargerList
        // A new observer is added on each call and removed after its first value, so every
        // products emission reads the list exactly once.
        liveData?.observe(this) { chargerResponse ->
            viewModel?.loading()?.setValue(false)
            when {
                // The error part is checked first, so if a response carries both an error and a
                // list, the list is ignored.
                chargerResponse?.second != null -> {
                    val message = getString(R.string.charger_request_error)
                    showMessage(message, SnackBarModel.SnackbarType.ERROR)
                    AppLogger.error(TAG, chargerResponse.second?.description)
                }
                chargerResponse?.first != null -> {
                    val cargadoresUsuario = chargerResponse.first
                    when {
                        // An empty or null list only shows a notice, and the adapter is not
                        // rebuilt, so any previously shown items stay.
                        cargadoresUsuario.isNullOrEmpty() -> {
                            val message = getString(R.string.charger_list_empty)
                            showMessage(message, SnackBarModel.SnackbarType.AVISO)
                        }
                        else -> {
                            // Filtrar cargadores según las reglas de negocio
                            val cargadoresValidosAnadir = ChargerFormValidator.filterAddable(
                                cargadoresUsuario,
                                ChargerFormValidator.addableIds(cargadoresBloqueados)
                            )
                            val cargadoresValidosEliminar = ChargerFormValidator.filterRemovable(
                                cargadoresUsuario,
                                ChargerFormValidator.removableIds(cargadoresBloqueados)
                            )
                            updateAdapter(cargadoresValidosAnadir, cargadoresValidosEliminar)
                        }
                    }
                }
            }
            // Removes every observer this activity has on that LiveData, including ones left by
            // earlier calls.
            liveData.removeObservers(this)
        }
    }

    /**
     * The flow state is reset before the finish screen starts, and this activity closes behind it.
     */
    fun showSuccessAndFinish() {
        resetFlowState()
        val intent = Intent()
        intent.setClassName(packageName, "com.prinevio.clientes.presentation.views.common.FinishAnimationActivity")
        intent.putExtra("finish_screen", "wb_anadir_cargador_ok")
        startActivity(intent)
        finish()
    }

    /**
     * A new adapter replaces the previous one on each call, so the list always reflects only the
     * latest response.
     */
    fun updateAdapter(listaAnnadir: List<Charger>?, listaEliminar: List<Charger>?) {
        val items = buildItems(listaAnnadir, listaEliminar)
        val adapter = ChargersListAdapter(this, items)

        binding?.recyclerView?.adapter = adapter
        binding?.recyclerView?.layoutManager = LinearLayoutManager(this)

        // The delete button follows the removable list: it is disabled when no charger can be
        // removed.
        binding?.footer?.secondaryButton?.isEnabled = !listaEliminar.isNullOrEmpty()
    }

    /**
     * Removable chargers come first with type 1, then addable ones with type 0; a null list counts
     * as empty. Example: removable [A], addable [B, C] gives [A(1), B(0), C(0)].
     */
    fun buildItems(
        listaAnnadir: List<Charger>?,
        listaEliminar: List<Charger>?
    ): List<AdapterItem> {
        val items = mutableListOf<AdapterItem>()

        if (!listaEliminar.isNullOrEmpty()) {
            listaEliminar.forEach {
                items += ChargerItem(it, 1)
            }
        }

        if (!listaAnnadir.isNullOrEmpty()) {
            listaAnnadir.forEach {
                items += ChargerItem(it, 0)
            }
        }

        return items
    }

    /**
     * With no current session the method returns without adding anything.
     */
    fun onChargerSelected(cargador: Charger) {
        SessionHolder.current()?.let {
            val id = it.selectedIndex()
            UserSession.contractId(UserProfileHolder.current()?.profile(), id)
        } ?: return

        // The contract id for the selected index is passed as dni; if it is null, no add request
        // is made.
        val dni = SessionHolder.current()?.let {
            val id = it.selectedIndex()
            UserSession.contractId(UserProfileHolder.current()?.profile(), id)
        } ?: return
        // The token can be null when session data has no value; the result comes back through
        // addChargerResult.
        viewModel?.addCharger(
            this,
            cargador.id.toString(),
            dni,
            SessionHolder.current()?.sessionData()?.value?.token(),
            true
        )
    }

    private fun showMessage(
        message: String,
        type: SnackBarModel.SnackbarType
    ) {
        val snackBarModel = SnackBarModel(message, type)
        SnackBarHelper.show(snackBarModel, null)
    }

    /**
     * The add flow is used when the extra is missing or false.
     */
    fun isManagementFlow() = intent.hasExtra("es_gestion_pr") &&
        intent.getBooleanExtra("es_gestion_pr", false)

    fun openAddCharger() {
        TrackerNavegacion.trackEvent(
            this,
            "productos/privorio/a\u00f1adir-cargador/punto-recarga",
            "click",
            "a\u00f1adir-cargador",
            "a\u00f1adir-punto-recarga"
        )

        val intent = Intent(this, AgregarCargadorPrivorioActivity::class.java)
        startActivity(intent)
    }

    /**
     * Goes through onBackPressed so the flow state is reset there as well.
     */
    fun closeScreen() = onBackPressed()

    @Suppress("DEPRECATION")
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cerramos la activity cuando el número de puntos de recarga devuelto es 0
        if (resultCode == Activity.RESULT_OK) {
            // No data returns early; a missing extra defaults to 1, so only an explicit 0 closes
            // the screen. The request code is not checked.
            val idPR: Int = data?.getIntExtra("numero_pr", 1) ?: return
            if (idPR == 0) {
                resetFlowState()
                finish()
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The reset runs after the superclass handles the back press.
        super.onBackPressed()
        resetFlowState()
    }

    @Suppress("DEPRECATION")
    fun openDeleteCharger() {
        val intent = Intent(this, EliminarCargadorPrivorioActivity::class.java)
        // Request code 0; the result is handled in onActivityResult.
        startActivityForResult(intent, 0)
    }

    /**
     * Resets with the selected index as a Long and the products LiveData; without a session
     * nothing happens.
     */
    fun resetFlowState() {
        SessionHolder.current()?.let {
            val id = it.selectedIndex().toLong()
            val liveData = SessionHolder.current()?.products()
            LoadingStateHolder.reset(liveData, id)
        }
    }
}
