package com.prinevio.azkarga.presentation.screen.myiberdrola

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.prinevio.azkarga.AzkargaApplication
import com.prinevio.azkarga.R
import com.prinevio.azkarga.data.model.miPrinevio.GetBenefit
import com.prinevio.azkarga.domain.model.MyPrinevioCollective
import com.prinevio.azkarga.presentation.model.AccountManager
import javax.inject.Inject
import unnamed.AppBaseActivity
import unnamed.BenefitsAdapter
import unnamed.BooleanIntConverter
import unnamed.CacheDataStore
import unnamed.MyPrinevioBenefitsBinding
import unnamed.StepBenefitsAdapter
import unnamed.ScreenViewModelFactory

/**
 * `MyPrinevioBenefitsActivity` is the main screen for displaying information
 * about the benefits associated with a collective plan.
 *
 * This activity extends `AppBaseActivity` and populates its UI with static content.
 */
class MyPrinevioBenefitsActivity : AppBaseActivity() {
    lateinit var binding: MyPrinevioBenefitsBinding
    lateinit var viewModelFactory: ScreenViewModelFactory
    private lateinit var listAdapter : BenefitsAdapter
    private lateinit var listStepBenefitAdapter : StepBenefitsAdapter
    /**
     * Stays null when there is no current account or that account has no collective. The card then
     * falls back to the informative icon.
     */
    private var myPrinevioCollective : MyPrinevioCollective? = null

    @Inject
    lateinit var accountManager: AccountManager

    /**
     * Initializes the activity, sets up the layout, and triggers the initial
     * content setup.
     *
     * @param savedInstanceState If the activity is being re-initialized after previously being shut down, this Bundle
     * contains the data it most recently supplied in [onSaveInstanceState]. Otherwise, it is null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MyPrinevioBenefitsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must run before accountManager is read below; reading the @Inject lateinit field earlier
        // throws UninitializedPropertyAccessException.
        AzkargaApplication.getInstance().getAppComponent().inject(this)

        // Read once at creation. Nothing here observes later changes, so the collective card keeps
        // this snapshot.
        myPrinevioCollective = (accountManager.newAccount.value)?.myPrinevioCollective

        // Unlike the product plan screens, the snackbar here is shown only on creation, not on
        // every resume.
        showSnackbar()

        // Runs after the collective is read, because setupCollectiveCard depends on it.
        setupContent()
    }

    /**
     * Sets up the top header section of the screen, configuring the back button.
     *
     * This includes setting the navigation icon background and click listener.
     */
    private fun setupHeader() {
        with(binding.backButton) {
            visibility = View.VISIBLE
            background = ContextCompat.getDrawable(context, com.prinevio.azkarga.R.drawable.icon_arrow)
            setOnClickListener { finish() }
        }

        binding.headerBackground.background = ContextCompat.getDrawable(
            this,
            R.drawable.background_mainproducts_topbar
        )
    }

    /**
     * Displays the snackbar.
     */
    private fun showSnackbar() {
        displaySnackbar(R.color.status_bar_default, binding.root, binding.backButton)
    }

    /**
     * Calls each individual setup method to populate the various sections of the UI.
     *
     * This centralizes the content configuration for a clean and organized `onCreate`.
     */
    private fun setupContent() {
        setupHeader()
        setupBenefitsList()
        setupCollectiveCard()
        setupFeatures()
        setupStepBenefits()
        setupClickListeners()
    }

    /**
     * Configures the "Collective" information card.
     *
     * This method sets the icon, title and description for the collective introduction.
     */
    fun setupCollectiveCard() {

        var imageResId: Int
        // Only an adhered collective whose cardPrinevioCollective is false gets the converter's
        // icon. A null collective, or a null or other value in either flag, uses the purple
        // informative icon.
        if(myPrinevioCollective != null && myPrinevioCollective?.adhered == true && myPrinevioCollective?.cardPrinevioCollective == false) {
            imageResId = BooleanIntConverter.toIconResource(myPrinevioCollective)
        } else {
            imageResId = R.drawable.pop001_informative_purple
        }

        binding.collectiveIcon.background = ContextCompat.getDrawable(
            this,
            imageResId
        )

        binding.collectiveTitle.text = this.getString(R.string.per_collective_events_collective_title)
        binding.collectiveDescription.text = this.getString(R.string.per_collective_card_benefit_one_description)
    }

