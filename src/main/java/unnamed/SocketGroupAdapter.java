/*
 * Shows one row per charging socket group, with a status, a speed label, a restriction icon, an
 * optional spot header and a nested list of sockets from ChargingSocketAdapter. Most row details
 * come from the ChargingSpot in spots whose group list holds a group with the same
 * getIdTomaLogica. Rows share the selectedSpotId field: onBindViewHolder resets it from the
 * previous position, then bindSpotName reads and overwrites it. Socket taps in a nested adapter
 * come back through onSocketSelected, which updates static selection state on TabRechargeFragment
 * and then reports to the RangeCallback given to setListener.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prinevio.azkarga.data.mapper.ChargingSpotStatusCodeDataMapper;
import com.prinevio.azkarga.domain.model.ChargingSocket;
import com.prinevio.azkarga.domain.model.ChargingSocketGroup;
import com.prinevio.azkarga.domain.model.ChargingSpot;
import com.prinevio.azkarga.domain.model.ChargingSpotSituation;
import com.prinevio.azkarga.domain.model.ParkingRestriction;
import com.prinevio.azkarga.presentation.screen.map.details.PendingPaymentFragment;
import com.prinevio.azkarga.presentation.screen.map.details.TabRechargeFragment;
import com.prinevio.map.data.model.common.ChargingSpotStatusCode;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Acts as the SocketSelectionListener of every nested ChargingSocketAdapter it creates, so socket
 * taps from all rows arrive at onSocketSelected.
 */
public class SocketGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SocketSelectionListener {

    /**
     * Row i binds socketGroups.get(i); a null list gives zero rows through getItemCount.
     */
    private final List<ChargingSocketGroup> socketGroups;
    /**
     * Candidate owners of the displayed groups, matched by getIdTomaLogica; null entries are
     * skipped. Several lookups iterate it directly, so it must be non-null by the time rows bind
     * or sockets are tapped.
     */
    private List<ChargingSpot> spots;

    /**
     * Reused on every bind to turn a raw status string into a ChargingSpotStatusCode;
     * onSocketSelected builds its own mapper.
     */
    private final ChargingSpotStatusCodeDataMapper statusCodeMapper = new ChargingSpotStatusCodeDataMapper();

    private final Context context;
    private final LayoutInflater inflater;

    /**
     * Starts as the constructor value and is replaced in onSocketSelected by the id of the tapped
     * group's owning spot, which is then passed to onRangeSelected.
     */
    private Long spotId;

    /**
     * Holds the spot id of the row before the one being bound, as set by onBindViewHolder.
     * bindSpotName compares each row against it and then overwrites it.
     */
    private Long selectedSpotId = -1L;
    /**
     * Optional; when non-null, its refresh() runs on a tap of the underlined link shown by
     * bindSetaIcon.
     */
    private Refreshable actionCallback;
    /**
     * This flag and maxPower are only handed on to each new ChargingSocketAdapter.
     */
    private boolean showStatusActions;
    private Double maxPower;

    /**
     * An inner class because its constructor uses the adapter's context for the nested layout
     * manager. The default fields keep the inflated look, so a recycled holder can be restored
     * after a bind greyed it or pushed its card down.
     */
    public class SocketGroupViewHolder extends RecyclerView.ViewHolder {
        TextView speedText;
        TextView emptyText;
        TextView spotNameText;
        TextView statusText;
        TextView actionLinkText;
        TextView evseIdText;
        ImageView restrictionIcon;
        ImageView restrictionsIconFrame;
        ImageView statusIcon;
        RecyclerView socketsRecycler;
        ConstraintLayout bottomBar;
        LinearLayout restrictionsContainer;
        ConstraintLayout container;
        ConstraintLayout spotCard;
        ChargingSocketAdapter socketAdapter;
        ColorStateList defaultStatusTextColors;
        ColorStateList defaultRestrictionTint;
        int defaultTopMargin;

