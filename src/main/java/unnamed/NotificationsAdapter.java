package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prinevio.azkarga.domain.model.Notification;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of one notification category. In selection mode each row shows a check box that marks
 * the notification for removal; otherwise a tap opens it. Both report to the listener with the
 * adapter's list.
 */
public class NotificationsAdapter extends RecyclerView.Adapter<NotificationsAdapter.ViewHolder> {

    /** Called with selected = true when a removal mark changed, false when a row was opened. */
    public interface OnItemEventListener {
        void onItemEvent(Notification item, boolean selected, List<Notification> data);
    }

    private final OnItemEventListener listener;
    private final Context context;
    private final boolean selectionMode;
    private List<Notification> notifications = new ArrayList<>();

    public NotificationsAdapter(OnItemEventListener listener, Context context, boolean selectionMode) {
        this.listener = listener;
        this.context = context;
        this.selectionMode = selectionMode;
    }

    /** Sets the rows; each notification keeps its index as its position. */
    public void setNotifications(List<Notification> notifications, int clickedPosition) {
        this.notifications = notifications;
        for (int i = 0; i < notifications.size(); i++) {
            notifications.get(i).setPosition(i);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(NotificationsCategoryItemBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Notification notification = notifications.get(position);
        NotificationsCategoryItemBinding binding = holder.binding;
        binding.subject.setText(notification.getSubject());
        binding.message.setText(notification.getMessage());
        binding.date.setText(notification.getDateString());
        binding.removeCheck.setOnCheckedChangeListener(null);
        binding.removeCheck.setVisibility(selectionMode ? View.VISIBLE : View.GONE);
        binding.removeCheck.setChecked(notification.isSelectedToRemove());
        binding.removeCheck.setOnCheckedChangeListener((button, checked) -> {
            notification.setSelectedToRemove(checked);
            listener.onItemEvent(notification, true, notifications);
        });
        binding.getRoot().setOnClickListener(v -> {
            if (selectionMode) {
                binding.removeCheck.toggle();
            } else {
                listener.onItemEvent(notification, false, notifications);
            }
        });
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final NotificationsCategoryItemBinding binding;

        ViewHolder(NotificationsCategoryItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
