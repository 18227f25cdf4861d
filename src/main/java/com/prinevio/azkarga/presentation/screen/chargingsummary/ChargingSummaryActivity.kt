/*
 * Shows the summary of one charging session and lets the user download its invoice, open its
 * charging curve, see the benefits for their adhesion state and answer follow-up surveys. onCreate
 * inflates the binding, injects dependencies, wires the LiveData observers, hides the content and
 * reads the intent extras, then asks the view model for either a history summary or a live one.
 * Each summary emission runs refreshSummary, which prepares the view model and rebinds every
 * section before the content is made visible. Invoice downloads go through HistoryViewModel, whose
 * invoice, blob and timeout LiveData drive the PDF viewer, the error snackbars and the re-enabling
 * of the download link. Each way of leaving the screen sets a result code for the caller before
 * finishing.
 */
package com.prinevio.azkarga.presentation.screen.chargingsummary

import android.app.Dialog
import android.content.Intent
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.prinevio.azkarga.AzkargaApplication
import com.prinevio.azkarga.R
import com.prinevio.azkarga.data.model.movements.DownloadInvoiceResponse
import com.prinevio.azkarga.domain.model.NewAccount
import com.prinevio.azkarga.domain.model.Transaction
import com.prinevio.azkarga.presentation.customviews.appdialogcustom.AppDialogCustomView
import com.prinevio.azkarga.presentation.model.AccountManager
import com.prinevio.azkarga.presentation.model.ChargingSummaryWrapper
import com.prinevio.azkarga.presentation.screen.main.MainActivity
import com.prinevio.azkarga.presentation.screen.myiberdrola.MyPrinevioBenefitsActivity
import com.prinevio.azkarga.presentation.screen.pdf.VisorPdfActivity
import com.prinevio.azkarga.presentation.screen.survey.SurveyActivity
import com.prinevio.compose.components.cardminicompose.CardMiniBridgeComposeView
import java.io.File
import java.lang.invoke.MethodHandles
import java.util.Calendar
import javax.inject.Inject
import unnamed.AdhesionStatus
import unnamed.AnalyticsTracker
import unnamed.AssetReader
import unnamed.AppBaseActivity
import unnamed.BaseCardsSummaryBinding
import unnamed.CacheDataStore
import unnamed.ChargingSummaryViewModel
import unnamed.DialogLifecycleListener
import unnamed.FeatureFlags
import unnamed.FileHelper
import unnamed.FileOpener
import unnamed.HistoryViewModel
import unnamed.InspirationalPhraseNavigator
import unnamed.InspirationalPhraseViewModel
import unnamed.JsonHelper
import unnamed.SnackBarMessage
import unnamed.SnackbarHelper
import unnamed.SurveyViewModel
import unnamed.TagModel as TagInfo
import unnamed.ScreenViewModelFactory
import androidx.core.content.ContextCompat

/**
 * Its lateinit view models only exist after observeViewModels has run in onCreate, so any method
 * reading viewModel or inspirationalPhraseViewModel must run after that call.
 */
class ChargingSummaryActivity : AppBaseActivity() {
    /**
     * Assigned through ViewModelProvider in observeViewModels rather than injected;
     * readIntentExtras and every bind method read it.
     */
    lateinit var viewModel: ChargingSummaryViewModel

    /**
     * Used for all three ViewModelProvider lookups, so the app component must inject it before
     * observeViewModels runs.
     */
    @Inject
    lateinit var viewModelFactory: ScreenViewModelFactory
    /**
     * Built lazily by showConnectionErrorSnack and never reset to null; once it is set,
     * hideSnackBar removes whatever snackbar sits in viewSnack.
     */
    private var snackMessage: SnackBarMessage? = null
    private var retryClickListener: View.OnClickListener? = null

    /**
     * Supplies the account read by bindAdhesionState and the last transaction checked in
     * downloadInvoice, and is also passed to the phrase navigator.
     */
    @Inject
    lateinit var accountManager: AccountManager

    @Inject
    lateinit var inspirationalPhraseManager: InspirationalPhraseNavigator
    /**
     * onResume and removeObservers2 dereference this, so both rely on onCreate having reached
     * observeViewModels.
     */
    lateinit var inspirationalPhraseViewModel: InspirationalPhraseViewModel

