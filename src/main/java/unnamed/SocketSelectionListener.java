package unnamed;

import android.view.View;

/**
 * Told which socket of a socket group was tapped in the spot detail's socket list.
 */
public interface SocketSelectionListener {
    void onSocketSelected(Long socketId, Long socketGroupId, String statusCode, boolean isSelected, View itemView);
}
