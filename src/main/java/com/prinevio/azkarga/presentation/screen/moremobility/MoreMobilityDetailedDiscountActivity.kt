/*
 * Shows the detail page for one mobility discount that arrives as a serializable Intent extra.
 * onCreate inflates the binding, injects the account manager and view model factory, sets up
 * insets and static views, then calls loadDiscount, which passes the discount to the text, image,
 * conditions, how-it-works and action binders. The action button opens a bottom sheet with the
 * discount code, a copy button and, when a path exists, a button that opens the offer link.
 * Viewing and selecting the offer each send an analytics event built from FORM_NAME, the
 * lowercased offer name and account data from accountManager.
 */
package com.prinevio.azkarga.presentation.screen.moremobility

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.prinevio.azkarga.AzkargaApplication
import com.prinevio.azkarga.R
import com.prinevio.azkarga.data.model.moremobility.HowItWorks
import com.prinevio.azkarga.data.model.moremobility.MoreMobilityDiscount
import com.prinevio.azkarga.presentation.model.AccountManager
import com.prinevio.azkarga.presentation.screen.pdf.VisorPdfActivity
import com.prinevio.dependencies.clases.BaseActivity
import javax.inject.Inject
import unnamed.ActivityMoreMobilityDetailedDiscountBinding
import unnamed.AlertDialogBuilder
import unnamed.AnalyticsTracker
import unnamed.IconRegistry
import unnamed.IconAsset
import unnamed.MoreMobilityHowItWorksAdapter
import unnamed.RightItemTextIconType
import unnamed.SnackBarMessage
import unnamed.ScreenViewModelFactory
import com.bumptech.glide.load.engine.DiskCacheStrategy

class MoreMobilityDetailedDiscountActivity : BaseActivity() {

    /**
     * Assigned in onCreate before any other method runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityMoreMobilityDetailedDiscountBinding
    /**
     * Assigned only when the how-it-works list is non-empty, so it stays uninitialized for
     * discounts without steps.
     */
    lateinit var moreMobilityHowItWorksAdapter: MoreMobilityHowItWorksAdapter

    /**
     * Read only by the tracking methods; a null newAccount value sends null customer id and
     * collective name to buildGlobalParams.
     */
    @Inject
    lateinit var accountManager: AccountManager