    // ViewBinding (View Inflater)
    private lateinit var movementDetailBinding: BaseCardsSummaryBinding
    /**
     * Dereferenced with !! after observeViewModels assigns it.
     */
    private var surveyViewModel: SurveyViewModel? = null
    /**
     * Set from the ChargingSpotId extra; a value of 0 is turned into null before it reaches the
     * load calls and the charging-curve intent.
     */
    private var chargingId: Long? = null
    /**
     * This field, cuprId and chargingSpotIdPr keep Bundle.getLong's default of 0 when their extra
     * is missing, and stay null only when the intent carries no extras at all.
     */
    private var socketId: Long? = null
    private var cuprId: Long? = null
    private var chargingSpotIdPr: Long? = null
    /**
     * Null when the extra is missing; a null sessionId is what makes bindClickListeners show the
     * charging-curve link.
     */
    private var sessionId: String? = null
    private var transactionId: String? = null

    /**
     * Injected directly instead of coming from ViewModelProvider; it holds the invoice download
     * state: the fetching flag, the timeout and the invoice and blob results.
     */
    @Inject
    lateinit var historyViewModel: HistoryViewModel

    /**
     * Runs on every onResume and needs the binding created in onCreate.
     */
    private fun applyStatusBarColor() {
        // Cambia el color de la barra de estado
        val statusBarColor = R.color.color_primary
        setupStatusBar(statusBarColor, movementDetailBinding.summaryContainer, movementDetailBinding.root)
    }

    /**
     * Obtains the phrase, summary and survey view models from the factory and attaches every
     * observer, all scoped to this activity's lifecycle; readIntentExtras depends on viewModel
     * being assigned here.
     */
    private fun observeViewModels() {
        inspirationalPhraseViewModel = ViewModelProvider(this, viewModelFactory).get(InspirationalPhraseViewModel::class.java)

        inspirationalPhraseViewModel.phrases.observe(this) { phrases ->
            inspirationalPhraseManager.openPhrasesFor(
                phrases, this, inspirationalPhraseViewModel, accountManager)
        }

        viewModel = ViewModelProvider(this, viewModelFactory).get(ChargingSummaryViewModel::class.java)

        surveyViewModel = ViewModelProvider(this, viewModelFactory).get(SurveyViewModel::class.java)

        // The emitted wrapper is ignored: each emission re-runs prepareSummary and the full bind
        // pass, so texts, visibilities and click listeners are rebuilt every time.
        viewModel.summary
            .observe(this, Observer { wrapper: ChargingSummaryWrapper? ->
                refreshSummary()
            })
        // Summary and history messages share the same viewSnack container.
        viewModel.snackBarMessage.observe(this, Observer { ux ->
            SnackbarHelper.showSnackbarInLayout(this, ux, movementDetailBinding.viewSnack)
        })

        historyViewModel.snackBarMessage.observe(this, Observer { ux ->
            SnackbarHelper.showSnackbarInLayout(this, ux, movementDetailBinding.viewSnack)
        })

        // The emitted flag is forwarded to MainActivity's static showLoading with this activity as
        // host.
        viewModel.isLoading().observe(this, Observer { isLoading ->
            MainActivity.showLoading(this, isLoading!!)
        })

        // Invoice and blob results share one handler, so either source opens the PDF or shows the
        // general error and then re-enables the link after the delay.
        historyViewModel.invoiceLiveData.observe(
            this,
            Observer { response: DownloadInvoiceResponse? ->
                this.handleInvoiceResponse(
                    response
                )
            })
        historyViewModel.blobLiveData.observe(
            this,
            Observer { response: DownloadInvoiceResponse? ->
                this.handleInvoiceResponse(
                    response
                )
            })
        // On a timeout the link is re-enabled at once, without the one-second delay used in
        // handleInvoiceResponse.
        historyViewModel.timeoutLiveData.observe(
            this,
            Observer { isTimeout: Boolean? ->
                if (isTimeout!!) {
                    viewModel.showErrorGeneral()
                    historyViewModel.setFetchingMore(false)
                    movementDetailBinding.downloadInvoiceText.isClickable = true
                }
            })

        // Only a non-null, non-empty list opens SurveyActivity; the ids come from the fields set
        // by readIntentExtras and the list travels as JSON. Request code 5002 has no branch in
        // onActivityResult.
        surveyViewModel!!.surveys.observe(this, Observer { surveys ->
            if (surveys != null && !surveys.isEmpty()) {
                val intent = Intent(
                    this@ChargingSummaryActivity,
                    SurveyActivity::class.java
                )
                intent.putExtra("ChargingSpotIdPr", chargingSpotIdPr)
                intent.putExtra(
                    "ChargingCuprId",
                    cuprId
                )
                intent.putExtra("ChargingSocketId", socketId)

                if (transactionId != null) {
                    intent.putExtra(
                        "ChargingTransactionId",
                        transactionId
                    )
                }
                intent.putExtra("ChargingTransactionId", transactionId)

                if (sessionId != null) {
                    intent.putExtra(
                        "ChargingSessionId",
                        sessionId
                    )
                }
                intent.putExtra("SurveyListExtras", JsonHelper.toJson(surveys))
                startActivityForResult(intent, 5002)
            }
        })
    }

