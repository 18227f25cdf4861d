/*
 * Fills a charging-spot detail tab from either one spot taken from a sibling TabRechargeFragment
 * or the list in the static chargingSpots field, which callers set through setChargingSpots before
 * the view is built. onViewCreated looks up the recharge context, configures the recyclers and
 * gets the view models, then runs setupViews. That calls refreshState, which either hides
 * everything for a pending or associated first spot or fills the schedule, access, cost, rates,
 * tariff, service and tag sections. onResume repeats the lookup and refreshState and starts one
 * photo load per instance; photos and the loading flag arrive through LiveData observers bound to
 * the view lifecycle.
 */
package com.prinevio.azkarga.presentation.screen.map.details;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.R;
import com.prinevio.azkarga.domain.model.AdditionalService;
import com.prinevio.azkarga.domain.model.ChargingSpot;
import com.prinevio.azkarga.domain.model.ChargingSpotSituation;
import com.prinevio.azkarga.domain.model.Schedule;
import com.prinevio.dependencies.clases.BaseFragment;
import com.prinevio.azkarga.presentation.model.AccountManager;
import com.prinevio.azkarga.presentation.screen.contact.ContactUsActivity;

import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import unnamed.AnalyticsUtils;
import unnamed.ChargingSpotViewModel;
import unnamed.DeepCopyUtils;
import unnamed.EnabledListener;
import androidx.core.text.HtmlCompat;
import androidx.annotation.Nullable;
import unnamed.PhotoAdapter;
import unnamed.PhotoItem;
import unnamed.ScrollDirectionDetector;
import unnamed.StyledTextItem;
import unnamed.SocketIconsAdapter;
import unnamed.SocketIcon;
import unnamed.TagsViewModel;
import unnamed.TabInformationBinding;
import unnamed.TextItemAdapter;
import unnamed.ScreenViewModelFactory;

/**
 * Fragment that displays information about a charging spot,
 * including photos, address, schedules, tariffs, access, services, and tags.
 */
public class TabInformationFragment extends BaseFragment {

    /**
     * Fraction of half the screen width used for each tariff cell by getItemWidth.
     */
    public final float itemWidthRatio = 0.92f;
    public TabInformationBinding binding = null;
    public ChargingSpot selectedSpot;

    public boolean isFromRecharge;

    public Context context;

    public ChargingSpotViewModel viewModel;
    public TagsViewModel parentViewModel;
    /**
     * Ensures at most one image load per fragment instance; onResume clears it after the first
     * request.
     */
    public boolean shouldLoad = true;

    public String headerPrimary;
    public String headerSecondary;

    public EnabledListener listener = null;

    /**
     * Static, so the list is shared by every instance and outlives the view; refreshState,
     * updateOperator, showDescription, allSpotsPending and hasPendingOrAssociatedSpot all read it.
     */
    public static List<ChargingSpot> chargingSpots;
    public static List<SocketIcon> tagItems;

    /**
     * Snapshot of the spot ids taken in setupViewModels; a later setChargingSpots call does not
     * update it before onResume uses it.
     */
    public List<Long> spotIds;

    /**
     * Injected through the application component in onCreateView, so it is set before
     * setupViewModels uses it.
     */
    public ScreenViewModelFactory viewModelFactory;

    public AccountManager accountManager;

    public static TabInformationFragment newInstance() {
        return new TabInformationFragment();
    }

    /**
     * The same list instance is cleared and refilled on each photo emission, then handed to the
     * application and to the adapter.
     */
    public final List<PhotoItem> photos = new ArrayList<>();

    /**
     * Enables or disables nested scrolling on child RecyclerViews.
     *
     * @param enable true to enable, false to disable
     */
    private void setNestedScrolling(boolean enable) {
        // Called from onViewCreated with false, so none of the three lists takes part in nested
        // scrolling with the outer scroll view.
        binding.schedulesRecycler.setNestedScrollingEnabled(enable);
        binding.ratesRecycler.setNestedScrollingEnabled(enable);
        binding.tariffsRecycler.setNestedScrollingEnabled(enable);
    }

    /**
     * Sets up a scroll listener to notify parent of enabled state changes.
     */
    private void setupScrollListener() {
        // Each call replaces the previous scroll listener, so repeated refreshState runs leave
        // only one detector. Scrolling up reports true to the listener and scrolling down reports
        // false.
        binding.scrollView.setOnScrollChangeListener(new ScrollDirectionDetector() {

            @Override
            public void onScrolledUp() {
                if (listener != null) listener.onEnabledChanged(true);
            }

            @Override
            public void onScrolledDown() {
                if (listener != null) listener.onEnabledChanged(false);
            }

        });
    }

