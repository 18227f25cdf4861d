/*
 * Drives the community news screen: a paged feed of news items, a badge header with up to three
 * badges, an inspirational-phrase card, a promo block and a queue of badge popups, and it passes
 * user actions on news to the view model. On view creation it injects dependencies, builds the
 * adapter, subscribes to the view model's LiveData and only then requests the first page. Every
 * feed request carries currentNewsId as a cursor: null makes the response replace the list, and
 * any other value makes it append. A share is confirmed either by a broadcast carrying the news id
 * or, below Android R, by watching the clipboard, and both paths mark the item shared and record
 * the interaction. onResume uses wasResumed, shareLaunched and returnedFromActivity to decide
 * whether to reload the feed from the start.
 */
package com.prinevio.azkarga.presentation.screen.community

import android.animation.Animator
import android.app.Activity
import android.app.Dialog
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.prinevio.azkarga.AzkargaApplication
import com.prinevio.azkarga.R
import com.prinevio.azkarga.data.model.community.Badge
import com.prinevio.azkarga.data.model.community.Comment
import com.prinevio.azkarga.data.model.community.CommentResponse
import com.prinevio.azkarga.data.model.community.CommunityNews
import com.prinevio.azkarga.data.model.community.GetCommunityNewsResponse
import com.prinevio.azkarga.data.model.community.VisiblePopup
import com.prinevio.azkarga.data.model.inspirationalphrase.InspirationalPhraseResponse
import com.prinevio.azkarga.manager.GeneralDataShared
import com.prinevio.dependencies.clases.BaseFragment
import com.prinevio.azkarga.presentation.model.AccountManager
import com.prinevio.azkarga.presentation.screen.community.broadcastreceiver.ShareBroadcastReceiver
import com.prinevio.azkarga.presentation.screen.inspirationalphrases.TemplateTypeWrappedActivity
import com.prinevio.azkarga.presentation.screen.main.MainActivity
import com.prinevio.azkarga.presentation.screen.map.details.AddCommentBottomSheetFragment
import com.prinevio.core.data.model.ApiError
import java.lang.invoke.MethodHandles
import java.util.ArrayList
import javax.inject.Inject
import unnamed.ActionCallback
import unnamed.AnalyticsTracker
import unnamed.CommunityActionListener
import unnamed.CommunityBinding
import unnamed.CommunityNewsAdapter
import unnamed.CommunityNewsViewModel
import unnamed.DialogPopupBinding
import unnamed.FeatureFlags
import unnamed.CredentialsLoader as SessionHelper
import unnamed.SessionManager
import unnamed.SessionMonitor
import unnamed.SnackBarMessage
import unnamed.SnackbarHelper
import unnamed.StringUtils
import unnamed.ScreenViewModelFactory

/**
 * CommunityFragment is the main class for all the views and logic related to the Community feature.
 */
class CommunityFragment : BaseFragment(), CommunityActionListener {

