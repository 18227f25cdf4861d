/*
 * Shows one community news post, either handed over through the application's pending-news slot or
 * delivered by CommunityNewsViewModel, as a single-item list, and routes the user's actions on it.
 * Likes, saves and poll votes go straight to the view model, and its LiveData results come back as
 * snackbars or adapter updates. Sharing opens a system chooser. The chooser's callback broadcast,
 * and below Android 11 also a clipboard listener, marks the post shared and records the
 * interaction. Comments wait for consent: once consentsUpdated reports it granted, the comment
 * sheets open for selectedNewId. onDestroy releases the receivers and any clipboard listeners
 * still attached.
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
import androidx.activity.result.ActivityResult
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.prinevio.azkarga.AzkargaApplication
import com.prinevio.azkarga.R
import com.prinevio.azkarga.data.model.community.Comment
import com.prinevio.azkarga.data.model.community.CommentResponse
import com.prinevio.azkarga.data.model.community.CommunityNews
import com.prinevio.azkarga.presentation.model.AccountManager
import com.prinevio.azkarga.presentation.screen.community.broadcastreceiver.ShareBroadcastReceiver
import com.prinevio.azkarga.presentation.screen.map.details.AddCommentBottomSheetFragment
import javax.inject.Inject
import unnamed.ActivityDetailedNewBinding
import unnamed.AnalyticsTracker
import unnamed.AppBaseActivity
import unnamed.CommunityActionListener
import unnamed.CommunityNewsAdapter
import unnamed.CommunityNewsViewModel
import androidx.core.content.ContextCompat
import androidx.activity.enableEdgeToEdge
import unnamed.SnackBarMessage
import unnamed.SnackbarHelper
import unnamed.StringUtils
import androidx.core.view.ViewCompat
import unnamed.ScreenViewModelFactory
import androidx.core.view.WindowInsetsCompat
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

@Suppress("TooManyFunctions")
class DetailedNewActivity : AppBaseActivity(), CommunityActionListener {


    lateinit var resultLauncher: ActivityResultLauncher<Intent>

    lateinit var binding: ActivityDetailedNewBinding
    private lateinit var newsAdapter: CommunityNewsAdapter
    private lateinit var communityViewModel: CommunityNewsViewModel

    @Inject
    lateinit var viewModelFactory: ScreenViewModelFactory

    /**
     * Non-null once registerShareReceiver has run. onResume and both unregister methods use it as
     * the flag for whether the receivers are registered.
     */
    private var shareReceiver: ShareBroadcastReceiver? = null

    /**
     * Holds every listener added by watchClipboard, so onDestroy can detach any that never fired.
     */
    private val clipboardListeners = mutableListOf<ClipboardManager.OnPrimaryClipChangedListener>()

    /**
     * Id of the pending post taken in loadPendingNew. It stays null when no pending post existed,
     * and trackViewPost then sends no id.
     */
    private var postId: Long? = null
    /**
     * When false, openComments shows only the add-comment sheet for a new comment, without the
     * comment list.
     */
    var showComments: Boolean = true
    /**
     * Read by the consentsUpdated observer to pick the post whose comments open after consent;
     * while it is null, nothing opens.
     */
    var selectedNewId: Long? = null
    /**
     * When non-null, openComments treats the next comment as a reply to this comment. It takes
     * precedence over commentResponse.
     */
    var comment: Comment? = null
    var commentResponse: CommentResponse? = null

    @Inject
    lateinit var accountManager: AccountManager

    /**
     * Receives share callbacks for news shared from this activity.
     */
    private val shareCallbackReceiver = object : BroadcastReceiver() {
        // Acts only on callbacks with a non-negative newId and this activity's class name as
        // source_activity, the two extras shareNews puts on the chooser's PendingIntent. A missing
        // newId defaults to -1 and is ignored.
        override fun onReceive(context: Context?, intent: Intent?) {
            val newId = intent?.getLongExtra("newId", -1) ?: -1
            if (newId >= 0) {
                val className = intent?.getStringExtra("source_activity")
                if (className == this@DetailedNewActivity::class.java.name) {
                    // markShared returns the adapter position to refresh. The view model then
                    // records a share-only interaction, with every other field null.
                    val item = newsAdapter.markShared(newId)
                    newsAdapter.notifyItemChanged(item)
                    communityViewModel.addNewsInteraction(newId, save = null, like = null, share = true, answer = null)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()
        binding = ActivityDetailedNewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Injection must run before setupViewModel, which reads viewModelFactory, and before
        // initViews, which hands accountManager to the adapter.
        AzkargaApplication.getInstance().getAppComponent().inject(this)
        // AndroidX requires this registration before the activity is started, so it stays in
        // onCreate. Accepted comment rules are sent as the user's consent (consentsUpdated then opens
        // the add-comment sheet); result code 4000 triggers a forced refresh.
        resultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
                if (result.resultCode == RESULT_OK) communityViewModel.updateUserConsents(true)
                if (result.resultCode == 4000) communityViewModel.refreshNews()
            }
        applyWindowInsets()
        // Observers registered here fire only once the activity is started, so newsAdapter, which
        // is created later in initViews, exists before any observer calls bindNews.
        setupViewModel()
        initViews()
        // Runs before trackViewPost so that postId is already filled from the pending post when
        // the view event is sent.
        loadPendingNew()
        trackViewPost()
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterShareCallbackReceiver()
        unregisterShareReceiver()
        // Listeners that never saw a matching clip are still attached to the system clipboard
        // service. They are removed here, and then the list is emptied.
        val clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboardListeners.forEach { clipboardManager.removePrimaryClipChangedListener(it) }
        clipboardListeners.clear()
    }

    override fun onResume() {
        super.onResume()
        // shareReceiver is null only until registerShareReceiver first runs on the next line. The
        // callback receiver is therefore registered on the first resume only, and later resumes
        // skip both registrations.
        if (shareReceiver == null) registerShareCallbackReceiver()
        registerShareReceiver()
    }

    /**
     * enableEdgeToEdge lets content draw behind the system bars, so the root view is padded by the
     * bar insets on each inset change. Returning the insets unchanged lets child views still
     * receive them.
     */
    private fun applyWindowInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(
            binding.root,
        ) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())

            view.setPadding(
                systemBars.left,
                systemBars.top,
                systemBars.right,
                systemBars.bottom,
            )

            insets
        }
    }

    // region Initialization
    fun loadPendingNew() {
        // Takes the post stored on the application object, binds it, then clears the slot so the
        // same post is not picked up again. With nothing stored, nothing happens.
        AzkargaApplication.getInstance().getPendingCommunityNews()?.let { item ->
            postId = item.idNew
            bindNews(item)
            AzkargaApplication.getInstance().setPendingCommunityNews(null)
        }
    }

    private fun setupViewModel() {
        // The view model is scoped to this activity, so it survives configuration changes and its
        // newsItem may already hold a post.
        communityViewModel =
            ViewModelProvider(
                this,
                viewModelFactory,
            )[CommunityNewsViewModel::class.java]

        communityViewModel.newsItem.observe(
            this,
            Observer {
                bindNews(it)
            },
        )

        // Any emitted value, true or false, shows the positive vote snackbar.
        communityViewModel.savedSuccess.observe(
            this,
            Observer {
                val snackbarMessage =
                    SnackBarMessage(
                        ContextCompat.getString(
                            applicationContext,
                            R.string.community_vote_success,
                        ),
                        SnackBarMessage.SnackbarType.POSITIVE,
                        null,
                        null,
                    )
                SnackbarHelper.showSnackbarInLayout(this, snackbarMessage, binding.viewSnackBar)
            },
        )

        // true shows the community_save_success text and false the community_save_error text, both
        // in showMessage's NEGATIVE style.
        communityViewModel.saveFailed.observe(
            this,
            Observer {
                if (it) {
                    showMessage(ContextCompat.getString(applicationContext, R.string.community_save_success))
                } else {
                    showMessage(ContextCompat.getString(applicationContext, R.string.community_save_error))
                }
            },
        )

        // A non-null result is passed to the adapter to record the poll vote. A null result shows
        // the generic error instead.
        communityViewModel.answer.observe(
            this,
            Observer { result ->
                if (result != null) {
                    newsAdapter.registerPollVote(result)
                } else {
                    val snackbarMessage =
                        SnackBarMessage(
                            ContextCompat.getString(
                                applicationContext,
                                R.string.validation_generic_error_message,
                            ),
                            SnackBarMessage.SnackbarType.NEGATIVE,
                            null,
                            null,
                        )
                    SnackbarHelper.showSnackbarInLayout(this, snackbarMessage, binding.viewSnackBar)
                }
            },
        )

        // If consent is denied, an error shows and processing stops. If granted, the account data
        // is refreshed, then comments open for selectedNewId, but only if that post is in the
        // adapter's list.
        communityViewModel.consentsUpdated.observe(
            this,
            Observer { isGranted ->
                if (!isGranted) {
                    showErrorMessage()
                    return@Observer
                }

                accountManager.getNewUserData()
                val newId = selectedNewId

                if (newId == null) return@Observer

                val currentNews =
                    newsAdapter
                        .newsList
                        .firstOrNull { it.idNew == newId } ?: return@Observer

                // A post whose comment count is null is opened with 0.
                openComments(currentNews.idNew, currentNews.comments ?: 0)
            },
        )
    }
    // endregion

    private fun initViews() {
        showEmptyState()

        // Must be created here, before any bindNews call, since bindNews and the observers all use
        // newsAdapter.
        newsAdapter =
            CommunityNewsAdapter(
                lifecycleScope,
                this,
                this,
                this,
                accountManager,
            )

        // Rebinds a post the view model kept from before a configuration change. For a fresh view
        // model the value is null and nothing happens.
        communityViewModel.newsItem.value?.let { bindNews(it) }
    }

    /**
     * setNews receives a one-element list. A null post leaves the list contents and the list and
     * progress visibility unchanged, but the adapter and a new LinearLayoutManager are still
     * attached and a full refresh runs.
     */
    fun bindNews(news: CommunityNews?) {
        if (news != null) {
            newsAdapter.setNews(listOf(news))

            setProgressVisible(value = false)
            setListVisible(value = true)
        }

        binding.newsList.apply {
            adapter = newsAdapter
            layoutManager = LinearLayoutManager(this@DetailedNewActivity)
        }

        newsAdapter.notifyDataSetChanged()
    }

    fun setListVisible(value: Boolean) {
        binding.newsList.visibility = if (value) View.VISIBLE else View.GONE
    }

    fun setProgressVisible(value: Boolean) {
        binding.progressBar.visibility =
            if (value) View.VISIBLE else View.GONE
    }

    /**
     * The header ends with the logo and title hidden and only the underlined back control shown.
     * Tapping that control finishes the activity.
     */
    private fun showEmptyState() {
        binding.header.headerLogo.visibility = View.GONE
        binding.header.backButton.visibility = View.VISIBLE
        binding.header.headerTitle.visibility = View.VISIBLE

        val initialString = getString(R.string.community_details_back)
        val spannable = SpannableString(initialString)
        spannable.setSpan(UnderlineSpan(), 0, spannable.length, 0)
        binding.header.backText.text = spannable

        binding.header.backButton.setOnClickListener {
            this.finish()
        }
        binding.header.headerTitle.visibility = View.GONE
    }

    /**
     * Every message shown through here uses the NEGATIVE style, whatever its text.
     */
    fun showMessage(message: String) {
        val snackbarMessage =
            SnackBarMessage(
                message,
                SnackBarMessage.SnackbarType.NEGATIVE,
                null,
                null,
            )
        SnackbarHelper.showSnackbarInLayout(this, snackbarMessage, binding.viewSnackBar)
    }

    fun showErrorMessage() {
        val snackbarMessage =
            SnackBarMessage(
                ContextCompat.getString(this, R.string.validation_generic_error_message),
                SnackBarMessage.SnackbarType.ERROR,
                null,
                null,
            )
        SnackbarHelper.showSnackbarInLayout(this, snackbarMessage, binding.viewSnackBar)
    }

    fun unregisterShareCallbackReceiver() {
        // Uses shareReceiver as the registration flag for shareCallbackReceiver too, because
        // onResume registers both on the same first call.
        shareReceiver?.let { unregisterReceiver(shareCallbackReceiver) }
    }

    fun unregisterShareReceiver() {
        shareReceiver?.let {
            unregisterReceiver(shareReceiver)
        }
    }

    fun registerShareCallbackReceiver() {
        val filter = IntentFilter("com.prinevio.azkarga.SHARE_INTENT_ACTION_CALLBACK")
        // RECEIVER_NOT_EXPORTED means only broadcasts sent from within this app reach the
        // receiver.
        registerReceiver(
            shareCallbackReceiver,
            filter,
            RECEIVER_NOT_EXPORTED,
        )
    }

    fun registerShareReceiver() {
        // Creates and registers the receiver only when none exists, so repeated calls never
        // register it twice.
        shareReceiver ?: run {
            shareReceiver = ShareBroadcastReceiver()
            val filter = IntentFilter(Intent.EXTRA_CHOSEN_COMPONENT_INTENT_SENDER)
            registerReceiver(
                shareReceiver,
                filter,
                RECEIVER_NOT_EXPORTED,
            )
        }
    }

    fun trackViewPost() {
        val params =
            Bundle().apply {
                // post_name carries the numeric post id when one was loaded. The tracker params
                // add the account's customer id and collective name, and either may be null when
                // no account value is loaded.
                if (postId != null) putLong("post_name", postId!!)
            }
        AnalyticsTracker.trackEvent(
            "view_post",
            params,
            AnalyticsTracker.buildParams(
                (accountManager.newAccount.value)?.customerData?.deltaCustomerId,
                accountManager.newAccount.value?.myPrinevioCollective?.name,
            ),
        )
    }

    /**
     * Opens the system chooser and sets up two ways to learn that the share happened. One is the
     * PendingIntent sender the system fires when a target is chosen; the other, below Android 11,
     * is the clipboard watcher.
     */
    fun shareNews(
        shareMessage: String,
        newIdToShare: Long,
    ) {
        val sharingIntent =
            Intent(Intent.ACTION_SEND).apply {
                putExtra(Intent.EXTRA_TEXT, shareMessage)
                setType("text/plain")
            }

        val piReceiverIntent = Intent()
        // An explicit component sends the broadcast directly to ShareBroadcastReceiver. It carries
        // the post id and source activity name that shareCallbackReceiver checks.
        piReceiverIntent.component = ComponentName(this, ShareBroadcastReceiver::class.java)
        piReceiverIntent.putExtra("newId", newIdToShare)
        piReceiverIntent.putExtra("source_activity", DetailedNewActivity::class.java.name)

        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and overwrites its
        // extras, so the latest newIdToShare wins. FLAG_IMMUTABLE prevents the receiving side from
        // changing them.
        val pendingReceiverIntent: PendingIntent =
            PendingIntent.getBroadcast(
                this,
                0,
                piReceiverIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
            )

        val select =
            Intent.createChooser(
                sharingIntent,
                getString(R.string.community_share_new),
            )

        select.putExtra(Intent.EXTRA_CHOSEN_COMPONENT_INTENT_SENDER, pendingReceiverIntent.intentSender)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            watchClipboard(shareMessage, newIdToShare)
        }

        startActivity(select)
    }

    /**
     * Listens for clipboard changes to determine if the share operation completed.
     * Only used below Android 11 (API 30).
     */
    private class ClipboardChangeListener(
        private val clipboard: ClipboardManager,
        private val shareMessage: String,
        private val activity: DetailedNewActivity,
        private val newIdToShare: Long,
    ) : ClipboardManager.OnPrimaryClipChangedListener {
        /**
         * Compares only the clip's first item; an exact match with the shared text marks the post
         * shared. After the first non-empty clip the listener removes itself, match or not, so
         * each share is detected at most once. A null or empty clip keeps it listening.
         */
        override fun onPrimaryClipChanged() {
            val clipData = clipboard.primaryClip
            if (clipData != null && clipData.itemCount > 0) {
                val clipboardText = clipData.getItemAt(0).text.toString()

                if (clipboardText == shareMessage) {
                    val item = activity.newsAdapter.markShared(newIdToShare)
                    activity.newsAdapter.notifyItemChanged(item)
                    activity.communityViewModel.addNewsInteraction(
                        newIdToShare,
                        save = null,
                        like = null,
                        share = true,
                        answer = null,
                    )
                }
                clipboard.removePrimaryClipChangedListener(this)
            }
        }
    }

    fun watchClipboard(
        shareMessage: String,
        newIdToShare: Long,
    ) {
        // Each call adds a new listener, kept in clipboardListeners so onDestroy can remove it if
        // it never fires.
        val clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        val listener =
            ClipboardChangeListener(
                clipboardManager,
                shareMessage,
                this,
                newIdToShare,
            )
        clipboardListeners.add(listener)
        clipboardManager.addPrimaryClipChangedListener(listener)
    }

    override fun onNewsAction(
        idNew: Long,
        shareMessage: String?,
        saveResult: Boolean?,
        saveResultLike: Boolean?,
        saveResultShare: Boolean?,
        vote: Int?,
    ) {
        // Any non-null saveResultShare, true or false, selects the share path. That path needs a
        // non-empty message and does not record the share itself. Otherwise save, like and vote
        // are sent together, each null when not part of this action. Example:
        // saveResultShare=false with message "hi" opens the chooser for idNew.
        if (saveResultShare != null) {
            if (!shareMessage.isNullOrEmpty()) {
                shareNews(shareMessage, idNew)
            }
        } else {
            communityViewModel.addNewsInteraction(
                idNew,
                save = saveResult,
                like = saveResultLike,
                share = null,
                answer = vote,
            )
        }
    }

    fun openComments(
        id: Long,
        comments: Int,
    ) {
        // Checks three cases in order: a reply to comment, a reply to commentResponse, or a new
        // comment. In the reply cases the input hint is community_your_reply_to, a space, the
        // alias, then "...".
        val currentComment = comment
        if (currentComment != null) {
            val shortMessage =
                StringUtils.concat(
                    getString(R.string.community_your_reply_to),
                    " ",
                    comment?.alias,
                    "...",
                )
            showAddCommentSheet(id, currentComment, shortMessage, null)
        } else if (commentResponse != null) {
            val shortMessage =
                StringUtils.concat(
                    getString(R.string.community_your_reply_to),
                    " ",
                    commentResponse?.alias,
                    "...",
                )
            // The response case also passes the alias as a separate argument.
            showAddCommentSheet(id, null, shortMessage, commentResponse, commentResponse?.alias)
        } else {
            // For a new comment, when showComments is true the list sheet opens first and the
            // add-comment sheet is shown over it.
            if (showComments) {
                showCommentsSheet(id, comments)
            }

            showAddCommentSheet(id, comment2Input = getString(R.string.community_add_comment))
        }
    }

    fun showAddCommentSheet(
        idNew: Long,
        comment: Comment? = null,
        comment2Input: String,
        commentResponse: CommentResponse? = null,
        alias: String? = null,
    ) {
        // Each call creates a new fragment instance and shows it under
        // AddCommentBottomSheetFragment's tag.
        CommunityAddCommentBottomSheetFragment(
            idNew,
            comment,
            comment2Input,
            commentResponse,
            alias,
        ).show(supportFragmentManager, AddCommentBottomSheetFragment.TAG)
    }

    fun showCommentsSheet(
        id: Long,
        comments: Int,
    ) {
        // Each call shows a new instance of the comments sheet under a fixed tag.
        CommunityCommentsBottomSheetFragment(
            id,
            comments,
        ).show(supportFragmentManager, "badgeBottomSheet")
    }
}
