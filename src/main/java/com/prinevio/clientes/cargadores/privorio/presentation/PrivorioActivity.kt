/*
 * Runs a screen for one charger, picked by a serial number passed in the intent. onCreate sets up
 * the toolbar with the tabs hidden and disabled, then gets the PrivorioViewModel and subscribes to
 * its LiveData. It registers receivers and loads the charger once location permission is held or
 * granted. A non-null charger adds the reports fragment if it is absent, then shows and enables
 * every tagged tab fragment; a null charger posts an error snackbar instead. Loading and snackbar
 * events drive the progress indicator and messages, and onDestroy disconnects and releases the
 * view model and unregisters its receivers.
 */
package com.prinevio.clientes.cargadores.privorio.presentation

import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import android.view.View
import com.prinevio.clientes.cargadores.privorio.presentation.tabfragment.InformesTabPrivorioFragment
import com.prinevio.azkarga.presentation.screen.main.MainActivity as AppMessages
import com.prinevio.dependencies.clases.PantallaGenericaBaseActivity
import unnamed.AppConfig
import unnamed.Charger
import unnamed.ClaseDose
import androidx.lifecycle.Observer
import unnamed.LocationPermissionUtils
import unnamed.SnackbarHelper as SnackBarHelper2
import unnamed.SnackBarMessage as SnackBarModel
import es.prinevio.recargaverde.R.string as StringIds
import es.prinevio.recargaverde.R.drawable as Toolbar
import unnamed.PrivorioViewModel

class PrivorioActivity : PantallaGenericaBaseActivity() {

    /**
     * Each constant's name is the tag its fragment is stored under, so every tag lookup here
     * iterates these values.
     */
    enum class PrivorioTab {
        TAB_REGARGAS,
        TAB_PROGRAMACION,
        TAB_AJUSTES,
        TAB_INFORMES
    }

    @JvmField
    var state: ClaseDose? = null
    @JvmField
    var viewModel: PrivorioViewModel? = null

    val containerLayout: LinearLayout?
        get() = null
    val actionButton: Button?
        get() = null

    val serialNumber: String?
        get() {
            // With extras present, the result is whatever getString returns, which is null if the
            // key is missing; a null serial makes loadCharger do nothing.
            var serial: String? = ""
            if (intent != null && intent.extras != null) {
                serial = intent.extras?.getString("INTENT_SERIAL_NUMBER_CARGADOR")
            }
            return serial
        }

    val screenTitle: String?
        get() {
            // A null title becomes an empty subtitle in initView.
            var tittle: String? = ""
            if (intent.extras != null) {
                tittle = intent.extras?.getString("INTENT_TITULO")
            }
            return tittle
        }