    /**
     * Fills the non-clickable main card from the view model's charging spot, price and supporting
     * text, marks it as a success and adds the currency symbol.
     */
    fun bindChargingSpotCard() {
        val card = movementDetailBinding.chargingSpotCard

        card.setClickableState(false) // Disable click action

        card.setTitle(viewModel.chargingSpot.chargingSpotName)

        // Optional: Add discount percentage as subtitle
        val discount = viewModel.chargingSpot.descuentoPorcentaje
        // The discount is compared after toInt: anything converting to 0 or less passes null and
        // clears the subtitle, while 15 shows the formatted discount string with 15.
        card.setSubtitle(if (discount.toInt() > 0) getString(R.string.discount_with_percent, discount.toInt()) else null)

        card.setPrice(viewModel.movementPrice)

        card.setSupportingText(viewModel.supportingText)

        card.showSuccess()

        // Set currency symbol
        val eur: String = getString((R.string.eur))
        card.setValueSymbol(eur)

        // Add AutoCharge tag if applicable
        if (viewModel.isAutoCharge) {
            val autoChargeTag: String = getString(R.string.auto_charge)
            // The tag is only set when isAutoCharge is true; otherwise no tag call is made.
            card.setTagComposableInfo(TagInfo(autoChargeTag))
        }
    }

    /**
     * Binds the three mini cards, each with a fixed title and icon and a description text from the
     * view model; the CO₂ title is a literal rather than a string resource.
     */
    fun bindInfoCards() {
        // ───── CARD 1: Duración ─────
        val durationCard: CardMiniBridgeComposeView = movementDetailBinding.durationCard
        durationCard.setTitle(getString(R.string.ahora))
        durationCard.setDescriptionText(viewModel.durationText)
        durationCard.setIcon(R.drawable.ic_timer)

        // ───── CARD 2: Tiempo anclaje ─────
        val anchorTimeCard: CardMiniBridgeComposeView = movementDetailBinding.anchorTimeCard
        anchorTimeCard.setTitle(getString(R.string.anclaje))
        anchorTimeCard.setDescriptionText(viewModel.anchorTimeText)
        anchorTimeCard.setIcon(R.drawable.ic_lock)

        // ───── CARD 3: CO₂ ─────
        val co2: CardMiniBridgeComposeView = movementDetailBinding.co2Card
        co2.setTitle("↓ CO₂")
        co2.setDescriptionText(viewModel.co2Text)
        co2.setIcon(R.drawable.ic_trending_down)
    }

    /**
     * Wires the summary's links; bindContent calls it again on every summary emission.
     */
    fun bindClickListeners() {
        // Download invoice
        if (!viewModel.isInvoiceHidden && viewModel.isFromHistory) {
            movementDetailBinding.downloadInvoiceText
                .setOnClickListener { view: View -> downloadInvoice(view) }
        } else {
            movementDetailBinding.downloadInvoiceText
                .setVisibility(View.GONE)
        }

        // Charging session link
        if (sessionId == null) {
            // The container is made visible only when sessionId is null; otherwise it keeps its
            // layout visibility. The intent carries chargingId, which is null when the
            // ChargingSpotId extra was 0.
            movementDetailBinding.chargingCurveContainer.setVisibility(View.VISIBLE)
            movementDetailBinding.chargingCurveButton
                .setOnClickListener { _: View? ->
                    val intent = Intent(
                        this@ChargingSummaryActivity,
                        ChargingCurveActivity::class.java
                    )
                    intent.putExtra("CHARGING_ID", chargingId)
                    intent.putExtra("START_TIME", viewModel.startTime)
                    startActivity(intent)
                }
        }

        // myiberdrola banner
        movementDetailBinding.benefitsButton.setOnClickListener { _: View? ->
            val intent = Intent(
                this@ChargingSummaryActivity,
                MyPrinevioBenefitsActivity::class.java
            )
            intent.putExtra("extraIsMyPrinevio", viewModel.isMyPrinevio)
            startActivity(intent)
        }

        // Done/Finish actions
        movementDetailBinding.finishText
            .setOnClickListener { _: View? -> this.finishWithResult() }
        // Both the finish and read-more links end the screen with result 5012.
        movementDetailBinding.readMoreText
            .setOnClickListener { _: View? -> this.finishWithResult() }
    }

