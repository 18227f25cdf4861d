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
import butterknife.ButterKnife
import butterknife.OnClick
import java.util.HashMap

abstract class PantallaGenericaBaseActivity : BaseActivity() {

    @BindView
    lateinit var btnAtras: Button

    @BindView
    lateinit var btnCerrar: Button

    @BindView
    lateinit var btnCompartir: Button

    @BindView
    lateinit var frameRaiz: CoordinatorLayout

    @BindView
    lateinit var linearLayoutHeaderRaiz: LinearLayout

    @BindView
    lateinit var constraintlayout: ConstraintLayout

    @BindView
    lateinit var imagenCabecera: ImageView

    @BindView
    lateinit var tvGestionesTitulo: TextView

    @BindView
    lateinit var tvGestionesSubtitulo1: TextView

    @BindView
    lateinit var headerSubtituloContenedor: LinearLayout

    @BindView
    lateinit var btnDescargar: Button

    protected lateinit var savedStates: MutableMap<String, Fragment.SavedState>

    companion object

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved fragment states start empty on every create, even on recreation; they are not
        // restored from savedInstanceState.
        savedStates = HashMap()
    }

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

    /**
     * Views are bound only after the layout is inflated; reading these lateinit fields before
     * setContentView throws.
     */
    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        ButterKnife.bind(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // Toolbar home acts like back, so it goes through the same onBackPressed transition.
        if (id == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
