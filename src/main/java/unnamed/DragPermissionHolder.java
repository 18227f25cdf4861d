/*
 * Wraps the drag-and-drop permissions that an Activity obtains for a DragEvent, so they can be
 * held and later released through Api24Impl.release. fromDragEvent requests the permissions
 * through the nested helper and wraps them. It returns null when the platform grants none.
 */
package unnamed;

import androidx.annotation.Nullable;
import android.app.Activity;
import android.view.DragAndDropPermissions;
import android.view.DragEvent;

public final class DragPermissionHolder {
    public final DragAndDropPermissions permissions;

    public static class Api24Impl {
        public static void release(DragAndDropPermissions dragAndDropPermissions) {
            dragAndDropPermissions.release();
        }

        public static DragAndDropPermissions requestPermissions(Activity activity, DragEvent dragEvent) {
            return activity.requestDragAndDropPermissions(dragEvent);
        }
    }

    public DragPermissionHolder(DragAndDropPermissions dragAndDropPermissions) {
        this.permissions = dragAndDropPermissions;
    }

    @Nullable
    public static DragPermissionHolder fromDragEvent(Activity activity, DragEvent dragEvent) {
        // Activity.requestDragAndDropPermissions exists from API 24, so this path needs API 24 or
        // later.
        DragAndDropPermissions dragPermissions = Api24Impl.requestPermissions(activity, dragEvent);
        if (dragPermissions != null) {
            return new DragPermissionHolder(dragPermissions);
        }
        return null;
    }
}