    /**
     * Extracts IDs from a list of charging spots.
     *
     * @param chargingSpots List of charging spots
     * @return List of IDs
     */
    public static List<Long> extractIds(List<ChargingSpot> chargingSpots) {
        List<Long> result = new ArrayList<>();
        // A null or empty input gives an empty list, never null; the order of the ids follows the
        // order of the spots.
        if (chargingSpots != null && !chargingSpots.isEmpty()) {
            for (ChargingSpot chargingSpot : chargingSpots) {
                result.add(chargingSpot.getId());
            }
        }
        return result;
    }

    /**
     * Opens the contact us screen.
     */
    private void openContactUs() {
        Intent intent = new Intent(getActivity(), ContactUsActivity.class);
        startActivity(intent);
    }

    /**
     * Displays the description address if available.
     */
    private void showDescription() {
        // Looks for an address across the whole static list; a null or empty result hides the
        // address section entirely.
        String description = viewModel.findFirstAddress(chargingSpots);

        if (description != null && !description.isEmpty()) {
            binding.addressText.setText(description);
        } else {
            binding.addressSection.setVisibility(View.GONE);
        }
    }

    public static int compareSchedules(Schedule schedule1, Schedule schedule2) {
        // Entries without a day number sort last, matching the null-tolerant loop in
        // buildSchedules.
        Long day1 = schedule1.getNumDiaSem();
        Long day2 = schedule2.getNumDiaSem();
        // For days [3, null, 1], the sorted order is [1, 3, null].
        if (day1 == null) return day2 == null ? 0 : 1;
        if (day2 == null) return -1;
        return day1.compareTo(day2);
    }


    public final void onContactClick(View view) {
        Bundle bundle = new Bundle();

        // The screen name is attached to the event so the contact tap can be traced to this detail
        // screen.
        bundle.putString("screen_name", "pr_details");

        AnalyticsUtils.logEvent(context, "contactar_desde_detalle_pr", bundle);
        openContactUs();
    }

    /**
     * Handles changes in the list of photos, updating the UI.
     *
     * @param photosList List of photo bitmaps
     */
    public final void onPhotosChanged(List<Bitmap> photosList) {
        // A null list hides the photo section. An empty list clears the photos, and setupPhotoList
        // then hides the section too.
        if (photosList != null) {
            photos.clear();

            for (Bitmap photo : photosList) {
                photos.add(new PhotoItem(photo));
            }

            setupPhotoList();

        } else {
            binding.photosSection.setVisibility(View.GONE);
        }
    }

    /**
     * Toggles expansion of a RecyclerView and updates its header icon.
     *
     * @param list   RecyclerView to toggle
     * @param header TextView header to update
     * @param view   View that was clicked
     */
    public final void toggleExpand(RecyclerView list, TextView header, View view) {
        // The list's visibility is the only expand state: GONE means collapsed, so a tap expands
        // it and shows the minus icon.
        if (list.getVisibility() == View.GONE) {
            list.setVisibility(View.VISIBLE);
            setExpandedIcon(header);
        } else {
            setCollapsedIcon(header);
            list.setVisibility(View.GONE);
        }
    }

    /**
     * Handles a photo click event.
     *
     * @param photoItem Clicked photo item
     * @param position  Position of the photo
     */
    public final void onPhotoClick(PhotoItem photoItem, int position) {
        openImageSlider(position);
    }

    /**
     * Opens the image slider activity at a given position.
     *
     * @param position Position of the image to show
     */
    public final void openImageSlider(int position) {
        Intent intent = new Intent(context, ImageSliderActivity.class);
        intent.putExtra("extraInitialPositionImageSlider",  position);
        context.startActivity(intent);
    }

    /**
     * Sets header primary and secondary texts.
     *
     * @param primary   Primary header text
     * @param secondary Secondary header text
     */
    public void setHeader(String primary, String secondary) {
        this.headerPrimary = primary;
        this.headerSecondary = secondary;
    }

