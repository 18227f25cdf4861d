/*
 * RecyclerView adapter that shows each ChargingSocket of one ChargingSocketGroup as a card with
 * connector type, maximum power, physical id, a rate or fixed price, availability colours and a
 * selection radio icon. onBindViewHolder first stores the row's socket in the shared socket field
 * and then calls the bind helpers in order, and several of those helpers read that field instead
 * of taking the socket as an argument. Availability also depends on the spots list, because a
 * socket can be treated as blocked when the spot that owns its group is marked as pressed. When
 * the adapter is selectable, taps on eligible rows go to the SocketSelectionListener set through
 * setListener.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.prinevio.azkarga.domain.model.ChargingSocket;
import com.prinevio.azkarga.domain.model.ChargingSocketGroup;
import com.prinevio.azkarga.domain.model.ChargingSocketType;
import com.prinevio.azkarga.domain.model.ChargingSpot;
import com.prinevio.azkarga.presentation.screen.map.details.TabRechargeFragment;
import com.prinevio.map.data.model.common.ChargingSpotStatusCode;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * There is a single row type: every item is a SocketViewHolder, created in onCreateViewHolder and
 * cast back in onBindViewHolder.
 */
public class ChargingSocketAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Taken from the group in the constructor; getItemCount treats a null list as empty.
     */
    public List<ChargingSocket> sockets;
    public Context context;
    public LayoutInflater inflater;
    public SocketSelectionListener listener;
    public SocketTypeMapper iconMapper = new SocketTypeMapper();
    /**
     * Socket of the row currently being bound, overwritten at the start of each onBindViewHolder
     * call and read by bindClick, applyStatusColors, bindConnectorType, bindPhysicalId and
     * bindMaxPower.
     */
    public ChargingSocket socket;
    /**
     * Spots searched by isSpotPulsed for the one that owns socketGroup; null entries are skipped.
     */
    public List<ChargingSpot> spots;
    /**
     * When false, rows get no click listener, the click area is hidden, and the pressed state of
     * the spot is ignored when choosing colours.
     */
    public boolean selectable = false;

    /**
     * When non-null, every row shows this amount through bindPriceOnly instead of its own rate,
     * and the EV-connected label is left untouched.
     */
    public Double price;

    /**
     * When true, bindPhysicalId hides the physical id even if the socket has one.
     */
    public boolean hidePhysicalSocketId;
    public ChargingSocketGroup socketGroup;

    /**
     * socketsInfo must not be null because the socket list is read from it here; the inflater is
     * fetched once and reused for every row.
     */
    public ChargingSocketAdapter(Context context, List<ChargingSpot> spots, ChargingSocketGroup socketsInfo, boolean selectable, boolean hidePhysicalSocketId, Double price) {
        this.context = context;
        this.spots = spots;
        this.socketGroup = socketsInfo;
        this.sockets = socketsInfo.getSockets();
        this.selectable = selectable;
        this.price = price;
        this.hidePhysicalSocketId = hidePhysicalSocketId;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    // Returns the pressed flag of the first spot that contains a group with the same logical socket id.
    private boolean isSpotPulsed(List<ChargingSpot> chargingSpot, ChargingSocketGroup chargingSocketGroup){
        for (ChargingSpot spot : chargingSpot) {
            if(spot != null){
                List<ChargingSocketGroup> socketGroups = spot.getChargingSocketGroupList();
                // Null spots are skipped, but a non-null spot whose group list is null makes
                // requireNonNull throw NullPointerException; Objects.equals also lets two null
                // logical ids count as a match.
                for (ChargingSocketGroup socketGroup : Objects.requireNonNull(socketGroups)) {
                    if (Objects.equals(chargingSocketGroup.getIdTomaLogica(), socketGroup.getIdTomaLogica())) {
                        return Boolean.TRUE.equals(spot.getSetaPulsada());
                    }
                }
            }
        }
        // No spot holds a group with that logical id, so the group counts as not pressed.
        return false;
    }

    /**
     * Position is not checked here; an out-of-range value throws from the list.
     */
    public ChargingSocket getSocket(int position) {
        return sockets.get(position);
    }

    /**
     * Only stores the value; rows already on screen keep their old text until they are bound
     * again.
     */
    public void setPrice(Double price) {

        this.price = price;
    }

    @Override
    public int getItemCount() {

        // A null list yields an empty list instead of an exception.
        return sockets == null ? 0 : sockets.size();
    }

    /**
     * listener starts as null, so setListener must be called before the first tap reaches this
     * method.
     */
    public final void onSocketClick(long id,long id2,String status,boolean isCharging, View view) {

        listener.onSocketSelected(id,id2,status,isCharging, view);
    }

    public void setListener(SocketSelectionListener listener) {

        this.listener = listener;
    }

    /**
     * Listeners are set or cleared on every bind because holders are recycled; without the null
     * branches, a row reused for a busy socket would keep the previous socket's click handler.
     * When selectable, a tap is wired for AVAILABLE sockets, or for EV_CONNECTED ones whose spot
     * is not pressed, and the click area stays visible either way.
     */
    public final void bindClick(SocketViewHolder holder, long id, long id2, String status, boolean isCharging) {
        if (selectable) {
            holder.clickArea.setVisibility(View.VISIBLE);
            if(Objects.equals(socket.getStatus(), ChargingSpotStatusCode.AVAILABLE) || (Objects.equals(socket.getStatus(), ChargingSpotStatusCode.EV_CONNECTED) && !isSpotPulsed(spots, socketGroup))){
                holder.container.setOnClickListener(view -> onSocketClick(id,id2,status,isCharging, view));
            } else {
                holder.container.setOnClickListener(null);
            }
        } else {

            holder.container.setOnClickListener(null);
            holder.clickArea.setVisibility(View.GONE);
        }
    }

    /**
     * Picks the available or unavailable palette for the background, the icon tint and all five
     * text views. Example: an EV_CONNECTED socket in a selectable adapter whose spot is pressed
     * gets the unavailable palette, while the same socket with selectable false gets the available
     * one because the pressed check is skipped.
     */
    public final void applyStatusColors(SocketViewHolder holder) {
        if ((Objects.equals(socket.getStatus(), ChargingSpotStatusCode.AVAILABLE) || Objects.equals(socket.getStatus(), ChargingSpotStatusCode.EV_CONNECTED)) && (!selectable || !isSpotPulsed(spots, socketGroup))) {
            holder.backgroundLayout.setBackgroundColor(context.getColor(R.color.socket_available_background));
            androidx.core.widget.ImageViewCompat.setImageTintList(holder.icon, ColorStateList.valueOf(context.getColor(R.color.dialog_button_tint)));
            holder.connectorName.setTextColor(context.getColor(R.color.company_limit_link));
            holder.power.setTextColor(context.getColor(R.color.company_limit_link));
            holder.physicalId.setTextColor(context.getColor(R.color.company_limit_link));
            holder.originalRate.setTextColor(context.getColor(R.color.company_limit_link));
            holder.rate.setTextColor(context.getColor(R.color.company_limit_link));
        } else {
            holder.backgroundLayout.setBackgroundColor(context.getColor(R.color.socket_unavailable_background));
            androidx.core.widget.ImageViewCompat.setImageTintList(holder.icon, ColorStateList.valueOf(context.getColor(R.color.socket_unavailable_text)));
            holder.connectorName.setTextColor(context.getColor(R.color.socket_unavailable_text));
            holder.power.setTextColor(context.getColor(R.color.socket_unavailable_text));
            holder.physicalId.setTextColor(context.getColor(R.color.socket_unavailable_text));
            holder.originalRate.setTextColor(context.getColor(R.color.socket_unavailable_text));
            holder.rate.setTextColor(context.getColor(R.color.socket_unavailable_text));
        }
    }

    /**
     * Called after bindRate, so for EV_CONNECTED sockets it hides the struck-through original rate
     * that bindRate may have just shown.
     */
    public final void bindEvConnected(ChargingSocket socket, SocketViewHolder holder) {

        if (Objects.equals(socket.getStatus(), ChargingSpotStatusCode.EV_CONNECTED)) {

            holder.evConnectedLabel.setVisibility(View.VISIBLE);
            holder.evConnectedLabel.setTypeface(null, Typeface.BOLD);
            holder.originalRate.setVisibility(View.GONE);
        } else {
            holder.evConnectedLabel.setVisibility(View.GONE);
        }
    }

    /**
     * The socket type's ordinal indexes the socket_type_names array, so the enum order must match
     * the array order; an ordinal past the end of the array throws ArrayIndexOutOfBoundsException.
     */
    public final void bindConnectorType(SocketViewHolder holder, String[] connectorTypes) {

        String type = connectorTypes[socket.getType().ordinal()];
        boolean isUnknown = !Arrays.asList(connectorTypes).contains(type);

        if (isUnknown) {
            holder.icon.setImageResource(R.drawable.icon_plug_connector_unknown);
        } else {
            holder.icon.setImageResource(iconMapper.getIconRes(socket.getType().ordinal()));
        }

        // For an unknown type, the localized connector name is preferred, then the raw connector
        // name, then the generic unknown string.
        if (isUnknown && socket.getTipoConectorI18n() != null) {
            holder.connectorName.setText(socket.getTipoConectorI18n());
        } else if (isUnknown && socket.getTipoConectorI18n() == null && socket.getTipoConector() != null) {
            holder.connectorName.setText(socket.getTipoConector());
        } else if (isUnknown && socket.getTipoConectorI18n() == null && socket.getTipoConector() == null) {
            holder.connectorName.setText(context.getString(R.string.connector_unknown));
        } else {
            // GENERAL sockets show the socket's own connector text rather than the array entry.
            if (socket.getType().equals(ChargingSocketType.GENERAL)) {
                holder.connectorName.setText(socket.getTipoConector());
            } else{
                holder.connectorName.setText(type);
            }
        }
    }

    public final void bindPhysicalId(SocketViewHolder holder) {
        // Hidden when the socket has no physical code or hiding was requested; otherwise the code
        // is inserted into a formatted string resource.
        if (socket.getCodTomaFisica() != null && !hidePhysicalSocketId) {
            String formattedId = context.getResources().getString(R.string.socket_physical_id, String.valueOf(socket.getCodTomaFisica()));
            holder.physicalId.setText(formattedId);
            holder.physicalId.setVisibility(View.VISIBLE);
        } else {
            holder.physicalId.setVisibility(View.GONE);
        }
    }

    public final void bindMaxPower(SocketViewHolder holder) {
        if (socket.getPotMaxima() != null) {
            holder.power.setText(NumberFormatter.formatKw(socket.getPotMaxima()));
            holder.power.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the power field's space in the layout.
            holder.power.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder cHolder, int position) {

        // Must be assigned first, because the helpers called below read this field.
        socket = getSocket(position);
        Long logicalId = getSocket(position).getIdTomaLogica();
        Long physicalId = getSocket(position).getIdTomaFisica();
        // A null status reaches the click listener as the string OUT_OF_SERVICE.
        String status =  getSocket(position).getStatus() != null ? getSocket(position).getStatus().toString() : "OUT_OF_SERVICE";
        SocketViewHolder holder = (SocketViewHolder) cHolder;
        // Loaded on every bind and passed to bindConnectorType.
        String[] connectorTypes = context.getResources().getStringArray(R.array.socket_type_names);
        bindPhysicalId(holder);
        bindConnectorType(holder,connectorTypes);
        bindMaxPower(holder);

        // A fixed price replaces the socket's own rate display for every row.
        if(price != null){
            bindPriceOnly(price,holder);
        }else{

            bindRate(socket,holder);
            bindEvConnected(socket,holder);

        }

        // Colours and the radio icon are applied on every bind, whichever price mode was used.
        applyStatusColors(holder);
        bindSocketIcon(holder, position);
        // bindClick passes this value on as isCharging; it holds the isFree result for the rate
        // text, or for null when the socket has no rate text.
        boolean isCharging;
        if (socket.getRate() != null && socket.getRate().getPrecioKwhTxt() != null) {
           String rateTxt = socket.getRate().getPrecioKwhTxt();
            isCharging = SocketPriceCalculator.isFree(rateTxt);
        }else {
            isCharging = SocketPriceCalculator.isFree(null);
        }

        // The physical id goes to the listener as the first id and the logical id as the second.
        bindClick(holder,physicalId,logicalId,status,isCharging);


    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself.
        ChargingSocketItemBinding binding = ChargingSocketItemBinding.inflate(inflater, parent, false);
        return new SocketViewHolder(binding.getRoot());
    }


    /**
     * Checks the rate cases in a fixed order, and the first match wins: missing or empty text,
     * free text, subscription or corporate type, a 100 percent discount or promotion id -1, a
     * discount above 0 and at most 100, then a plain price. Example: descuentoPorcentaje 100 with
     * text 0.30 that isFree rejects, and a type that is neither subscription nor corporate,
     * reaches bindStrikeRate, which shows 0.30 struck through next to the free label.
     */
    public final void bindRate(ChargingSocket socket, SocketViewHolder holder) {
        if (socket.getRate() == null || socket.getRate().getPrecioKwhTxt() == null || socket.getRate().getPrecioKwhTxt().isEmpty()) {
            bindNoRate(holder);
            return;
        }
        if (SocketPriceCalculator.isFree(socket.getRate().getPrecioKwhTxt())) {
            bindFreeRate(holder);
            return;
        }
        // Exact, case-sensitive comparison with the literal values; getRechargeTypeRate must not
        // return null here.
        boolean isRechargeRate = socket.getRate().getRechargeTypeRate().equals("suscripci\u00f3n");
        boolean isCorporate = socket.getRate().getRechargeTypeRate().equals("corporate");
        if (isRechargeRate || isCorporate) {
            bindCorporateRate(SocketPriceCalculator.getPrice(socket), holder);
            return;
        }
        // The comparison with the literal 0 keeps a zero price text out of both this branch and
        // the discount branch.
        boolean isProgressionScales = socket.getRate().getDescuentoPorcentaje() == 100 && !"0".equals(socket.getRate().getPrecioKwhTxt());
        boolean isConditional = socket.getRate().getIdPomocion() == -1;
        if (isProgressionScales || isConditional) {
            bindStrikeRate(SocketPriceCalculator.getPrice(socket), holder);
            return;
        }
        // A 100 percent discount with text other than 0 was already caught above, so discounts
        // that reach this branch are above 0 and below 100.
        if(socket.getRate().getDescuentoPorcentaje() <= 100 && socket.getRate().getDescuentoPorcentaje() > 0  && !"0".equals(socket.getRate().getPrecioKwhTxt())) {
            bindDiscountedRate(SocketPriceCalculator.getPrice(socket), SocketPriceCalculator.getDiscountedPrice(socket), holder);
        }else{
            bindRateOnly(SocketPriceCalculator.getPrice(socket), holder);
        }

    }

    /**
     * Hides the original-price line so that only the bold free label shows.
     */
    public final void bindFreeRate(SocketViewHolder holder) {
        holder.originalRate.setVisibility(View.GONE);
        holder.rate.setVisibility(View.VISIBLE);
        holder.rate.setText(context.getString(R.string.spot_rate_free));
        holder.rate.setTypeface(null, Typeface.BOLD);
    }


    public final void bindNoRate(SocketViewHolder holder) {
        holder.originalRate.setVisibility(View.GONE);
        holder.rate.setVisibility(View.VISIBLE);
        // Empty text keeps the rate view visible but blank.
        holder.rate.setText("");
    }

    /**
     * Both prices arrive as strings and are parsed with Double.parseDouble, so non-numeric text
     * throws NumberFormatException; the strike-through flag is OR'ed onto the existing paint flags
     * so that other flags are kept.
     */
    public final void bindDiscountedRate(String price, String price2, SocketViewHolder holder) {

        holder.originalRate.setVisibility(View.VISIBLE);
        holder.originalRate.setText(NumberFormatter.formatPricePerKwh(Double.parseDouble(price)));
        holder.originalRate.setPaintFlags(holder.originalRate.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.rate.setVisibility(View.VISIBLE);
        holder.rate.setText(NumberFormatter.formatPricePerKwh(Double.parseDouble(price2)));
        holder.rate.setTypeface(null, Typeface.BOLD);


    }
    /**
     * Shows the full price struck through next to the free label.
     */
    public final void bindStrikeRate(String price, SocketViewHolder holder) {

        holder.originalRate.setVisibility(View.VISIBLE);
        holder.originalRate.setText(NumberFormatter.formatPricePerKwh(Double.parseDouble(price)));
        holder.originalRate.setPaintFlags(holder.originalRate.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.rate.setVisibility(View.VISIBLE);
        holder.rate.setText(context.getString(R.string.spot_rate_free));
        holder.rate.setTypeface(null, Typeface.BOLD);
    }
    public final void bindRateOnly(String price, SocketViewHolder holder) {
        holder.originalRate.setVisibility(View.GONE);
        holder.rate.setVisibility(View.VISIBLE);
        holder.rate.setText(NumberFormatter.formatPricePerKwh(Double.parseDouble(price)));
        holder.rate.setTypeface(null, Typeface.BOLD);

    }

    /**
     * Shows the full price struck through, with the corporate label in place of a number.
     */
    public final void bindCorporateRate(String price2, SocketViewHolder holder) {
        holder.originalRate.setVisibility(View.VISIBLE);
        holder.originalRate.setText(NumberFormatter.formatPricePerKwh(Double.parseDouble(price2)));
        holder.originalRate.setPaintFlags(holder.originalRate.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.rate.setVisibility(View.GONE);
        holder.rate.setVisibility(View.VISIBLE);
        holder.rate.setText(context.getString(R.string.rate_corporate));
        holder.rate.setTypeface(null, Typeface.BOLD);
    }

    /**
     * Compares the row's ids with the static selected ids held by TabRechargeFragment, and both
     * the physical and the logical id must match; the card foreground highlight is added only in
     * selectable mode.
     */
    public final void bindSocketIcon(SocketViewHolder holder, int position) {
        if(getSocket(position).getIdTomaFisica() == ((long) TabRechargeFragment.getSelectedPhysicalSocketId()) &&
                getSocket(position).getIdTomaLogica() == ((long) TabRechargeFragment.getSelectedLogicalSocketId())){
            holder.socketImage.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.ic_socket_radio_selected));
            if(selectable){
                holder.card.setForeground(ContextCompat.getDrawable(context, R.drawable.fg_socket_card_selected));
            }
        }else{
            holder.socketImage.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.ic_socket_radio_unselected));
            holder.card.setForeground(null);
        }

    }

    public final void bindPriceOnly(Double price, SocketViewHolder holder) {
        holder.originalRate.setVisibility(View.GONE);
        // A price of exactly -1.0 hides the rate text; any other value, including 0, is shown as a
        // euro amount.
        if(price != -1.0d) {
            holder.rate.setVisibility(View.VISIBLE);
            holder.rate.setText(NumberFormatter.formatEuro(price));
            holder.rate.setTypeface(null, Typeface.BOLD);
        }else{
            holder.rate.setVisibility(View.GONE);
        }
    }

    /**
     * Looks up the row's child views by id once per created row, so binding never searches the
     * view tree again.
     */
    public class SocketViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout container;
        public ImageView icon;
        public TextView connectorName;
        public TextView power;
        public TextView physicalId;
        public TextView evConnectedLabel;

        public TextView originalRate;
        public TextView rate;


        public ImageView socketImage;

        public ConstraintLayout backgroundLayout;

        public ConstraintLayout clickArea;

        public CardView card;

        public SocketViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.container);
            icon = itemView.findViewById(R.id.icon);
            connectorName = itemView.findViewById(R.id.connector_name);
            power = itemView.findViewById(R.id.max_power);
            physicalId = itemView.findViewById(R.id.physical_id);
            evConnectedLabel = itemView.findViewById(R.id.text_ev_connected);
            originalRate = itemView.findViewById(R.id.original_rate);
            rate = itemView.findViewById(R.id.rate);
            socketImage = itemView.findViewById(R.id.iv_socket_image);
            backgroundLayout = itemView.findViewById(R.id.background_layout);
            clickArea = itemView.findViewById(R.id.clickableArea);
            card = itemView.findViewById(R.id.socketInfoLayout);
        }

    }
}
