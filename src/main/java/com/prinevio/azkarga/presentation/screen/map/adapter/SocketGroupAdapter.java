/*
 * Fills a RecyclerView with one row per charging-socket group: a status-coloured header, a speed
 * label, price labels, a select/info icon and a nested list of that group's sockets shown through
 * SocketsAdapter. onBindViewHolder takes each group's status from the group, or from its first
 * socket when the group has none. It stores that status in the shared status field, which
 * bindSelectIcon reads later, and then binds the header, details, click handlers and nested
 * adapter in that order. Taps reach the OnSocketSelectedListener given to setListener, so it must
 * be set before the user can tap. Prices always come from the first socket's rate, and
 * hasUniformPrice decides whether the price labels are shown.
 */
package com.prinevio.azkarga.presentation.screen.map.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.data.mapper.ChargingSocketStatusDataMapper;
import com.prinevio.azkarga.domain.model.ChargingSocket;
import com.prinevio.azkarga.domain.model.ChargingSocketGroup;
import com.prinevio.azkarga.domain.model.ChargingSocketStatus;
import com.prinevio.azkarga.domain.model.Rate;
import com.prinevio.azkarga.presentation.screen.map.utils.CustomTooltipSocketInfoFragment;

import es.prinevio.recargaverde.R;

import java.util.List;

import unnamed.OnSocketClickListener;
import unnamed.OnSocketSelectedListener;
import unnamed.SocketItemDecoration;

/*
 * Adapter para obtener la lista grupos de tomas
 * */
public class SocketGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements OnSocketClickListener {

    /**
     * Used for inflation, resources and layout managers; showTooltip casts it to Activity and
     * FragmentActivity, so it must be one whenever a tooltip can appear.
     */
    public final Context context;
    /**
     * May be null, in which case getItemCount reports no rows.
     */
    public final List<ChargingSocketGroup> groups;
    /**
     * Passed unchanged to every listener callback and to each nested SocketsAdapter.
     */
    public final Long chargerId;
    public final boolean highlighted;
    /**
     * When true, it overrides status for the header colour, the select icon and the tooltip
     * message.
     */
    public final boolean notOperative;
    /**
     * When true, the select icon is hidden, the proximity speed label replaces the normal one and
     * the header uses its own colour.
     */
    public final boolean proximity;
    public final LayoutInflater inflater;
    public final ChargingSocketStatusDataMapper statusMapper;
    /**
     * Called on taps of available groups and on info taps; it must be set before any row can be
     * tapped.
     */
    public OnSocketSelectedListener listener;
    /**
     * Holds the status of the most recently bound row; bindSelectIcon reads it, so it must be
     * written before bindDetails runs.
     */
    public ChargingSocketStatus status;
    public final boolean tooltipEnabled;
    public final boolean wrapContent;

    /**
     * Constructor SocketGroupAdapter
     *
     * @param context Context
     * @param groups List<ChargingSocketGroup>
     * @param chargerId Long
     * @param highlighted boolean
     * @param notOperative boolean
     * @param proximity boolean
     */
    public SocketGroupAdapter(Context context, List<ChargingSocketGroup> groups, Long chargerId,
                              boolean highlighted, boolean notOperative, boolean proximity, boolean tooltipEnabled, boolean wrapContent) {
        this.context = context;
        this.groups = groups;
        this.chargerId = chargerId;
        this.highlighted = highlighted;
        this.notOperative = notOperative;
        this.proximity = proximity;
        this.tooltipEnabled = tooltipEnabled;

        // Turns the integer logic-status codes of groups and sockets into ChargingSocketStatus
        // values.
        statusMapper = new ChargingSocketStatusDataMapper();
        inflater = LayoutInflater.from(context);
        this.wrapContent = wrapContent;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.item_socket_group, parent, false);
        return new SocketGroupViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ChargingSocketGroup group = getGroup(position);
        final SocketGroupViewHolder socketGroupViewHolder = (SocketGroupViewHolder) holder;
        // A group without sockets only shows the empty-state label; otherwise the first socket
        // supplies the fallback status and all price data.
        if (group.getSockets().isEmpty()) {
            // Recycled holders can still carry handlers and a nested adapter from a populated
            // group, so these are cleared before the empty label is shown.
            socketGroupViewHolder.viewRoot.setOnClickListener(null);
            socketGroupViewHolder.selectSocketIv.setOnClickListener(null);
            socketGroupViewHolder.socketRv.setAdapter(null);
            bindEmptyState(socketGroupViewHolder, 0);
            return;
        }
        // Runs only after the empty check, because it reads the socket at index 0.
        boolean sockesWithSamePrice = hasUniformPrice(group);
        final ChargingSocket firstSocket = group.getSockets().get(0);

