/*
 * Shows the comments of one news item in a bottom sheet, loading them in pages through an
 * activity-scoped view model and letting the user add, delete, like and open answers.
 * onCreateDialog injects dependencies, inflates the layout and wires the footer, then
 * observeViewModel subscribes to the view model's LiveData and sends the first request, and
 * setupRecyclerView builds the adapter and the scroll listener that asks for further pages.
 * Deleting and loading answers attach observers that detach themselves and clear the view model's
 * result once they have handled a value. The isLoadingMore flag is shared between the scroll
 * listener and the loading observer so that only one page request is in flight.
 */
package com.prinevio.azkarga.presentation.screen.community

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowInsets

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.prinevio.azkarga.AzkargaApplication
import com.prinevio.azkarga.R
import com.prinevio.azkarga.data.model.community.Comment
import com.prinevio.azkarga.data.model.community.CommentResponse
import com.prinevio.azkarga.data.model.community.GetNewsCommentsResponse
import com.prinevio.azkarga.presentation.base.BaseBottomSheetDialogFragment
import com.prinevio.azkarga.presentation.model.AccountManager
import com.prinevio.azkarga.presentation.screen.main.MainActivity

import javax.inject.Inject

import unnamed.AppBaseActivity
import unnamed.CommentActionListener
import unnamed.CommentAdapter
import unnamed.CommunityNewsViewModel
import unnamed.ListLayoutBinding
import unnamed.SnackBarMessage
import unnamed.SnackbarHelper
import unnamed.StringUtils
import unnamed.ScreenViewModelFactory

/**
 * idNew selects the news item for every request; commentsCount is the total the paging listener
 * compares the loaded list against, so it must be known up front.
 */