    /**
     * Configures the two main feature cards in the middle of the screen.
     *
     * This includes setting the title, description, and an informational icon for each feature.
     */
    fun setupFeatures() {
        // First feature
        with(binding) {
            feature1Icon.background = ContextCompat.getDrawable(
                this@MyPrinevioBenefitsActivity,
                R.drawable.ic_card_collective_discounter
            )
            feature1Title.text = getString(R.string.per_information_collective_feature_title_one)
            feature1Description.text = getString(R.string.per_information_collective_feature_one_description)

            // Second feature
            feature2Icon.background = ContextCompat.getDrawable(
                this@MyPrinevioBenefitsActivity,
                R.drawable.ic_card_collective_0
            )
            feature2Title.text = getString(R.string.per_information_collective_feature_title_two)
            feature2Description.text = getString(R.string.per_information_collective_feature_two_description)
        }
    }

    /**
     * Configures the RecyclerView for the list of benefits. It populates the list with several `GetBenefit` objects representing the different types of benefits.
     */
    private fun setupBenefitsList() {
        // Benefits list
        val benefits = listOf(
            GetBenefit(
                title = getString(R.string.per_information_collective_benefit_one),
                subTitle = null,
                image = R.drawable.ic_benefit_check
            ),
            GetBenefit(
                title = getString(R.string.per_information_collective_benefit_four),
                subTitle = null,
                image = R.drawable.ic_benefit_check
            ),
            GetBenefit(
                title = getString(R.string.per_information_collective_benefit_eight),
                subTitle = null,
                image = R.drawable.ic_benefit_check
            ),
            GetBenefit(
                title = getString(R.string.per_information_collective_benefit_three),
                subTitle = null,
                image = R.drawable.ic_benefit_check
            ),
            GetBenefit(
                title = getString(R.string.per_information_collective_benefit_two),
                subTitle = null,
                image = R.drawable.ic_benefit_check
            )
        )

        // Items are set before the adapter is attached, so the first layout already has all five
        // rows.
        listAdapter = BenefitsAdapter(this)
        // Rows are shown in list order (one, four, eight, three, two), not in the numeric order of
        // the string names.
        listAdapter.setItems(benefits)

        binding.benefitsRecycler.adapter = listAdapter
        binding.benefitsRecycler.layoutManager = LinearLayoutManager(this)
    }

    /**
     * Configures the RecyclerView for the "step-by-step" benefits.
     *
     * This list uses a custom adapter (`StepBenefitsAdapter`) and explicitly disables scrolling.
     */
    fun setupStepBenefits() {
        // Step benefits list
        val stepBenefits = listOf(
            GetBenefit(
                title = getString(R.string.per_information_collective_feature_title_three),
                subTitle = getString(R.string.per_information_collective_feature_three_description),
                image = R.drawable.ic_card_collective_1
            ),
            GetBenefit(
                title = getString(R.string.per_information_collective_feature_title_four),
                subTitle = getString(R.string.per_information_collective_feature_four_description),
                image = R.drawable.ic_card_collective_2
            ),
            GetBenefit(
                title = getString(R.string.per_information_collective_feature_title_five),
                subTitle = getString(R.string.per_information_collective_feature_five_description),
                image = R.drawable.ic_card_collective_3
            )
        )
        listStepBenefitAdapter = StepBenefitsAdapter(this)
        listStepBenefitAdapter.setItems(stepBenefits)

        binding.stepBenefitsRecycler.adapter = listStepBenefitAdapter
        // Vertical scrolling is disabled inside this list, so the three steps are laid out in full
        // and never scroll within the list itself.
        binding.stepBenefitsRecycler.layoutManager = object : LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            override fun canScrollVertically(): Boolean = false
        }
        // Nested scrolling is turned off to match the non-scrolling layout manager, and the
        // overscroll effect is suppressed below for the same reason.
        binding.stepBenefitsRecycler.isNestedScrollingEnabled = false
        binding.stepBenefitsRecycler.overScrollMode = View.OVER_SCROLL_NEVER
    }

    /**
     * Sets up the click listener for the main call-to-action button.
     *
     * When clicked, it opens the contracting URL from `CacheDataStore` in an external app.
     */
    fun setupClickListeners() {
        binding.websiteButton.setOnClickListener {
            // The URL is read when the button is clicked, not at creation, so the latest cached
            // value is used.
            val value = CacheDataStore.getInstance(applicationContext ).urlContratacionTarjeta!!
            // A blank or whitespace-only value makes the click do nothing. Otherwise the trimmed
            // value is used, so "  value  " becomes "value" before parsing.
            if (value.trim().isNotEmpty()) {
                val uri = Uri.parse(value.trim())
                val intent = Intent(Intent.ACTION_VIEW, uri)
                startActivity(intent)
            }
        }
    }
}
