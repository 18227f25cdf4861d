/*
 * Shows the user's notification inbox: a view model loads notifications into LiveData, the
 * observers here pass them through a category filter and then a date filter picked in a bottom
 * sheet, and the result goes to a RecyclerView adapter with swipe to toggle read state. The filter
 * selection lives in filterValues and is mirrored as removable chips and a count badge; removing a
 * chip edits filterValues and re-renders the cached list. Results from the notification detail
 * screen arrive in onActivityResult, which sets the shared isFromDetailActivityView flag and
 * dispatches by result code to handlers that mark the notification read by its inbox id and then
 * ask MainActivity to open another screen. The companion object holds the view model and one
 * NotificationValues shared by every instance, and onResume consumes its one-shot to* flags.
 * observeViewModel must run before anything calls refresh, because it assigns that companion view
 * model.
 */
package com.prinevio.azkarga.presentation.screen.notifications

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prinevio.azkarga.AzkargaApplication
import com.prinevio.azkarga.R
import com.prinevio.azkarga.domain.model.NewAccount
import com.prinevio.azkarga.domain.model.Notification
import com.prinevio.azkarga.manager.GeneralDataShared
import com.prinevio.dependencies.clases.BaseFragment
import com.prinevio.azkarga.presentation.model.AccountManager
import com.prinevio.azkarga.presentation.screen.community.CommunityBadgesActivity
import com.prinevio.azkarga.presentation.screen.history.HistoryFragment
import com.prinevio.azkarga.presentation.screen.main.MainActivity
import unnamed.ActivityResultHost
import unnamed.AnalyticsUtils
import unnamed.AppBaseActivity
import unnamed.CategoryCheckBox
import unnamed.LifecycleHost
import unnamed.NotificationAdapter
import unnamed.NotificationsBinding
import unnamed.NotificationsRequest
import unnamed.NotificationsViewModel
import unnamed.ScreenConfigRegistry
import unnamed.SnackBarMessage
import unnamed.SnackbarHelper
import unnamed.SwipeToReadCallback
import unnamed.ScreenViewModelFactory
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import org.json.JSONException
import org.json.JSONObject

class NotificationsFragment : BaseFragment() {
    lateinit var binding: NotificationsBinding

    @Inject
    lateinit var viewModelFactory: ScreenViewModelFactory

    @Inject
    lateinit var accountManager: AccountManager

    /**
     * Last unfiltered list stored by showNotifications when updateFilters is true; the filter
     * sheet observer, mark-all-read and chip callbacks work from it. It starts empty, so those
     * paths do nothing before the first load.
     */
    var notifications: List<Notification>? = ArrayList()
    var host: ActivityResultHost? = null
    /**
     * A single sheet instance serves both the filter button and the filter badge, and its
     * filterValuesLiveData is observed once per view in observeViewModel.
     */
    var filterSheet = FilterNotificationsBottomSheetFragment()
    /**
     * Current filter selection. filterByCategory and filterNotifications overwrite it with their
     * argument, and chip removal mutates it in place, so every path ends up reading the same
     * object.
     */
    var filterValues = FilterNotificationsBottomSheetFragment.FilterNotificationsValues()
    /**
     * Inbox ids gathered by the mark-all-read click and sent to the view model as one batch.
     */
    var messageIds: MutableList<String> = ArrayList()
    /**
     * Count of filter chips built by the last updateResultCount: one for any date selection plus
     * one per checked category. Zero hides the badge and shows the plain filter button.
     */
    var activeFilterCount: Int = 0
    /**
     * Receives a no-argument callback each time the unread count LiveData emits.
     */
    private var listener: LifecycleHost? = null
    /**
     * Holds the swipe helper attached by the latest setupRecyclerView call.
     */
    private var swipeHelper: ItemTouchHelper? = null

    companion object {
        /**
         * Bundle key whose string is the inbox message id handed to markNotificationRead by every
         * handler that marks a notification read.
         */
        private const val EXTRA_NOTIFICATION_DETAIL = "extraNotificationDetail"
        /**
         * Bundle key for the handler-specific payload; depending on the result code it is read as
         * a community value, a FAQ id, a store link, a JSON object with charge point ids, an
         * integer or a plain string.
         */
        private const val EXTRA_NOTIFICATION_VALUE = "extraNotificationValue"
        /**
         * JSON field names read from the value extra by openChargePointDetail; both must hold
         * numeric strings.
         */
        private const val CHARGE_POINT_ID_CUPR = "idCupr"
        private const val CHARGE_POINT_ID_PHYSICAL_SOCKET = "idPhysicalSocket"

        /**
         * Shared by all instances and assigned in observeViewModel. Because it is lateinit,
         * refresh and every handler that touches it throw UninitializedPropertyAccessException if
         * they run before the first onViewCreated.
         */
        lateinit var notificationsViewModel: NotificationsViewModel
        /**
         * Process-wide flags read and written by onResume, showNotifications and the handlers;
         * living in the companion, they keep their values when this fragment is recreated.
         */
        val defaultFilterValues = NotificationValues()

        /**
         * Requests a reload with a NotificationsRequest built from two true flags; the result
         * comes back through the LiveData observed in observeViewModel, not through a return
         * value.
         */
        fun refresh(context: Context?) {
            notificationsViewModel.initialize(context, NotificationsRequest(true, true))
        }

        fun newInstance(): NotificationsFragment = NotificationsFragment()
    }

    /**
     * Navigation flags plus a pending intent. onResume checks the to* and setRead* flags in a
     * fixed order and runs only the first one that is true, clearing it; any other true flags stay
     * set.
     */
    data class NotificationValues(
        var category: String? = null,
        var isFromDetailActivityView: Boolean = false,
        var selectList: Int? = null,
        var intent: Intent? = null,
        var toPr: Boolean = false,
        var setReadAndClose: Boolean = false,
        var close: Boolean = false,
        var setReadAndToHistory: Boolean = false,
        var toHistory: Boolean = false,
        var setReadAndToPr: Boolean = false,
        var setRead: Boolean = false,
        var toPlanes: Boolean = false,
        var toMyPrinevio: Boolean = false,
        var toRoutePlanner: Boolean = false,
        var toMap: Boolean = false,
        var toCustomersApp: Boolean = false,
        var toPublicWeb: Boolean = false,
        var toRfidCard: Boolean = false,
        var toReserveChargePoint: Boolean = false,
        var categoryNotificationList: List<Notification>? = null,
        var isChargeCategory: Boolean = false,
        var toProfile: Boolean = false,
        var toHelp: Boolean = false,
        var toFaqs: Boolean = false,
        var toContactUs: Boolean = false,
        var toNotifications: Boolean = false,
        var toCommunity: Boolean = false,
        var toActivityReport: Boolean = false,
        var toMyVehicles: Boolean = false,
        var toClosestCP: Boolean = false,
        var toBadges: Boolean = false,
        var toPRReview: Boolean = false,
        var toPRFilterMap: Boolean = false,
        var toPaymentMethods: Boolean = false,
        var toSplash: Boolean = false,
        var toTips: Boolean = false,
        var toPrinevioCard: Boolean = false,
        var toNearByServices: Boolean = false,
        var toTutorial: Boolean = false,
        var toMarketPlace: Boolean = false,
        var toMarketPlaceServices: Boolean = false,
        var toMarketPlaceDiscounts: Boolean = false,
        var notificationsOpen: Boolean = false
    )

    /**
     * Passing null stops the unread-count callbacks; a listener set after counts have been emitted
     * only hears later emissions.
     */
    fun setListener(listener: LifecycleHost?) {
        this.listener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Injection fills viewModelFactory and accountManager here, before onViewCreated uses the
        // factory, so neither field is usable earlier in the lifecycle.
        AzkargaApplication.getInstance().getAppComponent().inject(this)
        // Clears pending navigation flags for each new view; category, isChargeCategory,
        // isFromDetailActivityView and the list fields are left as they were.
        resetNotificationValues()
        binding = NotificationsBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come first: it assigns the companion view model that setupViews, through refresh,
        // and refreshNotifications both call.
        observeViewModel()
        setupViews()
        refreshNotifications()
        // Cleared after loading starts, so the next showNotifications takes the normal branch
        // unless onActivityResult sets the flag again.
        defaultFilterValues.isFromDetailActivityView = false
    }

