/*
 * Runs the help screen, which shows a loading state, asks HelpViewModel for help content and fills
 * in the FAQ and contact cards, the video gallery, the driving tips and an optional help link once
 * that content arrives. onCreate must call its steps in order: the binding and injection come
 * first, readExtras sets faqId before any data is bound, and observeData creates both view models
 * before loadHelp, which runs only through the nullable helpViewModel. LiveData observers drive
 * the rest: the help data goes to bindItemVideos, which may ask for the help link, and the link
 * then goes to bindHelpLink. Other screens get their lists as Gson JSON strings in intent extras.
 */
package com.prinevio.azkarga.presentation.screen.help.activity

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.prinevio.azkarga.AzkargaApplication
import com.prinevio.azkarga.R
import com.prinevio.azkarga.data.model.help.model.CategoryXHelpR
import com.prinevio.azkarga.data.model.help.model.FaqsHelpR
import com.prinevio.azkarga.data.model.help.model.GalleryHelpR
import com.prinevio.azkarga.data.model.help.model.ItemVideosHelpR
import com.prinevio.azkarga.data.model.help.model.TipsCategory
import com.prinevio.azkarga.data.model.help.model.TipsHelpR
import com.prinevio.azkarga.data.model.help.model.VideoHelpR
import com.prinevio.azkarga.presentation.model.AccountManager
import com.prinevio.azkarga.presentation.screen.contact.ContactUsActivity
import com.prinevio.azkarga.presentation.utils.htmlviewer.HtmlViewerActivity
import javax.inject.Inject
import kotlin.Pair as ActionItem
import unnamed.AppBaseActivity
import unnamed.CacheDataStore
import unnamed.CategoriesAdapter
import unnamed.CategoryItem
import unnamed.HelpRebrandingBinding
import unnamed.HelpViewModel
import unnamed.ImageLoader
import unnamed.InspirationalPhraseNavigator
import unnamed.InspirationalPhraseViewModel
import unnamed.SnackBarMessage
import unnamed.SnackbarHelper
import unnamed.StatusBarHelper
import unnamed.SpannableLinkBuilder
import unnamed.ScreenViewModelFactory
import unnamed.toSerializable

class HelpRebrandingActivity : AppBaseActivity() {

    /**
     * Registered in onCreate, before the activity starts, as the Activity Result API needs. It
     * only launches ContactUsActivity, and a RESULT_OK from that screen also finishes this one.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>

    /**
     * Stays empty unless the launching intent has a "faqId" string. When it is set, bindFaqs opens
     * HelpSectionsActivity straight away for that entry.
     */
    private var faqId = ""

    @Inject
    lateinit var inspirationalPhraseManager: InspirationalPhraseNavigator

    @Inject
    lateinit var viewModelFactory: ScreenViewModelFactory

    /**
     * Null until observeData runs, so every earlier safe call on it does nothing, including the
     * loadHelp in onCreate if the order changes.
     */
    private var helpViewModel: HelpViewModel? = null

    @Inject
    lateinit var accountManager: AccountManager

    /**
     * Set in observeData during onCreate; onResume reads it and works only because onCreate always
     * runs first.
     */
    lateinit var inspirationalPhraseViewModel: InspirationalPhraseViewModel

