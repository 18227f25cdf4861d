/*
 * Shows a list of FAQ entries as expandable cards, each holding a question, an optional video
 * thumbnail with a play button, and an HTML answer rendered in a WebView. onBindViewHolder fills
 * each card through bindVideo, loadResponse and updateExpandState, in that order. Tapping a card
 * goes through onToggleClick to toggleSelection, which changes the shared selectedPosition and
 * asks RecyclerView to rebind the affected rows, so at most one card is expanded at a time. Inline
 * icons in the answer HTML are swapped for base64 PNG data URIs before loading, because the
 * WebView is given no base URL.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.prinevio.azkarga.data.model.help.model.FaqHelpR;
import com.prinevio.azkarga.presentation.customviews.YoutubeVideosActivity;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FaqAdapter extends RecyclerView.Adapter<FaqAdapter.FaqViewHolder> {

    public List<FaqHelpR> faqs;
    public final Context context;
    /**
     * Index of the expanded card, or -1 when every card is collapsed; changed only by
     * toggleSelection.
     */
    public int selectedPosition = -1;

    public FaqAdapter(List<FaqHelpR> faqs, Context context) {
        this.faqs = faqs;
        this.context = context;
    }

    @Override
    public FaqViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_help_faq, parent, false);
        return new FaqViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FaqViewHolder holder, int position) {
        FaqHelpR faq = faqs.get(position);

        holder.questionText.setText(faq.getQuestion());
        bindVideo(holder, faq);
        loadResponse(holder.responseWebView, faq);

        if (faqs.isEmpty()) {
            holder.emptyText.setVisibility(View.VISIBLE);
            holder.card.setVisibility(View.GONE);
        } else {
            holder.emptyText.setVisibility(View.GONE);
            holder.card.setVisibility(View.VISIBLE);
        }

        // Runs last and on every bind, so a recycled holder never keeps the expanded state of the
        // row it showed before.
        updateExpandState(holder, position);
    }

    public final void bindVideo(FaqViewHolder holder, FaqHelpR faq) {
        // A non-null video tag alone decides whether the thumbnail, the play button and the larger
        // answer margin are used.
        boolean hasVideo = faq.getResponse().getVideo() != null;
        // The top margin leaves room above the answer for the thumbnail: 160 px with a video, 20
        // px without.
        setTopMargin(holder, hasVideo ? 160 : 20);
        holder.videoThumbnail.setVisibility(hasVideo ? View.VISIBLE : View.GONE);
        holder.playButton.setVisibility(hasVideo ? View.VISIBLE : View.GONE);
        if (hasVideo) {
            String videoTag = faq.getResponse().getVideo();
            String thumbnailUrl = VideoUrlHelper.getThumbnailUrl(videoTag);
            // Glide loads the thumbnail into the view asynchronously and center-crops it to the
            // view's bounds.
            com.bumptech.glide.Glide.with(holder.videoThumbnail).load(thumbnailUrl).centerCrop().into(holder.videoThumbnail);

            String videoUrl = VideoUrlHelper.getVideoUrl(videoTag);
            setVideoClick(holder, videoUrl);
        }
    }

    /**
     * A null answer text hides the WebView entirely; any other text, even empty, is shown wrapped
     * in the fixed page header below.
     */
    public final void loadResponse(WebView webView, FaqHelpR faq) {
        String responseHtml = faq.getResponse().getResponseText();
        if (responseHtml != null) {
            webView.setVisibility(View.VISIBLE);
            String baseUrl = null;
            String mimeType = "text/html";
            String encoding = "UTF-8";
            // Opens the document with the viewport and style rules; the closing tag is appended
            // when the page is loaded.
            String cssStyle = "<!DOCTYPE html><html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1, maximum-scale=1, user-scalable=no\"></head><style>body { background-color: #ECF4EF; font-size: 12sp; color: #2C2C2C; margin: 0; padding: 0; line-height: 1.5; }ul, ol { margin-top: 0; padding-left: 16px; list-style-position: inside; }p, h1, h2, h3, h4, h5, h6 { margin-bottom: 0; }ul { list-style-type: none; } li:before { content: '-'; padding-right: 8px; margin-top: 10px; }a { color: green; text-decoration: underline; font-weight: bold; }img { width: 1em; height: 1em; vertical-align: middle; }li { padding-top: 8px; }ol li:before { content: none; }ol li { padding-top: 0px; }</style>";
            // This is a plain substring test, so any answer containing "img" anywhere goes through
            // conversion; a null result leaves the HTML unchanged.
            if (responseHtml.contains("img")) {
                final String htmlWithImages = convertImagesToBase64(responseHtml);
                if (htmlWithImages != null) {
                    responseHtml = htmlWithImages;
                }
            }
            // With a null base URL no relative paths resolve, which is why icons have to be
            // inlined as data URIs first.
            webView.loadDataWithBaseURL(baseUrl, cssStyle + responseHtml + "</html>", mimeType, encoding, null);
        } else {
            webView.setVisibility(View.GONE);
        }
    }

    // Inlines every referenced drawable as a base64 PNG data URI; null if one cannot be rendered.
    public final String convertImagesToBase64(String html){
        // The capture runs from "src=" to the next '>', so for "<img src=ic_star>" the group is
        // "ic_star".
        Pattern p = Pattern.compile("src=(.*?)>");
        Matcher m = p.matcher(html);
        // The matcher scans the original html while sb collects the replacements, so replacing
        // text never shifts the positions still to be matched.
        StringBuilder sb = new StringBuilder(html);

        while(m.find()){
            String src = m.group(1);
            // Every captured src is mapped to a drawable resource of this app; the resulting id is
            // used directly as returned.
            int resourceId = IconRegistry.IconLookup.getResourceId(src);
            Drawable drawable = ContextCompat.getDrawable(context, resourceId);
            if (drawable == null) {
                return null;
            } else {
                Bitmap b = null;
                if(drawable instanceof BitmapDrawable) {
                    b = ((BitmapDrawable) drawable).getBitmap();
                } else if(drawable instanceof VectorDrawable){
                    // A vector drawable has no bitmap of its own, so it is drawn onto a new ARGB
                    // bitmap at its intrinsic size.
                    b= Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap
                            .Config.ARGB_8888);
                    Canvas canvas = new Canvas(b);
                    drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                    drawable.draw(canvas);
                }else {
                    return null;
                }
                ByteArrayOutputStream byteArrayOS = new ByteArrayOutputStream();
                b.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOS);

                byte[] byteArrayImage = byteArrayOS.toByteArray();
                String encodedImage = Base64.encodeToString(byteArrayImage, Base64.NO_WRAP);
                // Only a tag written exactly as "<img src=X>" is replaced; String.replace swaps
                // every copy of it, so a repeated icon is inlined everywhere in one pass.
                String strToReplace = "<img src=" + src + ">";
                String base64Image = "<img src='data:image/png;base64," + encodedImage + "' >";
                sb = new StringBuilder(sb.toString().replace(strToReplace, base64Image));
            }

        }
        return sb.toString();
    }

    public final void openVideos(ArrayList videos, View v) {
        Intent openYoutube = new Intent(context, YoutubeVideosActivity.class);
        openYoutube.putStringArrayListExtra("jsonVideos", videos);
        context.startActivity(openYoutube);
    }

    public final void setVideoClick(FaqAdapter.FaqViewHolder holder, String videoUrl) {
        // Wraps the single URL in a one-element list, since the video activity reads a list under
        // the "jsonVideos" extra.
        final ArrayList videos = new ArrayList<>(Arrays.asList(videoUrl));
        holder.playButton.setOnClickListener(phoneView -> openVideos(videos, phoneView));
    }

    @Override
    public int getItemCount() {
        return faqs.size();
    }

    /**
     * Expands or collapses the entry whose id matches and returns its index; when no id matches
     * nothing changes and 0 is returned.
     */
    public int selectById(int id) {
        for (int i = 0; i < faqs.size(); i++) {
            if (id == faqs.get(i).getId()) {
                toggleSelection(i);
                return i;
            }
        }
        return 0;
    }

    /**
     * Tapping the open card collapses it, and tapping another moves the selection; e.g. with 2
     * selected, tapping 5 sets 5 and rebinds 2 and 5, and tapping 5 again sets -1 and rebinds only
     * 5.
     */
    public final void toggleSelection(int position) {
        int previousSelectedPosition = selectedPosition;
        if (selectedPosition == position) {
            selectedPosition = -1;
        } else {
            selectedPosition = position;
            // The previously open row must be rebound as well, or it would stay visibly expanded
            // beside the new one.
            if(previousSelectedPosition != -1) notifyItemChanged(previousSelectedPosition);
        }
        notifyItemChanged(position);
    }

    public final void updateExpandState(FaqViewHolder holder, int position) {
        if (position == selectedPosition) {
            holder.answerContainer.setVisibility(View.VISIBLE);
            holder.expandIcon.setImageResource(R.drawable.ic_arrow_up);
        } else {
            holder.answerContainer.setVisibility(View.GONE);
            holder.expandIcon.setImageResource(R.drawable.ic_arrow_down);
        }

        // The listener keeps the position passed to this bind, and every rebind sets a new
        // listener, so a tap always toggles the row currently shown.
        holder.card.setOnClickListener(phoneView -> onToggleClick(position, phoneView));
    }

    public final void onToggleClick(int position, View phoneView) {
        toggleSelection(position);
    }

    /**
     * Looks up each row view once when the holder is created, so binding never repeats
     * findViewById.
     */
    public static class FaqViewHolder extends RecyclerView.ViewHolder {
        public TextView questionText;
        public TextView emptyText;
        public WebView responseWebView;
        public ImageButton playButton;
        public ImageView videoThumbnail;
        public LinearLayout answerContainer;
        public ImageView expandIcon;
        public CardView card;

        public FaqViewHolder(View itemView) {
            super(itemView);
            card = itemView.findViewById(R.id.cardView);
            answerContainer = itemView.findViewById(R.id.answerContainer);
            expandIcon = itemView.findViewById(R.id.arrowImage);
            questionText = itemView.findViewById(R.id.faq_title);
            responseWebView = itemView.findViewById(R.id.response_webView);
            videoThumbnail = itemView.findViewById(R.id.videoThumbnail);
            playButton = itemView.findViewById(R.id.playButton);
            emptyText = itemView.findViewById(R.id.emptyText);
        }
    }

    /**
     * Replaces the WebView's layout params on each bind: wrap-content size, 35 px left and right,
     * 16 px bottom, and the given top margin in pixels.
     */
    public final void setTopMargin(FaqAdapter.FaqViewHolder holder, int topMargin) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(35, topMargin, 35, 16);
        holder.responseWebView.setLayoutParams(params);
    }
}
