/*
 * Shows the user's favourite charging spots in a list and returns the one they tap to the calling
 * screen. Rows can also be renamed or removed one at a time through swipe buttons, or selected in
 * bulk for removal or renaming. onCreate must call observeViewModel, which creates the ViewModel,
 * before setupViews and showConfirmDialog, because both read viewModel. From then on, ViewModel
 * LiveData drives the screen: the spot list rebuilds the adapter, the selected count drives the
 * toolbar buttons, and the loading flag drives the shimmer. isSelectionMode is the state these
 * methods share; while it is set the swipe helper is detached, and it is reattached when selection
 * ends.
 */
package com.prinevio.azkarga.presentation.screen.favorites

import android.app.Dialog
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.LatLng
import com.prinevio.azkarga.AzkargaApplication
import com.prinevio.azkarga.R
import com.prinevio.azkarga.presentation.customviews.appdialogcustom.AppDialogCustomView
import com.prinevio.azkarga.presentation.model.AccountManager
import java.lang.invoke.MethodHandles
import unnamed.ActionDialogView
import unnamed.ActivityFavoritesBinding
import unnamed.AnalyticsTracker
import unnamed.AppBaseActivity
import unnamed.ChargingSpotsViewModel
import unnamed.DialogData
import unnamed.DialogLifecycleListener
import unnamed.DialogListener
import unnamed.DistanceCalculator
import unnamed.LocationProvider
import unnamed.SocketGroupInfo
import unnamed.ScreenViewModelFactory

class FavoritesActivity : AppBaseActivity() {

    /**
     * True while the list is in multi-select mode; flipped by onSelectionClick, and cleared by
     * clearSelection and by an empty render.
     */
    private var isSelectionMode = false
    /**
     * Mirrors the latest favouriteCount value, even outside selection mode, so showSelectionUi can
     * draw the count as soon as selection starts.
     */
    private var selectedCount = 0
    /**
     * Set true only when a non-empty list is rendered, and reset to false by loading and by empty
     * renders.
     */
    private var hasFavorites = false

    lateinit var accountManager: AccountManager
    private lateinit var viewModel: ChargingSpotsViewModel

    /**
     * Created at most once by setupSwipeHelper, and only when a user id exists; showSelectionUi
     * and resetFavorites dereference it with !!.
     */
    var swipeHelper: SwipeActionCallback? = null
    lateinit var binding: ActivityFavoritesBinding

    /**
     * Lateinit, so it must be assigned before observeViewModel runs, or property access throws.
     */
    lateinit var viewModelFactory: ScreenViewModelFactory
    /**
     * The last non-empty list rendered; onEditItem indexes into it by adapter position, and an
     * empty emission leaves it unchanged.
     */
    var favourites: List<SocketGroupInfo?> = ArrayList()

    /**
     * Handed to the ViewModel at the end of onCreate.
     */
    lateinit var distanceService: DistanceCalculator

    /**
     * Selects which swipe listener getActionCallback builds.
     */
    enum class Action {
        EDIT,
        DELETE
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout must be inflated before any method below touches binding.
        binding = ActivityFavoritesBinding.inflate(layoutInflater)

        setContentView(binding.getRoot())

        // Runs before observeViewModel because the ViewModel is built from the injected
        // viewModelFactory.
        AzkargaApplication.getInstance().getAppComponent().inject(this)

        trackScreenView()

        observeViewModel()

        setupViews()

        // Depends on viewModel, so it has to follow observeViewModel.
        showConfirmDialog()


        // Null locations are dropped, so the ViewModel keeps its previous location until a real
        // fix arrives.
        LocationProvider.getInstance().getLastLocation().observe(this) { location: Location? ->
            if (location != null) viewModel.setLocation(location)
        }

        // Without a user id nothing is requested, and the shimmer started by setupViews stays
        // until isLoading emits.
        if (AzkargaApplication.getInstance().getUserId() != null) {
            viewModel.loadChargePoints(
                (AzkargaApplication.getInstance()
                    .getUserId()).toLong()
            )
        }
        viewModel.setDistanceCalculator(distanceService)
        applyBarStyle(R.color.white, binding.headerLayout, binding.footerLayout)
    }

