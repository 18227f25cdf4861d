package unnamed;

import androidx.core.os.LocaleListCompat;
import android.content.res.Configuration;
import android.os.LocaleList;

/**
 * Utility class for reading and writing the locales of a
 * {@link android.content.res.Configuration} as a {@link LocaleListCompat}.
 */
public final class ConfigurationLocales {

  /**
   * Returns the locale list from the configuration, using {@link Configuration#getLocales()}.
   *
   * @param configuration The configuration to get the locales from
   * @return The locales from the configuration, wrapped in a {@link LocaleListCompat}
   */
  public static LocaleListCompat getLocaleList(Configuration configuration) {
      // Calls Configuration.getLocales directly with no SDK check, so this needs API 24 or higher.
      return LocaleListCompat.wrap(Api24Helper.getLocales(configuration));
  }

  /**
   * Sets the locale list in the configuration, using {@link Configuration#setLocales(LocaleList)}.
   *
   * @param configuration The configuration to set the locales in
   * @param locales The locales to set in the configuration
   */
  public static void setLocaleList(Configuration configuration,
      LocaleListCompat locales) {
      Api24Helper.setLocales(configuration, locales);
  }

  public static class Api24Helper {
    public static LocaleList getLocales(Configuration configuration) {
      return configuration.getLocales();
    }

    public static void setLocales(Configuration configuration,
        LocaleListCompat locales) {
      // unwrap must return a LocaleList, otherwise the cast throws ClassCastException. Setting the
      // list also replaces the configuration's primary locale.
      configuration.setLocales((LocaleList) locales.unwrap());
    }
  }
}