    // Controlar los estados de adhesión
    fun bindAdhesionState() {
        // Obtener el estado
        val newAccount: NewAccount? = accountManager.newAccount.value

        // The account's collective value, or null when no account is loaded, is given to the view
        // model before adhesionStatus is read. Only benefitsBlock is ever set back to VISIBLE
        // below, so a view hidden by one branch stays hidden if a later summary emission selects
        // another branch.
        viewModel.setMyPrinevioCollective(newAccount?.myPrinevioCollective)

        // Realizar el binding
        when (viewModel.adhesionStatus) {
            // Card holders see the headline, detail, balance and background; the title, read-more,
            // description and button are hidden.
            AdhesionStatus.ADHERED_WITH_CARD -> {
                // Mostrar bloque naranja
                movementDetailBinding.benefitsBlock
                    .setVisibility(View.VISIBLE)
                movementDetailBinding.benefitsTitle
                    .setVisibility(View.GONE)
                movementDetailBinding.readMoreText
                    .setVisibility(View.GONE)

                movementDetailBinding.benefitsDescription
                    .setVisibility(View.GONE)
                movementDetailBinding.benefitsButton
                    .setVisibility(View.GONE)

                // Setear los textos
                movementDetailBinding.benefitsHeadline
                    .setText(viewModel.cardTitle)
                movementDetailBinding.benefitsDetail
                    .setText(viewModel.cardDescription)
                movementDetailBinding.benefitsBalance
                    .setText(viewModel.cardBalance)
                movementDetailBinding.benefitsBackground
                    .setBackground(getDrawable(viewModel.benefitsBackgroundRes))
            }

            // Single-balance holders get the description formatted with the collective name;
            // read-more keeps its layout state and the detail and balance texts are left
            // untouched.
            AdhesionStatus.ADHERED_WITH_CARD_ONE_BALANCE -> {
                // Hacer visible el layout naranja
                movementDetailBinding.benefitsBlock
                    .setVisibility(View.VISIBLE)
                movementDetailBinding.benefitsTitle
                    .setVisibility(View.GONE)
                movementDetailBinding.benefitsButton
                    .setVisibility(View.GONE)
                movementDetailBinding.youthBonusLink
                    .setVisibility(View.GONE)

                // Setear los textos
                movementDetailBinding.benefitsDescription
                    .setText(getString(R.string.disfruta_beneficios_oja, viewModel.collectiveName))
                movementDetailBinding.benefitsHeadline
                    .setText(viewModel.adheredTitle)
                movementDetailBinding.benefitsBackground
                    .setBackground(getDrawable(viewModel.benefitsBackgroundRes))
            }

            // Keeps the benefits button, relabelled, whose click bindClickListeners routes to the
            // benefits screen; the youth bonus link is hidden.
            AdhesionStatus.ADHERED_NO_CARD -> {
                // Hacer visible el layout naranja
                movementDetailBinding.benefitsBlock
                    .setVisibility(View.VISIBLE)
                movementDetailBinding.benefitsTitle
                    .setVisibility(View.GONE)
                movementDetailBinding.youthBonusLink
                    .setVisibility(View.GONE)
                // Setear textos
                movementDetailBinding.benefitsDescription
                    .setText(getString(R.string.disfruta_beneficios_ojb, viewModel.collectiveName))
                movementDetailBinding.benefitsButton
                    .setText(getString(R.string.compra_tu_bono_joven))
                movementDetailBinding.benefitsHeadline
                    .setText(viewModel.adheredTitle)
                movementDetailBinding.benefitsBackground
                    .setBackground(getDrawable(viewModel.benefitsBackgroundRes))
            }

            // Hides the background image, read-more, description and youth link, and fills the
            // button, headline, detail and the title, which is formatted with the benefit value.
            AdhesionStatus.NO_ADHERED -> {
                // Hacer visible el bloque
                movementDetailBinding.benefitsBlock
                    .setVisibility(View.VISIBLE)
                // Ocultar imagen de fondo
                movementDetailBinding.benefitsBackground
                    .setVisibility(View.GONE)
                movementDetailBinding.readMoreText
                    .setVisibility(View.GONE)
                movementDetailBinding.benefitsDescription.setVisibility(View.GONE)
                movementDetailBinding.youthBonusLink.setVisibility(View.GONE)

                // Setear textos
                movementDetailBinding.benefitsButton.text = getString(R.string.conoce_tus_benef_jovenes)
                movementDetailBinding.benefitsHeadline.text = viewModel.noAdheredTitle
                movementDetailBinding.benefitsDetail.text = viewModel.noAdheredDescription
                movementDetailBinding.benefitsTitle
                    .setText(getString(R.string.beneficios_electromaps, viewModel.electromapsBenefit))
            }

            // Hides the whole benefits section along with the block.
            AdhesionStatus.NO_MYIBERDROLA -> {
                movementDetailBinding.benefitsBlock
                    .setVisibility(View.GONE)
                movementDetailBinding.benefitsSection
                    .setVisibility(View.GONE)
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Runs once in onCreate before any data arrives: it binds the banner actions and hides the
     * content, the benefits block and the container until bindContent reveals them.
     */
    fun underlineViews() {
        bindActionButtons()

        // gestionar datos para poder mostrar
        movementDetailBinding.summaryContent.setVisibility(View.GONE)
        movementDetailBinding.benefitsBlock.setVisibility(View.GONE)

        // Ocultar hasta consigamos respuesta.
        movementDetailBinding.summaryContainer.setVisibility(View.GONE)


        // setPaintFlags replaces the view's paint flags with the underline flag alone rather than
        // adding to them.
        movementDetailBinding.benefitsBanner.backLink
            .setPaintFlags(Paint.UNDERLINE_TEXT_FLAG)
        movementDetailBinding.downloadInvoiceText
            .setPaintFlags(Paint.UNDERLINE_TEXT_FLAG)
        movementDetailBinding.readMoreText
            .setPaintFlags(Paint.UNDERLINE_TEXT_FLAG)
        movementDetailBinding.benefitsButton
            .setPaintFlags(Paint.UNDERLINE_TEXT_FLAG)
        movementDetailBinding.finishText
            .setPaintFlags(Paint.UNDERLINE_TEXT_FLAG)
    }

    /**
     * The status tag has priority over the auto-charge label: with hasStatusTag true the view
     * model's text is shown even for an auto-charge; with neither, the tag is removed.
     */
    fun bindHeader() {
        movementDetailBinding.headerTitle.setText(viewModel.headerTitle)
        movementDetailBinding.headerSubtitle
            .setText(viewModel.headerSubtitle)

        // Mostrar cabeceras con indicación de ese estado
        if (viewModel.hasStatusTag()) {
            movementDetailBinding.statusTagText
                .setText(viewModel.statusTagText)
            movementDetailBinding.statusTag
                .setVisibility(View.VISIBLE)
        } else if (viewModel.isAutoCharge) {
            //Si es autocargable, añadir cabecera
            movementDetailBinding.statusTagText
                .setText(getString(R.string.auto_charge))
            movementDetailBinding.statusTag
                .setVisibility(View.VISIBLE)
        } else {
            movementDetailBinding.statusTag
                .setVisibility(View.GONE)
        }
    }

    /**
     * The back link and close button go through onBackPressed and so return 5001; the
     * show-benefits button returns 1 and finishes directly, so resetFlags is not called on that
     * path.
     */
    fun bindActionButtons() {
        movementDetailBinding.benefitsBanner.container.setVisibility(View.VISIBLE)
        movementDetailBinding.benefitsBanner.titleText.setText(R.string.beneficios_electromaps_green)

        movementDetailBinding.benefitsBanner.backLink.setOnClickListener(View.OnClickListener { view: View? -> onBackPressed() })
        movementDetailBinding.benefitsBanner.closeButton.setOnClickListener(View.OnClickListener { view: View? -> onBackPressed() })
        movementDetailBinding.benefitsBanner.showBenefitsButton.setOnClickListener(View.OnClickListener { view: View? ->
            this.setResult(1)
            finish()
        })
    }

    /**
     * The file name uses the current time in milliseconds, so a time of 123 gives
     * "factura123.pdf".
     */
    fun openInvoicePdf(response: DownloadInvoiceResponse) {
        val pdfTitle: String? = getString(R.string.tu_factura)
        val fileName = "factura" + Calendar.getInstance().timeInMillis + ".pdf"

        // The document is first written to "temp.pdf", overwriting any earlier one, and then saved
        // under the timestamped name; the viewer only opens if saveFile throws nothing, and a
        // failure shows the general error.
        if (this.openPdf(
                fileName,
                FileHelper.saveDocument(
                    "temp.pdf",
                    response.documento,
                    AzkargaApplication.getAppContext()
                )
            )
        ) {
            val pdfIntent = Intent(
                this, VisorPdfActivity::class.java
            )
            pdfIntent.putExtra("ticketId", viewModel.ticketId)
            pdfIntent.putExtra("movementId", viewModel.movementId)
            pdfIntent.putExtra("toContractPlanName", viewModel.contractPlanName)
            pdfIntent.putExtra("pdfTitle", pdfTitle)
            pdfIntent.putExtra("urlCodificado", true)
            // The document itself goes into the AssetReader singleton under documentPdf, while the
            // intent carries only a true flag under that same key.
            AssetReader.getInstance()
                .putString("documentPdf", response.documento)
            pdfIntent.putExtra("documentPdf", true)
            pdfIntent.putExtra("false", false)
            // Returning RESULT_OK for request 7000 makes onActivityResult mark the invoice as
            // available.
            startActivityForResult(pdfIntent, 7000)
        }
    }

    /**
     * Returns true only when FileOpener.saveFile completes; a null path makes the File constructor
     * throw, and that or any other exception shows the general error and yields false.
     */
    fun openPdf(
        nombrePdf: String?,
        pdfFile: String?
    ): Boolean {
        try {
            FileOpener.saveFile(this, File(pdfFile), nombrePdf, "")
            return true
        } catch (e: Exception) {
            viewModel.showErrorGeneral()
            return false
        }
    }

    /**
     * Called from onDestroy; it detaches this activity from every LiveData it touches, including
     * summaryDetail and summaryExtras, which are not observed in this file.
     */
    fun removeObservers2() {
        inspirationalPhraseViewModel.phrases.removeObservers(this)
        if (viewModel != null) {
            viewModel.summary.removeObservers(this)
            viewModel.summaryDetail.removeObservers(this)
            viewModel.summaryExtras.removeObservers(this)
            viewModel.snackBarMessage.removeObservers(this)
            viewModel.isLoading().removeObservers(this)
        }
        if (historyViewModel != null) {
            historyViewModel.invoiceLiveData.removeObservers(this)
            historyViewModel.blobLiveData.removeObservers(this)
            historyViewModel.timeoutLiveData.removeObservers(this)
        }
        if (surveyViewModel != null) {
            surveyViewModel!!.surveys.removeObservers(this)
        }
    }

    /**
     * Missing keys fall back to the Bundle defaults: 0 for longs and ints, false for booleans and
     * null for strings. With no extras at all, nothing here runs and every field keeps its null
     * start value.
     */
    fun readIntentExtras() {
        val extras: Bundle? = getIntent().getExtras()
        if (extras != null) {
            chargingId = extras.getLong("ChargingSpotId")
            chargingId = if (0L == chargingId) null else chargingId
            socketId = extras.getLong("ChargingSocketId")
            cuprId = extras.getLong("ChargingCuprId")
            chargingSpotIdPr = extras.getLong("ChargingSpotIdPr")
            sessionId = extras.getString("ChargingSessionId")
            transactionId = extras.getString("ChargingTransactionId")
            viewModel.setFromHistory(extras.getBoolean("fromHistory"))
            viewModel.setCorporate(extras.getBoolean("Corporate"))

            viewModel.setMovementId(extras.getInt("movementId"))
            viewModel.setTicketId(extras.getString("ticketId"))
            viewModel.setContract(extras.getString("contract"))
            viewModel.setHasNoBill(extras.getBoolean("hasNoBill"))
            viewModel.setInvoiceId(extras.getString("invoiceId"))

            // Requires both ids: ticketId "T1" with a null invoiceId gives false.
            viewModel.setInvoiceAvailable(viewModel.ticketId != null && viewModel.invoiceId != null)
        }
    }

    /**
     * Used by the finish and read-more links; 5012 is distinct from the 5001 set by onBackPressed
     * and the 1 set by the banner button.
     */
    fun finishWithResult() {
        setResult(5012)
        finish()
    }

    /**
     * Has no effect until showConnectionErrorSnack has set snackMessage; from then on it removes
     * whatever snackbar is shown in viewSnack.
     */
    fun hideSnackBar() {
        if (snackMessage != null) {
            SnackbarHelper.removeSnackbar(movementDetailBinding.viewSnack)
        }
    }

    /**
     * The society id comes from the cached data store, and the view model maps it to the displayed
     * text.
     */
    fun bindHeaderText() {
        // Texto según la sociedad guardada
        val societyId: Int = CacheDataStore.getInstance(AzkargaApplication.getAppContext())
            .societyId
        movementDetailBinding.societyText
            .setText(viewModel.getSocietyText(societyId))
    }

    /**
     * Every section is bound before the two containers become visible, so the user never sees a
     * partly filled summary.
     */
    private fun bindContent() {
        bindHeaderText()
        bindChargingSpotCard()
        bindInfoCards()
        bindHeader()
        bindAdhesionState()
        bindClickListeners()

        // Haz visible el contenido al final
        movementDetailBinding.summaryContent.visibility = View.VISIBLE
        movementDetailBinding.summaryContainer.visibility = View.VISIBLE
    }

    /**
     * The order matters: the binding must exist before anything touches views, injection must
     * precede observeViewModels, and readIntentExtras writes into the viewModel that
     * observeViewModels assigns.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // ViewBinding que devuelve la vista principal del layout
        movementDetailBinding = BaseCardsSummaryBinding.inflate(layoutInflater)

        // Establece esa vista como contenido de la actividad
        setContentView(movementDetailBinding.root)

        AnalyticsTracker.trackScreen("Resumen de Carga", "152")
        AzkargaApplication.getInstance().getAppComponent().inject(this)
        observeViewModels()
        underlineViews()
        readIntentExtras()
        // A history entry loads by charging and session id, while a live summary also receives the
        // transaction id.
        if (viewModel.isFromHistory) viewModel.loadHistorySummary(chargingId, sessionId)
        else  viewModel.loadSummary(chargingId, sessionId, transactionId)
    }

    /**
     * Re-checks the phrase flags and may finish the screen through the navigator each time it
     * returns to the foreground, then reapplies the status bar colour.
     */
    override fun onResume() {
        super.onResume()
        inspirationalPhraseManager.checkAccountFlags(inspirationalPhraseViewModel, inspirationalPhraseViewModel.userIdOrDefault)
        inspirationalPhraseManager.finishIfNoPhrases(this)
        applyStatusBarColor()
    }

    /**
     * Also reached from the banner links and the menu back item, so every one of them resets the
     * phrase flags and returns 5001.
     */
    public override fun onBackPressed() {
        // Cuando presiona el botón regresar del dispositivo
        inspirationalPhraseManager.resetFlags()
        this.setResult(5001)
        finish()
        super.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only the PDF viewer's request is handled; results of other requests are ignored here.
        if (requestCode == 7000 && resultCode == RESULT_OK) {
            viewModel.setInvoiceAvailable(true)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.quantum_menu, menu) // Infla el menú que contiene el botón

        // Obtén el botón de regreso
        val backButton = menu.findItem(R.id.quantum_menu_back)
        val backIcon: Drawable? = backButton.getIcon()

        // Asegúrate de que el icono no es nulo
        if (backIcon != null) {
            // mutate gives this icon its own drawable state, so the colour filter does not tint
            // other users of the same drawable resource.
            backIcon.mutate()

            // Establece el color del filtro utilizando PorterDuffColorFilter
            backIcon.setColorFilter(
                PorterDuffColorFilter(
                    ContextCompat.getColor(
                        this,
                        R.color.color_action_iconbutton_secondary_default
                    ),
                    PorterDuff.Mode.SRC_ATOP
                )
            )
        }
        return true // Indica que el menú se mostró con éxito
    }

    override fun onDestroy() {
        super.onDestroy()
        // Observers are removed after super.onDestroy.
        removeObservers2()

        // Borrar el flag por si se ha activado
        FeatureFlags.getInstance().setEnabled(false)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar back item shares onBackPressed's flag reset and 5001 result.
        if (item.itemId == R.id.quantum_menu_back) {
            onBackPressed()
            return true // Indica que la selección del menú fue exitosa
        }
        // Continúa con el comportamiento predeterminado del sistema Android operativo
        return super.onOptionsItemSelected(item)
    }

    fun refreshSummary() {
        // Prepara los datos del resumen y reconstruye la UI
        viewModel.prepareSummary(this)
        bindContent()
    }

    /**
     * Called for both invoice and blob results. A null response or a null documento shows the
     * general error instead of the viewer.
     */
    fun handleInvoiceResponse(downloadInvoiceResponse: DownloadInvoiceResponse?) {
        hideSnackBar()
        // Pairs with the startTimeout call in downloadInvoice.
        historyViewModel.cancelTimer(false)
        if (downloadInvoiceResponse != null && downloadInvoiceResponse.documento != null) {
            openInvoicePdf(downloadInvoiceResponse)
        } else {
            viewModel.showErrorGeneral()
        }
        // Reactivar la descarga después de 1 segundo
        Handler().postDelayed({
            // Handler() binds to the looper of the thread running the observer; until this runs
            // one second later, isFetchingMore stays true and a tap on the link takes the
            // connection-error path.
            historyViewModel.setFetchingMore(false)
            movementDetailBinding.downloadInvoiceText.isClickable = true
        }, 1000)
    }

    /**
     * Reached when the link is tapped while a fetch is still in progress; the tapped view is the
     * download link, which is re-enabled by the delayed reset in handleInvoiceResponse or by the
     * timeout observer.
     */
    fun showConnectionErrorSnack(view: View) {
        // Desactivar el botón tras hacer clic
        view.isClickable = false

        // Si aún no tenemos el click listener, lo inicializamos
        if (retryClickListener == null) {
            retryClickListener =
                View.OnClickListener { v -> view.isClickable = true }
        }

        // The message is built on the first call and reused afterwards; both branches show the
        // same stored message.
        if (snackMessage == null) {
            this.snackMessage = SnackBarMessage(
                AzkargaApplication.getStringResource(R.string.error_sin_conexion_body_msg),
                SnackBarMessage.SnackbarType.ERROR_CONEXION
            )
            SnackbarHelper.showSnackbarInLayout(
                this,
                snackMessage!!,
                movementDetailBinding.viewSnack
            )
        } else {
            SnackbarHelper.showSnackbarInLayout(
                this,
                snackMessage!!,
                movementDetailBinding.viewSnack
            )
        }
    }

    /**
     * Creates a new message on each call and does not store it in snackMessage.
     */
    fun showNoticeSnack() {
        val snackBarMessage = SnackBarMessage(
            getString(R.string.fra_procesandose_mensaje),
            SnackBarMessage.SnackbarType.AVISO
        )
        SnackbarHelper.showSnackbarInLayout(
            this,
            snackBarMessage,
            movementDetailBinding.viewSnack
        )
    }

    /**
     * Routes the tap: support-contact cases open the phone dialog, an active fetch shows the
     * connection snackbar, a charge still in progress shows a notice, and otherwise one invoice is
     * requested.
     */
    fun downloadInvoice(view: View) {
        if (viewModel.requiresSupportContact()) {
            showSupportPhoneDialog()
        } else {
            if (!historyViewModel.isFetchingMore) {
                val lastTransaction: Transaction? = accountManager.newTransaction.value
                val connectedHose: Boolean? = lastTransaction?.connectedHose
                val transactionCuprId: Int? = lastTransaction?.cuprId

                // Si la manguera está conectada o el cuprId coincide, solo se muestra un aviso
                if (connectedHose == true || cuprId?.toInt() == transactionCuprId) {
                    showNoticeSnack()
                    return
                }
                // A non-null ticketId is passed along as the flag saying the invoice already
                // exists.
                val isInvoiceExists = viewModel.ticketId != null // Verifica si existe la factura
                val movementIds: MutableList<Int?> = ArrayList()
                movementIds.add(viewModel.movementId)

                // The fetching flag blocks repeat requests until handleInvoiceResponse's delayed
                // reset or the timeout observer clears it.
                historyViewModel.setFetchingMore(true)
                historyViewModel.startTimeout()

                hideSnackBar()
                historyViewModel.fetchInvoices(
                    movementIds,
                    isInvoiceExists
                ) // Llama a fetchInvoices
            } else {
                showConnectionErrorSnack(view)
            }
        }
    }

    /**
     * Formats the support message with the configured phone number and shows a dialog whose
     * shown-callback opens the dialer.
     */
    private fun showSupportPhoneDialog() {
        val supportPhoneTitle = getString(R.string.contratante)
        val supportPhoneMessage = getString(R.string.ponte_contacto_soporte)
        val contactUsPhone: String? = AzkargaApplication.getInstance()
            .getConfigValue("com.prinevio.azkarga.CUSTOMER_SUPPORT_PHONE")
        val message = String.format(supportPhoneMessage, contactUsPhone)

        AppDialogCustomView.showDialogWithCallback(
            this,
            true,
            null,
            supportPhoneTitle,
            message,
            getString(R.string.ok),
            null,
            object : DialogLifecycleListener {
                override fun onDialogShown(dialog: Dialog) {
                    // The dial intent starts as soon as the dialog is shown, and the dialog is
                    // then dismissed; ACTION_DIAL opens the dialer with the number filled in but
                    // does not place the call.
                    val callIntent =
                        Intent(Intent.ACTION_DIAL)
                    // The config value is read again here; a missing value is formatted as the
                    // text "null" in the tel URI.
                    val phoneUri = String.format(
                        "tel:%1\$s",
                        AzkargaApplication.getInstance()
                            .getConfigValue("com.prinevio.azkarga.CUSTOMER_SUPPORT_PHONE")
                    )
                    callIntent.setData(Uri.parse(phoneUri))
                    startActivity(callIntent)
                    dialog.dismiss()
                }

                override fun onDialogDismissed(dialog: Dialog) {}
            },
            false
        )
    }

    companion object {
        /**
         * The tag comes from the class that performs the lookup at runtime rather than from a
         * string literal.
         */
        val TAG: String = MethodHandles.lookup().lookupClass().getSimpleName()
    }
}
