/*
 * Holds an account's display fields, a type key and a list of entries, and writes them to a Parcel
 * through ParcelWriter. Equality and hashing look only at the type key and at the union that
 * allEntries builds from the constructor's entries and the extraEntries set. Names, notes,
 * nickname and the sequence therefore never affect whether two infos match.
 */
package com.google.android.libraries.navigation.internal.accounts;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.libraries.navigation.internal.parcel.ParcelWriter;
import com.google.android.libraries.navigation.internal.parcel.ParcelableBase;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import androidx.annotation.Nullable;

@Deprecated
public final class AccountInfo extends ParcelableBase implements Parcelable {

  public static final Creator<AccountInfo> CREATOR = new AccountInfoCreator();

  @Nullable
  public final String primaryName;

  @Nullable
  public final String secondaryName;

  @Nullable
  public final String label;

  @Nullable
  public final String displayName;

  @Nullable
  public final Uri imageUri;

  /**
   * Unlike the other fields this one can be reassigned; it plays no part in equals or hashCode.
   */
  @Nullable
  public String nickname;

  public final long sequence;

  /**
   * A key specifying the kind of account that this info represents.
   */
  public final String typeKey;

  /**
   * Entries given at construction.
   */
  final List entries;

  @Nullable
  public final String notes;

  @Nullable
  public final String summary;

  /**
   * Entries kept in addition to {@link #entries}; both are combined by {@link #allEntries()}.
   */
  private final Set extraEntries = new HashSet<>();

  /**
   * The entries list is stored as the given reference. typeKey must be non-null because equals and
   * hashCode call methods on it.
   */
  public AccountInfo(@Nullable String primaryName, @Nullable String secondaryName,
      @Nullable String label, @Nullable String displayName, @Nullable Uri imageUri,
      @Nullable String nickname, long sequence, String typeKey, List entries,
      @Nullable String notes, @Nullable String summary) {
    this.primaryName = primaryName;
    this.secondaryName = secondaryName;
    this.label = label;
    this.displayName = displayName;
    this.imageUri = imageUri;
    this.nickname = nickname;
    this.sequence = sequence;
    this.typeKey = typeKey;
    this.entries = entries;
    this.notes = notes;
    this.summary = summary;
  }

  /**
   * Builds a fresh HashSet on each call, so duplicates collapse, list order is ignored, and
   * callers can change the result without touching this object.
   */
  public final Set allEntries() {
    final Set entries = new HashSet<>(this.entries);
    entries.addAll(extraEntries);
    return entries;
  }

  @Override
  public final boolean equals(@Nullable Object obj) {
    if (obj == null) {
      return false;
    }
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof AccountInfo)) {
      return false;
    }
    AccountInfo other = (AccountInfo) obj;
    return other.typeKey.equals(typeKey) && other.allEntries().equals(allEntries());
  }

  @Override
  public final int hashCode() {
    // Uses the same two parts as equals; for example, a type key hashing to 1 with no entries
    // gives (1 + 527) * 31 + 0 = 16368.
    return (typeKey.hashCode() + 527) * 31 + allEntries().hashCode();
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    // Fields go out with ids 2 through 12 in declaration order, and only the constructor's entries
    // are written, not extraEntries.
    int size = ParcelWriter.beginObject(parcel);
    ParcelWriter.writeString(parcel, 2, primaryName);
    ParcelWriter.writeString(parcel, 3, secondaryName);
    ParcelWriter.writeString(parcel, 4, label);
    ParcelWriter.writeString(parcel, 5, displayName);
    ParcelWriter.writeParcelable(parcel, 6, imageUri, flags);
    ParcelWriter.writeString(parcel, 7, nickname);
    ParcelWriter.writeLong(parcel, 8, sequence);
    ParcelWriter.writeString(parcel, 9, typeKey);
    ParcelWriter.writeList(parcel, 10, this.entries);
    ParcelWriter.writeString(parcel, 11, notes);
    ParcelWriter.writeString(parcel, 12, summary);
    ParcelWriter.finishObject(parcel, size);
  }
}