class CommunityCommentsBottomSheetFragment(
    private val idNew: Long,
    private val commentsCount: Int
) : BaseBottomSheetDialogFragment(), CommentActionListener {

    companion object

    private lateinit var binding: ListLayoutBinding
    lateinit var adapter: CommentAdapter
    @Inject
    lateinit var viewModelFactory: ScreenViewModelFactory
    private lateinit var communityViewModel: CommunityNewsViewModel
    /**
     * Set to true by the scroll listener just before a page request and cleared when
     * commentsLoading reports anything other than true.
     */
    var isLoadingMore = false
    @Inject
    lateinit var accountManager: AccountManager

    private fun observeViewModel() {
        // The view model belongs to the activity, so it outlives this sheet and may still hold
        // results from an earlier one.
        communityViewModel =
            ViewModelProvider(requireActivity(), viewModelFactory)[CommunityNewsViewModel::class.java]

        // Called before any observer is attached, because LiveData hands a newly added observer
        // its latest stored value.
        communityViewModel.clearNewsComments()

        // These observers only receive values once the fragment is started, which is after
        // onCreateDialog has run setupRecyclerView, so adapter is initialized when results arrive.
        communityViewModel.commentsLoading.observe(this, Observer {
            // A null value counts as not loading.
            if (it == true) {
                binding!!.progressIndicator.visibility = View.VISIBLE

            } else {
                binding!!.progressIndicator.visibility = View.GONE
                isLoadingMore = false
            }
        })

        communityViewModel.newsCommentsResult.observe(this, Observer { result ->
            result?.let {
                // The pair carries the page in first and a rebuild flag in second; true replaces
                // the adapter with a fresh, empty one before adding, false appends to the current
                // list.
                val response = result.first as GetNewsCommentsResponse?
                if (response != null) {
                    // The empty state is shown only when nothing has ever been loaded, so a later
                    // page that comes back with zero comments leaves the existing list on screen.
                    if (response.comments.isEmpty() && this.adapter.comments.isEmpty())
                        showEmptyState()
                    else {
                        when (result.second) {
                            true -> {
                                setupRecyclerView()
                                this.adapter.addComments(response.comments)
                            }

                            else -> this.adapter.addComments(response.comments)
                        }
                        expandBottomSheet()
                        // Clearing after use keeps the same page from being appended twice if the
                        // value is delivered again.
                        communityViewModel.clearNewsComments()
                        showCommentList()
                    }
                }
            }
        })

        communityViewModel.commentAdded.observe(this, Observer {
            it?.let {
                // A new comment reloads from the start: a null cursor with the rebuild flag set,
                // so the list is rebuilt rather than extended.
                communityViewModel.requestNewsComments(idNew, null, true)
            }
        })
        // The first page uses a null cursor and appends to the adapter made by setupRecyclerView.
        communityViewModel.requestNewsComments(idNew, null, false)
    }

    fun showCommentList() {
        binding!!.recyclerView.visibility = View.VISIBLE
        binding!!.headerLayout.visibility = View.GONE
    }

    fun showEmptyState() {
        binding!!.recyclerView.visibility = View.GONE
        binding!!.headerLayout.visibility = View.VISIBLE
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Must run first, since observeViewModel needs viewModelFactory and the footer click needs
        // accountManager.
        AzkargaApplication.getInstance().getAppComponent().inject(this)
        val bottomSheetDialog = BottomSheetDialog(requireContext(), R.style.BottomSheetDialogRounded)
        binding = ListLayoutBinding.inflate(LayoutInflater.from(context))
        bottomSheetDialog.setContentView(binding!!.root)

        expandBottomSheet()
        // On show, any state other than expanded is forced to collapsed.
        bottomSheetDialog.setOnShowListener {
            if (bottomSheetDialog.behavior.state == BottomSheetBehavior.STATE_EXPANDED) return@setOnShowListener
            else bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }

        binding!!.footerSubtitleText.text = StringUtils.concat(
            binding!!.footerSubtitleText.text.toString(),
            "..."
        )

        binding!!.footerContainer.setOnClickListener {
            // Only a signed-in account that has accepted comment consent may write; otherwise the
            // consent screen is opened through the host's result launcher.
            if (accountManager.getNewAccount().value != null && accountManager.getNewAccount().value?.hasAcceptedCommentConsent == true) {
                CommunityAddCommentBottomSheetFragment(
                    idNew,
                    null,
                    getString(R.string.community_comment_input_hint),
                    null
                ).show(
                    (context as AppBaseActivity).supportFragmentManager,
                    "bottom_sheet_comment_fragment"
                )
            } else {
                // Each known host records the news id and turns off its flag for reopening the
                // comments sheet before launching; any other context does nothing.
                when (context) {
                    is MainActivity -> {
                        // From MainActivity the launcher and flags live on the CommunityFragment
                        // found among its fragments, and each step is skipped if none is found.
                        val fragment = (context as MainActivity).supportFragmentManager.fragments
                            .firstOrNull { it is CommunityFragment } as? CommunityFragment
                        fragment?.pendingNewsId = idNew
                        fragment?.showCommentsSheet = false
                        val intent = Intent(requireContext(), CommunityAcceptCommentsActivity::class.java)
                        fragment?.resultLauncher?.launch(intent)
                    }

                    is StoredNewsActivity -> {
                        (context as StoredNewsActivity).selectedNewsId = idNew
                        (context as StoredNewsActivity).showAllComments = false
                        val intent = Intent(requireContext(), CommunityAcceptCommentsActivity::class.java)
                        (context as StoredNewsActivity).resultLauncher.launch(intent)
                    }

                    is DetailedNewActivity -> {
                        (context as DetailedNewActivity).selectedNewId = idNew
                        (context as DetailedNewActivity).showComments = false
                        val intent = Intent(requireContext(), CommunityAcceptCommentsActivity::class.java)
                        (context as DetailedNewActivity).resultLauncher.launch(intent)
                    }
                }
            }
        }

        observeViewModel()

        setupRecyclerView()

        return bottomSheetDialog
    }

    /**
     * Applies the default status-bar color to the list whenever the host is an AppBaseActivity.
     */
    override fun onResume() {
        val activity = requireActivity()
        if (activity is AppBaseActivity) {
            activity.applyBackgroundColor(R.color.status_bar_default, binding!!.recyclerView, null)
        }
        super.onResume()
    }

    /**
     * The observers are attached before the delete request so its outcome is caught; each handler
     * removes only its own observers and then clears the delete result.
     */
    override fun deleteComment(comment: Comment, position: Int) {


        communityViewModel.deleteSuccess.observe(this, Observer {
            it?.let {
                (binding!!.recyclerView.adapter as CommentAdapter).removeComment(
                    position
                )
                val snackBarMessage = SnackBarMessage(
                    getString(R.string.community_comment_deletion),
                    SnackBarMessage.SnackbarType.POSITIVE,
                    null,
                    null
                )
                SnackbarHelper.showSnackbarWithActivity(activity, snackBarMessage, binding!!.viewSnackBar)
                // Removing the last comment switches to the empty state.
                if (adapter.comments.isEmpty())
                    showEmptyState()
                communityViewModel.deleteSuccess.removeObservers(this)
                communityViewModel.clearDeleteResult()
            }
        })

        communityViewModel.deleteFailed.observe(this, Observer {
            it?.let {
                val snackBarMessage = SnackBarMessage(
                    getString(R.string.community_comment_delete_failed),
                    SnackBarMessage.SnackbarType.NEGATIVE,
                    null,
                    null
                )
                SnackbarHelper.showSnackbarWithActivity(activity, snackBarMessage, binding!!.viewSnackBar)

                communityViewModel.deleteFailed.removeObservers(this)
                communityViewModel.clearDeleteResult()
            }
        })
        communityViewModel.deleteNewsComment(comment.idComment)
    }

    /**
     * Earlier observers are dropped so that only the latest request for answers updates the list;
     * lastIdResponse is passed on as the paging cursor.
     */
    override fun loadAnswers(idComment: Long, position: Int, lastIdResponse: Int?) {
        communityViewModel.commentResponses.removeObservers(this)
        communityViewModel.commentResponses.observe(this, Observer {
            it?.let {
                // An empty answer list leaves this observer attached and the result uncleared.
                if (it.answers.isNotEmpty()) {
                    updateAnswers(it.answers, it.answers[0].idParent, position)
                    communityViewModel.commentResponses.removeObservers(this)
                    communityViewModel.clearCommentResponses()
                }
            }
        })

        communityViewModel.requestNewsCommentsResponses(
            idComment,
            lastIdResponse
        )
    }

    /**
     * Works like deleteComment, but the row is removed from the nested answers adapter and the
     * empty state is never checked.
     */
    override fun deleteCommentResponse(comment: CommentResponse, position: Int) {
        communityViewModel.deleteSuccess.observe(this, Observer {
            it?.let {
                val adapter = binding!!.recyclerView.adapter as CommentAdapter
                adapter.commentsResponsesAdapter.removeComment(position)
                val snackBarMessage = SnackBarMessage(
                    getString(R.string.community_comment_deletion),
                    SnackBarMessage.SnackbarType.POSITIVE,
                    null,
                    null
                )
                SnackbarHelper.showSnackbarWithActivity(activity, snackBarMessage, binding!!.viewSnackBar)

                communityViewModel.deleteSuccess.removeObservers(this)
                communityViewModel.clearDeleteResult()
            }
        })

        communityViewModel.deleteFailed.observe(this, Observer {
            it?.let {
                val snackBarMessage = SnackBarMessage(
                    getString(R.string.community_comment_delete_failed),
                    SnackBarMessage.SnackbarType.NEGATIVE,
                    null,
                    null
                )
                SnackbarHelper.showSnackbarWithActivity(activity, snackBarMessage, binding!!.viewSnackBar)

                communityViewModel.deleteFailed.removeObservers(this)
                communityViewModel.clearDeleteResult()
            }
        })
        // The answer's idComment goes to the same delete call used for top-level comments.
        communityViewModel.deleteNewsComment(comment.idComment)
    }

    override fun onLikeChanged(idInteraction: Long, like: Boolean?) {
        communityViewModel.addCommentInteraction(idInteraction, like)
    }

    /**
     * Acts only once the dialog exists and contains the Material bottom-sheet view; otherwise the
     * call has no effect.
     */
    fun expandBottomSheet() {
        if (dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) != null) {
            // Access the BottomSheet behavior
            val bottomSheet = dialog as? BottomSheetDialog
            bottomSheet?.let {
                val behavior = it.behavior

                // Expand the BottomSheet by default
                behavior.state = BottomSheetBehavior.STATE_EXPANDED

                // Set maximum height for expanded state
                context?.let { ctx ->
                    val screenHeight = getScreenHeight(ctx)
                    // The cap is measured in pixels, e.g. a 2000-pixel usable height gives a
                    // maxHeight of 1928.
                    behavior.maxHeight =
                        screenHeight - 72 // Leave a margin from the top
                }
            }
        }
    }

    /**
     * Each call creates a new adapter and replaces the old one, dropping every loaded comment; the
     * rebuild path in observeViewModel relies on this.
     */
    fun setupRecyclerView() {
        context?.let {
            adapter = CommentAdapter(it, this, idNew, accountManager)
            binding!!.recyclerView.adapter = adapter
            binding!!.recyclerView.layoutManager = LinearLayoutManager(context)
            binding!!.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                var lastDy = 0

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    this.lastDy = dy
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val lastVisibleItemPosition =
                        layoutManager.findLastCompletelyVisibleItemPosition()
                    val totalItemCount = layoutManager.itemCount

                    // Another page is fetched only when scrolling has stopped, the final row is
                    // fully visible, no load is pending, and fewer comments are held than
                    // commentsCount, e.g. 10 loaded of 25 triggers a request, 25 of 25 does not.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                        lastVisibleItemPosition == totalItemCount - 1 &&
                        !isLoadingMore &&
                        adapter.comments.size < commentsCount
                    ) {
                        isLoadingMore = true
                        binding!!.progressIndicator.visibility = View.VISIBLE
                        // The idComment of the first comment the adapter holds is sent as the
                        // cursor, with the rebuild flag off so the page is appended.
                        communityViewModel.requestNewsComments(
                            idNew,
                            adapter.comments
                                .first().idComment,
                            false
                        )
                    }
                }
            })
        }
    }

    /**
     * parentId tells the adapter which comment the answers belong to, and notifyItemChanged
     * rebinds that row so the answers appear.
     */
    fun updateAnswers(answers: List<CommentResponse>, parentId: Long, position: Int) {
        val adapter = binding!!.recyclerView.adapter as CommentAdapter
        adapter.addAnswers(answers, parentId)
        adapter.notifyItemChanged(position)
    }

    /**
     * The context must be an Activity, since it is cast without a check.
     */
    fun getScreenHeight(context: Context): Int {
        val activity = context as Activity
        val windowManager = activity.windowManager

        // From API 30 the height is the window bounds minus the top and bottom system-bar insets;
        // older versions use the display's height in pixels as reported by getMetrics.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = windowManager.currentWindowMetrics
            val insets = windowMetrics.windowInsets
                .getInsets(WindowInsets.Type.systemBars())
            windowMetrics.bounds.height() - insets.top - insets.bottom
        } else {
            val displayMetrics = android.util.DisplayMetrics()
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            displayMetrics.heightPixels
        }
    }
}
