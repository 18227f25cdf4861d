/*
 * Builds a two-part bar comparing the enCasa and fueraDeCasa amounts, then installs itself as the
 * only child of the given parent layout. The constructor inflates the layout into this view and
 * looks up the child views. It then sets the title, sizes the fueraDeCasa bar by its share of the
 * total and writes the prices and percentages. Last, it swaps itself into the parent. bindViews
 * must run before setBarPercentage and bindPrices, because both use the lateinit views it assigns.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import unnamed.NumberFormatter.formatEuro
import unnamed.NumberFormatter.formatPercentOf

class ComparisonBarView(context: Context, title: String, fueraDeCasa: Double, enCasa: Double, parent: ConstraintLayout) : ConstraintLayout(context) {
    lateinit var titleText: TextView
    lateinit var barEnCasa: View
    lateinit var barFueraDeCasa: View
    lateinit var priceEnCasa: TextView
    lateinit var percentEnCasa: TextView
    lateinit var priceFueraDeCasa: TextView
    lateinit var percentFueraDeCasa: TextView

    private val context: Context

    init {
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.comparison_bar, this)
        this.context = context
        bindViews()
        titleText.text = title
        // The fueraDeCasa bar's width is its fraction of the sum: fueraDeCasa 30 and enCasa 70
        // give 30 / 100 = 0.3 of the width.
        setBarPercentage(fueraDeCasa / (enCasa + fueraDeCasa))
        bindPrices(enCasa, fueraDeCasa)
        // Clearing the parent first leaves this view as its only child, so a newly built bar
        // replaces the previous one.
        parent.removeAllViews()
        parent.addView(this, ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    private fun setBarPercentage(percentage: Double) {
        val params = barFueraDeCasa.layoutParams as ConstraintLayout.LayoutParams
        // ConstraintLayout reads this as a 0–1 fraction of the available width, and applies it
        // only when the bar's width is set to match constraints.
        params.matchConstraintPercentWidth = percentage.toFloat()

        // A bar that fills the whole width gets its own background
        if (percentage == 1.0) {
            barFueraDeCasa.background = DrawableLoader.getDrawable(context, R.drawable.bar_right_round, null)
        }

        // Assigning the params back requests a new layout, so the changed width shows.
        barFueraDeCasa.layoutParams = params
    }

    fun bindViews() {
        titleText = findViewById(R.id.titleText)
        barEnCasa = findViewById(R.id.barEnCasa)
        barFueraDeCasa = findViewById(R.id.barOutside)
        priceEnCasa = findViewById(R.id.priceHome)
        percentEnCasa = findViewById(R.id.percentHome)
        priceFueraDeCasa = findViewById(R.id.priceOutside)
        percentFueraDeCasa = findViewById(R.id.percentOutside)
    }

    /**
     * Both percentages are taken against the same total, precioCasa + precioFuera.
     */
    fun bindPrices(precioCasa: Double, precioFuera: Double) {
        priceEnCasa.text = formatEuro(precioCasa)
        percentEnCasa.text = StringUtils.concat(
            "(",
            formatPercentOf(
                precioCasa,
                precioCasa + precioFuera
            ),
            ")"
        )

        priceFueraDeCasa.text = formatEuro(precioFuera)
        percentFueraDeCasa.text = StringUtils.concat(
            "(",
            formatPercentOf(
                precioFuera,
                precioCasa + precioFuera
            ),
            ")"
        )
    }
}
