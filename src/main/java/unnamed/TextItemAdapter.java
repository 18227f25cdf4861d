/*
 * Shows a list of styled text items in a RecyclerView, each row with a primary and a secondary
 * text and an optional divider. onCreateViewHolder picks the row layout by showDividers, the
 * holder makes links in both texts clickable, and onBindViewHolder fills the texts, hides empty
 * ones and applies the item's optional padding and width values.
 */
package unnamed;

import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class TextItemAdapter extends RecyclerView.Adapter<TextItemAdapter.TextItemViewHolder> {
    public final List<StyledTextItem> items;
    public boolean showDividers;

    public static class TextItemViewHolder extends RecyclerView.ViewHolder {
        public TextView primaryText;
        public TextView secondaryText;
        public View divider;

        public TextItemViewHolder(View itemView) {
            super(itemView);
            primaryText = itemView.findViewById(R.id.spot_info_primary_text);
            secondaryText = itemView.findViewById(R.id.spot_info_secondary_text);
            divider = itemView.findViewById(R.id.spot_info_divider);
            primaryText.setMovementMethod(LinkMovementMethod.getInstance());
            secondaryText.setMovementMethod(LinkMovementMethod.getInstance());
            // Highlight colour 0 is fully transparent, so tapping a link leaves no coloured
            // background.
            primaryText.setHighlightColor(0);
            secondaryText.setHighlightColor(0);
        }
    }

    public TextItemAdapter(List<StyledTextItem> items, boolean showDividers) {
        this.items = items;
        this.showDividers = showDividers;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * True when either plain text is null while its spanned form is set. Example: title "A",
     * subtitle null and a spanned subtitle present gives true, so both texts are then taken from
     * the spanned fields, the title included.
     */
    public boolean needsSwappedText(StyledTextItem item) {
        return (item.getSubtitle() == null &&
                item.getSpannedSubtitle() != null)
                || (item.getTitle() == null
                && item.getSpannedTitle() != null);
    }

    @Override
    public void onBindViewHolder(TextItemViewHolder holder, int position) {
        StyledTextItem item = items.get(position);
        holder.primaryText.setText(needsSwappedText(item) ? item.getSpannedTitle()
                : item.getTitle());
        // A null text shows as empty, so a row whose chosen text is missing hides that view.
        holder.primaryText.setVisibility(holder.primaryText.getText().length() > 0
                ? View.VISIBLE : View.GONE);
        // Left padding comes from getTitleColor and top padding from getTitleSize, each falling
        // back to the view's current value; right and bottom stay unchanged.
        if (item.getTitleColor() != null) {
            holder.primaryText.setPadding(
                item.getTitleColor() != null
                        ? item.getTitleColor() : holder.primaryText.getPaddingLeft(),
                item.getTitleSize() != null
                        ? item.getTitleSize() : holder.primaryText.getPaddingTop(),
                holder.primaryText.getPaddingRight(),
                holder.primaryText.getPaddingBottom());
        }
        // Runs after the block above, so when both values are set, top padding is getTitleSize
        // again and bottom padding becomes getTitleStyle.
        if (item.getTitleSize() != null && item.getTitleStyle() != null) {
            holder.primaryText.setPadding(holder.primaryText.getPaddingLeft(), item.getTitleSize(),
                    holder.primaryText.getPaddingRight(), item.getTitleStyle());
        }

        // getSubtitleColor limits the width of the primary text, not the secondary one;
        // getSubtitleSize below limits the secondary text.
        if (item.getSubtitleColor() != null) {
            holder.primaryText.setMaxWidth(item.getSubtitleColor());
        }

        if (item.getSubtitleSize() != null) {
            holder.secondaryText.setMaxWidth(item.getSubtitleSize());
        }

        holder.secondaryText.setText(needsSwappedText(item)
                ? item.getSpannedSubtitle() : item.getSubtitle());
        holder.secondaryText.setVisibility(
                holder.secondaryText.getText().length() > 0
                        ? View.VISIBLE : View.GONE);
        if (showDividers) {
            // Only the last row hides its divider: with 3 items, positions 0 and 1 show it and
            // position 2 does not. Without showDividers the divider is left untouched.
            holder.divider.setVisibility(position < getItemCount() - 1
                    ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public TextItemViewHolder onCreateViewHolder(ViewGroup parent,
                                                 int viewType) {
        View itemView = showDividers
                ? LayoutInflater.from(parent.getContext()).inflate(R.layout.item_spot_info_text_divider, parent, false)
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_spot_info_text, parent, false);
        return new TextItemViewHolder(itemView);
    }
}
