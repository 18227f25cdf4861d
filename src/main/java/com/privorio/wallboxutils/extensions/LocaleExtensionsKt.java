/*
 * Resolves the default locale, falling back to Locale.UK when the locale lacks a three-letter
 * country code or the lookup throws. The ISO3 language, ISO3 country and language strings are then
 * derived from that locale. Each derived getter logs the error and uses the UK value if reading
 * from the resolved locale throws.
 */
package com.privorio.wallboxutils.extensions;

import com.privorio.wallboxutils.logger.PrivorioLog;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class LocaleExtensionsKt {
    public static final Locale getLocaleDefault() {
        try {
            Locale localeDefault = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(localeDefault, "locale");
            // An empty country, as in a language-only locale such as en, yields an ISO3 code of
            // length zero and so selects UK.
            if (localeDefault.getISO3Country().length() != 3) {
                return Locale.UK;
            }
            return localeDefault;
        } catch (Exception e) {
            PrivorioLog.INSTANCE.info("Cannot load iso3 language, returning default EN: " + e);
            return Locale.UK;
        }
    }

    public static final String getLocaleDefaultIso3Language() {
        String iSO3Language;
        try {
            Locale localeDefault = getLocaleDefault();
            Intrinsics.checkNotNullExpressionValue(localeDefault, "getLocaleDefault()");
            // This can throw for a language that has no three-letter code; the catch then reads
            // UK's code instead.
            iSO3Language = localeDefault.getISO3Language();
        } catch (Exception e) {
            PrivorioLog.INSTANCE.info("Cannot load iso3 language, returning default EN: " + e);
            Locale uk = Locale.UK;
            Intrinsics.checkNotNullExpressionValue(uk, "Locale.UK");
            iSO3Language = uk.getISO3Language();
        }
        return iSO3Language;
    }

    public static final String getLocaleDefaultIso3Country() {
        String iSO3Country;
        try {
            Locale localeDefault = getLocaleDefault();
            Intrinsics.checkNotNullExpressionValue(localeDefault, "getLocaleDefault()");
            iSO3Country = localeDefault.getISO3Country();
        } catch (Exception e) {
            PrivorioLog.INSTANCE.info("Cannot load iso3 country, returning default EN: " + e);
            Locale uk = Locale.UK;
            Intrinsics.checkNotNullExpressionValue(uk, "Locale.UK");
            iSO3Country = uk.getISO3Country();
        }
        return iSO3Country;
    }

    public static final String getLocaleDefaultLanguage() {
        String language;
        try {
            Locale localeDefault = getLocaleDefault();
            Intrinsics.checkNotNullExpressionValue(localeDefault, "getLocaleDefault()");
            // Returns the language code as stored in the locale, which can be two letters, unlike
            // the ISO3 getters.
            language = localeDefault.getLanguage();
        } catch (Exception e) {
            PrivorioLog.INSTANCE.info("Cannot load language, returning default EN: " + e);
            Locale uk = Locale.UK;
            Intrinsics.checkNotNullExpressionValue(uk, "Locale.UK");
            language = uk.getLanguage();
        }
        return language;
    }
}
