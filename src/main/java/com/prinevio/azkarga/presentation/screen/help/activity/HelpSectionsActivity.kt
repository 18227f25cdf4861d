/*
 * Shows the help sections screen, a list of FAQ categories and below it only the FAQs flagged as
 * highlighted, both taken from a FaqsHelpR passed in the "faq" extra. Choosing a category opens
 * HelpQuestionsActivity with that category's id and title plus the full FAQ list, which that
 * screen filters itself. When the launcher passes a "faqId", setupAdapters opens the questions
 * screen straight away for that FAQ's category and forwards the id so it can scroll to it.
 * Alongside this, an InspirationalPhraseViewModel is observed, and its navigator is checked on
 * every resume and reset on back.
 */
package com.prinevio.azkarga.presentation.screen.help.activity

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.prinevio.azkarga.AzkargaApplication
import com.prinevio.azkarga.R
import com.prinevio.azkarga.data.model.help.model.CategoryHelpR
import com.prinevio.azkarga.data.model.help.model.FaqHelpR
import com.prinevio.azkarga.data.model.help.model.FaqsHelpR
import com.prinevio.azkarga.presentation.model.AccountManager
import javax.inject.Inject
import unnamed.AnalyticsTracker
import unnamed.AppBaseActivity
import unnamed.FaqCategoriesAdapter
import unnamed.FaqAdapter
import unnamed.InspirationalPhraseNavigator
import unnamed.InspirationalPhraseViewModel
import unnamed.RegisterViewModel
import unnamed.SearchResultsBinding
import unnamed.ScreenViewModelFactory

public class HelpSectionsActivity : AppBaseActivity() {

    companion object

    /**
     * Set in onCreate before showFaqs; startQuestionsActivity reads its faq list, so it must not
     * run before that assignment.
     */
    private lateinit var faqs: FaqsHelpR
    /**
     * Empty unless the launcher supplied "faqId"; when set it triggers the automatic open in
     * setupAdapters.
     */
    private var faqId: String = ""

    @Inject
    lateinit var accountManager: AccountManager
    @Inject
    public lateinit var viewModelFactory: ScreenViewModelFactory
    lateinit var viewModel: RegisterViewModel
    public lateinit var inspirationalPhraseViewModel: InspirationalPhraseViewModel
    @Inject
    public lateinit var inspirationalPhraseManager: InspirationalPhraseNavigator

    lateinit var binding: SearchResultsBinding

    override fun onBackPressed() {
        inspirationalPhraseManager.resetFlags()
        super.onBackPressed()
    }

    override fun onCreate(
        savedInstanceState: Bundle?
    ) {
        super.onCreate(
            savedInstanceState
        )

        binding =
            SearchResultsBinding.inflate(
                layoutInflater
            )

        setContentView(
            binding.root
        )

        // Injection must precede setupViewModels, which uses viewModelFactory,
        // inspirationalPhraseManager and accountManager.
        AzkargaApplication
            .getInstance()
            .getAppComponent()
            .inject(this)

        setupViewModels()

        faqs = intent.extras?.getSerializable("faq")
                as FaqsHelpR

        if (
            intent.extras?.getString(
                "faqId"
            ) != null
        ) {
            faqId = intent
                .extras
                ?.getString(
                    "faqId"
                ).toString()
        }

        // faqs and faqId are read first because setupAdapters, reached through showFaqs, uses
        // both.
        showFaqs(
            faqs = faqs
        )
    }

    override fun onResume() {
        super.onResume()

        // On every resume the account flags are checked for the current user id or its default,
        // then finishIfNoPhrases gets this activity, and the bar style is reapplied.
        inspirationalPhraseManager.checkAccountFlags(
            inspirationalPhraseViewModel,
            inspirationalPhraseViewModel.getUserIdOrDefault()
        )

        inspirationalPhraseManager.finishIfNoPhrases(
            this
        )

        applyBaseLayout()
    }

    /**
     * Applies the base layout.
     */
    private fun applyBaseLayout() {
        applyBarStyle(
            R.color.status_bar_default,
            binding.listItems,
            binding.root
        )
    }

    /**
     * Sets up the view models.
     */
    private fun setupViewModels() {
        viewModel = ViewModelProvider(
            owner = this,
            factory = viewModelFactory
        ).get(
            RegisterViewModel::class.java
        )

        inspirationalPhraseViewModel = ViewModelProvider(
            owner = this,
            factory = viewModelFactory
        ).get(
            InspirationalPhraseViewModel::class.java
        )

        // Each emitted phrase list goes to openPhrasesFor together with this activity, the phrase
        // view model and accountManager.
        inspirationalPhraseViewModel.getPhrases().observe(
            this
        )  { listInfoTip ->
            inspirationalPhraseManager.openPhrasesFor(
                listInfoTip,
                this,
                inspirationalPhraseViewModel,
                accountManager
            )
        }
    }

