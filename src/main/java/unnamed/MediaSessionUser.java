/*
 * Adapts a platform MediaSessionManager.RemoteUserInfo to RemoteUser, keeping the package name,
 * pid and uid in the superclass and the platform object alongside.
 */
package unnamed;

import android.media.session.MediaSessionManager;

public final class MediaSessionUser extends RemoteUser {
    public final MediaSessionManager.RemoteUserInfo userInfo;

    public static String packageName(MediaSessionManager.RemoteUserInfo remoteUserInfo) {
        return remoteUserInfo.getPackageName();
    }

    public MediaSessionUser(MediaSessionManager.RemoteUserInfo remoteUserInfo) {
        super(packageName(remoteUserInfo), remoteUserInfo.getPid(), remoteUserInfo.getUid());
        this.userInfo = remoteUserInfo;
    }

    /**
     * Builds a RemoteUserInfo from the same three values, so either constructor leaves userInfo
     * set and consistent with the superclass fields.
     */
    public MediaSessionUser(String str, int pid, int uid) {
        super(str, pid, uid);
        this.userInfo = new MediaSessionManager.RemoteUserInfo(str, pid, uid);
    }
}