    /**
     * Shows the access section only if the spot has access information.
     *
     * @param selectedSpot Selected charging spot
     */
    public final void updateAccessInfo(ChargingSpot selectedSpot) {
        // A blank raw access description hides the section before the view model is asked.
        // Otherwise the view model's text only decides visibility here and is not written to any
        // view.
        if (selectedSpot == null || selectedSpot.getDesAccesoPS() == null || selectedSpot.getDesAccesoPS().equals("")) {
            binding.accessSection.setVisibility(View.GONE);
            return;
        }

        String accessText = viewModel.getAccessText(context, selectedSpot);

        if (accessText != null && !accessText.equals("")) {

            binding.accessSection.setVisibility(View.VISIBLE);
        } else {
            binding.accessSection.setVisibility(View.GONE);
        }
    }

    /**
     * Sets a collapsed icon for the given TextView.
     *
     * @param textView TextView to set icon
     */
    public final void setCollapsedIcon(TextView textView) {
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_deploy_more, 0);
    }

    /**
     * Clears compound drawables from the given TextView.
     *
     * @param textView TextView to clear drawables
     */
    public final void clearIcon(TextView textView) {
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
    }

    /**
     * Sets an expanded icon for the given TextView.
     *
     * @param textView TextView to set icon
     */
    public final void setExpandedIcon(TextView textView) {
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_residual_more_minus, 0);
    }

    /**
     * Binds click listener to toggle a RecyclerView.
     *
     * @param header TextView header to bind
     * @param list   RecyclerView to toggle
     */
    public final void bindToggle(TextView header, RecyclerView list) {
        header.setOnClickListener(v -> toggleExpand(list, header, v));
    }

    /**
     * Sets tag items to display.
     *
     * @param tagItems List of tag items
     */
    public void setTagItems(List<SocketIcon> tagItems) {
        TabInformationFragment.tagItems = tagItems;
    }

    /**
     * Updates access cost text based on spot code.
     *
     * @param selectedSpot Selected charging spot
     */
    public final void updateAccessCost(ChargingSpot selectedSpot) {
        // The code "ACCESO_GRATUITO" shows the free label and "ACCESO_PAGO" the paid label; a null
        // spot, a null code or any other code hides the section.
        if (selectedSpot == null || selectedSpot.getCodeAccessCost() == null) {
            binding.accessCostSection.setVisibility(View.GONE);
            return;
        }
        if (selectedSpot.getCodeAccessCost() != null && selectedSpot.getCodeAccessCost().equals("ACCESO_GRATUITO")) {
            binding.accessCostText.setText(context.getString(R.string.is_free));
            binding.accessCostSection.setVisibility(View.VISIBLE);
        } else if (selectedSpot.getCodeAccessCost() != null && selectedSpot.getCodeAccessCost().equals("ACCESO_PAGO")) {
            binding.accessCostText.setText(context.getString(R.string.not_free));
            binding.accessCostSection.setVisibility(View.VISIBLE);
        } else {
            binding.accessCostSection.setVisibility(View.GONE);
        }
    }

    /**
     * Sets up layout managers for RecyclerViews.
     */
    public final void setupLayoutManagers() {
        binding.schedulesRecycler.setLayoutManager(createVerticalLayoutManager());
        binding.ratesRecycler.setLayoutManager(createVerticalLayoutManager());
        binding.tariffsRecycler.setLayoutManager(createVerticalLayoutManager());
    }

    /**
     * Updates tariffs section with charging spot prices.
     *
     * @param chargingSpotsList List of charging spots
     */
    public final void updateTariffs(List<ChargingSpot> chargingSpotsList) {

        List<StyledTextItem> tariffs = buildTariffs(chargingSpotsList);

        // The second check reads the first spot of the static list, not the list passed in, so a
        // pending or associated shared first spot hides tariffs even in recharge mode.
        if (tariffs.isEmpty() || hasPendingOrAssociatedSpot()) {
            binding.tariffsSection.setVisibility(View.GONE);
        } else {
            binding.tariffsHeader.setText(viewModel.buildNumbersText(requireContext(), tariffs));
            binding.tariffsSection.setVisibility(View.VISIBLE);

            TextItemAdapter tariffsAdapter = new TextItemAdapter(tariffs, true);
            binding.tariffsRecycler.setAdapter(tariffsAdapter);
            // After this, the header toggles the tariff list open and closed.
            bindToggle(binding.tariffsHeader, binding.tariffsRecycler);
        }
    }

    /**
     * Updates rates section with spot-specific rates.
     *
     * @param chargingSpotsList List of charging spots
     */
    public final void updateRates(List<ChargingSpot> chargingSpotsList) {
        List<StyledTextItem> rates = viewModel.buildSpotItems(context, chargingSpotsList);

        if (!rates.isEmpty()) {
            binding.ratesSection.setVisibility(View.VISIBLE);
            TextItemAdapter ratesAdapter = new TextItemAdapter(rates, false);
            // Rates are shown already expanded with the header icon cleared, and no toggle is
            // bound, so they cannot be collapsed.
            showAccessSection();
            binding.ratesRecycler.setAdapter(ratesAdapter);
        } else {
            binding.ratesSection.setVisibility(View.GONE);
        }
    }

    /**
     * Updates the schedule section.
     *
     * @param chargingSpotsList List of charging spots
     */
    public final void updateSchedule(List<ChargingSpot> chargingSpotsList) {
        // Reads element 0 of the list, so the list must be non-empty; refreshState only passes
        // lists with at least one spot. A null text hides the whole schedule section.
        Spanned scheduleText = viewModel.getScheduleText(context, chargingSpotsList.get(0));
        if (scheduleText == null) {
            binding.scheduleSection.setVisibility(View.GONE);
            return;
        }

        // Newlines are removed so the summary fits the single header line. The header is shown
        // only when this text is non-empty and the view model reports a schedule.
        String textShow = scheduleText.toString().replace("\n", "");
        if (!textShow.equals("") && viewModel.hasSchedule(chargingSpotsList.get(0))) {
            binding.scheduleSection.setVisibility(View.VISIBLE);
            binding.scheduleHeader.setVisibility(View.VISIBLE);
            clearIcon(binding.scheduleHeader);
            binding.scheduleHeader.setText(textShow);
        }

        // Schedule entries come from selectedSpot when it has them, otherwise from the first spot
        // of the static list, whatever list was passed in; if neither has any, this is null.
        List<Schedule> lstHorarios = (selectedSpot != null && selectedSpot.getLstHorarios() != null)
                ? selectedSpot.getLstHorarios()
                : (chargingSpots != null && !chargingSpots.isEmpty() && chargingSpots.get(0).getLstHorarios() != null
                ? chargingSpots.get(0).getLstHorarios()
                : null);

        // A personalized schedule turns the header into a collapsible toggle, starting with the
        // collapsed icon, over the per-day list.
        if (!textShow.equals("") && viewModel.hasPersonalizedSchedule(chargingSpotsList.get(0)) && lstHorarios != null && !lstHorarios.isEmpty()) {
            setCollapsedIcon(binding.scheduleHeader);
            binding.scheduleSection.setVisibility(View.VISIBLE);
            List<StyledTextItem> horarios = buildSchedules(lstHorarios);
            TextItemAdapter scheduleAdapter = new TextItemAdapter(horarios, true);
            binding.schedulesRecycler.setAdapter(scheduleAdapter);
            bindToggle(binding.scheduleHeader, binding.schedulesRecycler);
        }
    }

    /**
     * Sets an enabled listener for scroll changes.
     *
     * @param listener Listener to notify when enabled state changes
     */
    public void setListener(EnabledListener listener) {
        this.listener = listener;
    }

    /**
     * Updates extra services information.
     *
     * @param selectedSpot Selected charging spot
     */
    public final void updateExtraServices(ChargingSpot selectedSpot) {
        StringBuilder services = new StringBuilder();
        // Descriptions are joined with ", " and null or empty ones are skipped; for example,
        // descriptions "A", "" and "B" give "A, B".
        if (getAdditionalServices(selectedSpot).isEmpty()) {
            binding.servicesSection.setVisibility(View.GONE);
        } else {
            binding.servicesSection.setVisibility(View.VISIBLE);
            for (AdditionalService additionalService : getAdditionalServices(selectedSpot)) {
                if (additionalService.getDescription() != null && !"".equals(additionalService.getDescription())) {
                    if (services.length() == 0) {
                        services.append(additionalService.getDescription());
                    } else {
                        services.append(", ").append(additionalService.getDescription());
                    }
                }
            }
            binding.servicesText.setText(services.toString());
        }
    }

    /**
     * Hides the contact link when all spots are pending or associated.
     */
    public final void updateBadge() {
        // allSpotsPending returns true for a null or empty static list, so the contact link is
        // hidden in that case too.
        if (allSpotsPending()) {
            binding.contactLink.setVisibility(View.GONE);
        } else {
            binding.contactLink.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Underlines the contact link label.
     */
    public final void underlineLabel() {
        TextView contactLink = binding.contactLink;
        // OR-ing keeps the existing paint flags and adds the underline.
        contactLink.setPaintFlags(contactLink.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    /**
     * Sets charging spots list.
     *
     * @param chargingSpotsList List of charging spots
     */
    public void setChargingSpots(List<ChargingSpot> chargingSpotsList) {
        TabInformationFragment.chargingSpots = chargingSpotsList;
    }

    /**
     * Sets up photo list UI.
     */
    public final void setupPhotoList() {
        if (!photos.isEmpty()) {
            // The list is stored on the application instance; openImageSlider passes only a
            // position, which refers to this list's order.
            AzkargaApplication.getInstance().setPhotos(photos);
            PhotoAdapter adapter = new PhotoAdapter(this::onPhotoClick);
            binding.photosRecycler.setAdapter(adapter);
            // A horizontal strip, not reversed, so the first photo is at the start edge.
            binding.photosRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            adapter.submitList(photos);
            binding.photosRecycler.setVisibility(View.VISIBLE);
        } else {
            binding.photosSection.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the rates section expanded, without a toggle icon.
     */
    public final void showAccessSection() {
        binding.ratesSection.setVisibility(View.VISIBLE);
        clearIcon(binding.ratesHeader);
        binding.ratesRecycler.setVisibility(View.VISIBLE);
    }

    /**
     * Toggles shimmer loading animation.
     *
     * @param isLoading True to show shimmer, false to hide
     */
    public final void toggleShimmer(boolean isLoading) {
        // Hiding the shimmer also makes the photo recycler visible, even before any photos have
        // arrived.
        if (isLoading) {
            binding.shimmer.startShimmer();
            binding.shimmer.setVisibility(View.VISIBLE);
        } else {
            binding.shimmer.stopShimmer();
            binding.shimmer.setVisibility(View.GONE);
            binding.photosRecycler.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Loads tags for the selected spot or list of spots.
     *
     * @param fromList True to load tags from list of spots, false to load from single selected spot
     */
    public final void loadTags(boolean fromList) {

        // Replaces the shared static tag list. fromList true builds the tags from the static spot
        // list, false from selectedSpot; the application context is used, not the fragment's.
        TabInformationFragment.tagItems = parentViewModel.buildTags(AzkargaApplication.getAppContext(), fromList, selectedSpot, chargingSpots);
        if (!tagItems.isEmpty()) {
            binding.tagsSection.setVisibility(View.VISIBLE);
            setupTags(binding.getRoot());
        } else {
            binding.tagsSection.setVisibility(View.GONE);
        }
    }

    public final List<AdditionalService> getAdditionalServices(ChargingSpot selectedSpot) {
        List<AdditionalService> listAdditionalServices = new ArrayList<>();
        if (selectedSpot != null && selectedSpot.getLstServiciosAdicionales() != null) {
            // Copies each service's id and description into new AdditionalService objects; a null
            // spot or a null service list gives an empty list.
            for (int i = 0; i < selectedSpot.getLstServiciosAdicionales().size(); i++) {
                listAdditionalServices.add(new AdditionalService(selectedSpot.getLstServiciosAdicionales().get(i).getIdServicio(), selectedSpot.getLstServiciosAdicionales().get(i).getDescription()));
            }
        }
        return listAdditionalServices;
    }

    /**
     * Builds styled text items for schedules.
     *
     * @param lstHorarios List of schedules
     * @return List of styled text items
     */
    public final List<StyledTextItem> buildSchedules(List<Schedule> lstHorarios) {
        // Sorting and rotating change the caller's list in place, so the spot's own schedule list
        // is reordered.
        Collections.sort(lstHorarios, (item1, item2) -> compareSchedules(item1, item2));
        Calendar calendar = Calendar.getInstance();
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        // DAY_OF_WEEK runs from Sunday=1 to Saturday=7, so subtracting 1 gives Monday=1 through
        // Saturday=6 and Sunday=0, which the next line maps to 7.
        int currentDayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        // Schedule days run from Monday=1 to Sunday=7.
        if (currentDayOfWeek == 0) currentDayOfWeek = 7;

        // Rotate the list so today's schedule comes first, at most one full turn
        int rotations = 0;
        // Example: for sorted days [1..7] on a Wednesday (3), two rotations give [3,4,5,6,7,1,2].
        // If today is absent, the loop stops after size rotations with the list back in its sorted
        // order.
        while (!lstHorarios.isEmpty() && rotations < lstHorarios.size()
                && !Objects.equals(lstHorarios.get(0).getNumDiaSem(), Long.valueOf(currentDayOfWeek))) {
            Schedule firstSchedule = lstHorarios.remove(0);
            lstHorarios.add(firstSchedule);
            rotations++;
        }

        String[] daysOfWeek = context.getResources().getStringArray(R.array.dias_semana);
        List<StyledTextItem> scheduleItems = new ArrayList<>();
        for (Schedule schedule : lstHorarios) {
            if (schedule.getHoraInicio() != null && schedule.getHoraFin() != null &&
                    schedule.getNumDiaSem() != null) {

                // Day numbers index the resource array from 1, so day 1 takes element 0.
                String day = daysOfWeek[schedule.getNumDiaSem().intValue() - 1];
                String scheduleTime = "";

                try {
                    scheduleTime = viewModel.formatSchedule(schedule);
                    // Entries that fail to parse, format to nothing, to "00:00 - 00:00" or to
                    // fewer than 11 characters are dropped from the list.
                    if (scheduleTime == null || scheduleTime.isEmpty() || scheduleTime.equals("00:00 - 00:00")) {
                        continue;
                    }
                    if (scheduleTime.length() < 11) {
                        continue;
                    }
                } catch (ParseException e) {
                    continue;
                }

                // Today's entry has both its day and its time wrapped in bold HTML; the other
                // entries stay plain strings.
                if (viewModel.isScheduleToday(schedule)) {
                    Spanned styledDay = HtmlCompat.fromHtml("<b>" + day + "</b>", HtmlCompat.FROM_HTML_MODE_LEGACY);
                    Spanned styledTime = HtmlCompat.fromHtml("<b>" + scheduleTime + "</b>", HtmlCompat.FROM_HTML_MODE_LEGACY);
                    scheduleItems.add(new StyledTextItem(styledDay, styledTime));
                } else {
                    scheduleItems.add(new StyledTextItem(day, scheduleTime));
                }
            }
        }

        return scheduleItems;
    }

    /**
     * Finds the TabRechargeFragment to get detail spot and single socket mode.
     */
    public final void findRechargeFragment() {
        if (getActivity() != null) {
            // If several TabRechargeFragments are present, the last one in the list wins. Without
            // an activity, both fields keep their previous values.
            for (Fragment fragment : getParentFragmentManager().getFragments()) {
                if (fragment instanceof TabRechargeFragment) {
                    TabRechargeFragment tabRechargeFragment = (TabRechargeFragment) fragment;

                    selectedSpot = tabRechargeFragment.getDetailSpot();
                    isFromRecharge = tabRechargeFragment.isSingleSocketMode();
                }
            }
        }
    }

    /**
     * Gets item width for styled text items.
     *
     * @return Item width in pixels
     */
    public final int getItemWidth() {
        // Example: a 1080-pixel-wide screen gives (1080 / 2.0) × 0.92 = 496.8, which is truncated
        // to 496.
        return (int) ((getScreenWidth() / 2.0) * itemWidthRatio);
    }

    /**
     * Creates a vertical LinearLayoutManager.
     *
     * @return Configured LinearLayoutManager
     */
    public final LinearLayoutManager createVerticalLayoutManager() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        return layoutManager;
    }

    /**
     * Builds tariff items from grouped charging spots.
     *
     * @param chargingSpotsList List of charging spots
     * @return List of styled text items for tariffs
     */
    public final List<StyledTextItem> buildTariffs(List<ChargingSpot> chargingSpotsList) {
        // One tariff cell is built per group, in the map's iteration order.
        Map<String, String> groupedSpots = viewModel.groupSpotsByLevel(chargingSpotsList, context);
        List<StyledTextItem> tariffs = new ArrayList<>();

        for (Map.Entry<String, String> entry : groupedSpots.entrySet()) {
            // An empty group key gives an empty title; otherwise the key follows the localized
            // description prefix.
            String title = !entry.getKey().isEmpty() ? context.getString(R.string.powerpoint_rates_description) + entry.getKey() : "";
            String number = entry.getValue() != null ? entry.getValue() : "";
            // A value containing a comma gets the "multiple rates" prefix, any other non-empty
            // value the "same rates" prefix, and a null value becomes an empty string.
            if (number.contains(",")) {
                number = context.getString(R.string.multiple_rates) + number;
            } else if (!number.isEmpty()) {
                number = context.getString(R.string.same_rates) + number;
            }

            tariffs.add(new StyledTextItem(title, number, getItemWidth(), getItemWidth()));
        }

        return tariffs;
    }

    /**
     * Gets the screen width in pixels.
     *
     * @return Screen width
     */
    public final int getScreenWidth() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        return displayMetrics.widthPixels;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Injection must come before onViewCreated, where setupViewModels uses viewModelFactory.
        AzkargaApplication.getInstance().getComponent().inject(TabInformationFragment.this);
        binding = TabInformationBinding.inflate(inflater, container, false);
        // Cached here and used by most helpers, including buildSchedules and openImageSlider.
        context = getContext();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repeated on every resume so that a detail spot changed in the recharge tab is picked up
        // before the sections are rebuilt.
        findRechargeFragment();
        refreshState();
        requireView();
        AnalyticsUtils.logScreen("pr_details", "information");
        // spotIds comes from setupViewModels; the shouldLoad flag makes this request run once per
        // fragment instance.
        if (isVisible() && shouldLoad) {
            viewModel.loadSpotImages(spotIds);
            shouldLoad = false;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sets selectedSpot and isFromRecharge before refreshState reads them. Layout managers
        // must exist before adapters are set, and the view models before setupViews calls into
        // them.
        findRechargeFragment();
        setNestedScrolling(false);
        setupLayoutManagers();
        setupViewModels();
        setupViews(view);
    }

    /**
     * Updates header UI with primary and secondary texts.
     */
    public final void updateHeader() {
        // Example: "A" and "B" give "A | B"; only "B" gives "B"; only "A" gives "A | ".
        String primary = (headerPrimary != null && !headerPrimary.isEmpty()) ? headerPrimary + " | " : "";
        String secondary = (headerSecondary != null && !headerSecondary.isEmpty()) ? headerSecondary : "";
        String header = primary + secondary;

        binding.accessSection.setVisibility(View.VISIBLE);
        binding.headerText.setText(header);
    }

    /**
     * Sets up click listeners for UI elements.
     */
    public final void setupClickListeners() {
        binding.contactLink.setOnClickListener(this::onContactClick);
    }

    /**
     * Updates operator information text.
     */
    public final void updateOperator() {
        // Hides the operator section when any link from the list to the first spot's operator
        // description is missing or empty; otherwise only the text is set and the section's
        // visibility is left unchanged.
        if (chargingSpots == null || chargingSpots.isEmpty() || chargingSpots.get(0) == null
                || chargingSpots.get(0).getOperator() == null || chargingSpots.get(0).getOperator().getOperatorDesc() == null
                || chargingSpots.get(0).getOperator().getOperatorDesc().isEmpty()) {
            binding.operatorSection.setVisibility(View.GONE);
        } else {
            binding.operatorText.setText(chargingSpots.get(0).getOperator().getOperatorDesc());
        }
    }

    /**
     * Sets up tags RecyclerView.
     *
     * @param view Root view
     */
    public final void setupTags(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.tags_recycler_view);
        // Tags start as a row aligned to the end edge.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(context);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setJustifyContent(JustifyContent.FLEX_END);

        recyclerView.setLayoutManager(layoutManager);

        SocketIconsAdapter tagAdapter = new SocketIconsAdapter(context, tagItems, true);
        recyclerView.setAdapter(tagAdapter);

        ViewTreeObserver observer = recyclerView.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, so the height check runs only once, after the
                // first layout.
                recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                int heightPx = recyclerView.getHeight();
                // A list taller than 150 pixels switches to start alignment and is constrained
                // below the header across the full width of the section.
                if (heightPx > 150) {
                    FlexboxLayoutManager flexLayoutManager = (FlexboxLayoutManager) recyclerView.getLayoutManager();
                    if (flexLayoutManager != null) {
                        flexLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
                    }

                    ConstraintLayout layout = view.findViewById(R.id.tags_section);
                    ConstraintSet constraintSet = new ConstraintSet();
                    constraintSet.clone(layout);

                    constraintSet.connect(R.id.tags_recycler_view, ConstraintSet.TOP, R.id.tags_header, ConstraintSet.BOTTOM, 8);
                    constraintSet.connect(R.id.tags_recycler_view, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 0);
                    constraintSet.connect(R.id.tags_recycler_view, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, 0);

                    constraintSet.applyTo(layout);
                }
            }
        });
    }

    /**
     * Refreshes UI state based on charging spot situation and data.
     */
    public final void refreshState() {

        // A pending or associated first spot replaces the main, scroll and footer content with the
        // unavailable view and returns before the listeners and section updates.
        if (chargingSpots != null && !chargingSpots.isEmpty() && viewModel.isAssociatedOrPending(chargingSpots.get(0))) {
            binding.unavailableView.setVisibility(View.VISIBLE);
            binding.mainContent.setVisibility(View.GONE);
            binding.scrollView.setVisibility(View.GONE);
            binding.footerContent.setVisibility(View.GONE);
            return;
        }

        updateBadge();
        setupClickListeners();
        underlineLabel();

        // Recharge mode shows only the selected spot, wrapped in a one-element list, and builds
        // tags from that spot.
        if (selectedSpot != null && isFromRecharge) {
            List<ChargingSpot> selectedSpotList = new ArrayList<>();
            selectedSpotList.add(selectedSpot);

            updateSchedule(selectedSpotList);
            updateAccessInfo(selectedSpot);
            updateAccessCost(selectedSpot);
            updateRates(selectedSpotList);
            updateTariffs(selectedSpotList);
            updateExtraServices(selectedSpot);
            loadTags(false);
        } else if (chargingSpots != null && !chargingSpots.isEmpty()) {
            ChargingSpot firstSpot = chargingSpots.get(0);
            List<ChargingSpot> chargingSpotsListCopy;

            try {
                // The update methods get a copy of the shared list; if the deep copy fails, a new
                // list holding the same spot objects is used instead.
                chargingSpotsListCopy = DeepCopyUtils.deepCopy(chargingSpots);
            } catch (IOException | ClassNotFoundException e) {
                chargingSpotsListCopy = new ArrayList<>(chargingSpots);
            }

            updateSchedule(chargingSpotsListCopy);
            updateAccessInfo(firstSpot);
            updateAccessCost(firstSpot);
            updateRates(chargingSpotsListCopy);
            updateTariffs(chargingSpotsListCopy);
            updateExtraServices(firstSpot);
            loadTags(true);
        }
        // Reached after either branch, and also when neither branch applies.
        setupScrollListener();
    }

    /**
     * Sets up all UI components.
     *
     * @param view Root view
     */
    public final void setupViews(View view) {
        refreshState();
        setupTags(view);
        updateHeader();
        updateOperator();
        showDescription();
    }

    /**
     * Sets up ViewModels and observers.
     */
    public final void setupViewModels() {
        // Scoped to this fragment. The tags view model is scoped to the parent fragment, so it is
        // shared with other fragments under that parent; with no parent, it stays null.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(ChargingSpotViewModel.class);

        Fragment parent = getParentFragment();
        if (parent != null) {
            parentViewModel = new ViewModelProvider(parent, viewModelFactory).get(TagsViewModel.class);
        }
        spotIds = extractIds(chargingSpots);

        // Both observers are bound to the view's lifecycle, so they stop when the view is
        // destroyed.
        viewModel.getMapLoading().observe(getViewLifecycleOwner(), this::toggleShimmer);
        viewModel.getPhotos().observe(getViewLifecycleOwner(), this::onPhotosChanged);
    }

    /**
     * Checks if all spots are pending or associated.
     *
     * @return true if all spots are pending or associated, false otherwise
     */
    public final boolean allSpotsPending() {
        boolean allPending = true;

        // In recharge mode only the selected spot's situation counts.
        if (isFromRecharge && selectedSpot != null) {
            return Objects.equals(selectedSpot.getSituation(), ChargingSpotSituation.PENDIENTE) ||
                    Objects.equals(selectedSpot.getSituation(), ChargingSpotSituation.ASOCIADO);

        } else if (chargingSpots != null && !chargingSpots.isEmpty()) {
            // Any spot whose situation is neither PENDIENTE nor ASOCIADO, including a null
            // situation, makes the result false; a null or empty list leaves it true.
            for (ChargingSpot spot : chargingSpots) {
                if (!Objects.equals(spot.getSituation(), ChargingSpotSituation.PENDIENTE) &&
                        !Objects.equals(spot.getSituation(), ChargingSpotSituation.ASOCIADO)) {
                    allPending = false;
                    break;
                }
            }
        }

        return allPending;
    }

    public final boolean hasPendingOrAssociatedSpot() {
        // Only the first spot of the static list is checked; a null list, an empty list or a null
        // first spot gives false.
        if (chargingSpots != null && !chargingSpots.isEmpty() && chargingSpots.get(0) != null &&
                ((chargingSpots.get(0).getSituation() != null && chargingSpots.get(0).getSituation() == ChargingSpotSituation.PENDIENTE) ||
                (chargingSpots.get(0).getSituation() != null && chargingSpots.get(0).getSituation() == ChargingSpotSituation.ASOCIADO))) {
            return true;
        }
        return false;
    }

}