    // Muestra el diálogo informativo de favoritos cuando el ViewModel lo indica
    fun showConfirmDialog() {
        // shouldShowHint decides whether the hint appears; cancelling the dialog calls
        // resetHintCount with the application context.
        if (viewModel.shouldShowHint(this)) {
            AppDialogCustomView.showDialog(
                this,
                true,
                null,
                R.drawable.ic_favorites_hint,
                getString(R.string.diag_app5_fav_info_title_text),
                getString(R.string.diag_app5_fav_info_description_text),
                getString(R.string.diag_app5_fav_info_notaccept_button),
                null,
                object : DialogListener {
                    override fun onShow(dialog: Dialog) {
                        dialog.dismiss()
                    }

                    override fun onDismiss(dialog: Dialog) {
                    }

                    override fun onCancel(dialog: Dialog) {
                        viewModel.resetHintCount(applicationContext)
                    }
                },
                true,
                false,
                false,
                true,
                true
            )
        }
    }

    private fun observeViewModel(

    ) {
        // Scoped to this activity, so a recreated activity gets the same ViewModel instance back.
        viewModel = ViewModelProvider(this, viewModelFactory).get(
            ChargingSpotsViewModel::class.java
        )

        // Each emission replaces the adapter wholesale through renderFavorites.
        viewModel.getSpots().observe(this) { favouriteList -> renderFavorites(favouriteList) }

        viewModel.favouriteCount.observe(this) { count ->
            selectedCount = count
            // Outside selection mode only selectedCount changes; showSelectionUi later draws the
            // text and buttons from it.
            if (isSelectionMode) {
                updateCountText(count)
                updateButtons(selectedCount)
            }
        }

        // Null loading values are ignored, leaving the shimmer as it was.
        viewModel.isLoading().observe(this) { isLoading ->
            if (isLoading != null) showLoading(isLoading)
        }
        // Primary is the delete action and secondary is the edit action; updateButtons decides
        // which of them are enabled.
        binding.primaryButton.setOnClickListener { view -> showDeleteConfirmation() }
        binding.secondaryButton.setOnClickListener { view -> showEditDialog() }
    }

    private fun setupViews(

    ) {
        // Builds an empty adapter first, so the swipe and selection code has an adapter to cast
        // before the first list arrives.
        setupRecycler()
        showLoading(true)
        setupHeader()
        // Starts with the title and the count hidden, and with every toolbar icon gone.
        resetSelectionUi()
    }

    fun setupRecycler(

    ) {
        if (AzkargaApplication.getInstance().getUserId() != null) {
            // This first adapter has no click listener; taps only return a spot after
            // renderFavorites installs an adapter that has one.
            val adapter: FavoritesAdapter = FavoritesAdapter(
                viewModel,
                (AzkargaApplication.getInstance().getUserId()
                ).toLong(),
                ArrayList(),
                null,
                this
            )
            binding.recyclerView.setAdapter(adapter)
            // Lets rows scroll under the list padding instead of being clipped at it.
            disableClipToPadding()
            binding.recyclerView.setLayoutManager(LinearLayoutManager(AzkargaApplication.getAppContext()))
            // Called after setAdapter, because getActionCallback reads the adapter when the
            // buttons are built.
            setupSwipeHelper()
        }
    }

    private fun trackScreenView(

    ) {
        val params: Bundle = Bundle()
        params.putString(
            "screen_name",
            "favourites"
        )
        // Logs a screen_view event whose screen_name is favourites.
        AnalyticsTracker.logEvent(
            AzkargaApplication.getAppContext(),
            "screen_view",
            params
        )
    }

