/*
 * Shows the user's saved community news as a paged list, with data coming from
 * CommunityNewsViewModel and results arriving through its LiveData observers. onCreate injects
 * dependencies, inflates the layout, builds the paging scroll listener, wires the observers and
 * then requests the first page. Each response goes through handleNewsResponse. It replaces or
 * appends adapter items depending on whether lastNewsId is null, and records the last item's id
 * for the next request. Item actions come back through onNewsAction, which either opens a share
 * chooser or forwards the interaction to the view model. Completed shares are detected by a
 * broadcast callback and, below Android R, also by a clipboard listener.
 */
package com.prinevio.azkarga.presentation.screen.community

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prinevio.azkarga.AzkargaApplication
import com.prinevio.azkarga.R
import com.prinevio.azkarga.data.model.community.Comment
import com.prinevio.azkarga.data.model.community.CommentResponse
import com.prinevio.azkarga.data.model.community.GetCommunityNewsResponse
import com.prinevio.azkarga.presentation.model.AccountManager
import com.prinevio.azkarga.presentation.screen.community.broadcastreceiver.ShareBroadcastReceiver
import com.prinevio.azkarga.presentation.screen.map.details.AddCommentBottomSheetFragment
import javax.inject.Inject
import unnamed.AnalyticsUtils
import unnamed.AppBaseActivity
import unnamed.CommunityActionListener
import unnamed.CommunityNewsAdapter
import unnamed.CommunityNewsViewModel
import unnamed.SnackBarMessage
import unnamed.ShimmerRecyclerBinding
import unnamed.SnackbarHelper
import unnamed.StringUtils
import unnamed.ScreenViewModelFactory

/**
 * Passes itself to its own adapter as the CommunityActionListener, so actions on list items come
 * back into onNewsAction here.
 */
class StoredNewsActivity : AppBaseActivity(), CommunityActionListener {
    @Inject
    lateinit var viewModelFactory: ScreenViewModelFactory

    @Inject
    lateinit var accountManager: AccountManager

    // region Properties
    private lateinit var communityViewModel: CommunityNewsViewModel
    /**
     * Set in onCreate before any other step reads it; every view helper and snackbar goes through
     * this binding.
     */
    lateinit var binding: ShimmerRecyclerBinding
    private lateinit var newsAdapter: CommunityNewsAdapter
    /**
     * A non-null value gates two things: registration in onResume and unregistering
     * shareCallbackReceiver in onDestroy.
     */
    private var shareReceiver: ShareBroadcastReceiver? = null
    /**
     * Kept so that onDestroy, or a later listenClipboard call, can remove the listener that is
     * still pending.
     */
    private var clipboardListener: ClipboardManager.OnPrimaryClipChangedListener? = null
    /**
     * Only read here, in onUserDataLoaded, to find the news item whose comment sheets open after
     * consents are updated.
     */
    var selectedNewsId: Long? = null
    /**
     * In onCommentsRequested this takes precedence over selectedCommentResponse; when both are
     * null, a top-level comment is written instead.
     */
    var selectedComment: Comment? = null
    var selectedCommentResponse: CommentResponse? = null
    /**
     * Id of the last item in the most recent non-empty page. Null means the next response replaces
     * the list instead of appending, so every reload path resets it.
     */
    var lastNewsId: Long? = null
        private set
    /**
     * Set when the scroll listener requests a page and cleared on success, on error or at the end
     * of the list, so idle scroll events can't queue duplicate requests.
     */
    var isLoading = false
    private var scrollListener: RecyclerView.OnScrollListener? = null
    /**
     * When true, the no-selection path of onCommentsRequested opens the comments sheet as well as
     * the add-comment sheet.
     */
    var showAllComments = true
    // endregion

    // region Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        // Injection must come before observeViewModel, which needs viewModelFactory to build the
        // view model.
        AzkargaApplication.getInstance().getAppComponent().inject(this)

