/*
 * Converts between the cached PrivorioUserDto and the PrivorioUser model in both directions.
 * toPrivorioUser rebuilds a user through PrivorioUser.Builder and parses the stored text pin back
 * to a number. toPrivorioUserDto copies id, name, pin and email into a dto, storing the pin as
 * text. If name or email is null, it sends a warning trace with a Bluetooth source and still
 * builds the dto. Any exception during that conversion is traced, and the method returns null, so
 * callers must handle a null dto.
 */
package com.privorio.sdk.internal.cache.data.entity;

import com.privorio.sdk.model.PrivorioUser;
import com.privorio.sdk.tracking.TrackingKt;
import com.privorio.wallboxutils.analytics.core.Trace;
import com.privorio.wallboxutils.analytics.core.TrackingLevel;
import com.privorio.wallboxutils.analytics.core.TrackingSource;
import com.privorio.wallboxutils.annotations.Chapuza;
import com.privorio.wallboxutils.annotations.ChapuzaLevel;
import com.privorio.wallboxutils.extensions.StringExtensionsKt;

import java.util.HashMap;

import kotlin.collections.MapsKt;
import kotlin.Pair;

/**
 * Conversions between {@link PrivorioUser} and {@link PrivorioUserDto}.
 * */
public final class PrivorioUserDtoKt {
    /**
     * Method to obtain an object with the user information.
     *
     * @param $this$toPrivorioUser returns an object with the information of the user.
     * */
    public static final PrivorioUser toPrivorioUser(PrivorioUserDto $this$toPrivorioUser) {
        // The dto supplies id, name and email; the two other string slots get "" and both boolean
        // flags get false, because the dto holds no such data.
        PrivorioUser.Builder privorioUserBuilder = new PrivorioUser.Builder($this$toPrivorioUser.getId(), $this$toPrivorioUser.getName(), "", $this$toPrivorioUser.getEmail(), "", false, false);
        String pin = $this$toPrivorioUser.getPin();
        // A null pin leaves the builder without a pin; otherwise the text is parsed with
        // toSafeInt, so "1234" becomes 1234.
        PrivorioUser.Builder newBuilder = pin != null ? privorioUserBuilder.withPin(StringExtensionsKt.toSafeInt(pin)) : privorioUserBuilder;
        return newBuilder.build();
    }

    @Chapuza(
            level = ChapuzaLevel.BIG_BALLS_ÑAPA,
            message = "We found that the param \"name\" is null (crashlytics) but we think that is impossible"
    )
    public static final PrivorioUserDto toPrivorioUserDto(PrivorioUser $this$toPrivorioUserDto) {
        PrivorioUserDto dto;

        // Exceptions from any step below, including the tracking call, fall to the catch instead
        // of reaching the caller.
        try {
            // A null name or email does not stop the conversion; it only adds a trace, and the
            // nulls are carried into the dto.
            if ($this$toPrivorioUserDto.getName() == null ||
              $this$toPrivorioUserDto.getEmail() == null) {

               TrackingLevel.Warning warning = TrackingLevel.Warning.INSTANCE;
               TrackingSource.Bluetooth bluetooth = TrackingSource.Bluetooth.INSTANCE;
               // Each value is a string: the user id, and "true" or "false" for whether each field
               // was null.
               HashMap params = MapsKt.hashMapOf(
                  new Pair[]{
                     new Pair<>(
                        "id",
                        String.valueOf($this$toPrivorioUserDto.getId())
                     ),
                     new Pair<>(
                        "name is null",
                        String.valueOf($this$toPrivorioUserDto.getName() == null)
                     ),
                     new Pair<>(
                        "pin is null",
                        String.valueOf(false)
                     ),
                     new Pair<>(
                        "email is null",
                        String.valueOf($this$toPrivorioUserDto.getEmail() == null)
                     )
                  }
               );
               TrackingKt.track(
                  new Trace.InternalData(
                     "PrivorioUser has null params",
                     warning,
                     bluetooth,
                     null,
                     params
                  )
               );
            }

            // The pin is stored as text, and toPrivorioUser parses it back with toSafeInt.
            dto = new PrivorioUserDto(
               $this$toPrivorioUserDto.getId(),
               $this$toPrivorioUserDto.getName(),
               String.valueOf($this$toPrivorioUserDto.getPin()),
               $this$toPrivorioUserDto.getEmail()
            );
        } catch (Exception e) {
            TrackingLevel.Warning warning = TrackingLevel.Warning.INSTANCE;
            TrackingSource.Bluetooth bluetooth = TrackingSource.Bluetooth.INSTANCE;
            TrackingKt.track(
               new Trace.InternalData(
                  "PrivorioUser has a problem",
                  warning,
                  bluetooth, e,
                  null
               )
            );
            // The second trace carries the exception itself and no parameter map.
            dto = null;
        }
        return dto;
    }
}