    fun setupHeader(

    ) {
        val title: String = getString(R.string.act_favorite_title)

        val content: SpannableString = SpannableString(title)
        // The span covers the whole title, from 0 to its length.
        content.setSpan(UnderlineSpan(), 0, content.length, 0)
        binding.contentBinding.actionText.setText(content)

        binding.contentBinding.actionIcon
            .setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.ic_edit_outline
                )
            )

        binding.contentBinding.selectButton
            .setOnClickListener { view -> onSelectionClick(view ) }

        binding.contentBinding.closeButton
            .setOnClickListener { view -> onCloseClick(view) }
    }

    private fun disableClipToPadding(

    ) {
        binding.recyclerView.setClipToPadding(false)
    }

    fun setupSwipeHelper(

    ) {
        // The guard keeps repeated calls from attaching a second callback to the same
        // RecyclerView.
        if (swipeHelper == null) {
            swipeHelper = object : SwipeActionCallback(
                this,
                binding.recyclerView
            ) {
                // For each swiped row, adds a delete button and then an edit button; both use the
                // same dimensions.
                override fun addButtons(

                    viewHolder: RecyclerView.ViewHolder,
                    underlayButtons: MutableList<SwipeActionCallback.SwipeButton?>
                ) {
                    val deleteButton: SwipeActionCallback.SwipeButton = SwipeActionCallback.SwipeButton(
                        getString(R.string.act_favorite_delete_card_action_button),
                        ContextCompat.getColor(
                            applicationContext,
                            R.color.colorError_contrast_strong
                        ),
                        ContextCompat.getDrawable(
                            applicationContext,
                            R.drawable.ic_delete_filled
                        ),
                        ContextCompat.getColor(
                            applicationContext,
                            R.color.colorOn_Primary_weak
                        ),
                        ContextCompat.getColor(
                            applicationContext,
                            R.color.colorOn_Primary_strong
                        ),
                        getActionCallback(Action.DELETE)

                    )

                    val editButton: SwipeActionCallback.SwipeButton =
                        SwipeActionCallback.SwipeButton(
                            getString(R.string.act_favorite_edit_card_action_button),
                            ContextCompat.getColor(
                                applicationContext,
                                R.color.colorError_contrast_strong
                            ),
                            ContextCompat.getDrawable(
                                applicationContext,
                                R.drawable.ic_edit_outline
                            ),
                            ContextCompat.getColor(
                                applicationContext,
                                R.color.colorAccent_5_primary
                            ),
                            ContextCompat.getColor(
                                applicationContext,
                                R.color.colorAccent_5_secondary
                            ),
                            getActionCallback(Action.EDIT)
                        )

                    deleteButton.setDimensionsDp(applicationContext, 14, 32, 80)
                    editButton.setDimensionsDp(applicationContext, 14, 32, 80)

                    underlayButtons.add(deleteButton)
                    underlayButtons.add(editButton)
                }
            }
        }
    }

    /**
     * Returns null when the RecyclerView has no adapter yet, so the swipe button gets no listener.
     * Otherwise the listener keeps the adapter that was current when the button was built.
     */
    private fun getActionCallback(
        action: Action

    ): SwipeActionCallback.OnButtonClickListener? {
        val adapter: FavoritesAdapter? = binding.recyclerView.getAdapter() as FavoritesAdapter?

        if (adapter == null) return null

        return when (action) {
            Action.EDIT -> SwipeActionCallback.OnButtonClickListener { position ->
                onEditItem(
                    adapter,
                    position
                )
            }
            Action.DELETE -> SwipeActionCallback.OnButtonClickListener { position ->
                onDeleteItem(
                    adapter,
                    position
                )
            }
        }
    }

    fun clearSelection(

    ) {
        // The flag is cleared before updateSelectionMode so that it takes the non-selection
        // branch, which restores the edit icon and the swipe helper.
        isSelectionMode = false
        updateSelectionMode()

        val adapter: FavoritesAdapter =
            binding.recyclerView.getAdapter() as FavoritesAdapter
        adapter.setSelectionMode(isSelectionMode)
        adapter.deselectAll()

        // Overwrites the title that resetFavorites has just set, leaving the default
        // selection-mode title.
        binding.stateView.titleText.setText(R.string.general_action_selection_mode_state_title)
    }

    /**
     * The position is looked up in favourites, not in the adapter; a null entry there throws at
     * the !!.
     */
    fun onEditItem(adapter: FavoritesAdapter, position: Int) {
        val favourite: SocketGroupInfo = favourites[position]!!

        // The adapter opens the rename dialog, prefilled with the spot's current description.
        adapter.showAliasDialog(position, favourite.description)
    }

    fun onDeleteItem(
        adapter: FavoritesAdapter,
        position: Int
    ) {
        val KEY: Int? = null

        val title: String =
            getString(R.string.diag_app5_fav_stop_removal_title_text)
        val description: String =
            getString(R.string.diag_app5_fav_stop_removal_description_text)
        val btnLeft: String =
            getString(R.string.general_action_remove_button_text)
        // The right button reuses the cancel label from the alias edit dialog.
        val btnRight: String =
            getString(R.string.act_app5_alias_edit_dialog_cancel_button)


        val cancelable = true


        // The removal runs from onDialogShown, and both callbacks dismiss the dialog themselves.
        AppDialogCustomView.showDialogWithCallback(
            this, cancelable, KEY,
            title, description, btnLeft, btnRight,
            object : DialogLifecycleListener {
                override fun onDialogShown(dialog: Dialog) {
                    adapter.removeAt(position)
                    dialog.dismiss()
                }

                override fun onDialogDismissed(dialog: Dialog) {
                    dialog.dismiss()
                }
            }, false
        )
    }

    /**
     * Hands the chosen spot back to the caller and closes the screen.
     */
    fun returnSelectedFavorite(
        chargingSpotId: Long,
        isIndInteroperable: Boolean,
        chargingSpotPosition: LatLng?
    ) {
        val resultIntent: Intent = Intent()
        // The caller reads these exact extra keys, spelling included, so renaming any of them
        // breaks the result.
        resultIntent.putExtra("ChargingSpotId", chargingSpotId)
        resultIntent.putExtra("isIndInteroperable", isIndInteroperable)
        resultIntent.putExtra("charginSpotPosition", chargingSpotPosition)
        // Uses the fixed result code 5430 rather than RESULT_OK, so the caller must check for that
        // value.
        setResult(5430, resultIntent)
        finish()
    }

    fun onSelectionClick(view: View?) {
        // The adapter is told the new mode only after updateSelectionMode has redrawn the header.
        isSelectionMode = !isSelectionMode
        updateSelectionMode()
        val adapter: FavoritesAdapter =
            binding.recyclerView.getAdapter() as FavoritesAdapter
        adapter.setSelectionMode(isSelectionMode)
    }

    fun onCloseClick(view: View?) {
        finish()
    }

    /**
     * Entering selection shows the close icon and the selection UI; leaving it restores the edit
     * icon and goes through resetFavorites.
     */
    fun updateSelectionMode() {
        if (isSelectionMode) {
            binding.stateView.titleText.setText(R.string.general_action_selection_mode_state_title)
            binding.contentBinding.actionIcon
                .setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.ic_close
                    )
                )

            showSelectionUi()
        } else {
            binding.contentBinding.actionIcon
                .setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.ic_edit_outline
                    )
                )
            resetFavorites()
        }
    }

    fun showSelectionUi(

    ) {
        binding.headerLayout.setVisibility(View.VISIBLE)
        binding.stateView.countText.setTextAppearance(R.style.Spots_Infos_Selected_Caption)
        binding.stateView.countText.setVisibility(View.VISIBLE)
        updateCountText(selectedCount)
        updateButtons(selectedCount)
        // Swipe gestures are switched off while rows are being selected; resetFavorites switches
        // them back on.
        swipeHelper!!.detachTouchHelper()

        binding.stateView.titleText.setText(R.string.favorites_selection_title)
    }

    fun resetFavorites(

    ) {
        binding.headerLayout.setVisibility(View.GONE)
        binding.stateView.countText.setVisibility(View.GONE)
        val adapter: FavoritesAdapter? =
            binding.recyclerView.getAdapter() as FavoritesAdapter?
        adapter?.deselectAll()
        // Drops pooled view holders, so rows shown next are created again rather than reused.
        binding.recyclerView.getRecycledViewPool().clear()
        swipeHelper!!.setupTouchHelper()

        binding.stateView.titleText.setText(R.string.general_action_selection_mode_state_title)
    }

    fun renderFavorites(
        favouriteList: List<SocketGroupInfo?>
    ) {
        // An empty list shows the empty state and clears the mode flag without calling
        // updateSelectionMode, and favourites keeps its previous contents.
        if (favouriteList.isEmpty()) {
            binding.bottomLayout.setVisibility(View.VISIBLE)
            binding.headerLayout.setVisibility(View.GONE)
            binding.recyclerView.setVisibility(View.GONE)
            binding.stateView.countText.setVisibility(View.GONE)
            binding.tertiaryButton.setOnClickListener(View.OnClickListener { v ->
                                onEmptyStateClick(v)
                            })
            isSelectionMode = false
            hasFavorites = false
        } else {
            favourites = favouriteList
            binding.bottomLayout.setVisibility(View.GONE)
            binding.recyclerView.setVisibility(View.VISIBLE)
            hasFavorites = true
            // Every non-empty emission builds a new adapter whose click listener returns the
            // tapped spot through returnSelectedFavorite.
            val adapter: FavoritesAdapter = FavoritesAdapter(
                viewModel,
                (AzkargaApplication.getInstance().getUserId()
                ).toLong(),
                favouriteList,
                FavoritesAdapter.OnFavoriteClickListener { chargingSpotId, isIndInteroperable, chargingSpotPosition ->
                    returnSelectedFavorite(
                        chargingSpotId,
                        isIndInteroperable,
                        chargingSpotPosition
                    )
                },
                this
            )

            binding.recyclerView.setAdapter(adapter)
        }
    }

    fun showDeleteConfirmation(

    ) {
        // Reads the current count directly; the !! throws if favouriteCount has never emitted.
        val count: Int = viewModel.favouriteCount.getValue()!!

        // Cambiar título mientras se muestra el diálogo
        binding.stateView.titleText.setText(R.string.favorites_removing_title)

        // Runs after the title change, so if there is no adapter it returns with the removing
        // title still shown.
        val adapter: FavoritesAdapter =
            binding.recyclerView.getAdapter() as FavoritesAdapter?
                ?: return

        val view: ActionDialogView = ActionDialogView(this)
        val title: String = getString(R.string.diag_app5_fav_stop_removal_title_text)
        // The plural text is used only above one; for example, a count of 3 picks the stops text
        // and a count of 1 picks the stop text.
        val description: String = if (count > 1)
            getString(R.string.diag_app5_fav_stops_removal_description_text)
        else getString(R.string.diag_app5_fav_stop_removal_description_text)
        val btnLeft: String = getString(R.string.general_action_remove_button_text)
        val btnRight: String = getString(R.string.act_app5_alias_edit_dialog_cancel_button)


        view.bind(
            DialogData(title, description, btnLeft, btnRight, null),
            { onDeleteConfirmed(adapter) },
            { onDeleteCancelled() }
        )

        // Confirming removes the selected rows and then ends selection; cancelling only restores
        // the selection title.
        view.showIn(this, false)
    }

    private fun onDeleteConfirmed(

        adapter: FavoritesAdapter
    ) {
        // Rows are removed before clearSelection runs deselectAll on the same adapter.
        adapter.removeSelected()
        clearSelection()
    }

    private fun onDeleteCancelled(

    ) {
        binding.stateView.titleText.setText(R.string.favorites_selection_title)
    }

    fun showEditDialog(

    ) {
        binding.stateView.titleText.setText(R.string.favorites_selection_title)

        // Editing applies to exactly one selected favourite; any other count returns after only
        // resetting the title.
        if (selectedCount != 1) return

        val adapter: FavoritesAdapter =
            binding.recyclerView.getAdapter() as FavoritesAdapter?
                ?: return

        // Opens the dialog for the first item whose favorite flag is set, then returns, so at most
        // one dialog opens.
        for (i in 0..<adapter
            .getItemCount()) {
            val favourite: SocketGroupInfo = adapter
                .items[i]

            if (favourite.favorite) {
                val alias: String? = favourite.description

                // Passes the item index and the alias, using an empty string when the description
                // is null.
                val frag: EditFavoriteFragment =
                    EditFavoriteFragment.newInstance(i, alias ?: "", true)
                // The adapter receives the new alias, and saving ends selection through
                // onEditDismissed.
                frag.setAliasListener(adapter)
                frag.setOnAliasSavedListener(
                    EditFavoriteFragment.OnAliasSavedListener
                    { onEditDismissed() })
                frag.show(
                    getSupportFragmentManager(),
                    "AliasFragment"
                )
                return
            }
        }
    }

    private fun onEditDismissed(

    ) {
        clearSelection()
    }

    private fun onEmptyStateClick(

        view: View?
    ) {
        // The empty-state button simply closes the screen.
        finish()
    }

    private fun resetSelectionUi(

    ) {
        // Every toolbar icon is hidden, so the header shows only the title until selection mode is
        // entered.
        binding.stateView.titleText.setText(R.string.general_action_selection_mode_state_title)

        binding.stateView.leadingIcon.setVisibility(View.GONE)
        binding.stateView.countText.setVisibility(View.GONE)
        binding.stateView.toolbarActions.primaryIcon.setVisibility(View.GONE)
        binding.stateView.toolbarActions.secondaryIcon.setVisibility(View.GONE)
        binding.stateView.toolbarActions.tertiaryIcon.setVisibility(View.GONE)
        binding.stateView.toolbarActions.overflowIcon.setVisibility(View.GONE)
    }

    private fun showLoading(
        isLoading: Boolean
    ) {
        // Loading hides both the list and the empty state; finishing it only hides the shimmer,
        // and renderFavorites decides which of the two returns.
        if (isLoading) {
            binding.shimmerLayout.startShimmer()
            binding.shimmerLayout.setVisibility(View.VISIBLE)
            binding.bottomLayout.setVisibility(View.GONE)
            binding.recyclerView.setVisibility(View.GONE)
            // Forces the options menu to be rebuilt while hasFavorites is false.
            hasFavorites = false
            invalidateOptionsMenu()
        } else {
            binding.shimmerLayout.stopShimmer()
            binding.shimmerLayout.setVisibility(View.GONE)
        }
    }

    fun updateCountText(

        count: Int
    ) {
        val label: String
        val countLabel: String

        // Both branches produce the count, a space and a label; for example, 1 gives the singular
        // stop text and 3 gives the plural stops text.
        if (count == 1) {
            label = getString(R.string.app5_fav_detail_selected_1_stop_text)
            countLabel = "$count $label"
        } else {
            label = getString(R.string.app5_fav_detail_selected_stops_text)
            countLabel = "$count $label"
        }
        binding.stateView.countText.setText(countLabel)
    }

    fun updateButtons(

        count: Int
    ) {
        // With 0 selected both actions are off; with 1, delete and edit are both on; with more
        // than 1, only delete is on. Negative values fall into the last case.
        when (count) {
            0 -> {
                binding.primaryButton.setEnabled(false)
                binding.secondaryButton.setEnabled(false)
            }

            1 -> {
                binding.primaryButton.setEnabled(true)
                binding.secondaryButton.setEnabled(true)
            }

            else -> {
                binding.primaryButton.setEnabled(true)
                binding.secondaryButton.setEnabled(false)
            }
        }
    }

    companion object {
        /**
         * Holds this class's simple name, resolved through a MethodHandles lookup rather than a
         * string literal.
         */
        private val CLASS_NAME: String = MethodHandles.lookup()
            .lookupClass().getSimpleName()
    }
}