        binding = ShimmerRecyclerBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())

        // Result launchers must be registered before the activity starts, which is why this is
        // done in onCreate.
        resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            onActivityResultReceived(result)
        }

        // Requests the next page once the list is scrolled down to its last item
        scrollListener = object : RecyclerView.OnScrollListener() {
            // Holds the latest vertical delta; a positive value means the last movement was
            // downward, so a page is only requested when scrolling toward the end.
            private var lastDy = 0

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val lm = recyclerView.getLayoutManager() as LinearLayoutManager
                val lastVisible = lm.findLastCompletelyVisibleItemPosition()
                val totalItems = lm.getItemCount()

                // Example: 20 items, the last completely visible position is 19 (equal to 20 - 1),
                // the list is idle, lastDy is 12 and nothing is loading, so the next page is
                // requested with lastNewsId.
                val condFooterVisible = newState == RecyclerView.SCROLL_STATE_IDLE
                val condReachedEnd = lastVisible == totalItems - 1
                val condScrollingDown = this.lastDy > 0
                val condNotCurrentlyLoading = !isLoading

                if (condFooterVisible && condReachedEnd && condScrollingDown && condNotCurrentlyLoading) {
                    // Set before the request so that further idle events can't trigger another
                    // request while this one is pending.
                    isLoading = true
                    binding.progressIndicator.setVisibility(View.VISIBLE)
                    communityViewModel.requestSavedCommunityNews(true, lastNewsId)
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                this.lastDy = dy
            }
        }

        setupInsets()

        // observeViewModel creates communityViewModel and setupViews creates newsAdapter; both
        // must exist before loadNews and the observers use them.
        observeViewModel()
        setupViews()
        loadNews()

        trackSavedPostsView()
    }

    override fun onResume() {
        super.onResume()
        // On the first resume shareReceiver is null, so the callback is registered.
        // registerShareReceiver then creates shareReceiver, so later resumes skip both
        // registrations.
        if (shareReceiver == null) registerShareCallback()
        registerShareReceiver()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs before unregisterShareReceiver, because unregisterShareCallback checks that
        // shareReceiver is non-null. Neither method clears that field.
        unregisterShareCallback()
        unregisterShareReceiver()
        clipboardListener?.let {
            (getSystemService(CLIPBOARD_SERVICE) as ClipboardManager).removePrimaryClipChangedListener(it)
        }
    }
    // endregion

    // region ViewModel Observers
    private fun observeViewModel() {
        // Scoped to this activity, so the same view model instance is returned across
        // configuration changes.
        communityViewModel =
            ViewModelProvider(this, viewModelFactory).get(CommunityNewsViewModel::class.java)

        communityViewModel.newsResponse.observe(this) { response ->
            onNewsLoaded(response)
        }
        // The emitted value is treated as an error flag; only true has any effect.
        communityViewModel.newsLoading.observe(this) { isError ->
            onLoadError(isError)
        }
        // True clears the paging cursor and reloads from the first page, so the response replaces
        // the list.
        communityViewModel.newsUnsaved.observe(this) { isNewsUnsaved ->
            onReloadRequested(isNewsUnsaved)
        }
        communityViewModel.savedSuccess.observe(this) {
            onPostSaved()
        }
        communityViewModel.saveFailed.observe(this) { isSaved ->
            onSaveResult(isSaved)
        }
        // A non-null value is handed to the adapter's registerPollVote; null shows a generic
        // negative snackbar instead.
        communityViewModel.answer.observe(this) { votes ->
            onCommentCountChanged(votes)
        }
        communityViewModel.consentsUpdated.observe(this) { isUserDataLoaded ->
            onUserDataLoaded(isUserDataLoaded)
        }
        communityViewModel.commentAdded.observe(this) {
            onRefreshRequested()
        }
        communityViewModel.deleteSuccess.observe(this) {
            onRetryRequested()
        }
    }

    private fun onNewsLoaded(response: GetCommunityNewsResponse?) {
        handleNewsResponse(response)
    }

    private fun onLoadError(isError: Boolean) {
        if (isError) {
            isLoading = false
            // Paging stays off after an error until a later non-empty response turns the listener
            // back on in handleNewsResponse.
            setScrollListenerEnabled(false)
            binding.progressIndicator.setVisibility(View.GONE)
            showSnackbar(ContextCompat.getString(applicationContext, R.string.error_generic))
        }
    }

    private fun onReloadRequested(isNewsUnsaved: Boolean) {
        if (isNewsUnsaved) {
            lastNewsId = null
            loadNews()
        }
    }

    private fun onPostSaved() {
        showSuccessSnackbar()
    }

    private fun onSaveResult(isSaved: Boolean) {
        showSaveResult(isSaved)
    }

    private fun onCommentCountChanged(votes: Int?) {
        votes?.let {
            newsAdapter.registerPollVote(it)
        } ?: run {
            val snackbarMessage = SnackBarMessage(
                ContextCompat.getString(applicationContext, R.string.error_generic),
                SnackBarMessage.SnackbarType.NEGATIVE,
                null,
                null
            )
            SnackbarHelper.showSnackbarInLayout(
                this,
                snackbarMessage,
                binding.viewSnackBar
            )
        }
    }

    /**
     * On true, refreshes the account data. If a news item is selected and still in the adapter's
     * list, it opens the comment sheets with that item's comment count, using 0 when the count is
     * null. On false, shows an error snackbar.
     */
    private fun onUserDataLoaded(isUserDataLoaded: Boolean) {
        if (isUserDataLoaded) {
            accountManager.getNewUserData()

            selectedNewsId?.let { newsId ->

                val selectedNews = newsAdapter.newsList
                    .firstOrNull { news ->
                        news.idNew == newsId
                    }

                if (selectedNews != null) {
                    val idNew = selectedNews.idNew
                    val commentCount = selectedNews.comments

                    onCommentsRequested(idNew, commentCount ?: 0)
                }
            }
        } else {
            showErrorSnackbar()
        }
    }

    private fun onRefreshRequested() {
        // Resetting the cursor makes the next response go through setNews, replacing the list
        // instead of appending to it.
        lastNewsId = null
        communityViewModel.requestSavedCommunityNews(true, null)
    }

    private fun onRetryRequested() {
        // Same first-page reload as onRefreshRequested, here triggered after a successful delete.
        lastNewsId = null
        communityViewModel.requestSavedCommunityNews(true, null)
    }
    // endregion

    // region UI Setup
    private fun setupInsets() {
        // Because of enableEdgeToEdge the content draws behind the system bars, so the root is
        // padded by their insets. The insets are returned unconsumed so child views still receive
        // them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }

    private fun setupViews() {
        setupToolbar()
        setupBackButton()
        initAdapter()
    }

    private fun setupToolbar() {
        binding.headerBinding.titleText.text =
            ContextCompat.getString(this, R.string.saved_news_title)
        binding.headerBinding.titleText.visibility = View.VISIBLE
        binding.headerBinding.restartButton.visibility = View.GONE

        // The UnderlineSpan covers the whole string, from 0 to its length, with no span flags.
        val spannable = getString(R.string.empty_button)
            .let { SpannableString(it) }.apply {
                setSpan(
                    UnderlineSpan(),
                    0,
                    length,
                    0
                )
            }

        binding.headerBinding.actionText.text = spannable
        binding.headerBinding.closeButton.setOnClickListener { onCloseClick(it) }
        binding.headerBinding.restartButton.setOnClickListener { onRestartClick(it) }
    }

    fun setupBackButton() {
        binding.button.setOnClickListener { view ->
            onBackClick(view)
        }
    }

    fun initAdapter() {
        // The adapter is created here but only attached to the RecyclerView when the first
        // non-empty page arrives.
        newsAdapter = CommunityNewsAdapter(
            lifecycleScope = lifecycleScope,
            context = this,
            listener = this,
            activity = this,
            accountManager = accountManager
        )
    }
    // endregion

    // region Click Handlers
    fun onRestartClick(view: View) {
        // Starts a new instance of this activity on top of the current one, which is not finished.
        startActivity(Intent(this, StoredNewsActivity::class.java))
    }

    fun onBackClick(view: View) {
        finish()
    }

    fun onCloseClick(view: View) {
        finish()
    }
    // endregion

    // region Data Operations
    fun loadNews() {
        // Shows scrollView and hides the list while the first page loads; a null cursor asks for
        // the first page.
        setEmptyVisible(true)
        setCommentsVisible(false)
        communityViewModel.requestSavedCommunityNews(true, null)
    }

    fun handleNewsResponse(response: GetCommunityNewsResponse?) {
        // A non-null response with at least one item either replaces or extends the list,
        // depending on lastNewsId.
        if (response != null && response.listNews.isNotEmpty()) {
            if (lastNewsId == null) {
                newsAdapter.setNews(response.listNews)
            } else {
                newsAdapter.addNews(response.listNews)
            }

            isLoading = false
            binding.progressIndicator.setVisibility(View.GONE)
            // Example: a page with ids 41, 37 and 30 sets lastNewsId to 30, which the scroll
            // listener then sends with the next request.
            lastNewsId = response.listNews.last().idNew

            // Attached only on the first non-empty page. The scroll listener casts the layout
            // manager to LinearLayoutManager, so this must stay that type.
            if (binding.recyclerView.adapter == null) {
                binding.recyclerView.setAdapter(newsAdapter)
                binding.recyclerView.layoutManager = LinearLayoutManager(this)
            }

            setScrollListenerEnabled(true)
            setErrorVisible(false)
            setEmptyVisible(false)
            setCommentsVisible(true)
        } else {
            // A null or empty first page, or one with nothing shown yet, displays the error
            // layout. With items already shown, it marks the end of the list, and paging stops.
            if (newsAdapter.itemCount == 0 || lastNewsId == null) {
                setScrollListenerEnabled(false)
                setErrorVisible(true)
                setEmptyVisible(false)
                setCommentsVisible(false)
            } else {
                setScrollListenerEnabled(false)
                isLoading = false
                binding.progressIndicator.setVisibility(View.GONE)
            }
        }
    }
    // endregion

    // region View State Helpers
    fun setScrollListenerEnabled(enabled: Boolean) {
        scrollListener?.let {
            // Removing first means enabling twice doesn't register the same listener twice.
            binding.recyclerView.removeOnScrollListener(it)
            if (enabled) {
                binding.recyclerView.addOnScrollListener(it)
            } else {
                binding.recyclerView.removeOnScrollListener(it)
            }
        }
    }

    private fun setCommentsVisible(visible: Boolean) {
        // The RecyclerView holds the news list. footerLayout serves as the error view and
        // scrollView as the empty/loading view in the helpers below.
        binding.recyclerView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setErrorVisible(visible: Boolean) {
        binding.footerLayout.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun setEmptyVisible(visible: Boolean) {
        binding.scrollView.visibility = if (visible) View.VISIBLE else View.GONE
    }
    // endregion

    // region Snackbar Helpers
    fun showSuccessSnackbar() {
        val snackbarMessage = SnackBarMessage(
            ContextCompat.getString(applicationContext, R.string.post_deleted_message),
            SnackBarMessage.SnackbarType.POSITIVE,
            null,
            null
        )
        SnackbarHelper.showSnackbarInLayout(this, snackbarMessage, binding.viewSnackBar)
    }

    private fun showSnackbar(message: String) {
        val snackbarMessage = SnackBarMessage(
            message,
            SnackBarMessage.SnackbarType.NEGATIVE,
            null,
            null
        )
        SnackbarHelper.showSnackbarInLayout(this, snackbarMessage, binding.viewSnackBar)
    }

    /**
     * Both outcomes use showSnackbar, so saved and unsaved messages share the NEGATIVE snackbar
     * style.
     */
    fun showSaveResult(isSaved: Boolean) {
        if (isSaved) {
            showSnackbar(ContextCompat.getString(applicationContext, R.string.post_saved_message))
        } else {
            showSnackbar(ContextCompat.getString(applicationContext, R.string.post_unsaved_message))
        }
    }

    /**
     * Unlike showSnackbar, this uses the ERROR type and resolves the string from the activity
     * rather than the application context.
     */
    private fun showErrorSnackbar() {
        val snackbarMessage = SnackBarMessage(
            ContextCompat.getString(this, R.string.error_generic),
            SnackBarMessage.SnackbarType.ERROR,
            null,
            null
        )
        SnackbarHelper.showSnackbarInLayout(this, snackbarMessage, binding.viewSnackBar)
    }
    // endregion

    // region CommunityActionListener
    override fun onNewsAction(
        idNew: Long,
        url: String?,
        savePost: Boolean?,
        takePollComplete: Boolean?,
        copyLink: Boolean?,
        vote: Int?
    ) {
        // Any non-null copyLink, true or false, takes the share path, and only a non-empty url
        // opens the chooser. A null copyLink forwards every flag to addNewsInteraction.
        copyLink?.let {
            if (!url.isNullOrEmpty()) {
                shareNews(url, idNew)
            }
        } ?: run {
            communityViewModel.addNewsInteraction(
                idNew,
                savePost,
                takePollComplete,
                copyLink,
                vote
            )
        }
    }
    // endregion

    // region Navigation & Results
    lateinit var resultLauncher: ActivityResultLauncher<Intent>

    private fun onActivityResultReceived(result: ActivityResult) {
        // Accepted comment rules are sent as the user's consent; result code 4000 triggers a profile
        // update. Every other result code is ignored.
        if (result.resultCode == RESULT_OK) communityViewModel.updateUserConsents(true)
        if (result.resultCode == 4000) {
            communityViewModel.refreshNews()
        }
    }
    // endregion

    // region BottomSheet Helpers
    private fun showAddCommentSheet(
        newsId: Long,
        comment: Comment? = null,
        rootCommentAlias: String,
        rootCommentResponse: CommentResponse? = null,
        commentAlias: String? = null
    ) {
        // Shown under AddCommentBottomSheetFragment's tag even though a
        // CommunityAddCommentBottomSheetFragment is created.
        val addCommentBottomSheet = CommunityAddCommentBottomSheetFragment(
            newsId = newsId,
            commentVotable = comment,
            rootCommentAlias = rootCommentAlias,
            rootCommentResponse = rootCommentResponse,
            commentAlias = commentAlias
        )
        addCommentBottomSheet.show(
            supportFragmentManager,
            AddCommentBottomSheetFragment.TAG
        )
    }

    private fun showCommentsSheet(newsId: Long, commentCount: Int) {
        // Each call creates a new fragment, shown under this fixed tag.
        val tag = "badgeBottomSheet"
        val badgeBottomSheetFragment = CommunityCommentsBottomSheetFragment(newsId, commentCount)
        badgeBottomSheetFragment.show(supportFragmentManager, tag)
    }

    private fun onCommentsRequested(newsId: Long, commentCount: Int) {
        // Chooses the sheet in order. A selected Comment gives a reply whose alias reads
        // "<comment_to_comment> X..." for alias X. Otherwise a selected CommentResponse gives a
        // reply built the same way. Otherwise a top-level comment sheet opens. Each branch returns
        // Unit, so the elvis chain stops at the first match.
        selectedComment?.let { comment ->
            val rootCommentAlias = StringUtils.concat(
                getString(R.string.comment_to_comment),
                " ",
                comment.alias,
                "..."
            )
            showAddCommentSheet(newsId, comment, rootCommentAlias)
        } ?: selectedCommentResponse?.let { response ->
            val alias = StringUtils.concat(
                getString(R.string.comment_to_comment),
                " ",
                response?.alias,
                "..."
            )
            showAddCommentSheet(
                newsId = newsId,
                rootCommentAlias = alias,
                rootCommentResponse = response,
                commentAlias = response?.alias
            )
        } ?: run {
            if (showAllComments) {
                showCommentsSheet(newsId, commentCount)
            }
            showAddCommentSheet(newsId, rootCommentAlias = getString(R.string.comment_to))
        }
    }
    // endregion

    // region Share Helpers
    private fun shareNews(url: String, newId: Long) {
        // The chooser shares only the news URL, as plain text.
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            putExtra(Intent.EXTRA_TEXT, url)
            setType("text/plain")
        }

        // Explicit broadcast to ShareBroadcastReceiver carrying the news id and this activity's
        // class name, so the callback can ignore shares started from other screens.
        val broadcastIntent = Intent().apply {
            setComponent(ComponentName(this@StoredNewsActivity, ShareBroadcastReceiver::class.java))
            putExtra("newId", newId)
            putExtra("source_activity", StoredNewsActivity::class.java.getName())
        }

        // With request code 0 and FLAG_UPDATE_CURRENT, every share reuses one PendingIntent and
        // overwrites its extras with the latest newId.
        val pendingIntent = PendingIntent.getBroadcast(
            this,
            0,
            broadcastIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val chooser = Intent.createChooser(shareIntent, getString(R.string.share))
        // The system fires this PendingIntent when the user picks a target in the chooser.
        chooser.putExtra(Intent.EXTRA_CHOSEN_COMPONENT_INTENT_SENDER, pendingIntent.intentSender)

        // Below Android R, a clipboard change to the shared URL also counts as a share.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            listenClipboard(url, newId)
        }

        startActivity(chooser)
    }

    private fun listenClipboard(url: String, newId: Long) {
        val clipboard =
            getSystemService(CLIPBOARD_SERVICE) as ClipboardManager

        // Removes any earlier listener so that only one clipboard listener is active at a time.
        clipboardListener?.let { clipboard.removePrimaryClipChangedListener(it) }
        val listener = object :
            ClipboardManager.OnPrimaryClipChangedListener {
            override fun onPrimaryClipChanged() {
                val clip = clipboard.getPrimaryClip()
                // The first non-empty clip change removes the listener whether it matched or not.
                // A match refreshes the row at the position returned by markShared and records
                // copyLink as true.
                if (clip != null && clip.itemCount > 0) {
                    val clipboardUrl = clip.getItemAt(0).text.toString()
                    if (clipboardUrl == url) {
                        newsAdapter.notifyItemChanged(newsAdapter.markShared(newId))

                        communityViewModel.addNewsInteraction(
                            newId,
                            null,
                            null,
                            true,
                            null
                        )
                    }

                    clipboard.removePrimaryClipChangedListener(this)
                }
            }
        }
        clipboardListener = listener
        clipboard.addPrimaryClipChangedListener(listener)
    }
    // endregion

    // region Share Receiver
    private fun registerShareCallback() {
        // With RECEIVER_NOT_EXPORTED, only broadcasts from this app reach the callback.
        val intentFilter = IntentFilter("com.prinevio.azkarga.SHARE_INTENT_ACTION_CALLBACK")
        registerReceiver(
            shareCallbackReceiver,
            intentFilter,
            Context.RECEIVER_NOT_EXPORTED
        )
    }

    @Suppress("KotlinConstantConditions")
    private val shareCallbackReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A missing intent or extra yields -1, and the negative check below ends handling.
            val newsIdShared: Long =
                intent?.getLongExtra("newId", -1) ?: -1

            if (newsIdShared < 0) {
                return
            }

            // Acts only when source_activity matches this class's name, so shares started
            // elsewhere are skipped.
            intent?.getStringExtra("source_activity")
                ?.takeIf { it == this@StoredNewsActivity::class.java.name }
                ?.let {
                    newsAdapter.notifyItemChanged(newsAdapter.markShared(newsIdShared))

                    communityViewModel.addNewsInteraction(
                        newsIdShared,
                        null,
                        null,
                        true,
                        null
                    )
                }
        }
    }

    private fun registerShareReceiver() {
        if (this.shareReceiver == null) {
            this.shareReceiver = ShareBroadcastReceiver()

            // The string used as the filter's action is the chooser's intent-sender extra key.
            val filter = IntentFilter(Intent.EXTRA_CHOSEN_COMPONENT_INTENT_SENDER)
            registerReceiver(this.shareReceiver, filter, RECEIVER_NOT_EXPORTED)
        }
    }

    private fun unregisterShareReceiver() {
        this.shareReceiver?.let {
            unregisterReceiver(it)
        }
    }

    private fun unregisterShareCallback() {
        if (this.shareReceiver != null) {
            unregisterReceiver(shareCallbackReceiver)
        }
    }
    // endregion

    // region Analytics
    fun trackOutboundClick(outboundUrl: String?) {
        val params = Bundle().apply {
            putString("link_url", outboundUrl)
            putBoolean("outbound", true)
        }

        val accountManager = accountManager
        // Both values come from the current account snapshot and are null when no account is
        // loaded.
        val deltaCustomerId = accountManager.newAccount.value?.customerData?.deltaCustomerId
        val furnitureId = accountManager.newAccount.value?.myPrinevioCollective?.name

        AnalyticsUtils.logEvent(
            "click", params, AnalyticsUtils.buildUserProperties(deltaCustomerId, furnitureId)
        )
    }

    /**
     * postName carries the news id as a Long and is logged under the "post_name" key.
     */
    fun trackInteraction(interactionType: String?, postName: Long) {
        val params = Bundle().apply {
            putString("interaction_type", interactionType)
            putLong("post_name", postName)
        }

        val accountManager = accountManager
        val deltaCustomerId = accountManager.newAccount.value?.customerData?.deltaCustomerId
        val furnitureId = accountManager.newAccount.value?.myPrinevioCollective?.name

        AnalyticsUtils.logEvent(
            "community_interaction",
            params,
            AnalyticsUtils.buildUserProperties(deltaCustomerId, furnitureId)
        )
    }

    /**
     * Called once from onCreate, so the event fires each time this activity is created.
     */
    fun trackSavedPostsView() {
        val accountManager = accountManager
        val deltaCustomerId = accountManager.newAccount.value?.customerData?.deltaCustomerId
        val furnitureId = accountManager.newAccount.value?.myPrinevioCollective?.name

        AnalyticsUtils.logEvent(
            "view_saved_posts",
            null,
            AnalyticsUtils.buildUserProperties(deltaCustomerId, furnitureId)
        )
    }
    // endregion
}
