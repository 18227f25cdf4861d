/*
 * Asks the UserManager system service whether the current user is unlocked; the outer static
 * method only delegates to Api24Helper.
 */
package unnamed;

import android.content.Context;
import android.os.UserManager;

public class UserUnlockHelper {
  public static boolean isUserUnlocked(Context context) {
    return Api24Helper.isUserUnlocked(context);
  }

  public static class Api24Helper {
    public static boolean isUserUnlocked(Context context) {
      return context.getSystemService(UserManager.class).isUserUnlocked();
    }
  }
}