        public SocketGroupViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.socketGroupContainer);
            spotCard = itemView.findViewById(R.id.cardViewContainer);
            restrictionsContainer = itemView.findViewById(R.id.restrictionsContainer);
            spotNameText = itemView.findViewById(R.id.spotName);
            actionLinkText = itemView.findViewById(R.id.actionLinkText);
            evseIdText = itemView.findViewById(R.id.evseIdText);
            bottomBar = itemView.findViewById(R.id.bottomBar);
            restrictionsIconFrame = itemView.findViewById(R.id.restrictionsIconFrame);
            speedText = itemView.findViewById(R.id.speedText);
            emptyText = itemView.findViewById(R.id.emptyText);
            socketsRecycler = itemView.findViewById(R.id.socketsRecycler);
            restrictionIcon = itemView.findViewById(R.id.restrictionIcon);
            statusIcon = itemView.findViewById(R.id.status_icon);
            statusText = itemView.findViewById(R.id.socketGroupStatusText);
            // Read before any bind changes them: bindStatus restores these for available groups,
            // and bindSpotName restores the margin when no header is shown.
            defaultStatusTextColors = statusText.getTextColors();
            defaultRestrictionTint = ImageViewCompat.getImageTintList(restrictionIcon);
            defaultTopMargin = ((ConstraintLayout.LayoutParams) spotCard.getLayoutParams()).topMargin;

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            socketsRecycler.setLayoutManager(linearLayoutManager);
            // The layout manager is set once per holder; only the nested adapter is replaced on
            // each bind.
            socketsRecycler.setHasFixedSize(true);
        }
    }

    /**
     * Must be set through setListener before a socket of a selectable group is tapped, because
     * onSocketSelected calls it directly.
     */
    private RangeCallback listener;

    public SocketGroupAdapter(Context context,
                              List<ChargingSocketGroup> socketGroups,
                              Long spotId,
                              List<ChargingSpot> spots,
                              Refreshable actionCallback, boolean showStatusActions,
                              Double maxPower) {
        this.context = context;
        this.socketGroups = socketGroups;
        this.spots = spots;
        this.spotId = spotId;
        this.actionCallback = actionCallback;
        this.showStatusActions = showStatusActions;
        this.maxPower = maxPower;

        inflater = LayoutInflater.from(context);
    }

    /**
     * The status argument counts only when no entry of socketGroups has socketGroupId; a matching
     * group's own getLogicStatus replaces it. For example, a tap that reports AVAILABLE on a group
     * whose logic status maps to OCCUPIED toggles nothing and reaches no listener. isSelected goes
     * to onRangeSelected as received and plays no part in toggleSelection.
     */
    @Override
    public void onSocketSelected(Long socketId, Long socketGroupId, String statusCode, boolean isSelected, View itemView) {

        // break leaves only the inner loop, so when several spots list the group, the last one in
        // spots sets spotId; with no owner, spotId keeps its previous value.
        for (ChargingSpot spot : spots) {
            if (spot != null) {
                for (ChargingSocketGroup group : spot.getChargingSocketGroupList()) {
                    if (Objects.equals(group.getIdTomaLogica(), socketGroupId)) {
                        spotId = spot.getId();
                        break;
                    }
                }
            }
        }

        ChargingSpotStatusCodeDataMapper statusCodeDataMapper = new ChargingSpotStatusCodeDataMapper();

        ChargingSpotStatusCode statusCode1 = statusCodeDataMapper.map(statusCode);
        for (ChargingSocketGroup group : socketGroups) {
            if (Objects.equals(group.getIdTomaLogica(), socketGroupId)) {
                statusCode1 = statusCodeDataMapper.map(group.getLogicStatus().getStatusCode());
                if (statusCode1 == ChargingSpotStatusCode.AVAILABLE || statusCode1 == ChargingSpotStatusCode.EV_CONNECTED) {
                    toggleSelection(socketGroupId, socketId);
                    setRestrictionList(group.getIdRestriction());
                }
            }
        }

        // Uses the final statusCode1, so EV_CONNECTED counts as selectable here although
        // bindStatus draws it as charging.
        if (statusCode1 == ChargingSpotStatusCode.AVAILABLE || statusCode1 == ChargingSpotStatusCode.EV_CONNECTED)
            listener.onRangeSelected(spotId, socketGroupId, socketId, isSelected);

    }

    /**
     * Returns the adapter's own list reference.
     */
    public List<ChargingSpot> getSpots() {
        return spots;
    }

    /**
     * position must lie in 0..size-1, or List.get throws IndexOutOfBoundsException.
     */
    public ChargingSocketGroup getSocketGroup(int position) {
        return this.socketGroups.get(position);
    }

    @Override
    public int getItemCount() {
        return this.socketGroups == null ? 0 : this.socketGroups.size();
    }

    /**
     * Speed ids 1 to 5 map to label resources; any other id gives an empty string, which
     * bindSpeedLabel takes as a signal to hide the speed text and its icon frame.
     */
    private String getChargingSpeedLabel(ChargingSocketGroup chargingSocketGroup) {
        switch (chargingSocketGroup.getIdVelocidadCarga()) {
            case 1:
                return context.getResources().getString(R.string.socket_charging_speed_slow);
            case 2:
                return context.getResources().getString(R.string.socket_charging_speed_fast);
            case 3:
                return context.getResources().getString(R.string.socket_charging_speed_semifast);
            case 4:
                return context.getResources().getString(R.string.socket_charging_speed_veryfast);
            case 5:
                return context.getResources().getString(R.string.socket_charging_speed_ultrafast);
            default:
                return "";
        }
    }


    /**
     * Keeps, in their original order, only the restrictions whose id is not 1, 2, 3 or 4, and
     * builds a new list. For example, ids [2, 5] become [5], so bindRestrictions shows the icon
     * for 5, while [5, 7] stay two items and the icon is hidden.
     */
    private List<ParkingRestriction> filterCustomRestrictions(List<ParkingRestriction> restrictions) {
        List<ParkingRestriction> filteredRestrictions = new ArrayList<>();
        for (ParkingRestriction restriction : restrictions) {
            if (restriction.getIdRestriction() != 1 &&
                    restriction.getIdRestriction() != 2 &&
                    restriction.getIdRestriction() != 3 &&
                    restriction.getIdRestriction() != 4) {
                filteredRestrictions.add(restriction);
            }
        }
        return filteredRestrictions;
    }

    /**
     * Reads the flag of the first owning spot in list order; a null list, no owner or a null flag
     * all give false.
     */
    private boolean isInteroperable(List<ChargingSpot> spots, ChargingSocketGroup chargingSocket) {


        if (spots == null) return false;

        for (ChargingSpot spot : spots) {
            if (spot != null && spot.getChargingSocketGroupList() != null) {

                for (ChargingSocketGroup group : spot.getChargingSocketGroupList()) {
                    if (Objects.equals(chargingSocket.getIdTomaLogica(), group.getIdTomaLogica())) {

                        return Boolean.TRUE.equals(spot.isIndInteroperable());
                    }
                }
            }
        }
        return false;
    }

    /**
     * The same first-owner lookup as isInteroperable, but for getSetaPulsada; a non-null spot with
     * a null group list makes requireNonNull throw NullPointerException.
     */
    private boolean isSetaPulsada(List<ChargingSpot> spots, ChargingSocketGroup group) {

        for (ChargingSpot spot : spots) {
            if (spot != null) {
                for (ChargingSocketGroup chargingGroup : Objects.requireNonNull(spot.getChargingSocketGroupList())) {
                    if (Objects.equals(group.getIdTomaLogica(), chargingGroup.getIdTomaLogica())) {
                        return Boolean.TRUE.equals(spot.getSetaPulsada());
                    }
                }
            }

        }

        return false;
    }

    /**
     * Unlike the other lookups, it does not stop at the first owner: the result is true if any
     * owning spot is ASOCIADO or PENDIENTE.
     */
    private boolean isAssociatedOrPending(List<ChargingSpot> spots, ChargingSocketGroup group) {
        boolean isAssociatedOrPending = false;

        if (spots != null) {
            for (ChargingSpot spot : spots) {
                if (spot != null) {

                    List<ChargingSocketGroup> chargingSocketGroups = spot.getChargingSocketGroupList();
                    if (chargingSocketGroups != null) {
                        for (ChargingSocketGroup chargingGroup : chargingSocketGroups) {
                            if (Objects.equals(chargingGroup.getIdTomaLogica(), group.getIdTomaLogica())) {
                                if (spot.getSituation() == ChargingSpotSituation.ASOCIADO
                                        || spot.getSituation() == ChargingSpotSituation.PENDIENTE) {
                                    isAssociatedOrPending = true;
                                }
                            }

                        }
                    }
                }
            }
        }
        return isAssociatedOrPending;
    }

    /**
     * Has no early exit, so the last owning spot in list order wins; -1 means no spot owns the
     * group.
     */
    private Long findLastSpotId(ChargingSocketGroup group) {
        Long id = -1L;
        for (ChargingSpot spot : spots) {
            if (spot != null && spot.getChargingSocketGroupList() != null) {
                for (ChargingSocketGroup item : spot.getChargingSocketGroupList()) {
                    if (Objects.equals(group.getIdTomaLogica(), item.getIdTomaLogica())) {
                        id = spot.getId();
                    }
                }
            }
        }
        return id;
    }

    /**
     * The click handler of the action link; the clicked view is ignored.
     */
    private void onSetaClicked(View view) {
        if (actionCallback != null) {
            actionCallback.refresh();
        }
    }


    /**
     * Gives 64 px of bottom padding when the group is the last entry of its owning spot's group
     * list, and 0 otherwise, which clears padding a recycled holder kept from an earlier bind. For
     * example, if a spot lists groups [10, 11], row 11 gets 64 and row 10 gets 0. A null model
     * leaves padding untouched.
     */
    private void applyLastItemPadding(ChargingSocketGroup model, SocketGroupViewHolder holder) {
        if (model != null) {
            long socketId = model.getIdTomaLogica();
            List<ChargingSocketGroup> lastSocketGroups = null;
            for (ChargingSpot spotTemp : spots) {
                if (spotTemp != null) {
                    List<ChargingSocketGroup> spotSockets = spotTemp.getChargingSocketGroupList();
                    if (spotSockets != null) {
                        for (ChargingSocketGroup item : spotSockets) {
                            if (item.getIdTomaLogica() != null && item.getIdTomaLogica().equals(socketId)) {
                                // break leaves only the inner loop, so the last owning spot's list
                                // is kept; that list holds the match, so it is non-empty when its
                                // last element is read.
                                lastSocketGroups = spotSockets;
                                break;
                            }
                        }
                    }
                }
            }
            if (lastSocketGroups != null && lastSocketGroups.get(lastSocketGroups.size() - 1) != null && lastSocketGroups.get(lastSocketGroups.size() - 1).getIdTomaLogica() != null && socketId == lastSocketGroups.get(lastSocketGroups.size() - 1).getIdTomaLogica()) {
                holder.container.setPadding(0, 0, 0, 64);
            } else {
                holder.container.setPadding(0, 0, 0, 0);
            }
        }
    }


    /**
     * Speed and restrictions depend only on the group. The EVSE id, the link and the header are
     * bound once per owning spot in list order, so with several owners the last one's values
     * remain.
     */
    private void bindSocketGroup(SocketGroupViewHolder holder, ChargingSocketGroup chargingSocketGroup) {
        //Bind charging speed
        bindSpeedLabel(holder, chargingSocketGroup);

        //Bind restrictions
        bindRestrictions(holder, chargingSocketGroup);

        for (ChargingSpot spotItem : spots) {
            if (spotItem != null) {
                for (ChargingSocketGroup item : Objects.requireNonNull(spotItem.getChargingSocketGroupList())) {
                    if (Objects.equals(chargingSocketGroup.getIdTomaLogica(), item.getIdTomaLogica())) {

                        //Bind EVSE id
                        bindEvseId(spotItem, holder, chargingSocketGroup);

                        //Bind seta link
                        bindSetaIcon(spotItem, holder);

                        //Bind spot name
                        bindSpotName(spotItem, holder);

                    }
                }
            }
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ChargingSocketGroup chargingSocketGroup = getSocketGroup(position);

        ChargingSocket firstSocket = chargingSocketGroup.getSockets().get(0);

        // The group's logic status is used first; the first socket's status supplies the code only
        // when the group's is null.
        String statusCode = (chargingSocketGroup.getLogicStatus() != null
                ? chargingSocketGroup.getLogicStatus()
                : firstSocket.getLogicStatus()).getStatusCode();
        ChargingSpotStatusCode chargingSpotStatusCode = statusCodeMapper.map(statusCode);

        SocketGroupViewHolder groupViewHolder = (SocketGroupViewHolder) holder;
        groupViewHolder.container.setClipToOutline(true);

        bindStatus(groupViewHolder, chargingSpotStatusCode, chargingSocketGroup);

        // Recomputed from the previous position on every bind, because RecyclerView binds rows in
        // any order while scrolling. For example, rows owned by spots 7, 7 and 9 get previous ids
        // -1, 7 and 7, so headers appear on rows 0 and 2 when spots holds more than one spot.
        this.selectedSpotId = position > 0 ? findLastSpotId(getSocketGroup(position - 1)) : -1L;
        bindSocketGroup(groupViewHolder, chargingSocketGroup);

        // Creates a new nested adapter on every bind, using this row's interoperability.
        // setListener(this) routes its clicks to onSocketSelected.
        groupViewHolder.socketAdapter = new ChargingSocketAdapter(context, spots, chargingSocketGroup, showStatusActions, isInteroperable(spots, chargingSocketGroup), maxPower);
        groupViewHolder.socketsRecycler.setAdapter(groupViewHolder.socketAdapter);
        groupViewHolder.socketAdapter.setListener(this);

        // Makes emptyText visible for a group with no sockets; a non-empty group leaves its
        // visibility as it is.
        bindSocketCount(groupViewHolder, chargingSocketGroup.getSockets().size());

        // When a socket is preselected and both the payment status and the payment id differ from
        // -1, copies the payment's status and socket id into the tab's selected position and
        // logical socket. Clearing the status, the socket id and the flag means only the first row
        // that binds afterwards does the copy.
        if (TabRechargeFragment.isSocketPreselected() && PendingPaymentFragment.getPaymentStatus() != -1 && PendingPaymentFragment.getPaymentId() != -1L) {
            TabRechargeFragment.setSelectedPosition(PendingPaymentFragment.getPaymentStatus());
            TabRechargeFragment.setSelectedLogicalSocketId(PendingPaymentFragment.getChargingSocketId());
            PendingPaymentFragment.setPaymentStatus(-1);
            PendingPaymentFragment.setChargingSocketId(-1L);
            TabRechargeFragment.setSocketPreselected(false);
        }

        //Bind bottom padding value
        applyLastItemPadding(chargingSocketGroup, groupViewHolder);

        // Issued after the block above, so any rebinding of the nested rows happens after the
        // static selection values may have changed.
        groupViewHolder.socketAdapter.notifyDataSetChanged();
    }

    /**
     * viewType is ignored; every row uses the same inflated layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ViewDataBinding abstractDetailBinding = AbstractDetailBinding.inflate(inflater, parent, false);

        SocketGroupViewHolder socketGroupViewHolder = new SocketGroupViewHolder(abstractDetailBinding.getRoot());

        return socketGroupViewHolder;
    }

    /**
     * The EVSE id is shown only when the owning spot is interoperable; a false or null flag hides
     * it.
     */
    private void bindEvseId(ChargingSpot chargingSpot, SocketGroupViewHolder holder, ChargingSocketGroup group) {


        if (Boolean.TRUE.equals(chargingSpot.isIndInteroperable())) {
            holder.evseIdText.setText(group.getEvseId());
            holder.evseIdText.setVisibility(View.VISIBLE);
        } else {
            holder.evseIdText.setVisibility(View.GONE);
        }
    }


    /**
     * When getSetaPulsada is true, the link is shown underlined, and a click reaches
     * actionCallback.refresh() through onSetaClicked.
     */
    private void bindSetaIcon(ChargingSpot item, SocketGroupViewHolder holder) {
        if (Boolean.TRUE.equals(item.getSetaPulsada())) {
            holder.actionLinkText.setVisibility(View.VISIBLE);
            holder.actionLinkText.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
            holder.actionLinkText.setOnClickListener(this::onSetaClicked);
        } else {
            holder.actionLinkText.setVisibility(View.GONE);
        }
    }

    /**
     * Shows a name header only when this row's spot differs from the spot of the previous row
     * and there is more than one spot.
     * The 32 is in raw pixels.
     */
    private void bindSpotName(ChargingSpot item, SocketGroupViewHolder holder) {
        if (!Objects.equals(this.selectedSpotId, item.getId()) && spots.size() > 1) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) holder.spotCard.getLayoutParams();

            layoutParams.topMargin = 32;
            holder.spotCard.setLayoutParams(layoutParams);

            // Interoperable spots show the operator description, a dash and the name, or the name
            // alone without an operator description. Other spots with a non-null id show ID.,
            // getIdPr, a dash and the name, so idPr 12 and the name Plaza give ID.12 - Plaza.
            String spotText;
            if (Boolean.TRUE.equals(item.isIndInteroperable())) {
                if (item.getOperator() != null && item.getOperator().getOperatorDesc() != null) {
                    spotText = item.getOperator().getOperatorDesc() + " - " + item.getName();
                } else {

                    spotText = item.getName();
                }
            } else {
                if (item.getId() != null) {

                    spotText = "ID." + item.getIdPr() + " - " + item.getName();
                } else {
                    spotText = item.getName();
                }
            }

            // An empty text leaves the text and visibility of spotNameText as they were.
            if (!spotText.isEmpty()) {
                holder.spotNameText.setText(spotText);
                holder.spotNameText.setVisibility(View.VISIBLE);
            }
        } else {
            // Restores the margin read when the holder was created, undoing a 32 set while the
            // holder showed another row.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) holder.spotCard.getLayoutParams();
            layoutParams.topMargin = holder.defaultTopMargin;
            holder.spotCard.setLayoutParams(layoutParams);
            holder.spotNameText.setVisibility(View.GONE);
        }
        // Overwritten after every call, so a second owning spot in the same bindSocketGroup pass
        // is compared with the first spot, not with the previous row.
        this.selectedSpotId = item.getId();
    }

    /**
     * Replaces any earlier listener; only one RangeCallback receives onRangeSelected.
     */
    public void setListener(RangeCallback listener) {
        this.listener = listener;
    }

    /**
     * requireNonNull throws when the group has no restriction list. An icon appears only when
     * exactly one filtered restriction with a non-null id remains; none or several hide it.
     */
    private void bindRestrictions(SocketGroupViewHolder holder, ChargingSocketGroup chargingSocketGroup) {
        List<ParkingRestriction> restrictions = filterCustomRestrictions(Objects.requireNonNull(chargingSocketGroup.getIdRestriction()));

        if (restrictions.size() == 1 && restrictions.get(0) != null && restrictions.get(0).getIdRestriction() != null) {
            bindRestrictionIcon(restrictions.get(0).getIdRestriction(), holder);
        } else {
            holder.restrictionIcon.setVisibility(View.GONE);
        }
    }

    /**
     * A null or empty label hides both the speed text and restrictionsIconFrame; any other label
     * shows both.
     */
    private void bindSpeedLabel(SocketGroupViewHolder holder, ChargingSocketGroup chargingSocketGroup) {
        String bindValue = getChargingSpeedLabel(chargingSocketGroup);
        if (bindValue != null && !bindValue.isEmpty()) {

            holder.speedText.setText(bindValue);
            holder.speedText.setVisibility(View.VISIBLE);
            holder.restrictionsIconFrame.setVisibility(View.VISIBLE);
        } else {
            holder.speedText.setVisibility(View.GONE);
            holder.restrictionsIconFrame.setVisibility(View.GONE);
        }
    }

    /**
     * Precedence: an associated or pending owner shows the hourglass, then a getSetaPulsada owner
     * shows being filled, and only otherwise does the mapped code decide. The two early branches
     * return before the colour and tint handling below.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private void bindStatus(SocketGroupViewHolder holder, ChargingSpotStatusCode chargingSpotStatusCode, ChargingSocketGroup chargingSocketGroup) {
        String text;

        if (isAssociatedOrPending(spots, chargingSocketGroup)) {
            text = context.getString(R.string.charging_spot_socket_group_status_in_progress);

            holder.evseIdText.setTextColor(context.getColor(R.color.mapGray));

            holder.statusIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_hourglass_pending));
            holder.statusText.setText(text);
            return;
        } else if (isSetaPulsada(spots, chargingSocketGroup)) {
            text = context.getString(R.string.charging_spot_socket_group_status_being_filled);

            holder.evseIdText.setTextColor(context.getColor(R.color.mapGray));
            holder.statusIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_socket_round_being_filled));
            holder.statusText.setText(text);
            return;
        }


        // Restores the default text colour and restriction tint read in the holder, undoing grey
        // from an earlier bind.
        if (chargingSpotStatusCode == ChargingSpotStatusCode.AVAILABLE) {

            holder.evseIdText.setTextColor(context.getColor(R.color.primaryColorText));
            holder.statusText.setTextColor(holder.defaultStatusTextColors);
            ImageViewCompat.setImageTintList(holder.restrictionIcon, holder.defaultRestrictionTint);
            holder.statusIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_socket_round_green));
            text = context.getString(R.string.charging_spot_socket_group_status_available);

        } else {
            holder.evseIdText.setTextColor(context.getColor(R.color.mapGray));
            holder.statusText.setTextColor(context.getColor(R.color.mapGray));


            ImageViewCompat.setImageTintList(holder.restrictionIcon, ColorStateList.valueOf(context.getColor(R.color.gray_900)));

            // RESERVED, OCCUPIED and EV_CONNECTED read as charging; every other code, null
            // included, falls through to not available.
            if (chargingSpotStatusCode == ChargingSpotStatusCode.RESERVED || chargingSpotStatusCode == ChargingSpotStatusCode.OCCUPIED || chargingSpotStatusCode == ChargingSpotStatusCode.EV_CONNECTED) {

                text = context.getString(R.string.charging_spot_socket_group_status_charging);
                holder.statusIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_socket_round_orange));

            } else {


                text = context.getString(R.string.charging_spot_socket_group_status_not_available);


                holder.statusIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_socket_round_gray));
            }

        }
        holder.statusText.setText(text);
    }

    private void bindSocketCount(SocketGroupViewHolder holder, int size) {
        if (size <= 0) {
            holder.emptyText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Ids outside 5 to 9 match no case and leave the icon's visibility and image as they were.
     */
    private void bindRestrictionIcon(int idRestriction, SocketGroupViewHolder holder) {
        switch (idRestriction) {
            case 5:
                holder.restrictionIcon.setVisibility(View.VISIBLE);
                holder.restrictionIcon.setImageResource(R.drawable.ic_blind);
                break;
            case 6:
                holder.restrictionIcon.setVisibility(View.VISIBLE);
                holder.restrictionIcon.setImageResource(R.drawable.ic_blind_contact);
                break;
            case 7:
                holder.restrictionIcon.setVisibility(View.VISIBLE);
                holder.restrictionIcon.setImageResource(R.drawable.ic_motorcycle);
                break;
            case 8:
                holder.restrictionIcon.setVisibility(View.VISIBLE);
                holder.restrictionIcon.setImageResource(R.drawable.ic_motorcycle_blind);
                break;
            case 9:
                holder.restrictionIcon.setVisibility(View.VISIBLE);
                holder.restrictionIcon.setImageResource(R.drawable.ic_blind_call);
                break;
        }
    }

    /**
     * Stores the group's unfiltered restriction list, ids 1 to 4 included, in
     * TabRechargeFragment's static state.
     */
    private void setRestrictionList(List<ParkingRestriction> restrictionList) {
        TabRechargeFragment.setParkingRestrictions(restrictionList);
    }


    /**
     * Tapping the pair that is already selected clears both ids to -1; any other pair replaces the
     * selection. For example, with (10, 3) selected, tapping (10, 3) gives (-1, -1), and tapping
     * (10, 4) gives (10, 4).
     */
    private void toggleSelection(long logicalSocketId, long physicalSocketId) {
        if (TabRechargeFragment.getSelectedLogicalSocketId() == logicalSocketId &&
                TabRechargeFragment.getSelectedPhysicalSocketId() == physicalSocketId) {
            TabRechargeFragment.setSelectedLogicalSocketId(-1L);
            TabRechargeFragment.setSelectedPhysicalSocketId(-1L);
        } else {
            TabRechargeFragment.setSelectedLogicalSocketId(logicalSocketId);
            TabRechargeFragment.setSelectedPhysicalSocketId(physicalSocketId);
        }
    }
}