    private fun observeViewModel() {
        // Scoped to this fragment, so each instance gets its own view model while the companion
        // reference always points at the one created most recently.
        notificationsViewModel = ViewModelProvider(this, viewModelFactory).get(NotificationsViewModel::class.java)

        // Loading state drives MainActivity's progress indicator for as long as this view lives.
        notificationsViewModel.isLoading()?.observe(viewLifecycleOwner) { isLoading ->
            MainActivity.showLoading(requireActivity(), isLoading)
        }

        // A non-empty list rebuilds the category filters from scratch with updateFilters true; a
        // null or empty list shows the empty state and hides the filter controls.
        notificationsViewModel.notifications?.observe(viewLifecycleOwner) { notifications ->
            if (!notifications.isNullOrEmpty()) {
                binding.filtersContainer.visibility = View.VISIBLE
                updateNotificationList(notifications, true)
            } else {
                showEmptyState()
                binding.filtersContainer.visibility = View.GONE
            }
        }

        // The mark-all-read link appears only while at least one notification is unread; for
        // example, a count of 3 shows it and 0 hides it, and the listener is notified either way.
        notificationsViewModel.unreadCount?.observe(viewLifecycleOwner) { notReadProposals ->
            if (notReadProposals == 0) binding.markAllReadText.visibility =
                View.GONE else binding.markAllReadText.visibility = View.VISIBLE
            listener?.onUnreadCountChanged()
        }

        // Only a true error value switches to the guest view; false leaves the screen unchanged.
        notificationsViewModel.errorLiveData?.observe(viewLifecycleOwner) { bool ->
            if (bool) showGuestView()
        }

        // Applying filters in the sheet re-renders the cached list with updateFilters false, so
        // the category set is not rebuilt. With no cached notifications nothing re-renders,
        // although the filter container is still made visible.
        filterSheet.filterValuesLiveData.observe(viewLifecycleOwner) { filterValues ->
            binding.filtersContainer.visibility = View.VISIBLE
            this.filterValues = filterValues
            notifications?.takeIf { it.isNotEmpty() }
                ?.let { updateNotificationList(it, false) }
        }
    }

    /**
     * The back arrow and its larger touch area share one action, the activity's back handling, and
     * the toolbar title comes from a filters string resource.
     */
    private fun setupClickListeners() {
        binding.run {
            toolbarBack.setOnClickListener { requireActivity().onBackPressed() }

            toolbarBackArea.setOnClickListener {
                // Forwards to the arrow so both controls run the same handler.
                toolbarBack.performClick()
            }

            toolbarTitle.setText(R.string.history_filters_title_uppercase)
        }
    }

    /**
     * Wires the static controls and installs an empty adapter so the list has a layout manager
     * before any data arrives.
     */
    private fun setupViews() {
        // Starts a load at once; refreshNotifications, called after setupViews returns, issues its
        // own load request as well.
        refresh(context)
        defaultFilterValues.isChargeCategory = true
        setupClickListeners()
        // Chips stay hidden until updateResultCount counts at least one active filter.
        binding.activeFiltersLayout.visibility = View.GONE
        binding.closeButton.setOnClickListener {
            requireActivity().onBackPressed()
        }

        binding.markAllReadText.run {
            text = getString(R.string.notifications_fragment_mark_unread)
            // Assigning rather than OR-ing replaces any existing paint flags with underline alone.
            paintFlags = Paint.UNDERLINE_TEXT_FLAG
            setOnClickListener {
                // Copies the cached list into a local so the null check still holds inside the
                // loop.
                val current = notifications
                if (current != null) {
                    // Collects ids only from unread notifications that have an inbox id. For
                    // example, with unread m1, read m2 and an unread one with a null id, only m1
                    // is added.
                    for (notification in current) {
                        notification.messageIdInbox?.let {
                            if (!notification.isRead)
                                messageIds.add(it)
                        }
                    }
                    // When no id was collected, nothing is sent and no snackbar appears.
                    if (messageIds.isNotEmpty()) {
                        notificationsViewModel.markAllAsRead(context, messageIds)
                        refresh(context)
                        // The snackbar offers an undo action, and the view model call above is not
                        // awaited before the reload is requested.
                        val snackBarMessage = SnackBarMessage(
                            getString(R.string.notifications_fragment_marked_all_as_read),
                            SnackBarMessage.SnackbarType.POSITIVE,
                            getString(R.string.notifications_fragment_marked_all_as_read_undo)
                        ) {
                            // The undo calls markAllAsUnread with no id list, then reloads and
                            // removes the snackbar.
                            notificationsViewModel.markAllAsUnread(context)
                            refresh(context)
                            SnackbarHelper.removeSnackbar(binding.snackbar)
                        }

                        SnackbarHelper.show(activity, snackBarMessage, binding.snackbar)
                    }
                }
            }
        }

        // Both the button and the badge push the current filterValues into the sheet before
        // showing it, so the sheet opens with the selection that is filtering the list.
        binding.filterButton.setOnClickListener {
            filterSheet.setFilterValues(filterValues)
            // The cast throws ClassCastException if the clicked view's context is not an
            // AppBaseActivity.
            filterSheet.show(
                (it.context as AppBaseActivity).supportFragmentManager,
                "bottomSheetTag"
            )
        }

        binding.filtersBadge.filterTitle.text = getString(R.string.notifications_fragment_filters)
        // Shows the count from the last updateResultCount; on a new view it is zero unless an
        // earlier render on this instance changed it.
        binding.filtersBadge.filterCount.text = String.format(activeFilterCount.toString(), Locale.getDefault())
        binding.filtersBadge.root.setOnClickListener {
            filterSheet.setFilterValues(filterValues)
            filterSheet.show(
                (context as AppBaseActivity).supportFragmentManager,
                "bottomSheetTag"
            )
        }

        // Placeholder adapter with no data; setupRecyclerView or the detail branch of
        // showNotifications later installs a fresh adapter.
        val recyclerView = binding.notificationsList
        // Skipped when the fragment has no activity, leaving the list without an adapter until a
        // later render.
        activity?.let {
            recyclerView.adapter = NotificationAdapter(recyclerView.context, it)
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        }
    }

    /**
     * Builds a new adapter, renders through bindAdapter so the filters are applied, and reattaches
     * swipe handling. showNotifications calls it on each normal render.
     */
    fun setupRecyclerView(context: Context, activity: Activity, notifications: List<Notification>) {
        val adapter = NotificationAdapter(context, activity)
        binding.run {
            notificationsList.run {
                this.adapter = adapter
                layoutManager = LinearLayoutManager(context)
            }

            // Empty input goes straight to the empty state without running the filters or
            // rebuilding chips.
            if (notifications.isEmpty()) {
                showEmptyState()
            } else bindAdapter(notificationsList, notifications)
            // The list itself is made visible even in the empty state; showEmptyState hides
            // notificationsContent, not the list.
            notificationsList.visibility = View.VISIBLE
        }

        // The previous ItemTouchHelper is detached and a new one is attached on every call of
        // setupRecyclerView.
        swipeHelper?.attachToRecyclerView(null)
        val itemTouchHelper = ItemTouchHelper(
            SwipeToReadCallback(
                context,
                object : SwipeToReadCallback.Listener {
                    // A swipe toggles read state: a read notification becomes unread and an unread
                    // one becomes read, each by its inbox id, and then the list reloads.
                    override fun onNotificationSwiped(notification: Notification) {
                        if (notification.isRead)
                            markNotificationUnread(notification.messageIdInbox)
                        else
                            markNotificationRead(notification.messageIdInbox)

                        // Uses the context passed to setupRecyclerView, which this callback
                        // captures.
                        refresh(context)
                    }
                })
        )

        itemTouchHelper.attachToRecyclerView(binding.notificationsList)
        swipeHelper = itemTouchHelper
    }

    /**
     * Rebuilds the chips from scratch on each call, so removeAllViews must run before
     * updateResultCount adds the current ones. Filtering runs by category first, then by date.
     */
    fun bindAdapter(
        view: RecyclerView,
        notifications: List<Notification>
    ) {
        binding.chipsContainer.removeAllViews()
        // Chips are built against the unfiltered list, and their remove callbacks keep that same
        // list to re-render from.
        updateResultCount(filterValues, notifications)
        // Example: with category A checked and both dates set to the same day, only notifications
        // in A dated that day remain.
        val filtered = filterNotifications(filterByCategory(notifications, filterValues), filterValues)
        if (filtered.isNotEmpty()) {
            (view.adapter as? NotificationAdapter)?.setNotifications(filtered)
        } else {
            // An empty filter result shows the empty state even though unfiltered notifications
            // exist.
            showEmptyState()
        }
    }

    /**
     * Keeps notifications whose category equals any checked category, an OR across categories.
     * With a null map or nothing checked, the input list itself is returned.
     */
    fun filterByCategory(notifications: List<Notification>, filterValues: FilterNotificationsBottomSheetFragment.FilterNotificationsValues): List<Notification> {

        val criteria = mutableListOf<(Notification) -> Boolean>()

        // Side effect: the argument replaces this.filterValues, so the sheet and later chip clicks
        // read the same object.
        this.filterValues = filterValues

        val checkBoxValuesCategory = filterValues.checkBoxValuesCategory
        // Only filter by category when at least one category is checked
        if (checkBoxValuesCategory != null && checkBoxValuesCategory.values.any { it }) {
            // Iterates this.filterValues, which is the argument after the assignment above.
            this.filterValues.checkBoxValuesCategory?.forEach { checkBoxValue ->
                if (checkBoxValue.value) {
                    // One predicate per checked box. For example, boxes A and C checked give two
                    // predicates, and a notification in C passes through the second one.
                    criteria.add { notification -> matchesCategory(checkBoxValue, notification) }
                }
            }

            // Builds a new list that keeps the input order.
            return mutableListOf<Notification>().apply {
                for (notification in notifications) {
                    if (criteria.isEmpty())
                        continue
                    if (criteria.any { it(notification) })
                        add(notification)
                }
            }
        }

        return notifications
    }

