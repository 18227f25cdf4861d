/*
 * Shows the comments for a set of charging spots and lets the user open a sheet to add one. The
 * host must pass spots through setSpotList first, because loadComments does nothing while that
 * list is empty. onViewCreated obtains AddCommentViewModel and observes its comments, while
 * onResume and refresh request a fetch for the spot ids. onCommentsLoaded switches between the
 * empty layout and the list, and updateCommentCount then sets the count, the cuprId to comment
 * with and whether the add link shows. Scroll direction is passed to an optional EnabledListener.
 */
package com.prinevio.azkarga.presentation.screen.map.details

import android.annotation.SuppressLint
import android.graphics.Paint
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.prinevio.azkarga.AzkargaApplication
import com.prinevio.azkarga.R
import com.prinevio.azkarga.data.model.comment.GetCommentsResponse
import com.prinevio.azkarga.domain.model.ChargingSpot
import com.prinevio.dependencies.clases.BaseFragment
import com.prinevio.azkarga.presentation.model.AccountManager
import unnamed.AddCommentCallback
import unnamed.AddCommentViewModel
import unnamed.SpotCommentsAdapter
import unnamed.EnabledListener
import unnamed.SpotCommentsBinding
import unnamed.ScrollDirectionDetector
import unnamed.ScreenViewModelFactory

class TabCommentFragment : BaseFragment(), AddCommentCallback {

    lateinit var viewModelFactory: ScreenViewModelFactory

    private var viewModel: AddCommentViewModel? = null

    lateinit var accountManager : AccountManager

    lateinit var binding: SpotCommentsBinding
    private var viewInflater: LayoutInflater? = null

    private val TAG = TabCommentFragment::class.java.simpleName

    private var scrollListener : EnabledListener? = null

    /**
     * Charging spots whose comments are shown.
     */
    private var chargingSpots: List<ChargingSpot> = emptyList()
    /**
     * Id of the first CUPR allowed to comment, loaded from [GetCommentsResponse]; -1 if none.
     */
    private var cuprId: Long = -1
    /**
     * List of spot ids loaded from [ChargingSpot].
     */
    private var spotIds: List<Long> = emptyList()

    private var spotTitle: String = ""

    /**
     * Holds a one-shot request to open the add-comment sheet, and it is cleared only after the
     * sheet has actually opened.
     */
    private var shouldOpenAddComment = false

    companion object {
        @JvmStatic
        fun newInstance(): TabCommentFragment {
            return TabCommentFragment()
        }
    }

    override fun refresh(){
        loadComments()
    }

    fun loadComments() {

        // Without spots no fetch is made and the loading state is not turned on.
        if (chargingSpots.isEmpty()){
            return
        }

        setLoadingVisible(true)

        // Spots with a null id are dropped from the request.
        this.spotIds = chargingSpots.mapNotNull { it.id }
        // A single location keeps the first spot's displayedTitle, but when isMultiLocation
        // returns true the title is empty. If the view model is still null, the first spot's title
        // is used.
        this.spotTitle = if (viewModel?.isMultiLocation(chargingSpots) != true) chargingSpots.firstOrNull()?.displayedTitle ?: "" else ""

        // Until observeComments has set the view model, this call is skipped and the loading state
        // stays on.
        viewModel?.fetchComments(spotIds)
    }

    private fun bindAddCommentClick() {
        binding.titleText.setOnClickListener { openAddCommentSheet() }
    }

    fun openAddCommentSheet() {
        // Passes the cuprId and spotTitle from the last load, and registers this fragment as the
        // callback.
        AddCommentBottomSheetFragment
            .newInstance(cuprId, spotTitle)
            .apply { setCallback(this@TabCommentFragment) }
            .show(requireActivity().supportFragmentManager, AddCommentBottomSheetFragment.TAG)
    }

    fun setShouldOpenAddComment(shouldOpen: Boolean) {
        shouldOpenAddComment = shouldOpen
    }

    fun setSpotList(spotList: List<ChargingSpot>) {
        chargingSpots = spotList
    }

    fun setScrollListener(listener: EnabledListener?) {
        scrollListener = listener
    }