    fun getViewModel(): PrivorioViewModel? {
        return viewModel
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        // This must run before registerReceivers, because it is what assigns viewModel; otherwise
        // the safe calls below would silently do nothing.
        observeViewModel()
        viewModel?.registerReceivers(this)
        if (!LocationPermissionUtils.hasLocationPermission(this)) {
            // The answer arrives in onRequestPermissionsResult under this request code, which then
            // calls loadCharger or closes the screen.
            LocationPermissionUtils.requestLocationPermission(this, PERMISSION_BLUETOOTH)
        } else {
            loadCharger()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PERMISSION_BLUETOOTH) {
            // Only the first result is checked, and an empty array (a cancelled request) counts as
            // a denial, so the screen shows a toast and finishes.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                loadCharger()
            } else {
                Toast.makeText(this, getString(StringIds.permiso_ubicacion_cerrar_sesion), Toast.LENGTH_SHORT).show()
                finish()
            }
        }
    }

    fun loadCharger() {
        serialNumber?.let { serialNumber ->
            viewModel?.loadCharger(this, serialNumber, AppConfig.environment())
        }
    }

    private fun initView() {
        initBackToolbar(Toolbar.ic_back, getText(StringIds.txt_privorio_title))
        // The tabs stay hidden and unclickable until showTabs runs after the charger arrives.
        actionButton?.isEnabled = false
        hideAndShowTabs(false)
        enableTabs(false)
        setScreenTitle(screenTitle ?: "")
    }

    private fun observeViewModel() {
        viewModel = ViewModelProvider(this).get(PrivorioViewModel::class.java)
        // The offline flag from the intent reaches the view model before any observer is attached.
        viewModel?.setOffline(isOffline)



        // A null charger reuses the snackbar event observed below, so the error also clears the
        // loading indicator.
        viewModel?.getCharger()?.observe(
            this,
            Observer { chargerMySQL: Charger? ->

                    chargerMySQL?.let {
                        viewModel?.onChargerLoaded(this)
                        showTabs()
                    } ?: viewModel?.getSnackBarEvent()?.post(
                        SnackBarModel(getString(StringIds.err_desc_gent), SnackBarModel.SnackbarType.ERROR)
                    )

            })



        viewModel?.getLoadingEvent()?.observe(this, Observer { isVisible: Boolean ->
            AppMessages.showLoading(this, isVisible)
        })
        viewModel?.getSnackBarEvent()?.observe(this, object : Observer<SnackBarModel?> {
            override fun onChanged(snackBarModel: SnackBarModel?) {
                // Events arriving while the activity finishes are dropped, and the spinner is
                // hidden before any message shows.
                if (snackBarModel != null && !this@PrivorioActivity.isFinishing) {
                    viewModel?.getLoadingEvent()?.post(false)
                    SnackBarHelper2.show(snackBarModel, containerLayout)
                }

            }
        })

    }

    override fun close() {
        // Back presses go through here too, so leaving this screen always reports RESULT_OK.
        setResult(RESULT_OK)
        finish()
    }

    val isOffline: Boolean
        get() = intent.getBooleanExtra("INTENT_OFFLINE", false)


    fun getState(): ClaseDose? {
        // A ClaseDose is created on first access, so after this call the getter never returns
        // null.
        if (state == null) {
            setState(ClaseDose())
        }
        return state
    }

    fun setState(state: ClaseDose?) {
        this.state = state
    }



    fun setViewModel(viewModel: PrivorioViewModel?) {
        this.viewModel = viewModel
    }

    /** The action bar, which a tab with a header of its own hides. */
    fun getToolbar(): View? = findViewById(androidx.appcompat.R.id.action_bar)

    /** The reports tab, once the charger is loaded. */
    fun getInformesTabFragment(): InformesTabPrivorioFragment? =
        supportFragmentManager.findFragmentByTag(PrivorioTab.TAB_INFORMES.name) as InformesTabPrivorioFragment?

    /** The charger is loaded: its tabs (the reports, the one this screen has) show and take clicks. */
    private fun showTabs() {
        if (getInformesTabFragment() == null) {
            // commitNow makes the fragment findable by tag right away, before hideAndShowTabs and
            // enableTabs look it up; the null check keeps a second fragment from being added under
            // the same tag.
            supportFragmentManager.beginTransaction()
                .add(android.R.id.content, InformesTabPrivorioFragment(), PrivorioTab.TAB_INFORMES.name)
                .commitNow()
        }
        hideAndShowTabs(true)
        enableTabs(true)
    }

    /** The tab fragment on screen; each tab's fragment is tagged with its tab's name. */
    fun findFragment(fragmentManager: FragmentManager, tabs: Array<PrivorioTab>): Fragment? {
        // For example, if only the reports fragment exists and it is visible, it is returned; if
        // none is visible, the result is null.
        return tabs.mapNotNull { fragmentManager.findFragmentByTag(it.name) }.firstOrNull { it.isVisible }
    }

    private fun initBackToolbar(icon: Int, title: CharSequence) {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(icon)
        setTitle(title)
    }

    private fun setScreenTitle(title: String) {
        supportActionBar?.subtitle = title
    }

    /** Shows or hides the tabs' fragments. */
    private fun hideAndShowTabs(show: Boolean) {
        val transaction = supportFragmentManager.beginTransaction()
        PrivorioTab.values().mapNotNull { supportFragmentManager.findFragmentByTag(it.name) }
            .forEach { if (show) transaction.show(it) else transaction.hide(it) }
        // This commits even after the state has been saved, so calling it late does not throw.
        transaction.commitAllowingStateLoss()
    }

    /** Lets the tabs' views take clicks or not, while the charger is not ready. */
    private fun enableTabs(enable: Boolean) {
        // Fragments whose view is not created yet are skipped and keep their current enabled
        // state.
        PrivorioTab.values().mapNotNull { supportFragmentManager.findFragmentByTag(it.name)?.view }
            .forEach { it.isEnabled = enable }
    }

    companion object {
        /**
         * The request code shared by the permission request and its result check.
         */
        private const val PERMISSION_BLUETOOTH = 999
    }



    override fun onBackPressed() {
        close()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view model disconnects and releases before its receivers are unregistered.
        viewModel?.disconnect(this)
        viewModel?.release()
        viewModel?.unregisterReceivers(this)
    }
}