        // A non-null group status wins; for example, a null group status with a first-socket code
        // of 1 gives code 1.
        int statusCode = group.getLogicStatus() != null ? group.getLogicStatus() : firstSocket.getLogicStatus();
        // The shared field feeds bindSelectIcon; the local copy below is captured by the click
        // lambdas, so binding later rows cannot change what this row's taps see.
        status = statusMapper.map(statusCode);
        final ChargingSocketStatus currentStatus = statusMapper.map(statusCode);
        // Clips the header and child views to the root's outline.
        socketGroupViewHolder.viewRoot.setClipToOutline(true);

        // Applied on every bind; the adapter-wide flag never changes, so rows are never switched
        // back to another height.
        if (wrapContent) {
            ViewGroup.LayoutParams resParams = socketGroupViewHolder.viewRoot.getLayoutParams();
            resParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            socketGroupViewHolder.viewRoot.setLayoutParams(resParams);
        }

        bindHeaderColor(socketGroupViewHolder, currentStatus);
        bindDetails(socketGroupViewHolder, firstSocket, group, sockesWithSamePrice);

        // The position captured here is the one in effect when the row was bound.
        socketGroupViewHolder.viewRoot.setOnClickListener(v -> onRowClick(position, v));
        socketGroupViewHolder.selectSocketIv.setOnClickListener(v -> onSelectClick(currentStatus, position, group, v));

        // A fresh nested adapter is built on each bind; it reports socket taps back through
        // notifyAvailableClick.
        socketGroupViewHolder.socketsAdapter = new SocketsAdapter(context, group, chargerId,
                highlighted, notOperative, currentStatus, sockesWithSamePrice, tooltipEnabled);

        socketGroupViewHolder.socketRv.setAdapter(socketGroupViewHolder.socketsAdapter);
        socketGroupViewHolder.socketsAdapter.setListener(this);