    /**
     * While loading, layoutBottom is shown and layoutLeft is hidden; otherwise the reverse
     * applies.
     */
    private fun setLoadingVisible(visible: Boolean) {
        if(visible) {
            binding.layoutBottom.visibility = View.VISIBLE
            binding.layoutLeft.visibility = View.GONE
        } else {
            binding.layoutBottom.visibility = View.GONE
            binding.layoutLeft.visibility = View.VISIBLE
        }
    }

    private fun observeComments() {
        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(AddCommentViewModel::class.java)

        // Observation is tied to the view lifecycle, so updates stop when the view is destroyed.
        viewModel?.getComments()?.observe(viewLifecycleOwner) { response: GetCommentsResponse? ->
            onCommentsLoaded(response)
        }
    }

    fun onCommentsLoaded(response: GetCommentsResponse?) {
        setLoadingVisible(false)

        // A null response and an empty list both show the empty layout.
        if (response?.listComments.isNullOrEmpty()){
            binding.contentLayout.visibility = View.VISIBLE
            binding.scrollContainer.visibility = View.GONE
        } else {
            binding.contentLayout.visibility = View.GONE
            binding.scrollContainer.visibility = View.VISIBLE
            showComments(response)
            attachScrollListener()
        }

        updateCommentCount(response)
    }

    fun attachScrollListener(){
        // Scrolling up reports true to the listener and scrolling down reports false. Nothing
        // happens when no listener is set.
        binding.scrollContainer.setOnScrollChangeListener(object: ScrollDirectionDetector(){
            override fun onScrolledUp() {
                scrollListener?.onEnabledChanged(true)
            }

            override fun onScrolledDown() {
                scrollListener?.onEnabledChanged(false)
            }
        })
    }

    fun showComments(response: GetCommentsResponse?){
        response?.listComments?.let {
            // A new adapter and layout manager are created on every load, both using the
            // application context.
            binding.recyclerList.adapter = SpotCommentsAdapter(AzkargaApplication.getAppContext(), it)
            binding.recyclerList.layoutManager = LinearLayoutManager(
                AzkargaApplication.getAppContext())

        }
    }

    @SuppressLint("StringFormatMatches")
    fun updateCommentCount(getCommentsResponse: GetCommentsResponse?) {
        binding.titleText.paintFlags = binding.titleText.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        // The count is the list size as text, so 3 comments give "3", while a null or empty list
        // gives "0".
        val count = getCommentsResponse?.listComments?.takeIf { it.isNotEmpty() }?.size?.toString() ?: "0"
        val format = getContext()?.getResources()?.getString(R.string.spot_comments_count)
        // The count is inserted into the spot_comments_count string and parsed as HTML, and only
        // its plain text is kept.
        val commentCountTxt = Html.fromHtml(String.format(format.toString(), count), Html.FROM_HTML_MODE_LEGACY)

        binding.subtitleText.text = commentCountTxt.toString()

        // Takes the first CUPR flagged as allowed, so [(1, false), (7, true)] gives 7. When none
        // is allowed, cuprId falls back to -1.
        val allowedCuprId = getCommentsResponse?.listCuprsAllowed?.firstOrNull { it.isAllowedToComment == true }?.cuprId
        val isCuprAllowed = allowedCuprId != null
        this.cuprId = allowedCuprId ?: -1L

        // The add link is shown only to a logged-in user with an allowed CUPR.
        binding.titleText.visibility =
            if (AzkargaApplication.getInstance().isLoggedIn() && isCuprAllowed) {
                View.VISIBLE
            } else {
                View.GONE
            }

        binding.subtitleText.visibility = View.VISIBLE

        // If the response allows no CUPR, the request stays pending for a later response.
        if (shouldOpenAddComment && isCuprAllowed) {
            openAddCommentSheet()
            shouldOpenAddComment = false
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Injection happens here, before onViewCreated, which needs viewModelFactory.
        AzkargaApplication.getInstance().getAppComponent().inject(this)

        viewInflater = inflater
        binding = SpotCommentsBinding.inflate(layoutInflater)

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // Loads only while the fragment is visible, so a hidden tab does not fetch.
        if (isVisible){
            loadComments()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is created here, so it exists before the first fetch from onResume. The
        // loading state shows until a response arrives.
        observeComments()
        bindAddCommentClick()
        setLoadingVisible(true)
    }

}
