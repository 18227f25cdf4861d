/*
 * Lists the user's wallboxes and deletes the one picked after a confirmation dialog, then closes
 * with a result. On creation it observes the charger manager's list, and a non-empty first result
 * leads loadWallboxes to observe that same list, filter its entries by the summary ids and fill a
 * PrivorioAdapter. The delete button reads the adapter's selection, the dialog hands it to the
 * view model's deleteCharger, and the deleteEnabled LiveData decides the outcome: true finishes
 * the activity, anything else shows an error. The view model's loadingState drives the shared
 * loading overlay throughout.
 */
package com.prinevio.clientes.cargadores.privorio.presentation.gestionarcargador

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.prinevio.azkarga.presentation.screen.main.MainActivity as AppMessages
import com.prinevio.dependencies.clases.PantallaGenericaBaseActivity
import com.privorio.wallboxutils.model.PrivorioError
import androidx.core.util.Pair
import unnamed.AddChargerViewModel
import com.prinevio.azkarga.AzkargaApplication as AppContext
import unnamed.Charger
import unnamed.ChargerFilter
import unnamed.ChargerManager as ChargerStateChecker
import unnamed.Charger as ChargerSummary
import unnamed.DialogHelper
import unnamed.EliminarCargadorPrivorioBinding
import es.prinevio.recargaverde.R.string as ErrorStringIds
import unnamed.SnackbarHelper as SnackBarHelper
import unnamed.SnackBarMessage as SnackBarModel
import es.prinevio.recargaverde.R.string as StringIds
import unnamed.PrivorioAdapter

class EliminarCargadorPrivorioActivity : PantallaGenericaBaseActivity() {

    /**
     * Null until onCreate inflates it, so every view access goes through safe calls.
     */
    private var binding: EliminarCargadorPrivorioBinding? = null
    /**
     * Obtained through ViewModelProvider, so it is scoped to this activity and kept across
     * configuration changes.
     */
    private var viewModel: AddChargerViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EliminarCargadorPrivorioBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        setClickListeners()

        // The view model must exist before setInitialState and observeViewModel run, because both
        // reach it through safe calls and would otherwise skip their work without any error.
        viewModel = ViewModelProvider(this)[AddChargerViewModel::class.java]

