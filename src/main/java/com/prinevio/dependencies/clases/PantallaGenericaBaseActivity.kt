/*
 * Generic screen with a common header: back, close, share and download buttons, a header image, a
 * title and a subtitle. Calling setContentView with a layout id binds these views through
 * ButterKnife, so the lateinit fields are usable only after such a layout has been set. Back,
 * close and the home menu item all go through onBackPressed, which in BaseActivity also plays the
 * transition. The title goes to the window title and the subtitle to the support action bar.
 * optionsMenuVisible can hide the options menu.
 */
package com.prinevio.dependencies.clases

import android.os.Bundle
import android.view.MenuItem
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import butterknife.BindView
import es.prinevio.recargaverde.R
import butterknife.ButterKnife
import butterknife.OnClick
import java.util.HashMap

abstract class PantallaGenericaBaseActivity : BaseActivity() {

    @BindView(R.id.btnAtras)
    lateinit var btnAtras: Button

    @BindView(R.id.btnCerrar)
    lateinit var btnCerrar: Button

    @BindView(R.id.btnCompartir)
    lateinit var btnCompartir: Button

    @BindView(R.id.frameRaiz)
    lateinit var frameRaiz: CoordinatorLayout

    @BindView(R.id.linearLayoutHeaderRaiz)
    lateinit var linearLayoutHeaderRaiz: LinearLayout

    @BindView(R.id.constraintlayout)
    lateinit var constraintlayout: ConstraintLayout

    @BindView(R.id.imagenCabecera)
    lateinit var imagenCabecera: ImageView

    @BindView(R.id.tvGestionesTitulo)
    lateinit var tvGestionesTitulo: TextView

    @BindView(R.id.tvGestionesSubtitulo1)
    lateinit var tvGestionesSubtitulo1: TextView

    @BindView(R.id.headerSubtituloContenedor)
    lateinit var headerSubtituloContenedor: LinearLayout

    @BindView(R.id.btnDescargar)
    lateinit var btnDescargar: Button

    /**
     * Maps a key to a saved fragment state. It is created in onCreate, so touching it earlier
     * throws UninitializedPropertyAccessException.
     */
    protected lateinit var savedStates: MutableMap<String, Fragment.SavedState>

    companion object

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedStates = HashMap()
    }

    /** Whether the screen shows its options menu. */
    var optionsMenuVisible: Boolean? = true

    /** Whether pulling the screen down reloads it; the generic screen has no content that reloads. */
    var pullToRefreshEnabled = false

    /** The screen's title, in the action bar. */
    fun setTitleText(text: CharSequence) {
        title = text
    }

    /** The line under the title, in the action bar. */
    fun setSubtitleText(text: CharSequence) {
        // Does nothing when the activity has no support action bar.
        supportActionBar?.subtitle = text
    }

    fun setToolbarText(text: CharSequence) = setSubtitleText(text)

    fun setToolbarSubtitle(text: String) = setSubtitleText(text)

    /** The screen's own layout under the given title. */
    fun setupScreenLayout(layoutId: Int, title: CharSequence) {
        setContentView(layoutInflater.inflate(layoutId, null))
        setTitleText(title)
    }

    /**
     * The menu is shown only when the superclass agrees and optionsMenuVisible is not false. For
     * example, null counts as visible, while false hides the menu even if the superclass returns
     * true.
     */
    override fun onCreateOptionsMenu(menu: android.view.Menu): Boolean =
        super.onCreateOptionsMenu(menu) && optionsMenuVisible != false

    @OnClick
    fun back() {
        onBackPressed()
    }

    /**
     * Cerramos el activity.
     */
    @OnClick
    protected open fun close() {
        onBackPressed()
    }

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        // Binding right after the layout is set lets ButterKnife find each @BindView id. If a
        // required id is missing, bind throws.
        ButterKnife.bind(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // android.R.id.home is the action bar's Up button. It is handled like Back and reported as
        // consumed.
        if (id == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
