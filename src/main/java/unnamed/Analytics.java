package unnamed;

import android.os.Bundle;

import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.domain.model.NotificationType;

/**
 * Analytics events of the notification category screen: selection, deletion and opening of
 * notifications, sent through AnalyticsUtils.
 */
public final class Analytics {

    private Analytics() {
    }

    private static void trackClick(String action) {
        Bundle params = new Bundle();
        params.putString("accion", action);
        AnalyticsUtils.logEvent(AzkargaApplication.getAppContext(), "notificaciones", params);
    }

    public static void trackSelectionOpened() {
        trackClick("seleccion_abierta");
    }

    public static void trackSelectionClosed() {
        trackClick("seleccion_cerrada");
    }

    public static void trackSelectClick() {
        trackClick("seleccionar");
    }

    public static void trackCancelClick() {
        trackClick("cancelar");
    }

    public static void trackSelectAll() {
        trackClick("seleccionar_todo");
    }

    public static void trackDeleteClick() {
        trackClick("borrar");
    }

    public static void trackUndoDelete() {
        trackClick("deshacer");
    }

    public static void trackNotificationOpened(NotificationType type, String subject) {
        Bundle params = new Bundle();
        params.putString("tipo", String.valueOf(type));
        params.putString("asunto", AnalyticsUtils.formatValue(subject));
        AnalyticsUtils.logEvent(AzkargaApplication.getAppContext(), "notificacion_abierta", params);
    }
}