        setInitialState()
        observeViewModel()
    }

    /**
     * Returns null if called before onCreate.
     */
    fun getViewModel(): AddChargerViewModel? = viewModel

    private fun setInitialState() {

        // The loading indicator stays on until the wallbox list result has been handled.
        viewModel?.loadingState()?.value = true

        binding?.toolbar?.root?.setPadding(
            0, 0, 0, 0
        )
    
        binding?.navigation?.let {
            it.backButton.visibility = View.VISIBLE
            it.backButton.text = getString(StringIds.backButtonText)
            it.hint.visibility = View.GONE
            it.subtitle.visibility = View.GONE
        }
    
        binding?.toolbar?.title?.setText(StringIds.screenTitle)
    
        binding?.buttons?.deleteButton?.setText(getString(StringIds.deleteButtonText))

        setButtonEnabled(false)
    }

    private fun observeViewModel() {
        // If getInstance returns null, no observer is registered and the loading state set in
        // setInitialState is never cleared.
        val repository = ChargerStateChecker.getInstance()
        repository?.chargerList?.observe(this) { response ->

            val chargers = response?.first
            // A null or empty summary list stops here with a generic error. The privorio list is
            // then never requested, so the loading state is reset here.
            if (chargers.isNullOrEmpty()) {
                viewModel?.loadingState()?.value = false
                AppContext.getAppContext()?.getString(ErrorStringIds.error_generic)?.let {
                    showSnackBar(
                        it,
                        SnackBarModel.SnackbarType.ERROR
                    )
                }
                return@observe
            }

            // The summaries are passed on so that loadWallboxes can filter the wallbox list by
            // their ids.
            loadWallboxes(chargers)
        }

        viewModel?.run {
            deleteEnabled().observe(this@EliminarCargadorPrivorioActivity) { isEnabled ->
                if (isEnabled == true) {
                    // The adapter exists only after showPrivorioList has run. If it is missing,
                    // nothing happens here and the activity stays open.
                    val adapter = binding?.recycler?.adapter as PrivorioAdapter?
                    if(getViewModel()?.deleteEnabled()?.value != null &&
                        getViewModel()?.deleteEnabled()?.value == true) {
                        adapter?.let {
                            getViewModel()?.loadingState()?.value = false
                            it.confirmSelection()
                            // The item count put in the result is read after confirmSelection has
                            // run on the adapter.
                            finishWithResult(it)
                        }
                    }
                } else {
                    // This branch covers both false and null, so any value other than true shows
                    // the delete error.
                    AppContext.getAppContext()?.getString(StringIds.deleteChargerError)?.let {
                        showSnackBar(
                            it,
                            SnackBarModel.SnackbarType.ERROR
                        )
                    }
                }
            }

            // Each change of the loading value shows or hides the shared loading overlay for this
            // activity.
            loadingState().observe(this@EliminarCargadorPrivorioActivity) { isLoading ->
                AppMessages.showLoading(this@EliminarCargadorPrivorioActivity, isLoading)
            }

            snackBarEvents().observe(this@EliminarCargadorPrivorioActivity) { snackBarModel ->
                val message = snackBarModel.message ?: return@observe
                // Events that lack either a message or a type are dropped without showing
                // anything.
                val type = snackBarModel.tipo ?: return@observe
                showSnackBar(message, type)
            }
        }
    }

    private fun setClickListeners() {
        binding?.buttons?.deleteButton?.setOnClickListener {
            onDeleteRequested()
        }

        binding?.navigation?.backButton?.setOnClickListener {
            goBack()
        }
    }

    fun onDeleteRequested() {
        // The adapter is set only by showPrivorioList, so a null adapter means the list was never
        // shown.
        val adapter = binding?.recycler?.adapter
        if (adapter != null) {
            // The selection may be null. It is passed to the dialog and then to deletePrivorio
            // unchanged.
            val selected = (binding?.recycler?.adapter as PrivorioAdapter?)?.selectedCharger()
            showDeleteDialog(selected)
        } else {
            AppContext.getAppContext()?.getString(ErrorStringIds.error_generic)?.let {
                showSnackBar(
                    it,
                    SnackBarModel.SnackbarType.ERROR
                )
            }
        }
    }

    fun goBack() {
        onBackPressed()
    }

    fun loadWallboxes(chargers: List<ChargerSummary>) {

        val repository = ChargerStateChecker.getInstance()
        // This is the same LiveData that observeViewModel already watches, so this observer also
        // receives its current value.
        val liveData: LiveData<Pair<List<Charger>, PrivorioError>>? = repository?.chargerList

        liveData?.observe(this) { result ->
            when {
                // An error takes priority: if second is set, any list in first is ignored.
                result?.second != null -> {
                    val message = getString(StringIds.loadWallboxesError)
                    showSnackBar(message, SnackBarModel.SnackbarType.ERROR)
                    setButtonEnabled(false)
                }

                result?.first != null -> {

                    // For example, if 3 wallboxes arrive but only 2 of their ids appear in the
                    // summaries, the adapter shows 2 rows.
                    val wallboxes = result.first ?: emptyList()
                    if(wallboxes.isEmpty()) {
                        val message = getString(StringIds.noWallboxesWarning)
                        showSnackBar(message, SnackBarModel.SnackbarType.AVISO)
                        setButtonEnabled(false)
                    } else {
                        // The list shows only wallboxes whose ids appear in the charger summaries
                        // from the repository. A privorio missing from those summaries is hidden
                        // even if the service returned it.
                        val privorioIds = ChargerFilter.toIds(chargers)

                        val wallboxesFiltered = ChargerFilter.filterChargers(wallboxes, privorioIds)
                        showPrivorioList(wallboxesFiltered)
                    }
                }
            }

            // This runs for every branch, including a result whose parts are both null. The
            // removeObservers call below then drops every observer this activity holds on the
            // list, including the one added in observeViewModel.
            viewModel?.loadingState()?.value = false

            // Only the first result is handled
            liveData?.removeObservers(this)
        }
    }

    fun deletePrivorio(charger: Charger?) {
        val idPrivorio = charger?.id
        // A null charger or a null id reaches deleteCharger as the text "null", because toString
        // on a nullable value returns that string.
        viewModel?.deleteCharger(idPrivorio.toString())
    }

    fun showPrivorioList(wallboxes: List<Charger>) {
        // A new adapter replaces any previous one, so the earlier selection is lost.
        val adapter = PrivorioAdapter(this, wallboxes)
        binding?.recycler?.adapter = adapter
        binding?.recycler?.layoutManager = LinearLayoutManager(this)
        viewModel?.loadingState()?.value = false
    }

    fun finishWithResult(adapter: PrivorioAdapter) {
        val data = Intent()
        // The caller reads the adapter's item count from the "numero_pr" extra.
        data.putExtra("numero_pr", adapter.itemCount)
        setResult(RESULT_OK, data)
        finish()
    }

    fun showSnackBar(message: String, type: SnackBarModel.SnackbarType) {
        // Crear el modelo de datos para SnackBar
        val snackBarModel = SnackBarModel(
            message = message,
            tipo = type
        )
        // The snackbar is anchored to the button bar, which is null if binding is null.
        var target = binding?.buttons?.root
        // Mostrar el mensaje con el SnackBarHelper
        SnackBarHelper.show(snackBarModel, target)
    }

    fun setButtonEnabled(enabled: Boolean?) {
        // A null argument leaves the button in its current state.
        if (enabled != null) {
            binding?.buttons?.deleteButton?.isEnabled = enabled
        }
    }

    fun showDeleteDialog(privorio: Charger?) {
        // Both listeners take the Dialog from the clicked view's tag, so the cast needs that tag
        // to hold a Dialog. The confirm path starts the delete before it dismisses the dialog.
        DialogHelper.showConfirmation(
            context = this,
            title = null,
            message = getString(StringIds.deleteDialogMessage),
            confirmButtonText = getString(StringIds.deleteDialogConfirm),
            confirmListener = {
                deletePrivorio(privorio)
                val dialog = it.tag as Dialog
                it.tag = null
                dialog.dismiss()
            },
            cancelButtonText = getString(StringIds.deleteDialogCancel),
            cancelListener = {
                val dialog = it.tag as Dialog
                it.tag = null
                dialog.dismiss()
            }
        )
    }
}