    /**
     * Combines date predicates with AND, so every predicate must hold. Equal bounds compare the
     * day as text; otherwise each bound that is set adds an inclusive comparison against
     * notification.date. The argument also replaces this.filterValues.
     */
    fun filterNotifications(notifications: List<Notification>, filterValues: FilterNotificationsBottomSheetFragment.FilterNotificationsValues): List<Notification> {
        val criteria = mutableListOf<(Notification) -> Boolean>()

        this.filterValues = filterValues

        // Equal bounds as a numeric range would match only that exact millisecond, so a single-day
        // pick compares formatted day strings instead.
        if (filterValues.dateToMillis != null && filterValues.dateFromMillis != null && filterValues.dateToMillis == filterValues.dateFromMillis) {
            criteria.add { matchesDateString(filterValues, it) }
        } else {
            // Only bounds that are set become predicates; for example, only dateFromMillis set
            // keeps notifications at or after it, with no upper limit.
            filterValues.dateToMillis?.let { to ->
                criteria.add { isOnOrBefore(to, it) }
            }
            filterValues.dateFromMillis?.let { from -> criteria.add { isOnOrAfter(from, it) } }
        }

        // With no date bounds every notification passes, and a new list in the same order is
        // returned.
        return mutableListOf<Notification>().apply {
            for (notification in notifications) {
                if (criteria.isNotEmpty() && !criteria.all { it(notification) })
                    continue
                add(notification)
            }
        }
    }

    /**
     * Compares the notification's category with the checkbox key's category using ==.
     */
    private fun matchesCategory(
        checkBoxValue: Map.Entry<CategoryCheckBox, Boolean>,
        notification: Notification
    ): Boolean = (notification.category == checkBoxValue.key.category)

    /**
     * Takes the text before the first space of dateString as dd/MM/yyyy, rewrites it as dd/MM/yy
     * and compares the result with dateFromText. For example, 05/03/2024 10:15 becomes 05/03/24. A
     * prefix that does not parse makes parse throw ParseException.
     */
    private fun matchesDateString(
        filterValues: FilterNotificationsBottomSheetFragment.FilterNotificationsValues,
        notification: Notification
    ): Boolean {
        // Both formats use the device default locale and are created on each call.
        val originalSdf = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        val targetSdf = SimpleDateFormat("dd/MM/yy", Locale.getDefault())

        val dateString = notification.run {
            dateString.split(" ")[0]
        }
        val date = originalSdf.parse(dateString)

        // A null date makes the chain compare null with dateFromText.
        return date?.run {
            targetSdf.format(this)
        }.run {
            this == filterValues.dateFromText
        }
    }

    /**
     * Inclusive bound: a notification exactly at toMillis passes.
     */
    private fun isOnOrBefore(toMillis: Long, notification: Notification): Boolean =
        notification.run { date.time <= toMillis }

    /**
     * Inclusive bound: a notification exactly at fromMillis passes.
     */
    private fun isOnOrAfter(fromMillis: Long, notification: Notification): Boolean =
        notification.run { date.time >= fromMillis }

    /**
     * Recomputes activeFilterCount and appends chips: one date chip if either date text is set,
     * then one chip per checked category. For example, a date range plus two checked categories
     * gives 3, shows the badge with 3 and hides the plain filter button.
     */
    fun updateResultCount(
        filterValues: FilterNotificationsBottomSheetFragment.FilterNotificationsValues,
        notifications: List<Notification>
    ) {
        // Reset first, because the add methods only increment.
        activeFilterCount = 0

        if (filterValues.dateFromText != null || filterValues.dateToText != null) {
            addCategoryChip(filterValues, notifications)
        }

        if (filterValues.checkBoxValuesCategory != null &&
            filterValues.checkBoxValuesCategory?.values?.any { it } == true
        ) {
            addFilterChips(filterValues, notifications)
        }

        binding.filtersBadge.filterCount.text =
            String.format(activeFilterCount.toString(), Locale.getDefault())

        // Any active filter swaps the plain button for the badge and reveals the chip row; zero
        // reverses all three.
        if (activeFilterCount != 0) {
            binding.filterButton.visibility = View.GONE
            binding.filtersBadge.root.visibility = View.VISIBLE
            binding.activeFiltersLayout.visibility = View.VISIBLE
        } else {
            binding.filterButton.visibility = View.VISIBLE
            binding.filtersBadge.root.visibility = View.GONE
            binding.activeFiltersLayout.visibility = View.GONE
        }
    }

    /**
     * Builds the single date chip. The label is one date when both texts are equal, "from - to"
     * when both are set and differ, and otherwise whichever text is set. Each branch adds one to
     * activeFilterCount; for example, from 01/02/24 to 10/02/24 gives the label 01/02/24 -
     * 10/02/24.
     */
    fun addCategoryChip(
        filterValues: FilterNotificationsBottomSheetFragment.FilterNotificationsValues,
        notifications: List<Notification>
    ) {
        val text = when {
            filterValues.dateFromText != null && filterValues.dateToText != null -> {
                if (filterValues.dateFromText == filterValues.dateToText) {
                    activeFilterCount++
                    filterValues.dateFromText
                } else {
                    activeFilterCount++
                    "${filterValues.dateFromText} - ${filterValues.dateToText}"
                }
            }

            filterValues.dateFromText != null -> {
                activeFilterCount++
                filterValues.dateFromText
            }

            else -> {
                // Only dateToText can be set here, because updateResultCount calls this only when
                // at least one of the texts is non-null.
                activeFilterCount++
                filterValues.dateToText
            }
        }

        // A null label adds no chip.
        text?.run {
            binding.chipsContainer.addView(
                createFilterChip(this) {
                    // Removing the date chip clears the whole date range
                    filterValues.dateToMillis = null
                    filterValues.dateFromMillis = null
                    filterValues.dateToText = null
                    filterValues.dateFromText = null
                    // Removes the tapped chip at once, then re-renders the list captured when the
                    // chip was built, with updateFilters false, which rebuilds every chip from the
                    // changed filterValues.
                    binding.chipsContainer.removeView(it)
                    updateNotificationList(notifications, false)
                }
            )
        }
    }

    /**
     * Adds one chip per checked category in the map's iteration order, each adding one to
     * activeFilterCount. Each chip's remove callback captures the same notifications list.
     */
    fun addFilterChips(
        filterValues: FilterNotificationsBottomSheetFragment.FilterNotificationsValues,
        notifications: List<Notification>
    ) {
        val checkBoxValuesCategory = filterValues.checkBoxValuesCategory
        if (checkBoxValuesCategory != null) {
            for (checkBoxValue in checkBoxValuesCategory.entries) {
                if (checkBoxValue.value) {
                    activeFilterCount++
                    val chipsContainer = binding.chipsContainer
                    // Label is the first non-empty title, falling back to the raw category; for
                    // example, titles "" and "Charge done" give "Charge done".
                    val label = checkBoxValue.key.categoriesTitles.firstOrNull { it.isNotEmpty() }
                        ?: checkBoxValue.key.category
                    chipsContainer.addView(
                        createFilterChip(label) {
                            // Unchecks only the category of the removed chip
                            filterValues.checkBoxValuesCategory =
                                filterValues.checkBoxValuesCategory?.mapValues { entry ->
                                    entry.key != checkBoxValue.key && entry.value
                                }

                            // mapValues returns a new map, so code still holding the old map does
                            // not see the change; the list is then re-rendered from the captured
                            // notifications.
                            binding.chipsContainer.removeView(it)
                            updateNotificationList(notifications, false)
                        }
                    )
                }
            }
        }
    }

