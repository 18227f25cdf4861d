/*
 * A cache key that combines a package identity key with the uiMode bits selected by 0x30.
 * Equality, hash and digest all depend on both parts.
 */
package unnamed;

import android.content.Context;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class UiModeCacheKey implements ListenerKey {

  public final ListenerKey keyDelegate;

  public final int uiMode;

  public UiModeCacheKey(int uiMode, ListenerKey keyDelegate) {
    this.uiMode = uiMode;
    this.keyDelegate = keyDelegate;
  }

  public static ListenerKey create(Context context) {
    ListenerKey packageKey = PackageIdentities.getIdentity(context);
    // Masking with 0x30 drops every other uiMode bit, so configurations that differ only outside
    // those bits produce equal keys.
    int uiMode = context.getResources().getConfiguration().uiMode & 0x30;
    return new UiModeCacheKey(uiMode, packageKey);
  }

  @Override
  public void updateDigest(MessageDigest messageDigest) {
    this.keyDelegate.updateDigest(messageDigest);
    // The delegate's bytes are fed in first, then uiMode as four big-endian bytes. Changing this
    // order would change every digest.
    byte[] data = ByteBuffer.allocate(4).putInt(uiMode).array();
    messageDigest.update(data);
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof UiModeCacheKey) {
      UiModeCacheKey that = (UiModeCacheKey) o;
      return uiMode == that.uiMode && keyDelegate.equals(that.keyDelegate);
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return HashUtil.hash(keyDelegate, uiMode);
  }
}
