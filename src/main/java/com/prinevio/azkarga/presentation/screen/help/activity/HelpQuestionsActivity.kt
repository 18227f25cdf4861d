/*
 * Shows the questions of one help category, picked out of a full FAQ list passed in the launching
 * Intent. onCreate injects dependencies, inflates the layout and reads the "question" list,
 * "item_id", "item_title" and an optional "faqId" from the extras. It then styles the bars, wires
 * the close controls and builds the view model, and only then calls showQuestions. showQuestions
 * keeps the FAQs whose categoryId equals itemId and hands them to a FaqAdapter, shows
 * noResultsView when none match, and scrolls to a given FAQ when faqId is set.
 */
package com.prinevio.azkarga.presentation.screen.help.activity

import android.graphics.Paint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.prinevio.azkarga.AzkargaApplication
import com.prinevio.azkarga.R
import com.prinevio.azkarga.data.model.help.model.FaqHelpR
import javax.inject.Inject
import unnamed.AppBaseActivity
import unnamed.FaqAdapter
import unnamed.HelpQuestionsBinding
import unnamed.RegisterViewModel
import unnamed.ScreenViewModelFactory

public class HelpQuestionsActivity : AppBaseActivity() {
    companion object

    private var faqs: List<FaqHelpR> = emptyList()
    private var itemId: String? = null
    private var itemTitle: String? = null
    /**
     * Stays empty unless the launcher supplies "faqId"; an empty value skips the scroll in
     * showQuestions.
     */
    private var faqId: String = ""

    @Inject
    public lateinit var viewModelFactory: ScreenViewModelFactory
    lateinit var viewModel: RegisterViewModel

    lateinit var binding: HelpQuestionsBinding

    override fun onCreate(
        savedInstanceState: Bundle?
    ) {
        super.onCreate(
            savedInstanceState
        )

        // Injection runs before initViewModel, which reads viewModelFactory; reading that lateinit
        // field unset would throw.
        AzkargaApplication
            .getInstance()
            .getAppComponent().inject(this)

        binding = HelpQuestionsBinding.inflate(
            layoutInflater
        )

        setContentView(
            binding.root
        )

        faqs = intent.extras?.getSerializable("question")
                as List<FaqHelpR>

        itemId = intent.getStringExtra(
            "item_id"
        )

        itemTitle = intent.getStringExtra(
            "item_title"
        )

        // The extra is checked first so a missing "faqId" leaves the field empty instead of
        // becoming the text "null" through toString.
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

        // showQuestions runs last because it needs the binding and the itemId, itemTitle and faqId
        // fields read above.
        applyBaseLayout()
        setupListeners()
        initViewModel()
        showQuestions(
            faqs = faqs
        )
    }

    /**
     * Applies the base layout.
    */
    private fun applyBaseLayout() {
        applyBarStyle(
            R.color.status_bar_default,
            binding.resultsList,
            binding.root
        )
    }

    /**
     * Initializes the view model.
    */
    fun initViewModel() {
        viewModel = ViewModelProvider(
            owner = this,
            factory = viewModelFactory
        ).get(
            RegisterViewModel::class.java
        )
    }

    /**
     * Displays the FAQs.
     *
     * @param faqs The faqs.
    */
    fun showQuestions(
        faqs: List<FaqHelpR>
    ) {
        val filteredFaqs: MutableList<FaqHelpR> = mutableListOf()
        // For each match the header is set again and the adapter is rebuilt over the growing list;
        // e.g. categories [A, B, A] with itemId A set the adapter twice, ending with two rows.
        faqs.forEach { faq ->
            if (
                faq.categoryId == itemId
            ) {
                with(
                    binding.includedBinding
                ) {
                    titleView.text = itemTitle
                    // Bitwise or adds the underline flag while keeping the flags already set on
                    // the text paint.
                    linkView.paintFlags = linkView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                }
                filteredFaqs.add(
                    faq
                )
                if (filteredFaqs.isNotEmpty()) {
                    binding.resultsList.adapter = FaqAdapter(
                        filteredFaqs,
                        this
                    )
                } else {
                    binding.noResultsView.visibility = View.VISIBLE
                }
            }
        }
        // No FAQ matched itemId, so the list gets no adapter and the empty-state view is shown.
        if (filteredFaqs.isEmpty()) {
            binding.noResultsView.visibility = View.VISIBLE
        }
        // The scroll only runs when resultsList holds a FaqAdapter, and relies on faqId being numeric
        // text. A value like "abc" makes toInt throw.
        if (
            faqId.isNotBlank() && binding.resultsList.adapter is FaqAdapter
        ) {
            binding.resultsList.scrollToPosition(
                (binding.resultsList.adapter
                        as FaqAdapter).selectById(
                    faqId.toInt()
                )
            )
        }
    }

    /**
     * Sets up the listeners.
    */
    fun setupListeners() {
        with(
            binding.includedBinding
        ) {
            // Both controls only call finish, closing this screen.
            linkView.setOnClickListener {
                finish()
            }

            closeButton.setOnClickListener {
                finish()
            }
        }
    }
}