    /**
     * Inflates a Button from the chip layout with no parent, so its layout params are set here:
     * wrap width, the chip height dimension and small start and end margins. Without a context the
     * height falls back to wrap and the margins to 0.
     */
    private fun createFilterChip(title: String, listener: View.OnClickListener): Button {
        val fragmentContext = context
        return (LayoutInflater.from(fragmentContext)
            .inflate(R.layout.filter_chip_category, null) as Button).apply {
            layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                fragmentContext?.resources?.getDimension(R.dimen.history_chip_height)
                    ?.toInt() ?: ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                marginStart =
                    fragmentContext?.resources?.getDimension(R.dimen.default_margin_small)
                        ?.toInt() ?: 0
                marginEnd =
                    fragmentContext?.resources?.getDimension(R.dimen.default_margin_small)
                        ?.toInt() ?: 0
            }

            // Uppercases only the first character; for example, payments becomes Payments and the
            // rest stays unchanged.
            val formattedTitle = title.replaceFirstChar { it.uppercaseChar() }

            text = formattedTitle
            setOnClickListener(listener)
        }
    }

    /**
     * Does nothing when detached; otherwise it delegates to the activity's back handling, which
     * several handlers use to leave this screen.
     */
    fun navigateBack() {
        if (activity != null)
            requireActivity().onBackPressed()
    }

    /**
     * Hides the content and the mark-all link together; only the normal branch of
     * showNotifications sets notificationsContent back to VISIBLE.
     */
    fun showEmptyState() {
        binding.run {
            notificationsContent.visibility = View.GONE
            markAllReadText.visibility = View.GONE
            emptyLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Renders only when a fragment is registered under this tag in MainActivity's fragment manager
     * and the activity has a support action bar; otherwise the call does nothing. requireActivity
     * throws when detached, and the cast throws when the host is not MainActivity.
     */
    fun updateNotificationList(notifications: List<Notification>, updateFilters: Boolean) {
        val mainActivity = requireActivity() as MainActivity
        if (mainActivity.supportFragmentManager.findFragmentByTag("NOTIFICATIONS_FRAGMENT_REBRANDING") as NotificationsFragment? != null) {
            if ((requireActivity() as MainActivity).supportActionBar != null) {
                showNotifications(notifications, updateFilters)
            }
        }
    }

    /**
     * With updateFilters true, the list becomes the cache and the category checkboxes are rebuilt.
     * Then one of three branches runs: a normal full render, a render after returning from the
     * detail screen, or the empty state. isFromDetailActivityView is cleared at the end in every
     * case.
     */
    fun showNotifications(list: List<Notification>, updateFilters: Boolean) {
        (requireActivity() as? MainActivity)?.setToolbarVisible(true)
        accountManager.refreshAccount()

        if (updateFilters) {
            notifications = list

            // One CategoryCheckBox per distinct category, carrying the messages of that category;
            // for example, categories A, B, A give two boxes, A with two messages and B with one.
            val checkBoxValuesCategory = mutableListOf<CategoryCheckBox>()
            notifications?.let { current ->
                checkBoxValuesCategory.addAll(
                    current.groupBy { notification ->
                        notification.category
                    }.map { (category, notificationsOfCategory) ->
                        CategoryCheckBox(
                            category.toString(),
                            notificationsOfCategory.map { it.message }
                        )
                    }
                )
            }

            // Keys the new map by CategoryCheckBox, so a checked state carries over only when a
            // new box equals an old key under CategoryCheckBox equality; any other box starts
            // unchecked.
            filterValues.checkBoxValuesCategory =
                checkBoxValuesCategory.associateWith {
                    filterValues.checkBoxValuesCategory?.get(it) ?: false
                }
        }

        // Normal branch: a full rebuild through setupRecyclerView, which applies the filters
        // again.
        if (list.isNotEmpty() && !defaultFilterValues.isFromDetailActivityView) {
            AnalyticsUtils.trackNotificationsList()
            binding.notificationsContent.visibility = View.VISIBLE
            binding.emptyLayout.visibility = View.GONE
            // With no context nothing renders; with a context but no activity the empty state
            // shows.
            context?.let { context ->
                activity?.let { activity ->
                    setupRecyclerView(context, activity, list)
                } ?: run {
                    showEmptyState()
                }
            }
        } else if (defaultFilterValues.isFromDetailActivityView && list.isNotEmpty()) {
            AnalyticsUtils.trackNotificationsListFromDetail()
            binding.notificationsList.visibility = View.VISIBLE

            context?.let { context ->
                activity?.let { activity ->
                    binding.notificationsList.run {
                        adapter = NotificationAdapter(context, activity)
                        layoutManager = LinearLayoutManager(context)
                        notifications?.let { bindAdapter(this, it) }
                    }
                }
            }
        } else {
            // Also reached when the list is empty, whichever mode is active.
            showEmptyState()
        }

        // One-shot: detail mode applies to a single render only.
        defaultFilterValues.isFromDetailActivityView = false
    }

    /**
     * Clears the pending intent and every navigation flag that onResume consumes. category,
     * selectList, the list fields, isChargeCategory, isFromDetailActivityView and
     * notificationsOpen keep their values.
     */
    fun resetNotificationValues() {
        defaultFilterValues.run {
            intent = null
            toPr = false
            setReadAndClose = false
            close = false
            setReadAndToHistory = false
            toHistory = false
            setReadAndToPr = false
            setRead = false
            toPlanes = false
            toMyPrinevio = false
            toRoutePlanner = false
            toMap = false
            toCustomersApp = false
            toPublicWeb = false
            toRfidCard = false
            toReserveChargePoint = false
            toProfile = false
            toHelp = false
            toFaqs = false
            toContactUs = false
            toNotifications = false
            toCommunity = false
            toActivityReport = false
            toMyVehicles = false
            toClosestCP = false
            toBadges = false
            toBadges = false
            toPRReview = false
            toPRFilterMap = false
            toPaymentMethods = false
            toSplash = false
            toTips = false
            toPrinevioCard = false
            toNearByServices = false
            toTutorial = false
            toMarketPlace = false
            toMarketPlaceServices = false
            toMarketPlaceDiscounts = false
        }
    }

    /**
     * Passes a possibly null id straight to the view model; the handlers below mark notifications
     * read through this method.
     */
    private fun markNotificationRead(s: String?) {
        notificationsViewModel.markAsRead(context, s)
    }

    /**
     * Used by the swipe callback when a read notification is swiped.
     */
    fun markNotificationUnread(s: String?) {
        notificationsViewModel.markAsUnread(context, s)
    }

    /**
     * Guest users get the guest view and no load starts; other users load with an empty id list.
     */
    fun refreshNotifications() {
        if (GeneralDataShared.getInstance(AzkargaApplication.getAppContext()).isGuestUser()) showGuestView() else notificationsViewModel.loadNotifications(context, ArrayList())
    }

    /**
     * Result code 4 lands here: it sets isChargeCategory and leaves the screen without marking
     * anything read.
     */
    fun refreshHistory() {
        defaultFilterValues.isChargeCategory = true
        navigateBack()
    }

    /**
     * Only the guest layout's visibility changes here; the other sections keep theirs. The span
     * covers index 0 to the full length, so the whole action text is underlined, and tapping it
     * opens community with an empty value.
     */
    fun showGuestView() {
        binding.guestLayout.visibility = View.VISIBLE
        val text = SpannableString(getString(R.string.notifications_guest_action))
        text.setSpan(UnderlineSpan(), 0, text.length, 0)
        binding.guestView.actionText.text = text
        binding.guestView.actionText.setOnClickListener {
            (requireActivity() as MainActivity).openCommunity("")
        }
    }

    /**
     * The host must implement ActivityResultHost; otherwise the cast throws ClassCastException
     * during attach.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        host = context as ActivityResultHost
    }

    /**
     * Tells the host after the framework has finished detaching.
     */
    override fun onDetach() {
        super.onDetach()
        host?.onFragmentDetached()
    }

    /**
     * Tells MainActivity whenever this view is torn down, including on configuration changes.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        (activity as? MainActivity)?.onNotificationsClosed()
    }

    /**
     * Every result, whatever its request code, switches the next render and onResume into
     * detail-return mode; only request code 8000 goes on to dispatch.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        defaultFilterValues.isFromDetailActivityView = true
        // 8000 is the request code of the notification detail screen
        if (requestCode == 8000) {
            dispatchActivityResult(resultCode, data)
        }
    }

    /**
     * Routes a result code to its handler. Grouped codes go to a second-level dispatcher that
     * switches on the same code again. Unlisted codes, including 0 and negatives, do nothing; for
     * example, 9038 reaches dispatchProfileAndHelpResult with isTips true and ends in
     * openHelp(data, true).
     */
    fun dispatchActivityResult(resultCode: Int, data: Intent?) {
        when (resultCode) {
            2 -> markAsReadAndClose(data)
            3 -> handleNotificationOnly(data)
            4 -> refreshHistory()
            6 -> openHistoryScreen(data)
            7 -> openHistoryAndMarkRead(data)
            8, 9, 9031 -> dispatchChargePointResult(resultCode, data)
            13, 14, 9024, 9025 -> dispatchCommunityAndVehiclesResult(resultCode, data)
            9001, 9003, 9005, 9007 -> dispatchPlansAndMapResult(resultCode, data)
            9009, 9013, 9015 -> dispatchServiceResult(resultCode, data)
            // These three pass isTips false; only openHelp reads the flag.
            9016, 9018, 9020 -> dispatchProfileAndHelpResult(resultCode, data, false)
            9038, 9039 -> dispatchProfileAndHelpResult(resultCode, data, true)
            9022, 9023, 9026, 9027 -> dispatchReportAndClosestResult(resultCode, data)
            9028, 9029, 9032, 9033 -> dispatchBadgesAndMapResult(resultCode, data)
            9034, 9035 -> dispatchHistoryAndPaymentResult(resultCode, data)
            9041 -> openPrinevioCard(data)
            9043 -> openNearByServices(data)
            10001 -> openTutorial(data)
        }
    }

    /**
     * 9009 launches an external app or its store link, 9013 the card screen, and 9015 a
     * reservation built from JSON ids.
     */
    fun dispatchServiceResult(resultCode: Int, data: Intent?) {
        when (resultCode) {
            9009 -> handleCuprIntent(data)
            9013 -> openRfidCard(data)
            9015 -> openChargePointDetail(data)
        }
    }

    /**
     * 9028 and 9032 take no read-marking path; 9029 and 9033 mark the notification read before
     * navigating.
     */
    fun dispatchBadgesAndMapResult(resultCode: Int, data: Intent?) {
        when (resultCode) {
            9028 -> openCommunityBadges()
            9029 -> openBadges(data)
            9032 -> openChargePointFilterMapFromResult(data)
            9033 -> openChargePointFilterMap(data)
        }
    }

    /**
     * The FromResult variant reads the value before marking read; the other marks read first. Both
     * open community with that value.
     */
    fun dispatchCommunityAndVehiclesResult(resultCode: Int, data: Intent?) {
        when (resultCode) {
            13 -> openCommunityFromResult(data)
            14 -> openCommunity(data)
            9024 -> openDeviceScreenFromResult(data)
            9025 -> openDeviceScreen(data)
        }
    }

    fun dispatchHistoryAndPaymentResult(resultCode: Int, data: Intent?) {
        when (resultCode) {
            6 -> openHistoryScreen(data)
            7 -> openHistoryAndMarkRead(data)
            9034 -> openTipsScreen()
            9035 -> openPaymentMethods(data)
        }
    }

    /**
     * Each target marks the notification read first; 9007 only closes this fragment.
     */
    fun dispatchPlansAndMapResult(resultCode: Int, data: Intent?) {
        when (resultCode) {
            9001 -> openPlans(data)
            9003 -> openAccountSection(data)
            9005 -> openRoutePlanner(data)
            9007 -> openMap(data)
        }
    }

    /**
     * 8 and 9 open a charge point and 9031 its review, each from an id extracted from the value
     * extra.
     */
    fun dispatchChargePointResult(resultCode: Int, data: Intent?) {
        when (resultCode) {
            8 -> openChargePoint(data)
            9 -> openChargePointFromResult(data)
            9031 -> openChargePointReview(data)
        }
    }

    /**
     * 9018, 9038 and 9039 all reach openHelp, and the caller's isTips decides which help section
     * opens.
     */
    fun dispatchProfileAndHelpResult(resultCode: Int, data: Intent?, isTips: Boolean) {
        when (resultCode) {
            9016 -> openProfile(data)
            9018, 9038, 9039 -> openHelp(data, isTips)
            9020 -> openNotifications(data)
        }
    }

    /**
     * Each pair of codes opens the same MainActivity screen.
     */
    fun dispatchReportAndClosestResult(resultCode: Int, data: Intent?) {
        when (resultCode) {
            9022 -> openActivityReportFromResult(data)
            9023 -> openActivityReport(data)
            9026 -> openClosestChargePointFromResult(data)
            9027 -> openClosestChargePoint(data)
        }
    }

    private fun setupWindowInsets() {
        // Styles the status bar with this numeric color resource id, over the scroll view and
        // content layout.
        applyBarStyle(R.color.status_bar_default, binding.scrollView, binding.contentLayout)
    }

    /**
     * Restores the bars and notifies the host, then handles pending navigation. A set toHistory
     * flag swaps to the history screen. In detail-return mode with a pending intent, the first
     * true flag in the when order runs its handler and is cleared, then the intent is dropped. A
     * reload is requested in both modes.
     */
    override fun onResume() {
        super.onResume()
        setupWindowInsets()
        // The is check guards the two casts below.
        if (requireActivity() is MainActivity) {
            (requireActivity() as MainActivity).showBottomBar()
            (requireActivity() as MainActivity).updateToolbar()
        }

        host?.onFragmentResumed()

        val values = defaultFilterValues
        if (values.toHistory) {
            // Cleared before acting, so a later resume does not open history again.
            values.toHistory = false
            if (activity != null) {
                (requireActivity() as? MainActivity)?.closeNotificationsFragment()
                (requireActivity() as? MainActivity)?.updateToolbar()
                // The history fragment gets MainActivity as its charging summary handler; a null
                // cast result is passed through as null.
                val fragment = HistoryFragment.newInstance()
                fragment.setChargingSummaryHandler(activity as? MainActivity)
                (activity as? MainActivity)?.addFragment(fragment, ScreenConfigRegistry.Screen.HISTORY_FRAGMENT)
            }
        }

        if (!values.isFromDetailActivityView) {
            refresh(context)
        } else {
            // Runs the action requested by the notification detail screen
            if (values.intent != null) {
                // Order matters: when several flags are true only the first in this list runs. For
                // example, toPr and toMap both set runs openChargePoint and leaves toMap true.
                when {
                    values.toPr -> {
                        openChargePoint(values.intent)
                        values.toPr = false
                    }
                    values.toPRReview -> {
                        openChargePointReview(values.intent)
                        values.toPRReview = false
                    }
                    values.setReadAndToPr -> {
                        openHistoryAndMarkRead(values.intent)
                        values.setReadAndToPr = false
                    }
                    values.toHistory -> {
                        openHistoryScreen(values.intent)
                        values.toHistory = false
                    }
                    values.setReadAndToHistory -> {
                        openHistoryAndMarkRead(values.intent)
                        values.setReadAndToHistory = false
                    }
                    values.setReadAndClose -> {
                        markAsReadAndClose(values.intent)
                        values.setReadAndClose = false
                    }
                    values.setRead -> {
                        handleNotificationOnly(values.intent)
                        values.setRead = false
                    }
                    values.toPlanes -> {
                        openPlans(values.intent)
                        values.toPlanes = false
                    }
                    values.toRoutePlanner -> {
                        openRoutePlanner(values.intent)
                        values.toRoutePlanner = false
                    }
                    values.toMap -> {
                        openMap(values.intent)
                        values.toMap = false
                    }
                    values.toMyPrinevio -> {
                        openAccountSection(values.intent)
                        values.toMyPrinevio = false
                    }
                    values.toCustomersApp -> {
                        handleCuprIntent(values.intent)
                        values.toCustomersApp = false
                    }
                    values.toRfidCard -> {
                        openRfidCard(values.intent)
                        values.toRfidCard = false
                    }
                    values.toReserveChargePoint -> {
                        openChargePointDetail(values.intent)
                        values.toReserveChargePoint = false
                    }
                    values.toProfile -> {
                        openProfile(values.intent)
                        values.toProfile = false
                    }
                    values.toHelp -> {
                        openHelp(values.intent, false)
                        values.toHelp = false
                    }
                    values.toFaqs -> {
                        openFaqs(values.intent)
                        values.toFaqs = false
                    }
                    values.toContactUs -> {
                        openContactUs(values.intent)
                        values.toContactUs = false
                    }
                    values.toNotifications -> {
                        openNotifications(values.intent)
                        values.toNotifications = false
                    }
                    values.toCommunity -> {
                        openCommunity(values.intent)
                        values.toCommunity = false
                    }
                    values.toActivityReport -> {
                        openActivityReport(values.intent)
                        values.toActivityReport = false
                    }
                    values.toMyVehicles -> {
                        openDeviceScreen(values.intent)
                        values.toMyVehicles = false
                    }
                    values.toClosestCP -> {
                        openClosestChargePoint(values.intent)
                        values.toClosestCP = false
                    }
                    values.toBadges -> {
                        openBadges(values.intent)
                        values.toBadges = false
                    }
                    values.toPRFilterMap -> {
                        openChargePointFilterMap(values.intent)
                        values.toPRFilterMap = false
                    }
                    values.toPaymentMethods -> {
                        openPaymentMethods(values.intent)
                        values.toPaymentMethods = false
                    }
                    values.toSplash -> {
                        openSplash(values.intent)
                        values.toSplash = false
                    }
                    values.toTips -> {
                        openHelp(values.intent, true)
                        values.toTips = false
                    }
                    values.toPrinevioCard -> {
                        openPrinevioCard(values.intent)
                        values.toPrinevioCard = false
                    }
                    values.toNearByServices -> {
                        openNearByServices(values.intent)
                        values.toNearByServices = false
                    }
                    values.toTutorial -> {
                        openTutorial(values.intent)
                        values.toTutorial = false
                    }
                    values.toMarketPlace -> {
                        openMarketPlace(values.intent)
                        values.toMarketPlace = false
                    }
                    values.toMarketPlaceServices -> {
                        openMarketPlaceServices(values.intent)
                        values.toMarketPlaceServices = false
                    }
                    values.toMarketPlaceDiscounts -> {
                        openMarketPlaceDiscounts(values.intent)
                        values.toMarketPlaceDiscounts = false
                    }
                }
                // Cleared even when no flag matched, so any remaining flags need a new intent
                // before they run.
                values.intent = null
            }
            // Reloads after the handler, so read-state changes it made show on return.
            refresh(context)
        }
    }

    /**
     * True only for a non-null intent with a non-null extras bundle. Each handler below that
     * receives an intent checks this first, so a result without extras does nothing.
     */
    private fun hasIntentExtras(data: Intent?): Boolean =
        data != null && data.extras != null

    /**
     * getPackageInfo throws NameNotFoundException for an unknown package, which becomes false; on
     * newer Android versions package visibility rules can also hide an installed app unless the
     * manifest declares it.
     */
    private fun isPackageInstalled(context: Context, packageName: String): Boolean {
        return try {
            context.packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * If the package is installed, its launcher intent starts in a new task, and nothing happens
     * when it has none. Otherwise the URL opens with ACTION_VIEW, and startActivity throws
     * ActivityNotFoundException if nothing can handle it. FLAG_ACTIVITY_NEW_TASK allows starting
     * from a non-activity context.
     */
    fun openExternalApp(context: Context, packageName: String, url: String) {
        if (isPackageInstalled(context, packageName)) {
            val intent = context.packageManager.getLaunchIntentForPackage(packageName)
            if (intent != null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
        } else {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    /**
     * Reads the value before marking read and passes it, possibly null, to
     * MainActivity.openCommunity; the unchecked cast throws if the host is not MainActivity.
     */
    fun openCommunityFromResult(intent: Intent?) {
        if (hasIntentExtras(intent) && activity != null && intent != null) {
            val extras = intent.extras
            if (extras != null) {
                val value = extras.getString(EXTRA_NOTIFICATION_VALUE)
                markNotificationRead(extras.getString(EXTRA_NOTIFICATION_DETAIL))
                if (activity != null) {
                    (activity as MainActivity).openCommunity(value)
                }
            }
        }
    }

    /**
     * Same result as openCommunityFromResult, but the read-marking comes first; reached from code
     * 14 and the toCommunity flag.
     */
    fun openCommunity(intent: Intent?) {
        if (hasIntentExtras(intent) && intent != null) {
            val extras = intent.extras
            if (extras != null) {
                markNotificationRead(extras.getString(EXTRA_NOTIFICATION_DETAIL))
                val value = extras.getString(EXTRA_NOTIFICATION_VALUE)
                if (activity != null) {
                    (activity as MainActivity).openCommunity(value)
                }
            }
        }
    }

    /**
     * Pattern most handlers share: mark read by the detail id, close this fragment, refresh the
     * toolbar, then open the target on MainActivity. The as? casts turn each step into a no-op on
     * another host.
     */
    fun openContactUs(intent: Intent?) {
        if (hasIntentExtras(intent) && intent != null) {
            val extras = intent.extras
            if (extras != null) {
                markNotificationRead(extras.getString(EXTRA_NOTIFICATION_DETAIL))
                if (activity != null) {
                    (requireActivity() as? MainActivity)?.closeNotificationsFragment()
                    (requireActivity() as? MainActivity)?.updateToolbar()
                    (activity as? MainActivity)?.openContactUs()
                }
            }
        }
    }

    /**
     * An empty value becomes "0"; a missing value is not empty, so toString turns null into the
     * text "null" before it reaches openFaqs.
     */
    fun openFaqs(intent: Intent?) {
        if (hasIntentExtras(intent) && intent != null) {
            val extras = intent.extras
            if (extras != null) {
                markNotificationRead(extras.getString(EXTRA_NOTIFICATION_DETAIL))
                val data = if (extras.getString(EXTRA_NOTIFICATION_VALUE) != "") {
                    extras.getString(EXTRA_NOTIFICATION_VALUE).toString()
                } else "0"
                if (activity != null) {
                    (requireActivity() as? MainActivity)?.closeNotificationsFragment()
                    (requireActivity() as? MainActivity)?.updateToolbar()
                    (activity as? MainActivity)?.openFaqs(data)
                }
            }
        }
    }

    /**
     * isTips passes unchanged to openHelpTips; it is true for codes 9038 and 9039 and for the
     * toTips flag.
     */
    fun openHelp(intent: Intent?, isTips: Boolean) {
        if (hasIntentExtras(intent) && intent != null) {
            val extras = intent.extras
            if (extras != null) {
                markNotificationRead(extras.getString(EXTRA_NOTIFICATION_DETAIL))
                if (activity != null) {
                    (requireActivity() as? MainActivity)?.closeNotificationsFragment()
                    (requireActivity() as? MainActivity)?.updateToolbar()
                    (activity as? MainActivity)?.openHelpTips(isTips)
                }
            }
        }
    }

    /**
     * Checks for extras but marks nothing read. After adding the history fragment it shows the
     * bottom bar and selects tab index 1.
     */
    fun openHistoryScreen(intent: Intent?) {
        if (hasIntentExtras(intent) && activity != null) {
            (requireActivity() as? MainActivity)?.closeNotificationsFragment()
            (requireActivity() as? MainActivity)?.updateToolbar()
            val fragment = HistoryFragment.newInstance()
            fragment.setChargingSummaryHandler(activity as? MainActivity)
            (activity as? MainActivity)?.setToolbarVisible(true)
            (activity as? MainActivity)?.updateToolbar()
            (activity as? MainActivity)?.addFragment(fragment, ScreenConfigRegistry.Screen.HISTORY_FRAGMENT)
            (activity as? MainActivity)?.showBottomBar()
            (activity as? MainActivity)?.selectTab(1)
        }
    }

    /**
     * Same steps as openDeviceScreen, for code 9024.
     */
    fun openDeviceScreenFromResult(intent: Intent?) {
        if (hasIntentExtras(intent) && intent != null) {
            val extras = intent.extras
            if (extras != null) {
                markNotificationRead(extras.getString(EXTRA_NOTIFICATION_DETAIL))
                if (activity != null) {
                    (requireActivity() as? MainActivity)?.closeNotificationsFragment()
                    (requireActivity() as? MainActivity)?.updateToolbar()
                    (activity as? MainActivity)?.openMyVehicles()
                }
            }
        }
    }

    /**
     * Closes this fragment before opening notifications through MainActivity.
     */
    fun openNotifications(intent: Intent?) {
        if (hasIntentExtras(intent) && intent != null) {
            val extras = intent.extras
            if (extras != null) {
                markNotificationRead(extras.getString(EXTRA_NOTIFICATION_DETAIL))
                if (activity != null) {
                    (requireActivity() as? MainActivity)?.closeNotificationsFragment()
                    (requireActivity() as? MainActivity)?.updateToolbar()
                    (activity as? MainActivity)?.openNotifications()
                }
            }
        }
    }

    /**
     * Takes no intent, so nothing is marked read; it closes this fragment, refreshes the toolbar
     * and calls openPaymentMethods on MainActivity.
     */
    fun openTipsScreen() {
        if (activity != null) {
            (activity as? MainActivity)?.closeNotificationsFragment()
            (activity as? MainActivity)?.updateToolbar()
            (activity as? MainActivity)?.openPaymentMethods()
        }
    }

    /**
     * extractCuprId derives the id from the value. A null or empty id skips opening, yet the
     * notification is still marked read and the screen is left. A non-numeric id makes toLong
     * throw NumberFormatException.
     */
    fun openChargePoint(intent: Intent?) {
        if (hasIntentExtras(intent) && intent != null) {
            val extras = intent.extras
            val value = extras?.getString(EXTRA_NOTIFICATION_VALUE)
            val detail = extras?.getString(EXTRA_NOTIFICATION_DETAIL)
            val chargePointId = notificationsViewModel.extractCuprId(value)
            markNotificationRead(detail)
            if (!chargePointId.isNullOrEmpty()) {
                (requireActivity() as? MainActivity)?.openChargePoint(chargePointId.toLong(), false)
            }
            defaultFilterValues.isChargeCategory = true
            navigateBack()
        }
    }

    /**
     * Marks nothing read and does not close this fragment before opening the filter map.
     */
    fun openChargePointFilterMapFromResult(intent: Intent?) {
        if (hasIntentExtras(intent) && intent != null && activity != null) {
            (activity as? MainActivity)?.openChargePointFilterMap()
        }
    }

    /**
     * Same flow as openChargePoint, but it opens the charge point review screen.
     */
    fun openChargePointReview(intent: Intent?) {
        if (hasIntentExtras(intent) && intent != null) {
            val extras = intent.extras
            val value = extras?.getString(EXTRA_NOTIFICATION_VALUE)
            val detail = extras?.getString(EXTRA_NOTIFICATION_DETAIL)
            val chargePointId = notificationsViewModel.extractCuprId(value)
            markNotificationRead(detail)
            if (!chargePointId.isNullOrEmpty()) {
                (requireActivity() as? MainActivity)?.openChargePointReview(chargePointId.toLong(), false)
            }
            defaultFilterValues.isChargeCategory = true
            navigateBack()
        }
    }

    /**
     * Closes this fragment before opening the profile.
     */
    fun openProfile(intent: Intent?) {
        if (hasIntentExtras(intent) && intent != null) {
            val extras = intent.extras
            if (extras != null) {
                markNotificationRead(extras.getString(EXTRA_NOTIFICATION_DETAIL))
                if (activity != null) {
                    (requireActivity() as? MainActivity)?.closeNotificationsFragment()
                    (requireActivity() as? MainActivity)?.updateToolbar()
                    (activity as? MainActivity)?.openProfile()
                }
            }
        }
    }

    /**
     * Marks the notification read and stays on this screen; a missing detail id is passed on as
     * null.
     */
    fun handleNotificationOnly(intent: Intent?) {
        if (hasIntentExtras(intent) && intent != null) {
            val extras = intent.extras
            if (extras != null) {
                markNotificationRead(extras.getString(EXTRA_NOTIFICATION_DETAIL))
            }
        }
    }

    /**
     * Marks the notification read and leaves through navigateBack, but only when the extras bundle
     * is non-null.
     */
    fun markAsReadAndClose(intent: Intent?) {
        if (hasIntentExtras(intent) && intent != null) {
            val extras = intent.extras
            markNotificationRead(extras?.getString(EXTRA_NOTIFICATION_DETAIL))
            if (extras != null) {
                markNotificationRead(extras.getString(EXTRA_NOTIFICATION_DETAIL))
                defaultFilterValues.isChargeCategory = true
                navigateBack()
            }
        }
    }

    /**
     * Closes this fragment before opening the activity report.
     */
    fun openActivityReport(intent: Intent?) {
        if (hasIntentExtras(intent) && intent != null) {
            val extras = intent.extras
            if (extras != null) {
                markNotificationRead(extras.getString(EXTRA_NOTIFICATION_DETAIL))
                if (activity != null) {
                    (requireActivity() as? MainActivity)?.closeNotificationsFragment()
                    (requireActivity() as? MainActivity)?.updateToolbar()
                    (activity as? MainActivity)?.openActivityReport()
                }
            }
        }
    }

    /**
     * Closes this fragment before opening badges.
     */
    fun openBadges(intent: Intent?) {
        if (hasIntentExtras(intent) && intent != null) {
            val extras = intent.extras
            if (extras != null) {
                markNotificationRead(extras.getString(EXTRA_NOTIFICATION_DETAIL))
                if (activity != null) {
                    (requireActivity() as? MainActivity)?.closeNotificationsFragment()
                    (requireActivity() as? MainActivity)?.updateToolbar()
                    (activity as? MainActivity)?.openBadges()
                }
            }
        }
    }

    /**
     * Closes this fragment before opening the closest charge point.
     */
    fun openClosestChargePoint(intent: Intent?) {
        if (hasIntentExtras(intent) && intent != null) {
            val extras = intent.extras
            if (extras != null) {
                markNotificationRead(extras.getString(EXTRA_NOTIFICATION_DETAIL))
                if (activity != null) {
                    (requireActivity() as? MainActivity)?.closeNotificationsFragment()
                    (requireActivity() as? MainActivity)?.updateToolbar()
                    (activity as? MainActivity)?.openClosestChargePoint()
                }
            }
        }
    }

    /**
     * Takes the package from the first id= parameter up to the next ampersand. For example, a
     * value ending in ?id=com.example.app&hl=en yields com.example.app, which launches if
     * installed or otherwise the whole link opens. Without a match nothing opens, though the
     * notification is still marked read.
     */
    fun handleCuprIntent(intent: Intent?) {
        if (hasIntentExtras(intent) && intent != null) {
            val extras = intent.extras
            if (extras != null) {
                val text = extras.getString(EXTRA_NOTIFICATION_DETAIL)
                val data = extras.getString(EXTRA_NOTIFICATION_VALUE)
                markNotificationRead(text)
                // The value carries a store link whose "id" parameter is the app package
                val regex = Regex("id=([^&]+)")
                regex.find(
                    data.toString()
                )?.groupValues?.get(1)?.let {
                    openExternalApp(
                        requireContext(),
                        it,
                        data.toString()
                    )
                }
            }
        }
    }

    /**
     * Marks read, then opens the filter map without closing this fragment.
     */
    fun openChargePointFilterMap(intent: Intent?) {
        if (hasIntentExtras(intent) && intent != null) {
            val extras = intent.extras
            if (extras != null) {
                markNotificationRead(extras.getString(EXTRA_NOTIFICATION_DETAIL))
                if (activity != null) {
                    (activity as? MainActivity)?.openChargePointFilterMap()
                }
            }
        }
    }

    /**
     * Unlike openHistoryScreen, it marks the notification read and neither shows the bottom bar
     * nor selects a tab.
     */
    fun openHistoryAndMarkRead(intent: Intent?) {
        if (hasIntentExtras(intent) && intent != null) {
            val extras = intent.extras
            if (extras != null) {
                markNotificationRead(extras.getString(EXTRA_NOTIFICATION_DETAIL))
                if (activity != null) {
                    (requireActivity() as? MainActivity)?.closeNotificationsFragment()
                    (requireActivity() as? MainActivity)?.updateToolbar()
                    val fragment = HistoryFragment.newInstance()
                    fragment.setChargingSummaryHandler(activity as? MainActivity)
                    (activity as? MainActivity)?.setToolbarVisible(true)
                    (activity as? MainActivity)?.addFragment(fragment, ScreenConfigRegistry.Screen.HISTORY_FRAGMENT)
                }
            }
        }
    }

    /**
     * Closes this fragment, then opens the card screen through MainActivity.
     */
    fun openPrinevioCard(intent: Intent?) {
        if (hasIntentExtras(intent) && intent != null) {
            val extras = intent.extras
            if (extras != null) {
                markNotificationRead(extras.getString(EXTRA_NOTIFICATION_DETAIL))
                if (activity != null) {
                    (activity as? MainActivity)?.closeNotificationsFragment()
                    (activity as? MainActivity)?.updateToolbar()
                    (activity as? MainActivity)?.openPrinevioCard()
                }
            }
        }
    }

    /**
     * After marking read it only closes this fragment; no other screen is opened here.
     */
    fun openMap(intent: Intent?) {
        if (hasIntentExtras(intent) && intent != null) {
            val extras = intent.extras
            if (extras != null) {
                markNotificationRead(extras.getString(EXTRA_NOTIFICATION_DETAIL))
                if (activity != null) {
                    (requireActivity() as? MainActivity)?.closeNotificationsFragment()
                }
            }
        }
    }

    /**
     * Opens the marketplace with no value passed.
     */
    fun openMarketPlace(intent: Intent?) {
        if (hasIntentExtras(intent) && intent != null) {
            val extras = intent.extras
            if (extras != null) {
                markNotificationRead(extras.getString(EXTRA_NOTIFICATION_DETAIL))
                if (activity != null) {
                    (activity as? MainActivity)?.closeNotificationsFragment()
                    (activity as? MainActivity)?.updateToolbar()
                    (activity as? MainActivity)?.openMarketPlace()
                }
            }
        }
    }

    /**
     * Passes the raw value, possibly null, to the discounts screen.
     */
    fun openMarketPlaceDiscounts(intent: Intent?) {
        if (hasIntentExtras(intent) && intent != null) {
            val extras = intent.extras
            if (extras != null) {
                markNotificationRead(extras.getString(EXTRA_NOTIFICATION_DETAIL))
                if (activity != null) {
                    (activity as? MainActivity)?.closeNotificationsFragment()
                    (activity as? MainActivity)?.updateToolbar()
                    (activity as? MainActivity)?.openMarketPlaceDiscounts(extras.getString(EXTRA_NOTIFICATION_VALUE))
                }
            }
        }
    }

    /**
     * Passes the raw value, possibly null, to the services screen.
     */
    fun openMarketPlaceServices(intent: Intent?) {
        if (hasIntentExtras(intent) && intent != null) {
            val extras = intent.extras
            if (extras != null) {
                markNotificationRead(extras.getString(EXTRA_NOTIFICATION_DETAIL))
                if (activity != null) {
                    (activity as? MainActivity)?.closeNotificationsFragment()
                    (activity as? MainActivity)?.updateToolbar()
                    (activity as? MainActivity)?.openMarketPlaceServices(extras.getString(EXTRA_NOTIFICATION_VALUE))
                }
            }
        }
    }

    /**
     * Branches on the cached account: a non-null collective field opens the account section,
     * otherwise the registration prompt shows. A null account takes the registration branch, and a
     * value of another type makes the cast throw.
     */
    fun openAccountSection(intent: Intent?) {
        if (hasIntentExtras(intent) && intent != null) {
            val extras = intent.extras
            if (extras != null) {
                markNotificationRead(extras.getString(EXTRA_NOTIFICATION_DETAIL))
                if (activity != null) {
                    val value = accountManager.newAccount.value as NewAccount?
                    if (value?.myPrinevioCollective != null) {
                        (requireActivity() as? MainActivity)?.closeNotificationsFragment()
                        (requireActivity() as? MainActivity)?.updateToolbar()
                        (activity as? MainActivity)?.openMyPrinevio()
                    } else {
                        (requireActivity() as? MainActivity)?.closeNotificationsFragment()
                        (requireActivity() as? MainActivity)?.updateToolbar()
                        (requireActivity() as? MainActivity)?.showMyPrinevioRegistration()
                    }
                }
            }
        }
    }

    /**
     * Closes this fragment before opening the vehicles screen, the same target as
     * openDeviceScreenFromResult.
     */
    fun openDeviceScreen(intent: Intent?) {
        if (hasIntentExtras(intent) && intent != null) {
            val extras = intent.extras
            if (extras != null) {
                markNotificationRead(extras.getString(EXTRA_NOTIFICATION_DETAIL))
                if (activity != null) {
                    (requireActivity() as? MainActivity)?.closeNotificationsFragment()
                    (requireActivity() as? MainActivity)?.updateToolbar()
                    (activity as? MainActivity)?.openMyVehicles()
                }
            }
        }
    }

    /**
     * Passes the raw value, possibly null, to the nearby services screen.
     */
    fun openNearByServices(intent: Intent?) {
        if (hasIntentExtras(intent) && intent != null) {
            val extras = intent.extras
            if (extras != null) {
                markNotificationRead(extras.getString(EXTRA_NOTIFICATION_DETAIL))
                if (activity != null) {
                    (activity as? MainActivity)?.closeNotificationsFragment()
                    (activity as? MainActivity)?.updateToolbar()
                    (activity as? MainActivity)?.openNearByServices(extras.getString(EXTRA_NOTIFICATION_VALUE))
                }
            }
        }
    }

    /**
     * Closes this fragment before opening payment methods.
     */
    fun openPaymentMethods(intent: Intent?) {
        if (hasIntentExtras(intent) && intent != null) {
            val extras = intent.extras
            if (extras != null) {
                markNotificationRead(extras.getString(EXTRA_NOTIFICATION_DETAIL))
                if (activity != null) {
                    (activity as? MainActivity)?.closeNotificationsFragment()
                    (activity as? MainActivity)?.updateToolbar()
                    (activity as? MainActivity)?.openPaymentMethods()
                }
            }
        }
    }

    /**
     * Closes this fragment before opening plans.
     */
    fun openPlans(intent: Intent?) {
        if (hasIntentExtras(intent) && intent != null) {
            val extras = intent.extras
            if (extras != null) {
                markNotificationRead(extras.getString(EXTRA_NOTIFICATION_DETAIL))
                if (activity != null) {
                    (requireActivity() as? MainActivity)?.closeNotificationsFragment()
                    (requireActivity() as? MainActivity)?.updateToolbar()
                    (activity as? MainActivity)?.openPlans()
                }
            }
        }
    }

    /**
     * Reads both ids from JSON string fields; for example, {"idCupr":"12","idPhysicalSocket":"3"}
     * gives 12 and 3. A missing key throws JSONException, and ids parsed before it keep their
     * values. A non-numeric string throws NumberFormatException, which this catch does not handle.
     */
    fun openChargePointDetail(intent: Intent?) {
        if (hasIntentExtras(intent) && intent != null) {
            val extras = intent.extras
            if (extras != null) {
                val detail = extras.getString(EXTRA_NOTIFICATION_DETAIL)
                // A missing value becomes an empty string, which JSONObject rejects, so both ids
                // are passed as -1.
                val data = extras.getString(EXTRA_NOTIFICATION_VALUE) ?: ""
                var idPhysicalSocket: Long = -1
                var idCupr: Long = -1
                try {
                    JSONObject(data).run {
                        idCupr = getString(CHARGE_POINT_ID_CUPR).toLong()
                        idPhysicalSocket = getString(CHARGE_POINT_ID_PHYSICAL_SOCKET).toLong()
                    }
                } catch (e: JSONException) {
                    // ids stay at -1 when the value is not valid JSON
                }
                markNotificationRead(detail)
                if (activity != null) {
                    (requireActivity() as? MainActivity)?.closeNotificationsFragment()
                    (activity as? MainActivity)?.openReserveChargePoint(idCupr, idPhysicalSocket, false)
                }
            }
        }
    }

    /**
     * Closes this fragment before opening the card screen.
     */
    fun openRfidCard(intent: Intent?) {
        if (hasIntentExtras(intent) && intent != null) {
            val extras = intent.extras
            if (extras != null) {
                markNotificationRead(extras.getString(EXTRA_NOTIFICATION_DETAIL))
                if (activity != null) {
                    (requireActivity() as? MainActivity)?.closeNotificationsFragment()
                    (requireActivity() as? MainActivity)?.updateToolbar()
                    (activity as? MainActivity)?.openRfidCard()
                }
            }
        }
    }

    /**
     * Opens the route planner without closing this fragment; the unchecked cast throws on a host
     * that is not MainActivity.
     */
    fun openRoutePlanner(intent: Intent?) {
        if (hasIntentExtras(intent) && intent != null) {
            val extras = intent.extras
            if (extras != null) {
                markNotificationRead(extras.getString(EXTRA_NOTIFICATION_DETAIL))
                if (activity != null) {
                    (activity as MainActivity).openRoutePlanner()
                }
            }
        }
    }

    /**
     * Parses the value with toInt: null gives null, and a non-numeric string throws
     * NumberFormatException after the notification has been marked read.
     */
    fun openSplash(intent: Intent?) {
        if (hasIntentExtras(intent) && intent != null) {
            val extras = intent.extras
            if (extras != null) {
                val detail = extras.getString(EXTRA_NOTIFICATION_DETAIL)
                val value = extras.getString(EXTRA_NOTIFICATION_VALUE)
                markNotificationRead(detail)
                val selected = value?.toInt()
                if (activity != null) {
                    (activity as? MainActivity)?.closeNotificationsFragment()
                    (activity as? MainActivity)?.updateToolbar()
                    (activity as? MainActivity)?.openSplash(selected)
                }
            }
        }
    }

    /**
     * Calls showTutorial with false and does not refresh the toolbar.
     */
    fun openTutorial(intent: Intent?) {
        if (hasIntentExtras(intent) && intent != null) {
            val extras = intent.extras
            if (extras != null) {
                markNotificationRead(extras.getString(EXTRA_NOTIFICATION_DETAIL))
                if (activity != null) {
                    (activity as? MainActivity)?.closeNotificationsFragment()
                    (activity as? MainActivity)?.showTutorial(false)
                }
            }
        }
    }

    /**
     * Same as openChargePoint, except it requires a non-null extras bundle and marks read before
     * extracting the id.
     */
    fun openChargePointFromResult(intent: Intent?) {
        if (hasIntentExtras(intent) && intent != null) {
            val extras = intent.extras
            if (extras != null) {
                val detail = extras.getString(EXTRA_NOTIFICATION_DETAIL)
                val value = extras.getString(EXTRA_NOTIFICATION_VALUE)
                markNotificationRead(detail)
                val chargePointId = notificationsViewModel.extractCuprId(value)
                if (!chargePointId.isNullOrEmpty()) {
                    (requireActivity() as? MainActivity)?.openChargePoint(chargePointId.toLong(), false)
                }
                defaultFilterValues.isChargeCategory = true
                navigateBack()
            }
        }
    }

    /**
     * Same steps as openActivityReport, for code 9022.
     */
    fun openActivityReportFromResult(intent: Intent?) {
        if (hasIntentExtras(intent) && intent != null) {
            val extras = intent.extras
            if (extras != null) {
                markNotificationRead(extras.getString(EXTRA_NOTIFICATION_DETAIL))
                if (activity != null) {
                    (requireActivity() as? MainActivity)?.closeNotificationsFragment()
                    (requireActivity() as? MainActivity)?.updateToolbar()
                    (activity as? MainActivity)?.openActivityReport()
                }
            }
        }
    }

    /**
     * No intent is received, so nothing is marked read; CommunityBadgesActivity starts through an
     * explicit intent after this fragment closes.
     */
    fun openCommunityBadges() {
        if (activity != null) {
            (requireActivity() as? MainActivity)?.closeNotificationsFragment()
            (requireActivity() as? MainActivity)?.updateToolbar()
            startActivity(Intent(context, CommunityBadgesActivity::class.java))
        }
    }

    /**
     * Same steps as openClosestChargePoint, for code 9026.
     */
    fun openClosestChargePointFromResult(intent: Intent?) {
        if (hasIntentExtras(intent) && intent != null) {
            val extras = intent.extras
            if (extras != null) {
                markNotificationRead(extras.getString(EXTRA_NOTIFICATION_DETAIL))
                if (activity != null) {
                    (requireActivity() as? MainActivity)?.closeNotificationsFragment()
                    (requireActivity() as? MainActivity)?.updateToolbar()
                    (requireActivity() as? MainActivity)?.openClosestChargePoint()
                }
            }
        }
    }
}
