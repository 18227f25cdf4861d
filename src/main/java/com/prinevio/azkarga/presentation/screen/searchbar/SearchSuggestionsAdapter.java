/*
 * Shows search suggestions as RecyclerView rows and turns a tapped row into a ChargingSpot passed
 * to a listener. For each position, onBindViewHolder reads the suggestion type from the numeric
 * type in the response and maps the spot's status code. It then calls bindSuggestion, which sets
 * the row's texts and icon through setViewVisibility, setStatusText and setStatusIcon. The spot
 * handed to the listener is built during binding and captured by the row's click handler. The
 * adapter keeps the caller's list by reference, so later changes to that list show only after the
 * adapter is notified.
 */
package com.prinevio.azkarga.presentation.screen.searchbar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.R;
import com.prinevio.azkarga.data.mapper.ChargingSpotStatusCodeDataMapper;
import com.prinevio.azkarga.data.model.suggestions.SuggestionsResponse;
import com.prinevio.azkarga.domain.model.ChargingSpot;
import com.prinevio.map.data.model.Geolocation;
import com.prinevio.map.data.model.common.ChargingSpotStatusCode;

import java.util.List;

import androidx.core.content.ContextCompat;
import unnamed.StringUtils;

public class SearchSuggestionsAdapter extends RecyclerView.Adapter<SearchSuggestionsAdapter.SuggestionViewHolder> {

    /**
     * Declaration order is significant because onBindViewHolder indexes values() with the
     * response's numeric type: 0 is ETIQUETA, 1 PR, 2 CUPR, 3 EVSEID and 4 UBICACION. Reordering
     * or inserting constants changes how every incoming type is read, and a type outside 0..4
     * throws ArrayIndexOutOfBoundsException.
     */
    public enum SuggestionType {
        ETIQUETA, PR, CUPR, EVSEID, UBICACION;
    }

    public Context context;
    /**
     * getItemCount and onBindViewHolder read this list directly, so its size and order define the
     * rows.
     */
    public final List<SuggestionsResponse> suggestions;
    public OnSuggestionClickListener clickListener;

    public interface OnSuggestionClickListener {
        /**
         * The geoposition and tag come from the response, while the spot is the one prepared in
         * onBindViewHolder.
         */
        void onSuggestionSelected(ChargingSpot chargingSpot, String googleGeoposition, SuggestionType suggestionType, String tag);
    }

    public SearchSuggestionsAdapter(List<SuggestionsResponse> suggestions, Context context, OnSuggestionClickListener clickListener) {
        this.suggestions = suggestions;
        this.context = context;
        this.clickListener = clickListener;
    }

    /**
     * Appends a space and the localized kilometre text to the distance as received, without
     * parsing or rounding it; for example "2.5" becomes "2.5", a space, then the unit string.
     */
    public final String formatDistance(String distance) {
        return StringUtils.concat(distance, " ", context.getString(R.string.whereami_01_km));
    }

    /**
     * The tapped view is not used; only the captured spot, the response fields and the resolved
     * type reach the listener.
     */
    public final void onSuggestionClick(ChargingSpot chargingSpot, SuggestionsResponse item, SuggestionType suggestionType, View x) {
        clickListener.onSuggestionSelected(chargingSpot, item.getGeoposicionamientoGoogle(), suggestionType, item.getTag());
    }

    @Override
    public void onBindViewHolder(SuggestionViewHolder holder, int position) {
        SuggestionsResponse suggestionsResponse = suggestions.get(position);
        // The type field is used as an ordinal into SuggestionType, so it must lie between 0 and
        // 4.
        SuggestionType type = SuggestionType.values()[suggestionsResponse.getType()];

        ChargingSpotStatusCode cpStatus;
        ChargingSpotStatusCodeDataMapper mapper = new ChargingSpotStatusCodeDataMapper();

        // A missing status object falls back to the OUT_OF_SERVICE status value, so a suggestion
        // without status is shown as out of service rather than left without status.
        cpStatus = mapper.map((suggestionsResponse.getCpStatus() == null) ? ChargingSpotStatusCode.OUT_OF_SERVICE.getStatus() : suggestionsResponse.getCpStatus().getStatusCode());
        bindSuggestion(type, holder, suggestionsResponse, cpStatus);

        //Pulsar elemento de lista
        ChargingSpot chargingSpot = new ChargingSpot();
        // The spot gets only its id, the interoperable flag and, when available, a geolocation;
        // all other fields keep what the ChargingSpot constructor leaves.
        chargingSpot.setId(suggestionsResponse.getIdCupr());

        // Only EVSEID suggestions are flagged interoperable; all other types get false.
        boolean isEvseId = SuggestionType.EVSEID.equals(type);
        chargingSpot.setIndInteroperable(isEvseId);
        // Both coordinates are needed; if either is null, the spot is sent without a geolocation.
        if (suggestionsResponse.getLatitude() != null && suggestionsResponse.getLongitude() != null) {
            chargingSpot.setGeolocation(new Geolocation(Double.valueOf(suggestionsResponse.getLatitude()), Double.valueOf(suggestionsResponse.getLongitude())));
        }

        ((ViewGroup) holder.tagText.getParent()).setOnClickListener(item -> {
            // The listener is set on the parent of tagText, and each bind replaces it, so a
            // recycled row always reports the item at its current position.
            onSuggestionClick(chargingSpot, suggestionsResponse, type, item);
        });
    }