    @Inject
    lateinit var viewModelFactory: ScreenViewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityMoreMobilityDetailedDiscountBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Injection must come before loadDiscount, because loadDiscount ends in trackViewOffer,
        // which reads the lateinit accountManager.
        AzkargaApplication.getInstance().getComponent().inject(this)
        setupInsets()
        setupViews()
        loadDiscount()
    }

    override fun onResume() {
        super.onResume()
    }

    private fun setupInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Edge-to-edge lets content draw behind the system bars, so the root is padded by
            // their sizes; the insets are returned unconsumed so child views still receive them.
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }

    private fun setupViews() {
        // OR keeps the flags already set and adds underlining.
        binding.underlinedText.paintFlags = binding.underlinedText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.backButton.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * The offer name is lowercased, so "City Bike" is sent as "city bike".
     */
    fun trackViewOffer(name: String) {
        val params = Bundle().apply {
            putString("form_name", FORM_NAME)
            putString("offer_name", name.lowercase())
        }
        AnalyticsTracker.trackEventWithParams(
            "view_offer",
            params,
            AnalyticsTracker.buildGlobalParams(
                accountManager.newAccount.value?.customerData?.deltaCustomerId,
                accountManager.newAccount.value?.myPrinevioCollective?.name
            )
        )
    }

    /**
     * Builds the same params as trackViewOffer and differs only in the event name; it runs when
     * the visit-offer button is tapped, before the link is opened.
     */
    fun trackSelectOffer(name: String) {
        val params = Bundle().apply {
            putString("form_name", FORM_NAME)
            putString("offer_name", name.lowercase())
        }
        AnalyticsTracker.trackEventWithParams(
            "select_offer",
            params,
            AnalyticsTracker.buildGlobalParams(
                accountManager.newAccount.value?.customerData?.deltaCustomerId,
                accountManager.newAccount.value?.myPrinevioCollective?.name
            )
        )
    }

    private fun loadDiscount() {
        // A missing extra, or one of another type, returns here, which leaves the layout's
        // defaults in place and sends no view event.
        val discount = intent.getSerializableExtra(EXTRA_DISCOUNT) as? MoreMobilityDiscount ?: return
        bindTexts(discount)
        loadImage(discount)
        bindConditions(discount.conditions)
        bindHowItWorks(discount.howItWorks)
        bindActions(discount)
        // A null name is tracked as an empty string.
        trackViewOffer(discount.name ?: "")
    }

    /**
     * Null fields are shown as empty text instead of the text "null".
     */
    fun bindTexts(discount: MoreMobilityDiscount) {
        binding.titleText.text = discount.name ?: ""
        binding.shortDescriptionText.text = discount.descriptionShort ?: ""
        binding.validUntilText.text = discount.validUntil ?: ""
        binding.descriptionText.text = discount.description ?: ""
    }

    fun loadImage(discount: MoreMobilityDiscount) {
        // A null or empty imageDetail leaves the image view untouched; otherwise Glide loads it
        // center-cropped and keeps both source and transformed data in its disk cache.
        if (!discount.imageDetail.isNullOrEmpty()) {
            Glide.with(this)
                .load(discount.imageDetail)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .into(binding.imageView)
        }
    }

    /**
     * Receives discount.conditions. The cell is configured even without a value, but a tap opens
     * the PDF viewer only when the captured value is non-empty.
     */
    fun bindConditions(uriName: String?) {
        binding.pdfCell.setTitle(getString(R.string.more_mobility_detailed_discount_conditions_link))
        binding.pdfCell.setIcon(IconRegistry.getResourceId(IconAsset.ICON_DOCUMENT.value))
        binding.pdfCell.setRightItemTextIconType(
            RightItemTextIconType(
                iconResId = IconRegistry.getResourceId(IconAsset.ICON_CHEVRON_RIGHT.value)
            )
        )
        binding.pdfLink.setOnClickListener {
            if (!uriName.isNullOrEmpty()) {
                startActivity(
                    Intent(this, VisorPdfActivity::class.java).apply {
                        putExtra("isClose", true)
                        putExtra("uriNamePdf", uriName)
                        // The viewer title reuses the string shown as the cell title.
                        putExtra("pdfTitle", getString(R.string.more_mobility_detailed_discount_conditions_link))
                    }
                )
            }
        }
    }

    fun bindHowItWorks(howItWorks: List<HowItWorks>?) {
        bindHowItWorksTitle()
        bindHowItWorksList(howItWorks)
    }

    fun bindActions(discount: MoreMobilityDiscount) {
        binding.showDetailsButton.text = getString(R.string.more_mobility_detailed_discount_go)
        binding.showDetailsButton.setOnClickListener {
            showDiscountSheet(
                sheetTitle = discount.codeTitle ?: "",
                visitOfferLabel = getString(R.string.more_mobility_detailed_discount_visit_offer),
                discountPath = discount.discountPath ?: "",
                codeText = discount.codeText ?: "",
                offerName = discount.name ?: ""
            )
        }
    }

    private class HowItWorksIdComparator : Comparator<HowItWorks> {
        /**
         * compareValues puts a null id before any non-null id.
         */
        override fun compare(a: HowItWorks, b: HowItWorks): Int = compareValues(a.id, b.id)
    }

    fun bindHowItWorksList(howItWorks: List<HowItWorks>?) {
        if (!howItWorks.isNullOrEmpty()) {
            // sortedWith is stable, so steps with equal ids keep their incoming order; for ids 3,
            // 1, 2 the list shows 1, 2, 3.
            val displayed = howItWorks
                .sortedWith(HowItWorksIdComparator())
                .toList()
            // Each call builds a fresh adapter over the sorted copy, not the caller's list.
            moreMobilityHowItWorksAdapter = MoreMobilityHowItWorksAdapter(displayed)
            binding.howItWorksRecycler.adapter = moreMobilityHowItWorksAdapter
            // The recycler does not take part in nested scrolling.
            binding.howItWorksRecycler.isNestedScrollingEnabled = false
            binding.howItWorksRecycler.layoutManager = LinearLayoutManager(this)
            binding.howItWorksRecycler.visibility = View.VISIBLE
            binding.howItWorksTitle.visibility = View.VISIBLE
        } else {
            // A null or empty list hides the title and the recycler, so no empty header is left on
            // the page.
            binding.howItWorksTitle.visibility = View.GONE
            binding.howItWorksRecycler.visibility = View.GONE
        }
    }

    /**
     * bindHowItWorks sets this text before the list binder decides whether the section is visible.
     */
    fun bindHowItWorksTitle() {
        binding.howItWorksTitle.text = getString(R.string.more_mobility_detailed_discount_how_it_works_title)
    }

    /**
     * Each tap builds a new sheet, so the code and link always come from the discount captured in
     * bindActions.
     */
    fun showDiscountSheet(
        sheetTitle: String,
        visitOfferLabel: String,
        discountPath: String,
        codeText: String,
        offerName: String
    ) {
        val bottomSheetView = AlertDialogBuilder(this).apply {
            setSheetTitle(sheetTitle)
            setDescription("", emptyList())
        }

        // Construye un contenedor que no se añade a ninguna vista
        createContentLayout()

        // Inflated without a parent; the sheet receives it through setContentArea below.
        val contentLayout = LayoutInflater.from(this).inflate(R.layout.bottomsheet_more_mobility_code, null, false) as LinearLayout

        // Actualiza el código de descuento
        val discountCodeText = contentLayout.findViewById<TextView>(R.id.discount_code_text)
        discountCodeText.text = codeText

        // Actualiza el botón de copiar
        val copyButton = contentLayout.findViewById<ImageView>(R.id.copy_button)
        copyButton.setOnClickListener {
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The clip holds the captured codeText under the label "DISCOUNT_CODE", and a snackbar
            // on the sheet confirms the copy.
            val clip = ClipData.newPlainText("DISCOUNT_CODE", codeText)
            clipboard.setPrimaryClip(clip)

            bottomSheetView.showSnackBar(
                this,
                SnackBarMessage(
                    getString(R.string.more_mobility_detailed_discount_copy_code_success),
                    SnackBarMessage.SnackbarType.INFO
                )
            )
        }

        // Añade el contenido creado al bottom sheet
        bottomSheetView.clearContentArea()
        bottomSheetView.setContentArea(contentLayout)

        // An empty path adds no action button, so the sheet offers only the code and the copy
        // button.
        if (discountPath.isNotEmpty()) {
            bottomSheetView.addActionButton(visitOfferLabel) {
                trackSelectOffer(offerName)
                try {
                    // The selection is tracked before the launch, so it is counted even when no
                    // app can handle the link.
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(discountPath)))
                } catch (e: ActivityNotFoundException) {
                    // No installed app can open this link, so the tap has no effect.
                }
            }
        }

        bottomSheetView.show(this)
    }

    /**
     * Builds a CoordinatorLayout with an elevation and bottom padding taken from dimension
     * resources, holding a vertical, bottom-gravity LinearLayout, with generated ids for both.
     */
    fun createContentLayout() {
        val contentAreaLayout = CoordinatorLayout(this).apply {
            id = View.generateViewId()
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            val elevationBottomSheet = resources.getDimension(R.dimen.andes_spaces_xxxs)
            elevation = elevationBottomSheet

            setPadding(
                0, 0, 0,
                resources.getDimensionPixelSize(R.dimen.andes_spaces_m)
            )
        }

        val contentLayout = LinearLayout(this).apply {
            id = View.generateViewId()
            layoutParams = CoordinatorLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.BOTTOM
        }
        contentAreaLayout.addView(contentLayout)
    }

    companion object {
        /**
         * The key a launching screen must use when putting the MoreMobilityDiscount into the
         * Intent.
         */
        const val EXTRA_DISCOUNT = "EXTRA_DISCOUNT"
        /**
         * Sent as form_name in both the view_offer and the select_offer events.
         */
        private const val FORM_NAME = "mas_movilidad"
    }
}
