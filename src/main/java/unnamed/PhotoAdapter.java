package unnamed;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The photos of a spot in its information tab. A tap reports the photo and its position, so the
 * image slider can open on it.
 */
public class PhotoAdapter extends ListAdapter<PhotoItem, PhotoAdapter.PhotoViewHolder> {

    public interface OnPhotoClickListener {
        void onPhotoClick(PhotoItem item, int position);
    }

    private final OnPhotoClickListener listener;

    public PhotoAdapter(OnPhotoClickListener listener) {
        super(new DiffUtil.ItemCallback<PhotoItem>() {
            @Override
            public boolean areItemsTheSame(@NonNull PhotoItem oldItem, @NonNull PhotoItem newItem) {
                return oldItem.getSource() == newItem.getSource();
            }

            @Override
            public boolean areContentsTheSame(@NonNull PhotoItem oldItem, @NonNull PhotoItem newItem) {
                return oldItem.equals(newItem);
            }
        });
        this.listener = listener;
    }

    @NonNull
    @Override
    public PhotoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        float density = parent.getResources().getDisplayMetrics().density;
        ImageView image = new ImageView(parent.getContext());
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams((int) (120 * density), (int) (90 * density));
        params.setMarginEnd((int) (8 * density));
        image.setLayoutParams(params);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setImportantForAccessibility(ImageView.IMPORTANT_FOR_ACCESSIBILITY_NO);
        return new PhotoViewHolder(image);
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoViewHolder holder, int position) {
        PhotoItem item = getItem(position);
        holder.image.setImageBitmap(item.getSource());
        holder.image.setOnClickListener(v -> listener.onPhotoClick(item, holder.getBindingAdapterPosition()));
    }

    public static class PhotoViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public PhotoViewHolder(ImageView image) {
            super(image);
            this.image = image;
        }
    }
}