    /**
     * Displays the FAQs.
     *
     * @param faqs The faqs.
     */
    fun showFaqs(
        faqs: FaqsHelpR
    ) {
        binding.contentContainer.visibility = View.VISIBLE

        // setHelpTitle must come before trackBoxClick, which logs the normalized actionText as
        // "box_copy"; reversed, the event would carry the layout's previous text.
        setHelpTitle()
        setupAdapters(
            faqs = faqs
        )
        setupClickListeners()
        trackBoxClick()

        with(
            binding.statusLayout
        ) {
            selectButton.paintFlags = selectButton.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }
    }

    fun trackBoxClick() {
        // Logs a "clic_box" event with screen name "resolve_queries" and the normalized title
        // text.
        AnalyticsTracker.trackEvent(
            this,
            "clic_box",
            Bundle().apply {
                putString(
                    "screen_name",
                    "resolve_queries"
                )
                putString(
                    "box_copy",
                    AnalyticsTracker.normalizeKey(binding.statusLayout.actionText.text.toString())
                )
            }
        )
    }

    /**
     * Sets the title.
     */
    fun setHelpTitle() {
        with(
            binding.statusLayout
        ) {
            actionText.text = getString(
                R.string.help_card_faq
            )
        }
    }

    /**
     * Sets up the adapters.
     *
     * @param faqs The faqs.
     */
    fun setupAdapters(
        faqs: FaqsHelpR
    ) {
        viewModel.loadLegalUrls(
            this
        )

        // The categories are copied into a new list for the adapter; the click handler indexes
        // faqs.categories by position, which lines up because the copy keeps every element in
        // order.
        val list: MutableList<CategoryHelpR> = mutableListOf()

        faqs.categories.let {
            list.addAll(
                elements = it
            )
            binding.listCategories.adapter = FaqCategoriesAdapter(
                list = list
            ) { _, position ->
                val intent = Intent(
                    this,
                    HelpQuestionsActivity::class.java
                )
                intent.putExtra(
                    "item_id",
                    faqs.categories[position].id
                )
                intent.putExtra(
                    "item_title",
                    faqs.categories[position].title
                )
                // The whole FAQ list is sent, not just this category's; HelpQuestionsActivity
                // filters it by item_id. No faqId is put here, so that screen does not scroll.
                intent.putExtra(
                    "question",
                    faqs.faq
                )
                startActivity(
                    intent
                )
            }
        }

        val itemFaqs = faqs.faq

        if (
            faqId.isNotBlank()
        ) {
            // Each FAQ whose id, as text, equals faqId launches the questions screen; e.g. faqId
            // "12" matches an FAQ with id 12 and opens its category during onCreate. Duplicate ids
            // would launch it more than once.
            itemFaqs.forEach { faq ->
                if (
                    faq.id.toString() == faqId
                ) {
                    startQuestionsActivity(
                        list = list,
                        faq = faq
                    )
                }
            }
        }

        // Only FAQs with highlighted set are listed here; if none are, listItems gets an empty
        // adapter.
        val highlightedFaqs: MutableList<FaqHelpR> = mutableListOf()

        highlightedFaqs.addAll(
            itemFaqs.filter {
                it.highlighted
            }
        )

        binding.listItems.adapter = FaqAdapter(
            highlightedFaqs,
            this
        )
    }

    /**
     * Sets up the listeners.
     */
    fun setupClickListeners() {
        binding.statusLayout.selectButton.setOnClickListener {
            finish()
        }
        binding.statusLayout.closeButton.setOnClickListener {
            finish()
        }
    }

    /**
     * Starts the questions activity.
     *
     * @param list The list of categories.
     * @param faq The FAQ.
     */
    fun startQuestionsActivity(
        list: List<CategoryHelpR>,
        faq: FaqHelpR
    ) {
        val intent = Intent(
            this,
            HelpQuestionsActivity::class.java
        )
        list.forEach {
            // Extras are set only for the category whose id equals the FAQ's categoryId; if none
            // matches, only "question" is put.
            if (
                it.id == faq.categoryId
            ) {
                intent.putExtra(
                    "item_id",
                    it.id
                )
                intent.putExtra(
                    "item_title",
                    it.title
                )
                intent.putExtra(
                    "faqId",
                    faqId
                )
            }
        }
        intent.putExtra(
            "question",
            faqs.faq
        )
        startActivity(
            intent
        )
    }
}