    /**
     * Resets the phrase navigator's flags before the default back handling; both toolbar back
     * controls come through here.
     */
    override fun onBackPressed() {
        inspirationalPhraseManager.resetFlags()
        super.onBackPressed()
    }
    private lateinit var binding: HelpRebrandingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HelpRebrandingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Injection must happen before observeData, which reads viewModelFactory, or the lateinit
        // fields would throw.
        AzkargaApplication.getInstance().getAppComponent().inject(this)
        resultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
                if (result.resultCode == RESULT_OK) {
                    finish()
                }
            }
        setupToolbar()
        // Must come before observeData so faqId is set by the time the first help data is bound.
        readExtras()
        setupLinks()
        observeData()
        // Hides every section until data arrives; showContent shows them again.
        showLoadingState()
        helpViewModel?.loadHelp()
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume: it checks the account flags for the current user id, and the
        // navigator may then finish this activity if there are no phrases.
        inspirationalPhraseManager.checkAccountFlags(
            inspirationalPhraseViewModel,
            inspirationalPhraseViewModel.getUserIdOrDefault()
        )
        inspirationalPhraseManager.finishIfNoPhrases(this)
        updateTutorial()
    }

    /**
     * Styles the snackbar area, the status bar and the tutorial container again on each resume.
     */
    private fun updateTutorial(){
        setupSnackbarStyle(
            R.color.status_bar_default,
            R.color.status_bar_default,
            binding.coordinatorLayout,
            binding.headerContainer
        )
        setupStatusBarStyle(R.color.status_bar_default, binding.root, binding.coordinatorLayout)
        StatusBarHelper.styleContent(binding.layoutTutorial.containerTutorial)
    }

    private fun setupLinks() {
        // Each link text is underlined by one UnderlineSpan over its whole length, from 0 to
        // length.
        val faqSpannable = SpannableString(getString(R.string.help_links_faq))
        val tutorialSpannable = SpannableString(getString(R.string.help_links_tutorial))
        faqSpannable.setSpan(UnderlineSpan(), 0, faqSpannable.length, 0)
        tutorialSpannable.setSpan(UnderlineSpan(), 0, tutorialSpannable.length, 0)
        binding.tvSeeAllVideos.text = faqSpannable
        binding.layoutTutorial.tvTutorialLink.text = tutorialSpannable
        // The tutorial link finishes the screen with result code 10001 instead of opening
        // anything. The click for tvSeeAllVideos is set later, in bindGallery.
        binding.layoutTutorial.tvTutorialLink.setOnClickListener {
            finishWithResult()
        }
    }

    private fun setupToolbar() {
        // The OR keeps the view's existing paint flags and adds the underline.
        binding.toolbar.tvBack.paintFlags = binding.toolbar.tvBack.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.toolbar.tvTitle.text = getString(R.string.help_title)
        binding.toolbar.btnBack.setOnClickListener {
            onBackPressed()
        }
        binding.toolbar.tvBack.setOnClickListener {
            onBackPressed()
        }
    }

    private fun readExtras() {
        val bundle: Bundle? = intent.extras
        // Copies the value only when the string extra exists; otherwise faqId keeps its empty
        // default.
        if (bundle != null && bundle.getString("faqId") != null) {
            faqId = intent.extras?.getString("faqId").toString()
        }
    }

    private fun observeData() {
        // Both view models come from the same injected factory and are scoped to this activity
        // through ViewModelProvider.
        helpViewModel = ViewModelProvider(this, viewModelFactory)[HelpViewModel::class.java]
        inspirationalPhraseViewModel = ViewModelProvider(this, viewModelFactory)[InspirationalPhraseViewModel::class.java]
        // Each phrases emission is handed to the navigator, which decides whether to open them.
        inspirationalPhraseViewModel.getPhrases().observe(this) { response ->
                inspirationalPhraseManager.openPhrasesFor(response, this, inspirationalPhraseViewModel, accountManager)
            }

        // The getters may return null, and the safe call then skips registering that observer.
        helpViewModel?.let { helpViewModel ->
            helpViewModel.getError()?.observe(this) { isErrorSnackbar ->
                showErrorSnackbar(isErrorSnackbar)
            }
            helpViewModel.getHelpData()?.observe(this) { response ->
                bindItemVideos(response)
            }
            helpViewModel.getHelpLink()?.observe(this) { response ->
                bindHelpLink(response)
            }
        }
    }

    private fun finishWithResult() {
        // Whoever launched this screen for a result gets 10001 as the result code.
        setResult(10001)
        finish()
    }

    /**
     * A false value does nothing. On true, the screen returns to its loading state and the
     * snackbar's action retries loadHelp.
     */
    private fun showErrorSnackbar(isErrorSnackbar: Boolean) {
        if (isErrorSnackbar) {
            showLoadingState()
            val snackbarMessage = SnackBarMessage(
                message = ContextCompat.getString(applicationContext, R.string.error_subscription_package_message),
                tipo = SnackBarMessage.SnackbarType.ERROR,
                actionText = ContextCompat.getString(applicationContext, R.string.sharing_snackbar_text_error),
                positiveClick = { helpViewModel?.loadHelp() }
            )
            // The snackbar goes inside binding.viewSnackBar, which is not attached to the activity
            // root.
            SnackbarHelper.showSnackbarInLayout(this, snackbarMessage, binding.viewSnackBar)
        }
    }

    /**
     * A null response skips all binding, but the help link may still be requested and the content
     * state is still shown.
     */
    private fun bindItemVideos(response: ItemVideosHelpR?) {
        response?.let {
            bindFaqs(response.getFaqs())
            bindGallery(response.getGallery(), response)
            bindTips(response.getTips())
        }

        // Only requests the link; the row appears later, through the getHelpLink observer and
        // bindHelpLink.
        if (hasTutorialAccess()) {
            helpViewModel?.loadHelpLink()
        }
        showContent()
    }

    /**
     * A null gallery leaves the title, the click listener and the list unset, but showContent
     * still makes those views visible.
     */
    private fun bindGallery(gallery: GalleryHelpR?, response: ItemVideosHelpR) {
        gallery?.let {
            val title = gallery.title
            binding.tvGalleryTitle.text = title
            val categories = buildCategoryItems(
                categories = gallery.categories,
                videos = gallery.videos
            )
            binding.tvSeeAllVideos.setOnClickListener {
                // The intent is built on click, so it reads the response current at that moment.
                startActivity(buildVideosIntent(response,title))
            }
            setupCategoriesList(categories, gallery.videos, title)
        }
    }

    private fun hasTutorialAccess(): Boolean {
        // Needs a signed-in user plus either the cached flag set to exactly "1" or the app-level
        // help link flag. For example, a signed-in user with enabledCacheData "0" and the help
        // link flag on gets true.
        return AzkargaApplication.getInstance().getUser() != null && (
                CacheDataStore.getInstance(this).enabledCacheData == "1"
                || AzkargaApplication.getInstance().isHelpLinkEnabled()
                )
    }

    private fun bindTips(tips: TipsHelpR?) {
        // With the app flag off, the tips card is always hidden, whatever the response holds.
        if (AzkargaApplication.getInstance().isDrivingTipsEnabled()) {
            tips?.let {
                binding.containerTips.visibility = View.VISIBLE
                binding.tvTipsMainTitle.text = it.getMainTitle()
                binding.tvTipsTitle.text = it.title
                binding.tvTipsDescription.text = it.description
                // The CTA is styled as a green link with an empty listener; taps on the card go to
                // the containerTips listener set below.
                binding.tvTipsCta.text = SpannableLinkBuilder.create(this, it.getCta(), R.color.link_text_green)
                    .addLink(
                        SpannableLinkBuilder.Link(text = it.getCta(), listener = {})
                    )
                    .build()
                val url = it.getImage()
                val placeholderCropCenter: RequestOptions = RequestOptions().fitCenter()

                // The image stays visible only if loading succeeds, and is removed from the layout
                // otherwise.
                ImageLoader.load(binding.imgItemTipsType, url,placeholderCropCenter) { isLoaded ->
                    binding.imgItemTipsType.visibility = if (isLoaded) View.VISIBLE else View.GONE
                }
                binding.containerTips.setOnClickListener { _ -> openDrivingTips(it.categories, it.getMainTitle()) }
            } ?: run {
                binding.containerTips.visibility = View.GONE
            }
            // With the "goToTips" extra, the tips list opens right away. This happens each time
            // help data is bound, not just once.
            if (hasGoToTips() && tips != null) {
                openDrivingTips(tips.categories, tips.getMainTitle())
            }
        } else {
            binding.containerTips.visibility = View.GONE
        }
    }

    private fun openDrivingTips(catTips: List<TipsCategory>, title: String) {
        val gson = Gson()
        // The categories travel as one JSON string, since the extras carry only the title and that
        // string.
        val gsonArrayTips = gson.toJson(catTips)
        val intent = Intent(this, ListDrivingTipsActivity::class.java)
        intent.putExtra("intent_driving_tips_title", title)
        intent.putExtra("intent_driving_tips_category", gsonArrayTips)
        startActivity(intent)
    }

    private fun bindFaqs(faqs: FaqsHelpR) {
        binding.cardContactUs.tvTitle.text = getString(R.string.help_card_contact_us)
        // Goes through resultLauncher so that a successful contact finishes this screen too.
        binding.cardContactUs.container.setOnClickListener {
            val intent = Intent(this, ContactUsActivity::class.java)
            resultLauncher.launch(intent)
        }
        faqs.faq
        faqs.categories
        binding.cardFaq.tvTitle.text = getString(R.string.help_card_faq)
        binding.cardFaq.imgArrow.visibility = View.VISIBLE
        binding.cardFaq.container.setOnClickListener {
            val intent = Intent(this, HelpSectionsActivity::class.java)
            // The whole FAQ object is passed as an extra, so the sections screen needs no second
            // load.
            intent.putExtra("faq", faqs)
            startActivity(intent)
        }
        // Runs on each help data emission, so a faqId from the intent opens the sections screen
        // every time data is bound.
        if (faqId.isNotEmpty() && faqId != "") {
            val intent = Intent(this, HelpSectionsActivity::class.java)
            intent.putExtra("faqId", faqId)
            intent.putExtra("faq", faqs)
            startActivity(intent)
        }
        binding.cardFaq.imgIcon.setImageResource(R.drawable.ic_faq_phone)
        binding.cardContactUs.imgIcon.setImageResource(R.drawable.ic_azkarga_phone)
    }

    private fun bindHelpLink(helpLink: String?) {
        // If helpLink has a value, show row of Help and open webview with the url inside
        if (!helpLink.isNullOrBlank()) {
            binding.layoutHelpLink.containerHelpLink.visibility = View.VISIBLE
            binding.layoutHelpLink.btnHelpLink.setOnClickListener {
                openHtmlViewer(helpLink)
            }
        }
    }

    private fun openHtmlViewer(helpLink: String) {
        val intent = Intent(this, HtmlViewerActivity::class.java)
        val b = Bundle()
        // The viewer reads the URL from the extras under the key "htmlViewerUrl".
        b.putString("htmlViewerUrl", helpLink)
        intent.putExtras(b)
        startActivity(intent)
    }

    fun buildCategoryItems(
        categories: List<CategoryXHelpR>,
        videos: List<VideoHelpR>
    ): List<CategoryItem> {
        // Each category id maps to its videos, kept in their original order.
        val videosByCategory = videos
            .groupBy { it.categoryId }

        val uniqueCategories = categories
            .distinctBy { it.id }
            .map { category ->
                val firstVideo = videosByCategory[category.id]?.firstOrNull()
                // A category with no videos gets an empty thumbnailUrl.
                val thumbnailUrl = firstVideo?.url ?: ""
                CategoryItem(
                    id = category.id,
                    thumbnailUrl = thumbnailUrl,
                    label = category.title,
                    subLabel = category.description
                )
            }

        return uniqueCategories
    }

    private fun setupCategoriesList(
        categories: List<CategoryItem>,
        videos: List<VideoHelpR>?,
        title: String
    ) {
        // Sets up a horizontal list; with clipToPadding off, items scroll into the padding area.
        val linearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvCategories.layoutManager = linearLayoutManager
        val adapter = CategoriesAdapter(categories, videos, this, title = title)
        binding.rvCategories.adapter = adapter
        binding.rvCategories.clipToPadding = false
    }

    private fun buildVideosIntent(response: ItemVideosHelpR, title: String): Intent {
        // Pairs each gallery category's title with its videos, filtered by categoryId. Unlike
        // buildCategoryItems, this keeps duplicate categories, and a category with no videos gets
        // an empty list.
        val actionVideos = mutableListOf<ActionItem<String, List<VideoHelpR>>>()
            response.getGallery().categories.forEach { category ->
                val videos = mutableListOf<VideoHelpR>()
                response.getGallery().videos.forEach { video ->
                    if (video.categoryId == category.id)  videos.add(video)
                }
                actionVideos.add(ActionItem(category.title, videos))
            }
        val gson = Gson()
        // toSerializable converts the pairs before Gson turns them into the JSON string extra.
        val actionGroup = gson.toJson(toSerializable(actionVideos))
        val intent = Intent(this, MobilityThirtySecondsActivity::class.java)
        intent.putExtra("intent_mobility_title", title)
        intent.putExtra("intent_mobility_videos", actionGroup)
        // The first category's title is sent as the category that starts selected.
        intent.putExtra("intent_mobility_category",response.getGallery().categories[0].title)
        return intent
    }

    private fun hasGoToTips(): Boolean {
        val bundle = intent.extras
        // Bundle.getBoolean returns false when the key is missing, so only an explicit true extra
        // counts.
        if (bundle != null && bundle.getBoolean("goToTips")) {
            return true
        }
        return false
    }

    /**
     * Shows the sections loaded with the data. The help link row and the tips card are left as
     * they are, since bindHelpLink and bindTips control them.
     */
    private fun showContent() {
        binding.layoutLoading.loadingIndicator.visibility = View.GONE
        binding.tvSeeAllVideos.visibility = View.VISIBLE
        binding.coordinatorLayout.visibility = View.GONE
        binding.rvCategories.visibility = View.VISIBLE
        updateTutorialVisibility()
        binding.cardContactUs.container.visibility = View.VISIBLE
        binding.cardFaq.container.visibility = View.VISIBLE
        binding.tvGalleryTitle.visibility = View.VISIBLE
    }

    private fun updateTutorialVisibility() {
        // The tutorial block shows only when the cached walkthrough flag is exactly "1"; it is
        // read from the application context.
        val isTutorialEnabled = CacheDataStore.getInstance(AzkargaApplication.getAppContext()).enabledHelpWalkThrough == "1"
        //If it is true, you have tutorial conections.
        if (isTutorialEnabled) binding.layoutTutorial.containerTutorial.visibility = View.VISIBLE
        else binding.layoutTutorial.containerTutorial.visibility = View.GONE
    }

    /**
     * Also hides the help link row and the tips card, so a retry after an error starts from a
     * blank state.
     */
    private fun showLoadingState() {
        binding.rvCategories.visibility = View.GONE
        binding.layoutTutorial.containerTutorial.visibility = View.GONE
        binding.cardContactUs.container.visibility = View.GONE
        binding.cardFaq.container.visibility = View.GONE
        binding.layoutLoading.loadingIndicator.visibility = View.VISIBLE
        binding.coordinatorLayout.visibility = View.VISIBLE
        binding.tvSeeAllVideos.visibility = View.GONE
        binding.tvGalleryTitle.visibility = View.GONE
        binding.layoutHelpLink.containerHelpLink.visibility = View.GONE
        binding.containerTips.visibility = View.GONE
    }

    companion object {
        const val MAX_ITEMS = 8
    }

}