        // The empty label is hidden again for groups that have sockets, since rows are recycled.
        bindEmptyState(socketGroupViewHolder, group.getSockets().size());
    }

    /**
     * Row taps notify the listener only when the group resolves to AVAILABLE.
     */
    private void onRowClick(int position, View v) {
        notifyGroupTap(position, v);
    }

    /**
     * For an operative, available group this acts like a row tap; otherwise it reports the group
     * with the "tooltip" tag and shows the status tooltip.
     */
    private void onSelectClick(ChargingSocketStatus status, int position, ChargingSocketGroup group, View v) {
        if (!notOperative && status == ChargingSocketStatus.AVAILABLE) {
            notifyGroupTap(position, v);
        } else {
            Long idTomaLogica = getGroup(position).getIdTomaLogica();
            listener.onSocketSelected(chargerId, idTomaLogica, "tooltip", v, tooltipEnabled);
            // The tooltip uses the same status as the header, including the first-socket fallback.
            showTooltip(v, status);
        }
    }

    /**
     * Shows the tooltip only when the view's left edge lies between the side margins. Example:
     * screen 1080 px, view 100 px, margin 48 px: the left edge must fall in 48..932.
     */
    public final void showTooltip(View v, ChargingSocketStatus status) {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int screenWidthPx = displaymetrics.widthPixels;

        int[] pos = new int[2];
        v.getLocationOnScreen(pos);

        int leftX = pos[0];
        int marginPx = getMarginPx();

        boolean isVisible = (leftX >= marginPx && leftX <= (screenWidthPx - v.getWidth() - marginPx));

        if (isVisible)
            CustomTooltipSocketInfoFragment.newInstance(v, getStatusMessage(status))
                    .show(((FragmentActivity) context).getSupportFragmentManager(), "CustomTooltipSocketInfoFragment");

    }

    /**
     * Called by the nested SocketsAdapter; it forwards only when statusMapper maps the received
     * int to AVAILABLE.
     */
    @Override
    public void notifyAvailableClick(Long chargerId, Long idTomaLogica, String tag, int position, View v, boolean tooltipEnabled) {
        if (statusMapper.map(position) == ChargingSocketStatus.AVAILABLE) {
            listener.onSocketSelected(chargerId, idTomaLogica, tag, v, tooltipEnabled);
        }
    }

    /**
     * Works out the status again from the list with the same group-then-first-socket rule as
     * binding. Empty groups have both click handlers removed, so taps never reach get(0) on an
     * empty list.
     */
    public final void notifyGroupTap(int position, View v) {
        int statusCode = getGroup(position).getLogicStatus() != null ? getGroup(position).
                getLogicStatus() : getGroup(position).getSockets().get(0).getLogicStatus();

        ChargingSocketStatus socketStatus = statusMapper.map(statusCode);
        if (socketStatus == ChargingSocketStatus.AVAILABLE) {
            Long idTomaLogica = getGroup(position).getIdTomaLogica();
            listener.onSocketSelected(chargerId, idTomaLogica, "SocketGroupAdapter", v, tooltipEnabled);
        }
    }

    /**
     * Converts a 16 dp margin to pixels; at density 3.0 this gives 48 px.
     */
    public final int getMarginPx() {
        int marginDP = 16;
        Resources r = context.getResources();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, marginDP, r.getDisplayMetrics());
    }



    /**
     * Zero or a negative count shows the empty label; any positive count hides it with GONE, so it
     * takes no space.
     */
    public final void bindEmptyState(SocketGroupViewHolder socketGroupViewHolder, int sockets) {
        if (sockets <= 0) {
            socketGroupViewHolder.notSockets.setVisibility(View.VISIBLE);
        } else {
            socketGroupViewHolder.notSockets.setVisibility(View.GONE);
        }
    }


    /**
     * bindSelectIcon inside reads the shared status field rather than a parameter.
     */
    public final void bindDetails(SocketGroupViewHolder socketGroupViewHolder, ChargingSocket firstSocket, ChargingSocketGroup group, boolean sockesWithSamePrice) {
        bindSpeed(socketGroupViewHolder, group);
        bindSelectIcon(socketGroupViewHolder, group);
        bindPrice(socketGroupViewHolder, firstSocket, sockesWithSamePrice);
    }

    /**
     * Order of precedence: notOperative, then proximity, then status, with any unlisted status
     * falling back to orange. The same resource is loaded as the header drawable and as the root's
     * tint list, so it must resolve as both.
     */
    public final void bindHeaderColor(SocketGroupViewHolder socketGroupViewHolder, ChargingSocketStatus currentStatus) {
        int textColorResource;
        if (notOperative) {
            textColorResource = R.color.brown_grey;
        } else if (proximity) {
            textColorResource = R.color.very_light_pink;
        } else if (currentStatus == ChargingSocketStatus.AVAILABLE) {
            textColorResource = R.color.light_green_100;
        } else if (currentStatus == ChargingSocketStatus.RESERVED) {
            textColorResource = R.color.light_blue_100;
        } else if (currentStatus == ChargingSocketStatus.OCUPADO || currentStatus == ChargingSocketStatus.CHARGING || currentStatus == ChargingSocketStatus.PREPARING) {
            textColorResource = R.color.dark_blue_100;
        } else {
            textColorResource = R.color.orange;
        }

        socketGroupViewHolder.header.setBackground(ContextCompat.getDrawable(context, textColorResource));
        ColorStateList colorStateList =  ContextCompat.getColorStateList(context, textColorResource);
        socketGroupViewHolder.viewRoot.setBackgroundTintList(colorStateList);
    }

    /**
     * The activate icon appears only for an operative, available group that is selected while a
     * user is logged in; every other non-proximity case gets the question icon.
     */
    public final void bindSelectIcon(SocketGroupViewHolder socketGroupViewHolder, ChargingSocketGroup group) {
        if (proximity) {
            socketGroupViewHolder.selectSocketIv.setVisibility(View.GONE);
        } else {
            if (!notOperative && status == ChargingSocketStatus.AVAILABLE) {
                socketGroupViewHolder.selectSocketIv.setImageResource(group.isSelected() && AzkargaApplication.getInstance().isLoggedIn() ?
                        R.drawable.ic_spot_detail_activate : R.drawable.ic_spot_detail_deactivate);
                socketGroupViewHolder.selectSocketIv.setVisibility(View.VISIBLE);
            } else {
                socketGroupViewHolder.selectSocketIv.setImageResource(R.drawable.ic_selector_question);
                socketGroupViewHolder.selectSocketIv.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * In proximity mode INVISIBLE keeps the normal label's space while the proximity label shows;
     * otherwise the proximity label is GONE.
     */
    public final void bindSpeed(SocketGroupViewHolder socketGroupViewHolder, @NonNull final ChargingSocketGroup group) {
        if (proximity) {
            socketGroupViewHolder.speedSocketTv.setVisibility(View.INVISIBLE);
            socketGroupViewHolder.speedSocketProxTv.setVisibility(View.VISIBLE);
        } else {
            socketGroupViewHolder.speedSocketTv.setTextColor(Color.WHITE);
            socketGroupViewHolder.speedSocketTv.setText(getSpeedLabel(group));
            socketGroupViewHolder.speedSocketProxTv.setVisibility(View.GONE);
        }
    }

    /**
     * Later blocks override earlier ones: the rate-type branch runs after the zero-price branch,
     * then the free flag, and finally an empty price hides both labels unless the rate is free.
     */
    public final void bindPrice(SocketGroupViewHolder socketGroupViewHolder,final ChargingSocket firstSocket, boolean sockesWithSamePrice) {
        // Empty when the first socket has no usable price; the blocks below and the final check
        // depend on that.
        String price = getPriceText(firstSocket);
        // Clears any strike-through left on a recycled row before the branches decide whether to
        // set it.
        socketGroupViewHolder.priceSocketTv.setPaintFlags(socketGroupViewHolder.priceSocketTv.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        String discountPrice = getDiscountPrice(firstSocket);
        boolean free = isFreeRate(firstSocket);
        boolean isSubscription;
        boolean isCorpotate;

        // The rate type decides the branch below; with no rate, both flags are false.
        if (firstSocket.getRate() != null) {
            isSubscription = "suscripci\u00f3n".equals(firstSocket.getRate().getRechargeTypeRate());
            isCorpotate = "corporate".equals(firstSocket.getRate().getRechargeTypeRate());
        }else{
            isSubscription = false;
            isCorpotate = false;
        }

        // Only the exact zero spellings accepted by isZeroPrice count here.
        if (isZeroPrice(price)) {
            socketGroupViewHolder.priceSocketTv.setText(context.getResources().getString(R.string.recharge_free));
            socketGroupViewHolder.priceSocketTv.setVisibility(View.VISIBLE);
            if (AzkargaApplication.isAlternativePriceMode()){
                socketGroupViewHolder.priceSocketTv.setText(context.getResources().getString(R.string.recharge_free));
            }
        } else {
            // Swaps the decimal point for a comma before formatting, e.g. "0.25" becomes "0,25".
            if (price != null && !"".equals(price)) {
                price = price.replace(".", ",");
                socketGroupViewHolder.priceSocketTv.setText(context.getString(R.string.socket_consumption_rate, price));
                socketGroupViewHolder.priceSocketTv.setVisibility(View.VISIBLE);
            }else{
                socketGroupViewHolder.priceSocketTv.setVisibility(View.INVISIBLE);

            }
        }
        // Corporate rates show the price struck through, visible only when every socket shares it.
        if (isCorpotate) {
            price = price.replace(".", ",");
            socketGroupViewHolder.priceSocketTv.setText(context.getString(R.string.socket_consumption_rate, price));
            socketGroupViewHolder.priceSocketTv.setVisibility(sockesWithSamePrice?View.VISIBLE:View.INVISIBLE);
            socketGroupViewHolder.priceSocketTv.setPaintFlags(socketGroupViewHolder.priceNoAplicaSocketTv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            socketGroupViewHolder.priceNoAplicaSocketTv.setVisibility(View.INVISIBLE);
        } else {
            if (isSubscription) {
                socketGroupViewHolder.priceSocketTv.setVisibility(sockesWithSamePrice?View.VISIBLE:View.INVISIBLE);
                socketGroupViewHolder.priceNoAplicaSocketTv.setVisibility(View.INVISIBLE);
                socketGroupViewHolder.priceSocketTv.setPaintFlags(socketGroupViewHolder.priceNoAplicaSocketTv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                price = price.replace(".", ",");

                socketGroupViewHolder.priceSocketTv.setText(context.getString(R.string.socket_consumption_rate, price));

            } else {
                // A non-zero discount percentage shows a main label and a struck-through original
                // price in the second label.
                if (firstSocket.getRate() != null && firstSocket.getRate().getDescuentoPorcentaje() != 0) {
                    // A 100% discount whose kWh text is not "0" shows the free text, with the
                    // original price struck through beside it.
                    boolean noAplica =  (firstSocket.getRate().getDescuentoPorcentaje() == 100 && !"0".equals(firstSocket.getRate().getPrecioKwhTxt()));
                    if (noAplica) {
                        socketGroupViewHolder.priceSocketTv.setText(context.getResources().getString(R.string.recharge_free));
                        socketGroupViewHolder.priceSocketTv.setVisibility(sockesWithSamePrice?View.VISIBLE:View.INVISIBLE);
                        socketGroupViewHolder.priceNoAplicaSocketTv.setVisibility(sockesWithSamePrice?View.VISIBLE:View.INVISIBLE);
                        socketGroupViewHolder.priceNoAplicaSocketTv.setPaintFlags(socketGroupViewHolder.priceNoAplicaSocketTv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        price = price.replace(".", ",");
                        socketGroupViewHolder.priceNoAplicaSocketTv.setText(context.getString(R.string.socket_consumption_rate, price));
                    }else{
                        // A promotion id of -1 gets the same free-text display as a full discount.
                        if (firstSocket.getRate().getIdPomocion() == -1) {
                            socketGroupViewHolder.priceSocketTv.setText(context.getResources().getString(R.string.recharge_free));
                            socketGroupViewHolder.priceSocketTv.setVisibility(sockesWithSamePrice?View.VISIBLE:View.INVISIBLE);
                            socketGroupViewHolder.priceNoAplicaSocketTv.setVisibility(sockesWithSamePrice?View.VISIBLE:View.INVISIBLE);
                            socketGroupViewHolder.priceNoAplicaSocketTv.setPaintFlags(socketGroupViewHolder.priceNoAplicaSocketTv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            price = price.replace(".", ",");
                            socketGroupViewHolder.priceNoAplicaSocketTv.setText(context.getString(R.string.socket_consumption_rate, price));
                        }else{
                            // Otherwise the discounted price goes in the main label and the
                            // original, struck through, in the second.
                            price = price.replace(".", ",");
                            socketGroupViewHolder.priceSocketTv.setText(context.getString(R.string.socket_consumption_rate, discountPrice.replace(".", ",")));
                            socketGroupViewHolder.priceSocketTv.setVisibility(sockesWithSamePrice?View.VISIBLE:View.INVISIBLE);
                            socketGroupViewHolder.priceNoAplicaSocketTv.setVisibility(sockesWithSamePrice?View.VISIBLE:View.INVISIBLE);
                            socketGroupViewHolder.priceNoAplicaSocketTv.setPaintFlags(socketGroupViewHolder.priceNoAplicaSocketTv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            socketGroupViewHolder.priceNoAplicaSocketTv.setText(context.getString(R.string.socket_consumption_rate, price));
                        }

                    }

                } else {
                    // With no discount percentage, a present discount price is still shown as the
                    // main price; without one, both labels are hidden.
                    if(!discountPrice.isEmpty()) {
                        socketGroupViewHolder.priceSocketTv.setText(context.getString(R.string.socket_consumption_rate, discountPrice.replace(".", ",")));
                        socketGroupViewHolder.priceSocketTv.setVisibility(sockesWithSamePrice?View.VISIBLE:View.INVISIBLE);
                        socketGroupViewHolder.priceNoAplicaSocketTv.setVisibility(View.INVISIBLE);
                    }else{
                        socketGroupViewHolder.priceSocketTv.setVisibility(View.INVISIBLE);
                        socketGroupViewHolder.priceNoAplicaSocketTv.setVisibility(View.INVISIBLE);
                    }
                }
            }
        }

        // A free kWh text overrides every branch above with the free-point text.
        if (free) {
            socketGroupViewHolder.priceSocketTv.setVisibility(sockesWithSamePrice?View.VISIBLE:View.INVISIBLE);
            socketGroupViewHolder.priceSocketTv.setText(context.getResources().getString(R.string.recharge_point_free));
            socketGroupViewHolder.priceNoAplicaSocketTv.setVisibility(View.INVISIBLE);
        }else{
            // In alternative price mode, any non-zero price is struck through.
            if (AzkargaApplication.isAlternativePriceMode()) {
                if (!isZeroPrice(price))
                    socketGroupViewHolder.priceSocketTv.setPaintFlags(socketGroupViewHolder.priceSocketTv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            }
        }

        // Runs last, so an empty price hides both labels whatever the earlier blocks set, unless
        // the rate is free.
        if (!free && (price == null || "".equals(price))) {
            socketGroupViewHolder.priceSocketTv.setVisibility(View.INVISIBLE);
            socketGroupViewHolder.priceNoAplicaSocketTv.setVisibility(View.INVISIBLE);
        }
    }



    /**
     * Maps speed ids 1 to 5 onto labels, e.g. 3 gives the fast label; any other id gives an empty
     * label.
     */
    public final String getSpeedLabel(ChargingSocketGroup group) {
        String speedLabel;

        switch (group.getIdVelocidadCarga()) {
            case 1:
                speedLabel = context.getResources().getString(R.string.speed_socket_normal);
                break;
            case 2:
                speedLabel = context.getResources().getString(R.string.speed_socket_semifast);
                break;
            case 3:
                speedLabel = context.getResources().getString(R.string.speed_socket_fast);
                break;
            case 4:
                speedLabel = context.getResources().getString(R.string.speed_socket_superfast);
                break;
            case 5:
                speedLabel = context.getResources().getString(R.string.speed_socket_ultrafast);
                break;
            default:
                speedLabel = "";
                break;
        }

        return speedLabel;
    }

    /**
     * In normal mode, the price with taxes is used when both it and the kWh text are non-null. In
     * alternative mode, the kWh text is returned unchanged when it parses above zero. Without a
     * rate the result is empty.
     */
    public final String getPriceText(@NonNull ChargingSocket socket) {
        String priceText = "";
        Rate rate=null;
        if(socket.getRate()!=null) {

            rate = socket.getRate();
        }

        if(rate!=null && !AzkargaApplication.isAlternativePriceMode()) {
            if (socket.getRate().getPrecioKwhTxt() != null && socket.getRate().getPriceWithTaxes() != null) {
                priceText = socket.getRate().getPriceWithTaxes().toString();
            }
        }else  {
            if(socket.getRate()!=null && AzkargaApplication.isAlternativePriceMode()) {
                // Alternative mode parses the kWh text as a number, accepting a comma as decimal
                // separator; a null text shows no price.
                String kwhTxt = socket.getRate().getPrecioKwhTxt();
                // Example: "0,30" parses to 0.3, so "0,30" is returned; text that is not numeric
                // makes parseDouble throw NumberFormatException.
                if (kwhTxt != null && Double.parseDouble(kwhTxt.replace(",", "."))>0) {
                    priceText = socket.getRate().getPrecioKwhTxt();
                }
            }else {
                if (socket.getRate() != null && !AzkargaApplication.getInstance().isLoggedIn() && socket.getRate().getPriceWithTaxes() > 0) {
                    priceText = socket.getRate().getPriceWithTaxes().toString();
                }
            }
        }

        return priceText;
    }

    /**
     * Returns the discounted kWh price as text, or empty when there is no rate or no discount
     * price.
     */
    public final String getDiscountPrice(@NonNull ChargingSocket socket) {
        String priceText = "";
        if (!(socket.getRate() == null || socket.getRate().getPrecioKwhDescuento() == null)) {
            if (!(socket.getRate() == null || socket.getRate().getPrecioKwhDescuento() == null)) {
                priceText = socket.getRate().getPrecioKwhDescuento().toString();
            }
        }
        return priceText;
    }

    /**
     * Free only when the kWh text is one of the zero spellings; a missing rate or text counts as
     * not free.
     */
    public final boolean isFreeRate(@NonNull ChargingSocket socket) {
        boolean free = false;

        if (!(socket.getRate() == null || socket.getRate().getPrecioKwhTxt() == null)) {
            free = isZeroPrice(socket.getRate().getPrecioKwhTxt());
        }

        return free;
    }

    /**
     * Compares every socket, including the first, with the first socket's price text; the group
     * must not be empty. Example: "0.25", "0.25", "0.30" gives false.
     */
    public final boolean hasUniformPrice(ChargingSocketGroup group) {
        boolean samePrice = true;
        ChargingSocket toma0 = group.getSockets().get(0);
        String price = getPriceText(toma0);
        for (ChargingSocket s : group.getSockets())
            if (!price.equals(getPriceText(s)))
                samePrice = false;
        return samePrice;
    }

    /**
     * Matches whole strings only, so "0.000" or " 0" do not count as zero.
     */
    public final boolean isZeroPrice(String priceText) {
        if ("0".equals(priceText))
            return true;
        else if ("0.0".equals(priceText))
            return true;
        else if ("0.00".equals(priceText))
            return true;
        else if ("0,0".equals(priceText))
            return true;
        else if ("0,00".equals(priceText))
            return true;
        else
            return false;
    }

    /**
     * notOperative wins; in proximity mode, or for a status not listed, the result is null and the
     * tooltip receives null.
     */
    public final String getStatusMessage(ChargingSocketStatus status) {
        String statusMessage = null;

        if (notOperative) {
            statusMessage = AzkargaApplication.getResourceString(R.string.not_operative_info);
        } else {
            if (!proximity) {
                if (status == ChargingSocketStatus.AVAILABLE) {
                    statusMessage = AzkargaApplication.getResourceString(R.string.charging_socket_status_available);
                } else if (status == ChargingSocketStatus.RESERVED) {
                    statusMessage = AzkargaApplication.getResourceString(R.string.charging_socket_status_reserved);
                } else if (status == ChargingSocketStatus.OCUPADO || status == ChargingSocketStatus.CHARGING
                                || status == ChargingSocketStatus.PREPARING) {
                    statusMessage = AzkargaApplication.getResourceString(R.string.charging_socket_status_ocupado);
                } else if (status == ChargingSocketStatus.UNAVAILABLE) {
                    statusMessage = AzkargaApplication.getResourceString(R.string.charging_socket_status_charging);
                }
            }
        }

        return statusMessage;
    }

    @Override
    public int getItemCount() {
        // A null list yields no rows instead of failing.
        return groups == null ? 0 : groups.size();
    }

    /**
     * An out-of-range position throws from the list.
     */
    public ChargingSocketGroup getGroup(int position) {
        return groups.get(position);
    }

    public void setListener(OnSocketSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Non-static so the constructor can use the adapter's context for the layout manager.
     */
    public class SocketGroupViewHolder extends RecyclerView.ViewHolder {

        @BindView
        public LinearLayout viewRoot;
        @BindView
        public ConstraintLayout header;
        @BindView
        public TextView speedSocketProxTv;
        @BindView
        public TextView speedSocketTv;
        @BindView
        public ImageView selectSocketIv;
        @BindView
        public TextView priceSocketTv;
        @BindView
        public TextView priceNoAplicaSocketTv;
        @BindView
        public RecyclerView socketRv;
        @BindView
        public TextView notSockets;

        /**
         * Replaced on every bind of a group that has sockets, and kept unchanged when an empty
         * group is bound.
         */
        public SocketsAdapter socketsAdapter;

        public SocketGroupViewHolder(View itemView) {
            super(itemView);

            // Must run before socketRv is used below, since binding fills the fields.
            ButterKnife.bind(this, itemView);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            socketRv.setLayoutManager(linearLayoutManager);

            SocketItemDecoration dividerItemDecoration = new SocketItemDecoration(socketRv.getContext());

            socketRv.addItemDecoration(dividerItemDecoration);
            // Marks the nested list's size as not depending on its adapter contents.
            socketRv.setHasFixedSize(true);
        }
    }

}