    @Override
    public int getItemCount() {
        return suggestions.size();
    }

    @Override
    public SuggestionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new SuggestionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_suggestion, parent, false));
    }

    public static class SuggestionViewHolder extends RecyclerView.ViewHolder {
        public TextView statusText, tagText, distanceText;
        public ImageView iconView;

        public SuggestionViewHolder(View itemView) {
            super(itemView);
            statusText = itemView.findViewById(R.id.statusText);
            tagText = itemView.findViewById(R.id.tagText);
            distanceText = itemView.findViewById(R.id.distanceText);
            iconView = itemView.findViewById(R.id.item_icon);
        }
    }

    /**
     * Only six codes are handled; any other code leaves statusText unchanged. A null code would
     * throw in the switch, so bindSuggestion checks for null first.
     */
    public final void setStatusText(SuggestionViewHolder holder, ChargingSpotStatusCode cpStatus) {
        switch (cpStatus) {
            case AVAILABLE:
            case INTEROPERABILIDAD:
                holder.statusText.setText(AzkargaApplication.getAppString(R.string.charging_spot_status_available));
                break;
            case OCCUPIED:
            case EV_CONNECTED:
            case RESERVED:
                holder.statusText.setText(AzkargaApplication.getAppString(R.string.charging_spot_status_occuped));
                break;
            case OUT_OF_SERVICE:
                holder.statusText.setText(AzkargaApplication.getAppString(R.string.charging_spot_status_outofservice));
                break;
        }
    }

    /**
     * Each handled status uses the same charger drawable and changes only the tint, so the icon's
     * look depends on the color filter.
     */
    public final void setStatusIcon(ChargingSpotStatusCode cpStatus, SuggestionViewHolder holder) {
        switch (cpStatus) {
            case AVAILABLE:
            case INTEROPERABILIDAD:
                holder.iconView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.charger));
                holder.iconView.setColorFilter(ContextCompat.getColor(context, R.color.charging_spot_status_available));
                break;
            case OCCUPIED:
            case EV_CONNECTED:
            case RESERVED:
                holder.iconView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.charger));
                holder.iconView.setColorFilter(ContextCompat.getColor(context, R.color.charging_spot_status_occuped));
                break;
            case OUT_OF_SERVICE:
                holder.iconView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.charger));
                holder.iconView.setColorFilter(ContextCompat.getColor(context, R.color.charging_spot_status_outofservice));
                break;
        }
    }

    /**
     * UBICACION rows show the tag, an optional distance and the point-of-interest icon. All four
     * charger types share a single layout. ETIQUETA rows show the tag, and the other charger types
     * show the CUPR name together with status text and a tinted icon.
     */
    public final void bindSuggestion(SuggestionType type, SuggestionViewHolder holder, SuggestionsResponse suggestion, ChargingSpotStatusCode cpStatus) {
        switch (type) {
            case UBICACION:
                setViewVisibility(SuggestionType.UBICACION, holder);
                holder.tagText.setText(suggestion.getTag());
                if (suggestion.getDistance() != null && !suggestion.getDistance().isEmpty()) {
                    holder.distanceText.setText(formatDistance(suggestion.getDistance()));
                    holder.distanceText.setVisibility(View.VISIBLE);
                } else {
                    holder.distanceText.setVisibility(View.GONE);
                }
                holder.iconView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.poi_punto_de_interes));
                break;
            case PR:
            case CUPR:
            case ETIQUETA:
            case EVSEID:
                // Passing PR is enough because setViewVisibility treats all four charger types the
                // same way.
                setViewVisibility(SuggestionType.PR, holder);
                holder.tagText.setVisibility(View.VISIBLE);

                if (type == SuggestionType.ETIQUETA) {
                    holder.tagText.setText(suggestion.getTag());
                } else {
                    holder.tagText.setText(suggestion.getNomCupr());
                }
                // There is no VISIBLE call here because setViewVisibility has already made
                // distanceText visible; only the empty case has to hide it.
                if (suggestion.getDistance() != null && !suggestion.getDistance().isEmpty()) {
                    holder.distanceText.setText(formatDistance(suggestion.getDistance()));
                } else {
                    holder.distanceText.setVisibility(View.GONE);
                }
                if (cpStatus != null) {
                    setStatusText(holder, cpStatus);
                    setStatusIcon(cpStatus, holder);
                }
                break;
        }
    }

    /**
     * This must run before the per-type texts are set, because bindSuggestion re-shows or hides
     * distanceText after this sets the baseline.
     */
    public final void setViewVisibility(SuggestionType type, SuggestionViewHolder holder) {
        switch (type) {
            case UBICACION:
                holder.statusText.setVisibility(View.GONE);
                holder.distanceText.setVisibility(View.GONE);
                break;
            case PR:
            case CUPR:
            case ETIQUETA:
            case EVSEID:
                holder.statusText.setVisibility(View.VISIBLE);
                holder.distanceText.setVisibility(View.VISIBLE);
                break;
        }
    }

}