    /**
     * Inflated in onCreateView; every view access below goes through it, so these methods may run
     * only while the view exists.
     */
    private lateinit var binding: CommunityBinding
    /**
     * Created in setupViewModel; all observers and every feed request go through it.
     */
    private lateinit var communityViewModel: CommunityNewsViewModel
    /**
     * Built in setupToolbar, which onViewCreated calls before setupViewModel, so observers that
     * touch the adapter find it ready.
     */
    private lateinit var newsAdapter: CommunityNewsAdapter
    @Inject
    lateinit var accountManager: AccountManager
    @Inject
    lateinit var viewModelFactory: ScreenViewModelFactory
    @Inject
    lateinit var sessionHelper: SessionHelper
    @Inject
    lateinit var sessionManager: SessionManager
    /**
     * Registered in onViewCreated; its results go to onShareResult.
     */
    lateinit var resultLauncher: ActivityResultLauncher<Intent>
    /**
     * Paging cursor holding the idNew of the last loaded item. Null means the next response
     * replaces the list; a value means the response is appended after that item.
     */
    private var currentNewsId: Long? = null
    /**
     * Set when SessionMonitor reports cancel and cleared on confirm, so logServerError runs once
     * per lost session rather than once per callback.
     */
    private var connectionLost = false
    /**
     * Set when a request-code-1 activity returns RESULT_OK; it suppresses the feed reload on the
     * next onResume.
     */
    private var returnedFromActivity = false
    /**
     * Non-null only between registerShareReceiver and unregisterShareReceiver. onResume and
     * unregisterShareCallback also read it to decide whether to handle shareCallbackReceiver.
     */
    private var shareReceiver: ShareBroadcastReceiver? = null
    /**
     * False until the first onResume. onShareResult clears it again, so the resume after a share
     * result takes the no-reload branch.
     */
    private var wasResumed = false
    /**
     * Set by shareNews, so the resume after the chooser closes keeps the loaded feed instead of
     * reloading it.
     */
    private var shareLaunched = false
    /**
     * Kept so onDestroyView and a later watchClipboard call can remove a listener that has not yet
     * seen a clip change.
     */
    private var pendingClipboardListener: ClipboardManager.OnPrimaryClipChangedListener? = null
    /**
     * The three pending values are set from outside. refreshUserData uses pendingNewsId to find
     * the item to open, and openNews chooses a sheet based on which of the other two is non-null.
     */
    var pendingNewsId: Long? = null
    var pendingComment: Comment? = null
    var pendingCommentResponse: CommentResponse? = null
    /**
     * When false, openCommentsSheet skips the comments list and shows only the add-comment sheet.
     */
    var showCommentsSheet = true
    /**
     * Queue of badge popups. updatePopups shows the head entry and dismissPopup removes it.
     */
    private var popups = mutableListOf<VisiblePopup>()
    /**
     * Starts true so scrolling cannot request a page before the first response arrives.
     * onNewsScrolled sets it while a page is in flight, and response handling clears it.
     */
    private var isLoadingPage = true;
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CommunityBinding.inflate(inflater, container, false)
        return binding.root
    }

    companion object {

        /**
         * An empty newsId leaves arguments null, so loadInitialData falls back to the saved-news
         * feed. Any other string is stored as is and parsed later.
         */
        fun newInstance(newsId: String): CommunityFragment {
            val fragment = CommunityFragment()
            if (newsId.isNotEmpty()) {
                val bundle = Bundle()
                bundle.putString("newsId", newsId)
                fragment.arguments = bundle
            }
            return fragment
        }
    }

    /**
     * Receives the share-confirmation broadcast registered in registerShareCallback.
     */
    private val shareCallbackReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A missing extra or a null intent yields -1, which the check below rejects; ids of 0
            // and above are accepted.
            val newId = intent?.getLongExtra("newId", -1) ?: -1

            // Only broadcasts tagged with this fragment's class name count, so shares started from
            // other screens are ignored.
            if (newId >= 0 &&
                intent?.getStringExtra("source_activity") == this@CommunityFragment::class.java.name
            ) {

                // The value returned by markShared is used as the adapter position passed to
                // notifyItemChanged.
                val binding = newsAdapter.markShared(newId)

                newsAdapter.notifyItemChanged(binding)

                // Records only the share flag; save, like and answer stay null.
                communityViewModel.addNewsInteraction(
                    newId,
                    null,
                    null,
                    true,
                    null
                )
            }
        }
    }

    /**
     * Casts the host to MainActivity, so the fragment must be hosted there. It shows the toolbar
     * and bottom bar and selects the tab at index 2.
     */
    fun configureMainActivity() {
        with(activity as MainActivity) {
            setToolbarVisible(true)
            showBottomBar()
            selectTab(2)
        }
    }

    /**
     * Order matters here. Injection must come before any use of accountManager, setupToolbar must
     * create newsAdapter before setupViewModel attaches observers that use it, and loadInitialData
     * runs last so its response already has an observer.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts in the loading state with the feed and promo hidden until the first response
        // arrives.
        setLoadingVisible(true)
        setNewsVisible(false)
        setPromoVisible(false)
        AzkargaApplication.getInstance().getAppComponent().inject(this)
        accountManager.getCacheData()

        resultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                onShareResult(
                    result
                )
            }
        setupToolbar()
        configureMainActivity()
        setupPromoColor()
        setupViewModel()
        setupLottie()
        refreshGeneralData()
        setHasOptionsMenu(true)
        trackViewCommunity()
        loadInitialData()
    }


    /**
     * Gives the menu item a bookmark icon; selecting it opens StoredNewsActivity.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu, menu)
        val item = menu.findItem(R.id.action_menu)
        item.isEnabled = true
        item.setIcon(R.drawable.ic_toolbar_bookmark)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == R.id.action_menu) {
            if (activity != null)
                startActivity(Intent(activity, StoredNewsActivity::class.java))
            true
        } else {
            super.onOptionsItemSelected(item)
        }

    /**
     * Removes both share receivers and any pending clipboard listener along with the view, then
     * switches the FeatureFlags instance off.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Must run before unregisterShareReceiver, because it only acts while shareReceiver is
        // still non-null and the next call clears that field.
        unregisterShareCallback()
        unregisterShareReceiver()
        pendingClipboardListener?.let {
            (requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                .removePrimaryClipChangedListener(it)
            pendingClipboardListener = null
        }
        FeatureFlags.getInstance().setEnabled(false)
    }

    private fun setupToolbar() {
        binding.inspirationalPhraseCard.cardBackground.background =
            ContextCompat.getDrawable(requireContext(), R.drawable.gradient_community_header)
        binding.textTitle.text = getString(R.string.title_menu_6)
        setupHeader()
        val context = requireContext()
        val activity = requireActivity()
        val accountManager = accountManager
        // The adapter receives this fragment as its CommunityActionListener, so taps on news
        // arrive in onNewsAction.
        newsAdapter = CommunityNewsAdapter(lifecycleScope,context, this, activity, accountManager)
        bindInspirationalPhrase()
    }

    private fun setupPromoColor() {
        applyColor(R.color.status_bar_default, binding.promoContainer, null)
    }

    private fun loadInitialData() {
        // A non-numeric newsId maps to -1 and is still sent as a single-news request; for example
        // "abc" gives requestCommunityNews(-1, null). Absent arguments or an absent key give null,
        // which loads the saved-news feed from the start.
        val newsId = arguments?.let {
            try {
                it.getString("newsId")?.toLong()
            } catch (e: NumberFormatException) {
                -1L
            }
        }
        if (newsId != null) {
            communityViewModel.requestCommunityNews(newsId, currentNewsId)
        } else {
            communityViewModel.requestSavedCommunityNews(false, currentNewsId)
        }
    }

    fun setupHeader() {
        binding.textBadgesTitle.text =
            getString(R.string.community_badges_title)
        // Tapping the badges header opens the badges screen with no badge preselected.
        binding.badgesSection.setOnClickListener { onBadgesClicked(it) }
        binding.badgesSubtitle.isVisible = false
    }

    private fun registerShareCallback() {
        val filter = IntentFilter("com.prinevio.azkarga.SHARE_INTENT_ACTION_CALLBACK")
        // RECEIVER_NOT_EXPORTED keeps other apps from delivering this action to the receiver.
        requireActivity().registerReceiver(shareCallbackReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
    }

    private fun unregisterShareCallback() {
        if (shareReceiver != null) {
            requireActivity().unregisterReceiver(shareCallbackReceiver)
        }
    }

    private fun unregisterShareReceiver() {
        shareReceiver?.let {
            requireActivity().unregisterReceiver(it)
            shareReceiver = null
        }
    }

    /**
     * Reloads account data and, when a news id is waiting, opens that item's sheet.
     */
    fun refreshUserData() {
        accountManager.getNewUserData()
        if (pendingNewsId != null) {
            scrollToPendingNews()
        }
    }

    override fun onNewsAction(
        idNew: Long,
        shareData: String?,
        save: Boolean?,
        like: Boolean?,
        share: Boolean?,
        answer: Int?
    ) {

        // A non-null share routes to the share flow, where a null or empty shareData silently
        // cancels it. Otherwise save, like and answer are forwarded with share left null.
        if (share != null) {
            if (!shareData.isNullOrEmpty()) {
                shareNews(shareData, idNew)
            }
        } else {
            communityViewModel.addNewsInteraction(
                idNew,
                save,
                like,
                null,
                answer
            )
        }
    }

    /**
     * Opens the system chooser for a plain-text share and attaches an IntentSender. When the user
     * picks a target, the system fires a broadcast to ShareBroadcastReceiver carrying the news id
     * and this class name.
     */
    private fun shareNews(url: String, id: Long) {
        // Keeps the feed from reloading when the fragment resumes after the chooser closes.
        shareLaunched = true
        val intent = Intent(Intent.ACTION_SEND).apply {
            putExtra(Intent.EXTRA_TEXT, url)
            type = "text/plain"
        }

        val newIntent = Intent().apply {
            component = ComponentName(requireContext(), ShareBroadcastReceiver::class.java)
            putExtra("newId", id)
            putExtra("source_activity", CommunityFragment::class.java.name)
        }

        // Request code 0 with FLAG_UPDATE_CURRENT reuses a single PendingIntent, so each share
        // overwrites the extras of the previous one. FLAG_IMMUTABLE stops the receiving side from
        // filling in the intent.
        val pendingIntent = PendingIntent.getBroadcast(
            requireContext(),
            0,
            newIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )


        val chooser = Intent.createChooser(intent, getString(R.string.share_news))
        chooser.putExtra(
            Intent.EXTRA_CHOSEN_COMPONENT_INTENT_SENDER,
            pendingIntent.intentSender
        )
        // Below Android R the clipboard is watched as well, so copying the exact link also counts
        // as a share.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            watchClipboard(url, id)
        }

        startActivity(chooser)
    }

    /**
     * Only one clipboard listener is active at a time; any earlier one is removed before the new
     * one is added.
     */
    private fun watchClipboard(url: String, id: Long) {
        val clipboardManager =
            requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        pendingClipboardListener?.let { clipboardManager.removePrimaryClipChangedListener(it) }
        val clipboardListener = object : ClipboardManager.OnPrimaryClipChangedListener {
            override fun onPrimaryClipChanged() {
                val clipData = clipboardManager.primaryClip
                // The first non-empty clip change ends the watch even when its text differs from
                // the url. Only an exact match marks the item shared and records the interaction.
                if (clipData != null && clipData.itemCount > 0) {
                    val clipText = clipData.getItemAt(0).text.toString()
                    if (clipText == url) {
                        newsAdapter.notifyItemChanged(newsAdapter.markShared(id))
                        communityViewModel.addNewsInteraction(
                            id,
                            null,
                            null,
                            true,
                            null
                        )
                    }

                    clipboardManager.removePrimaryClipChangedListener(this)
                }
            }
        }

        pendingClipboardListener = clipboardListener
        clipboardManager.addPrimaryClipChangedListener(clipboardListener)
    }

    /**
     * Shows the comments list when showCommentsSheet is true, and in every case also shows the
     * add-comment sheet, so with the flag set both sheets open.
     */
    fun openCommentsSheet(news: CommunityNews) {
        if (showCommentsSheet) {
            CommunityCommentsBottomSheetFragment(
                news.idNew,
                news.comments ?: 0
            ).show(
                parentFragmentManager,
                "badgeBottomSheet"
            )
        }
        CommunityAddCommentBottomSheetFragment(
            news.idNew,
            null,
            getString(R.string.inspirational_phrases_question_more),
            null
        ).show(
            parentFragmentManager,
            AddCommentBottomSheetFragment.TAG
        )
    }

    /**
     * Opens the first loaded item whose idNew equals pendingNewsId. If that item is not in the
     * adapter yet, nothing happens.
     */
    fun scrollToPendingNews() {
        newsAdapter.newsList.forEach {
            if (it.idNew == pendingNewsId) {
                openNews(it)
                return
            }
        }
    }

    /**
     * pendingComment takes priority over pendingCommentResponse; with neither set, the comments
     * sheet opens.
     */
    fun openNews(news: CommunityNews) {
        if (pendingComment != null) {
            openCommentSheet(news.idNew)
        } else if (pendingCommentResponse != null) {
            openReplySheet(news.idNew)
        } else {
            openCommentsSheet(news)
        }
    }

    /**
     * The hint is the answer prompt, a space, the comment's alias and an ellipsis, joined by
     * StringUtils.concat.
     */
    fun openCommentSheet(newId: Long) {
        CommunityAddCommentBottomSheetFragment(
            newId,
            pendingComment,
            StringUtils.concat(
                getString(R.string.inspirational_phrases_answer_question),
                " ",
                pendingComment?.alias,
                "..."
            ),
            null
        ).show(
            parentFragmentManager,
            "bottom_sheet_comment_adapter"
        )
    }

    /**
     * Works like openCommentSheet, but passes the reply target and its alias instead of a comment.
     */
    fun openReplySheet(newsId: Long) {
        CommunityAddCommentBottomSheetFragment(
            newsId,
            null,
            StringUtils.concat(
                getString(R.string.inspirational_phrases_answer_question),
                " ",
                pendingCommentResponse?.alias,
                "..."
            ),
            pendingCommentResponse,
            pendingCommentResponse?.alias
        ).show(
            parentFragmentManager,
            "bottom_sheet_comment_adapter"
        )
    }

    /**
     * Phrases come from MainActivity's static store. A null or empty list hides both the header
     * and the card.
     */
    fun bindInspirationalPhrase() {
        val listPhrases = MainActivity.getInspirationalPhrases()
        if (listPhrases.isNullOrEmpty()) {
            binding.inspirationalPhraseHeader.visibility = View.GONE
            binding.inspirationalPhraseCard.cardContainer.visibility = View.GONE
        } else {
            binding.inspirationalPhraseHeader.visibility = View.VISIBLE
            binding.inspirationalPhraseCard.cardContainer.visibility = View.VISIBLE
            binding.inspirationalPhraseCard.textTitle.text = this.getString(R.string.inspirationalphrase_title)
            binding.inspirationalPhraseCard.textSubtitle.text = this.getString(R.string.inspirationalphrase_title_info)
            binding.inspirationalPhraseCard.imageIcon.setImageResource(R.drawable.friends)
            binding.inspirationalPhraseCard.imageSecondary.visibility = View.GONE
            binding.inspirationalPhraseCard.cardContainer.setOnClickListener {
                openInspirationalPhrases(listPhrases, it)
            }
        }
    }

    /**
     * Launches only when the account has a deltaCustomerId; otherwise the tap does nothing. The
     * list is copied into an ArrayList for the intent extra.
     */
    private fun openInspirationalPhrases(it: List<InspirationalPhraseResponse>, view: View) {
        val account = accountManager.getNewAccount().value
        account?.customerData?.deltaCustomerId?.let { uuid ->
            val intentFragment = Intent(requireContext(), TemplateTypeWrappedActivity::class.java)
            intentFragment.putExtra("inspirationalListPhrase", ArrayList(it))
            intentFragment.putExtra("userCode", uuid)
            startActivity(intentFragment)
        }
    }

    /**
     * The popup animation view hides itself on end, cancel and pause, so the pause in dismissPopup
     * and the cancel in updatePopups both take it off screen.
     */
    fun setupLottie() {
        with(binding.animationPopup) {
            addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) {
                }

                override fun onAnimationEnd(p0: Animator) {
                    visibility = View.GONE
                }

                override fun onAnimationCancel(p0: Animator) {
                    visibility = View.GONE
                }

                override fun onAnimationRepeat(p0: Animator) {
                }
            })
            addAnimatorPauseListener(object : Animator.AnimatorPauseListener {
                override fun onAnimationPause(p0: Animator) {
                    visibility = View.GONE
                }

                override fun onAnimationResume(p0: Animator) {}
            })
        }
    }

    /**
     * Uses the injected factory scoped to this fragment, then attaches every observer with
     * viewLifecycleOwner so they stop when the view is destroyed.
     */
    private fun setupViewModel() {
        communityViewModel =
            ViewModelProvider(this, viewModelFactory)[CommunityNewsViewModel::class.java]
        observeNewsSelection()
        observeNewsList()
        observeLoadState()
        observeLoginState()
        observeMessages()
        observeSnackbar()
        observeUnreadCount()
        observeBadges()
        observeActions()
        observeErrors()
    }

    /**
     * Handles one emission and then removes its observers. A non-null item is stored in the
     * application, becomes the cursor and opens the detail screen. Null shows an invalid-data
     * message and reloads the feed from the start.
     */
    fun observeNewsSelection() {
        communityViewModel.newsItem.observe(viewLifecycleOwner) { newsItem ->
            newsItem?.let {
                AzkargaApplication.getInstance().setSelectedNews(newsItem)
                currentNewsId = it.idNew
                startActivity(Intent(requireContext(), DetailedNewActivity::class.java))
            } ?: run {
                showMessage(
                    SnackBarMessage(
                        ContextCompat.getString(requireContext(), R.string.error_invalid_data),
                        SnackBarMessage.SnackbarType.INFO,
                        null,
                        null
                    )
                )
                currentNewsId = null
                communityViewModel.requestSavedCommunityNews(false, currentNewsId)
            }
            communityViewModel.newsItem.removeObservers(viewLifecycleOwner)
        }
    }

    fun observeNewsList() {
        communityViewModel.newsResponse.observe(viewLifecycleOwner) { response ->
            applyNewsResponse(response)
        }
    }

    /**
     * saveResult is a pair: a true first value asks for a full reload, and a second value equal to
     * true adds the deletion message. A pair whose first value is false is ignored.
     */
    fun observeLoadState() {
        communityViewModel.saveResult.observe(viewLifecycleOwner) { state ->
            val reload = state.first
            val showDeletion = state.second == true
            if (reload) {
                setLoadingVisible(true)
                setNewsVisible(false)
                setPromoVisible(false)
                // Resets the cursor so the first page replaces the list.
                currentNewsId = null
                communityViewModel.requestSavedCommunityNews(false, currentNewsId)
                if (showDeletion) {
                    showMessage(
                        SnackBarMessage(
                            getString(R.string.community_comment_deletion),
                            SnackBarMessage.SnackbarType.POSITIVE,
                            null,
                            null
                        )
                    )
                }
            }
        }
    }

    /**
     * A non-null count is passed to registerPollVote. Null shows a default error snackbar in this
     * fragment's own snackbar view rather than through MainActivity.
     */
    fun observeUnreadCount() {
        communityViewModel.answer.observe(viewLifecycleOwner) { count ->
            if (count != null) {
                newsAdapter.registerPollVote(count)
            } else {
                SnackbarHelper.showSnackbarWithActivity(
                    requireActivity(),
                    SnackBarMessage(
                        ContextCompat.getString(requireContext(), R.string.error_default_message),
                        SnackBarMessage.SnackbarType.NEGATIVE,
                        null,
                        null
                    ),
                    binding.viewSnackBar
                )
            }
        }
    }

    /**
     * A non-empty response is applied in a runnable posted to the recycler. A null or empty one
     * ends paging: the scroll listener becomes a no-op, and the screen shows the error state when
     * nothing is loaded or the promo block when items already exist.
     */
    fun applyNewsResponse(response: GetCommunityNewsResponse?) {
        if (response != null && response.listNews.isNotEmpty()) {
            binding.recyclerNews.post {
                applyNewsList(response)
            }
        } else {
            isLoadingPage = false
            setScrollListener(false)
            if (newsAdapter.itemCount == 0) {
                setLoadingVisible(false)
                setNewsVisible(false)
                setPromoVisible(false)
                setErrorVisible(true)
                binding.newsHeader.isVisible = true
                binding.newsHeaderDivider.isVisible = true
            } else {
                binding.newsHeader.isVisible = false
                binding.newsHeaderDivider.isVisible = false
                setPromoVisible(true)
            }
        }
    }

    /**
     * Example: a first page with ids 30, 29 and 28 and a null cursor replaces the list and sets
     * the cursor to 28. The next page is then requested with 28 and appended.
     */
    private fun applyNewsList(response: GetCommunityNewsResponse) {
        isLoadingPage = false
        if (currentNewsId == null) {
            newsAdapter.setNews(response.listNews)
        } else {
            newsAdapter.addNews(response.listNews)
        }
        // last() depends on applyNewsResponse posting only non-empty lists, because an empty list
        // would throw here.
        currentNewsId = response.listNews.last().idNew
        setLoadingVisible(false)
        setNewsVisible(true)
        setErrorVisible(false)

        // The adapter and layout manager are attached once, when the first page arrives.
        if (binding.recyclerNews.adapter == null) {
            binding.recyclerNews.adapter = newsAdapter
            binding.recyclerNews.layoutManager = LinearLayoutManager(requireContext())
        }
        setScrollListener(true)
        newsAdapter.notifyDataSetChanged()
        binding.newsHeader.isVisible = true
        binding.newsHeaderDivider.isVisible = true
    }

    /**
     * Replacing the listener is the only way paging is switched off; there is no separate flag for
     * it.
     */
    private fun setScrollListener(addListener: Boolean) {
        if (addListener) {
            binding.scrollView.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                onNewsScrolled(
                    v,
                    scrollX,
                    scrollY,
                    oldScrollX,
                    oldScrollY
                )
            }
        } else {
            binding.scrollView.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                onEmptyScroll(
                    v,
                    scrollX,
                    scrollY,
                    oldScrollX,
                    oldScrollY
                )
            }
        }
    }

    /**
     * Requests the next page once the bottom of the scroll content is reached. Example: content
     * 3000 px tall in a 1000 px view triggers at scrollY 2000 or more, and isLoadingPage blocks
     * repeat requests until the response arrives.
     */
    private fun onNewsScrolled(
        view: View, scrollX: Int, scrollY: Int, oldScrollX: Int,
        oldScrollY: Int
    ) {
        val viewHeight = view.height
        val contentHeight = (view as? NestedScrollView)?.getChildAt(0)?.height
        if (contentHeight != null && scrollY >= contentHeight - viewHeight && !isLoadingPage) {
            isLoadingPage = true
            communityViewModel.requestSavedCommunityNews(false, currentNewsId)
        }
    }

    private fun onEmptyScroll(
        view: View, scrollX: Int, scrollY: Int, oldScrollX: Int,
        oldScrollY: Int
    ) {
    }

    /**
     * Both error streams only log analytics events; neither one changes the screen.
     */
    fun observeErrors() {
        communityViewModel.apiError.observe(viewLifecycleOwner) { error ->
            error?.let { logApiError(it) }
        }

        communityViewModel.maintenance.observe(viewLifecycleOwner) { maintenance ->
            if (maintenance == true) {
                logGenericError()
            }
        }
    }

    /**
     * A missing code or message falls back to "unknown" and the default error text. Any exception
     * raised while logging is discarded.
     */
    private fun logApiError(error: ApiError?) {
        try {
            val code = error?.code ?: "unknown"
            val reason = error?.message ?: AzkargaApplication.getResourceString(R.string.error_default_message)

            val bundle = Bundle().apply {
                putString("error_code", code)
                putString("error_description", reason)
                putString("form_name", "comunidad_muro")
            }

            AnalyticsTracker.logEvent(
                "error_server",
                bundle,
                AnalyticsTracker.userProperties(
                    accountManager.getNewAccount().value?.customerData?.deltaCustomerId,
                    accountManager.getNewAccount().value?.myPrinevioCollective?.name
                )
            )
        } catch (e: Exception) {
        }
    }

    /**
     * Sends the same event as logApiError with a fixed unknown code; it runs when the maintenance
     * flag is true.
     */
    private fun logGenericError() {
        try {
            val reason = AzkargaApplication.getResourceString(R.string.error_default_message)

            val bundle = Bundle().apply {
                putString("error_code", "unknown")
                putString("error_description", reason)
                putString("form_name", "comunidad_muro")
            }
            AnalyticsTracker.logEvent(
                "error_server",
                bundle,
                AnalyticsTracker.userProperties(
                    accountManager.getNewAccount().value?.customerData?.deltaCustomerId,
                    accountManager.getNewAccount().value?.myPrinevioCollective?.name
                )
            )
        } catch (e: Exception) {
        }
    }


    /**
     * Called from the SessionMonitor cancel callback in onResume, once per lost session, and uses
     * a different error string.
     */
    private fun logServerError() {
        try {
            val reason =  getString(R.string.empty_screen_algo_ha_fallado)
            val deltaId = accountManager.getNewAccount().value?.customerData?.deltaCustomerId
            val entpsGroup = accountManager.getNewAccount().value?.myPrinevioCollective?.name
            val bundle = Bundle().apply {
                putString("error_code", "unknown")
                putString("error_description", reason)
                putString("form_name", "comunidad_muro")
            }


            AnalyticsTracker.logEvent(
                "error_server",
                bundle,
                AnalyticsTracker.userProperties(
                    deltaId,
                    entpsGroup
                )
            )
        } catch (_: Exception) {
        }
    }

    /**
     * When newsLoading emits true, shows a reload prompt. Its button requests the page after the
     * current cursor rather than starting from the first page.
     */
    fun observeLoginState() {
        communityViewModel.newsLoading.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                showMessage(
                    SnackBarMessage(
                        getString(R.string.error_reload_data),
                        SnackBarMessage.SnackbarType.NEGATIVE,
                        getString(R.string.api_generic_yes), positiveClick = { reloadData(it) }
                    )
                )
            }
        }
    }

    /**
     * badgesLoading true offers a retry that calls refreshNews. consentsUpdated false shows an
     * error, and true reloads user data and opens any pending news. commentAdded and deleteSuccess
     * both reset the cursor and reload the first page.
     */
    fun observeActions() {
        communityViewModel.badgesLoading.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                showMessage(
                    SnackBarMessage(
                        getString(R.string.api_generic_error_description_uppercase_2),
                        SnackBarMessage.SnackbarType.ERROR,
                        getString(R.string.api_generic_retry), positiveClick = { onRetryClicked(it) }
                    )
                )
            }
        }

        communityViewModel.consentsUpdated.observe(viewLifecycleOwner) { isUpdated ->
            if (!isUpdated) {
                showMessage(
                    SnackBarMessage(
                        getString(R.string.error_default_message),
                        SnackBarMessage.SnackbarType.ERROR,
                        null,
                        null
                    )
                )
            } else {
                accountManager.getNewUserData()
                refreshUserData()
            }
        }

        communityViewModel.commentAdded.observe(viewLifecycleOwner) {
            currentNewsId = null
            communityViewModel.requestSavedCommunityNews(false, currentNewsId)
        }

        communityViewModel.deleteSuccess.observe(viewLifecycleOwner) {
            currentNewsId = null
            communityViewModel.requestSavedCommunityNews(false, currentNewsId)
        }
    }

    private fun setLoadingVisible(loadingVisible: Boolean) {
        binding.loadingView.isVisible = loadingVisible
    }

    private fun setNewsVisible(newsVisible: Boolean) {
        binding.recyclerNews.isVisible = newsVisible
    }

    /**
     * The texts and click handler are set each time the promo is shown, and the link text is
     * underlined across its full length.
     */
    fun setPromoVisible(visible: Boolean) {
        if (visible) {
            binding.promoLayout.textTitle.text =
                getString(R.string.community_promo_title)
            binding.promoLayout.textDescription.text = getString(R.string.community_promo_description)
            binding.promoLayout.textHighlight.text = getString(R.string.community_promo_highlight)
            val promoClickText = SpannableString(getString(R.string.community_promo_click))
            promoClickText.setSpan(UnderlineSpan(), 0, promoClickText.length, 0)
            binding.promoLayout.textScrollTop.text = promoClickText
            binding.promoLayout.textScrollTop.setOnClickListener {
                onScrollToTopClicked(it)
            }
            binding.promoContainer.isVisible = true
        } else {
            binding.promoContainer.isVisible = false
        }
    }

    private fun setErrorVisible(errorVisible: Boolean) {
        binding.errorView.isVisible = errorVisible
    }

    private fun onScrollToTopClicked(view: View) {
        binding.scrollView.scrollTo(0, 0)
    }

    /**
     * Keeps currentNewsId, so this fetches the next page rather than restarting the feed.
     */
    private fun reloadData(it: View) {
        communityViewModel.requestSavedCommunityNews(false, currentNewsId)
    }

    /**
     * Clears wasResumed so the next onResume takes the no-reload branch. RESULT_OK updates the
     * user consents, and a result code of 4000 calls refreshNews.
     */
    private fun onShareResult(result: ActivityResult) {
        wasResumed = false
        if (result.resultCode == Activity.RESULT_OK) communityViewModel.updateUserConsents(true)
        if (result.resultCode == 4000) {
            communityViewModel.refreshNews()
        }
    }

    fun observeSnackbar() {
        communityViewModel.saveFailed.observe(viewLifecycleOwner) {
            showFeedbackMessage(it)
        }
    }

    /**
     * The text is chosen by success, and the snackbar type is NEGATIVE in both cases.
     */
    fun showFeedbackMessage(success: Boolean) {
        showMessage(
            SnackBarMessage(
                if (success) getString(R.string.save_feedback_negative) else getString(R.string.save_feedback_saved),
                SnackBarMessage.SnackbarType.NEGATIVE,
                null,
                null
            )
        )
    }

    fun observeMessages() {
        communityViewModel.savedSuccess.observe(viewLifecycleOwner) {
            showMessage(
                SnackBarMessage(
                    getString(R.string.community_comment_deletion),
                    SnackBarMessage.SnackbarType.POSITIVE,
                    null,
                    null
                )
            )
        }
    }

    private fun onRetryClicked(it: View) {
        communityViewModel.refreshNews()
    }

    /**
     * Requires a MainActivity host. The lookup class name tags the snackbar with this fragment's
     * class name.
     */
    fun showMessage(message: SnackBarMessage) {
        (activity as MainActivity).showSnackBar(message, MethodHandles.lookup().lookupClass().simpleName)
    }

    /**
     * Non-null badges are drawn and their popups queued before updatePopups runs; null badges show
     * placeholders. Popups from every emission are appended to the queue.
     */
    fun observeBadges() {
        communityViewModel.badgesProgress.observe(viewLifecycleOwner) { it ->
            if (it?.badges != null) {
                showBadges(it.badges!!)
                if (!it.visiblePopup.isNullOrEmpty()) {
                    it.visiblePopup?.forEach { popup ->
                        popups.add(popup)
                    }
                    updatePopups()
                }
            } else {
                showBadgesPlaceholder()
            }
        }
    }

    /**
     * Plays the animation and opens a dialog for the head of the queue. An empty queue cancels the
     * animation, which hides it through the listener added in setupLottie.
     */
    fun updatePopups() {
        if (popups.isNotEmpty()) {
            val popup = popups.firstOrNull()
            if (popup != null) {
                binding.animationPopup.playAnimation()
                binding.animationPopup.isVisible = true
                showPopup(popup)
            } else {
                binding.animationPopup.cancelAnimation()
            }
        } else {
            binding.animationPopup.cancelAnimation()
        }
    }

    /**
     * The title and description are hidden when null or empty, and the description is parsed as
     * HTML. Close and cancel remove the popup and show the next one; the badges button removes it
     * and opens the badges screen instead.
     */
    fun showPopup(popup: VisiblePopup) {
        val dialog = Dialog(requireContext(), R.style.DialogAnimation)
        val bindingPopup = DialogPopupBinding.inflate(
            LayoutInflater.from(
                requireContext()
            )
        )
        Glide.with(this@CommunityFragment)
            .load(popup.imageBadge)
            .into(bindingPopup.imageBadge)

        if (!popup.popupTitle.isNullOrEmpty()) {
            bindingPopup.textTitle.text = popup.popupTitle
            bindingPopup.textTitle.isVisible = true
        } else {
            bindingPopup.textTitle.isVisible = false
        }

        if (!popup.popupDescription.isNullOrEmpty()) {
            bindingPopup.textDescription.isVisible = true
            bindingPopup.textDescription.text = Html.fromHtml(popup.popupDescription, Html.FROM_HTML_MODE_LEGACY)
        } else {
            bindingPopup.textDescription.isVisible = false
        }

        bindingPopup.buttonSeeBadges.setOnClickListener {
            dismissPopup(dialog, popup, false)
        }

        bindingPopup.buttonClose.setOnClickListener {
            dismissPopup(dialog, popup, true)
        }

        dialog.setOnCancelListener {
            dismissPopup(dialog, popup, true)
        }

        dialog.setContentView(bindingPopup.root)
        dialog.show()
    }

    /**
     * When the next popup is not shown, the remaining ones stay queued until updatePopups runs
     * again, as it does in onResume.
     */
    fun dismissPopup(dialog: Dialog, popup: VisiblePopup, showNextPopup: Boolean) {
        dialog.dismiss()
        popups.remove(popup)
        if (showNextPopup) {
            binding.animationPopup.pauseAnimation()
            updatePopups()
        } else {
            openBadgesActivity(null)
        }
    }

    /**
     * The placeholder state hides the first badge image and shows "--" in all three slots through
     * the reset chain.
     */
    fun showBadgesPlaceholder() {
        binding.badgesLayout.imageFirstBadge.visibility = View.INVISIBLE
        binding.badgesLayout.textFirstBadge.text = "--"
        resetFirstBadge()
    }

    /**
     * Binding is posted to the badges section so that it runs in a later message.
     */
    fun showBadges(badges: List<Badge>) {
        binding.badgesSection.post {
            bindBadges(badges)
        }
    }

    /**
     * Fills slots according to the count: 0 badges hide the container, 1 resets slots two and
     * three, 2 resets slot three, and 3 or more fill every slot and ignore the rest.
     */
    private fun bindBadges(badges: List<Badge>) {
        val fstBadge = badges.getOrNull(0)
        if (fstBadge != null) {
            binding.badgesSection.visibility = View.VISIBLE
            binding.badgesLayout.badgesContainer.isVisible = true
            binding.textBadgesTitle.isVisible = true
            with(binding.badgesLayout.imageFirstBadge) {
                visibility = View.VISIBLE
                Glide.with(this@CommunityFragment)
                    .load(fstBadge.imageBadge)
                    .into(this)
            }
            binding.badgesLayout.textFirstBadge.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.min_progress_desc
                )
            )
            binding.badgesLayout.textFirstBadge.text = fstBadge.badgeTitle
            binding.badgesLayout.imageFirstBadge.setOnClickListener { onFirstBadgeClicked(fstBadge, it) }
            val scnBadge = badges.getOrNull(1)
            if (scnBadge != null) {
                binding.badgesLayout.textSecondBadge.text = scnBadge.badgeTitle ?: ""
                with(binding.badgesLayout.imageSecondBadge) {
                    visibility = View.VISIBLE
                    Glide.with(this@CommunityFragment)
                        .load(scnBadge.imageBadge)
                        .into(this)
                }
                binding.badgesLayout.textSecondBadge.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.max_progress_desc
                    )
                )
                binding.badgesLayout.imageSecondBadge.setOnClickListener { onSecondBadgeClicked(scnBadge, it) }
                val thrdBadge = badges.getOrNull(2)
                if (thrdBadge != null) {
                    binding.badgesLayout.textThirdBadge.text = thrdBadge.badgeTitle ?: ""
                    with(binding.badgesLayout.imageThirdBadge) {
                        visibility = View.VISIBLE
                        Glide.with(this@CommunityFragment)
                            .load(thrdBadge.imageBadge)
                            .into(this)
                    }
                    binding.badgesLayout.textThirdBadge.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.max_progress_desc
                        )
                    )
                    binding.badgesLayout.imageThirdBadge.setOnClickListener { onThirdBadgeClicked(thrdBadge, it) }
                } else
                    resetSecondBadge()
            } else resetFirstBadge()
        } else {
            binding.badgesLayout.badgesContainer.isVisible = false
        }
    }

    /**
     * Each badge tap logs the lowercased title and opens the badges screen with that badge
     * selected.
     */
    private fun onFirstBadgeClicked(fstBadge: Badge, it: View) {
        trackMedalClick(fstBadge.badgeTitle?.lowercase())
        openBadgesActivity(fstBadge)
    }

    private fun onSecondBadgeClicked(scnBadge: Badge, it: View) {
        trackMedalClick(scnBadge.badgeTitle?.lowercase())
        openBadgesActivity(scnBadge)
    }

    private fun onThirdBadgeClicked(thrdBadge: Badge, it: View) {
        trackMedalClick(thrdBadge.badgeTitle?.lowercase())
        openBadgesActivity(thrdBadge)
    }

    /**
     * Clears slot two and then calls resetSecondBadge, so it clears every slot after the first.
     */
    fun resetFirstBadge() {
        binding.badgesLayout.imageSecondBadge.visibility = View.INVISIBLE
        binding.badgesLayout.textSecondBadge.text = "--"
        resetSecondBadge()
    }

    fun resetSecondBadge() {
        binding.badgesLayout.imageThirdBadge.visibility = View.INVISIBLE
        binding.badgesLayout.textThirdBadge.text = "--"
    }

    /**
     * Sends heroBanner, the current badge list and the selected badge as a single Triple extra
     * read from the latest badgesProgress value. The badge is null when the screen is opened from
     * the header or a popup.
     */
    fun openBadgesActivity(badge: Badge?) {
        val intentFragment =
            Intent(
                requireContext(),
                CommunityBadgesActivity::class.java
            )
        intentFragment.putExtra(
            "bundle_badges_data",
            Triple(
                (communityViewModel.badgesProgress.value)?.heroBanner,
                (communityViewModel.badgesProgress.value)?.badges,
                badge
            )
        )
        startActivity(intentFragment)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1 with RESULT_OK sets the flag.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            returnedFromActivity = true
        }
    }

    fun refreshGeneralData() {
        GeneralDataShared.getInstance(AzkargaApplication.getInstance()).refresh()
    }

    private fun onBadgesClicked(it: View) {
        openBadgesActivity(null)
    }

    /**
     * Registers the session monitor, marks the community as seen and retries queued popups, then
     * decides on a reload. The first resume only initializes the flags; later resumes reload from
     * the start unless a share or a returning activity set a flag, in which case the flags are
     * cleared instead.
     */
    override fun onResume() {
        super.onResume()
        SessionMonitor.getInstance().register(
            requireContext(),
            object : ActionCallback {
                override fun onConfirm() {
                    connectionLost = false
                }

                override fun onCancel() {
                    if (!connectionLost) {
                        connectionLost = true
                        logServerError()
                    }
                }
            }
        )

        val requireContext = requireContext()
        val generalData = GeneralDataShared.getInstance(requireContext)
        if (!generalData.isCommunitySeen()) {
            val instance = GeneralDataShared.getInstance(requireContext())
            instance.setCommunitySeen(true)
        }
        updatePopups()
        if (wasResumed && !shareLaunched && !returnedFromActivity) {
            setLoadingVisible(true)
            setNewsVisible(false)
            setPromoVisible(false)
            currentNewsId = null
            communityViewModel.requestSavedCommunityNews(false, currentNewsId)
        } else {
            wasResumed = true
            shareLaunched = false
            returnedFromActivity = false
        }
        // Must run before registerShareReceiver, because it registers only while shareReceiver is
        // still null.
        if (shareReceiver == null) registerShareCallback()
        registerShareReceiver()
        // Called on every resume, whichever reload branch ran above.
        communityViewModel.refreshNews()
    }

    private fun registerShareReceiver() {
        // The null check keeps repeated resumes from registering a second receiver instance.
        if (shareReceiver == null) {
            shareReceiver = ShareBroadcastReceiver()
            val filter = IntentFilter(Intent.EXTRA_CHOSEN_COMPONENT_INTENT_SENDER)
            requireActivity().registerReceiver(shareReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        }
    }

    fun trackViewCommunity() {
        AnalyticsTracker.logEvent(
            "view_community",
            null,
            AnalyticsTracker.userProperties(
                accountManager.getNewAccount().value?.customerData?.deltaCustomerId,
                accountManager.getNewAccount().value?.myPrinevioCollective?.name
            )
        )
    }

    /**
     * postName carries the numeric news id, stored as a long.
     */
    fun trackInteraction(interaction: String, postName: Long) {
        val bundle = Bundle().apply {
            putString("interaction_type", interaction)
            putLong("post_name", postName)
        }

        AnalyticsTracker.logEvent(
            "community_interaction",
            bundle,
            AnalyticsTracker.userProperties(
                accountManager.getNewAccount().value?.customerData?.deltaCustomerId,
                accountManager.getNewAccount().value?.myPrinevioCollective?.name
            )
        )
    }

    fun trackLinkClick(linkUrl: String) {
        val bundle = Bundle().apply {
            putString("link_url", linkUrl)
            putBoolean("outbound", true)
        }

        AnalyticsTracker.logEvent(
            "click",
            bundle,
            AnalyticsTracker.userProperties(
                accountManager.getNewAccount().value?.customerData?.deltaCustomerId,
                accountManager.getNewAccount().value?.myPrinevioCollective?.name
            )
        )
    }


    /**
     * A null title is stored as a null string value in the bundle.
     */
    private fun trackMedalClick(badge: String?) {
        val bundle = Bundle().apply {
            putString("medal_type", badge)
        }

        AnalyticsTracker.logEvent(
            "click_medal",
            bundle,
            AnalyticsTracker.userProperties(
                accountManager.getNewAccount().value?.customerData?.deltaCustomerId,
                accountManager.getNewAccount().value?.myPrinevioCollective?.name
            )
        )
    }
}
