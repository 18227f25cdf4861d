/*
 * Reads and writes versioned fields on an Android Parcel. Each written field is framed by an int
 * size and an int field id. setOutputField writes a zero placeholder and the id, and closeField
 * later patches in the real size. readField walks those headers to find a field and leaves the
 * parcel positioned at its content. createSubParcel opens a nested view over the same parcel that
 * shares the caches.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.versionedparcelable.VersionedParcel;

import java.lang.reflect.Method;

public class ParcelVersionedParcel extends VersionedParcel {

    /**
     * Maps a field id to the parcel position of that field's size placeholder.
     */
    public final SparseIntArray fieldOffsets = new SparseIntArray();
    public final Parcel parcel;
    public final int startOffset;
    public final int endOffset;
    public final String prefix;
    /**
     * Position of the next field header that readField will read.
     */
    public int currentOffset;
    public int openFieldId = -1;
    public int currentFieldId = -1;

    public ParcelVersionedParcel(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ArrayMap<String, Method>(),
                new ArrayMap<String, Method>(), new ArrayMap<String, Class>());
    }

    public ParcelVersionedParcel(Parcel p, int offset, int end, String prefix,
                                  ArrayMap<String, Method> readCache,
                                  ArrayMap<String, Method> writeCache,
                                  ArrayMap<String, Class> parcelizerCache) {
        super(readCache, writeCache, parcelizerCache);
        this.parcel = p;
        this.startOffset = offset;
        this.endOffset = end;
        this.currentOffset = offset;
        this.prefix = prefix;
    }

    @Override
    public VersionedParcel createSubParcel() {
        // The nested range starts at the current data position. It ends at the current field's end
        // once readField has advanced, or at this parcel's end if nothing has been read. The
        // prefix grows by two spaces per nesting level.
        return new ParcelVersionedParcel(parcel, parcel.dataPosition(),
                currentOffset == startOffset ? endOffset : currentOffset,
                prefix + "  ", mReadCache, mWriteCache, mParcelizerCache);
    }

    @Override
    public void writeByteArray(byte[] b) {
        if (b != null) {
            parcel.writeInt(b.length);
            parcel.writeByteArray(b);
        } else {
            // -1 stands for null, which readByteArray turns back into null.
            parcel.writeInt(-1);
        }
    }

    @Override
    public void writeCharSequence(CharSequence charSequence) {
        TextUtils.writeToParcel(charSequence, parcel, 0);
    }

    @Override
    public void writeInt(int value) {
        parcel.writeInt(value);
    }

    @Override
    public void writeParcelable(Parcelable p) {
        parcel.writeParcelable(p, 0);
    }

    @Override
    public void writeString(String s) {
        parcel.writeString(s);
    }

    @Override
    public void closeField() {
        if (openFieldId >= 0) {
            int i = fieldOffsets.get(openFieldId);
            int pos = parcel.dataPosition();
            // Example: a field opened at 100, with data now at 120, gets 20 written at 100, a size
            // that counts its own size and id ints. The position is then restored so writing
            // continues where it stopped.
            parcel.setDataPosition(i);
            parcel.writeInt(pos - i);
            parcel.setDataPosition(pos);
        }
    }

    @Override
    public boolean readBoolean() {
        return parcel.readInt() != 0;
    }

    @Override
    public byte[] readByteArray() {
        int size = parcel.readInt();
        if (size < 0) {
            return null;
        } else {
            byte[] bytes = new byte[size];
            parcel.readByteArray(bytes);
            return bytes;
        }
    }

    @Override
    public CharSequence readCharSequence() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
    }

    @Override
    public boolean readField(int fieldId) {
        while (currentOffset < endOffset) {
            if (currentFieldId == fieldId) {
                return true;
            } else if (String.valueOf(currentFieldId).compareTo(String.valueOf(fieldId)) > 0) {
                return false;
            } else {
                // Reads the next header, which leaves the parcel at that field's content, and
                // moves currentOffset past the whole field by its size.
                parcel.setDataPosition(currentOffset);
                int size = parcel.readInt();
                currentFieldId = parcel.readInt();
                currentOffset += size;
            }
        }
        return currentFieldId == fieldId;
    }

    @Override
    public int readInt() {
        return parcel.readInt();
    }

    @Override
    public <T extends Parcelable> T readParcelable() {
        return parcel.readParcelable(getClass().getClassLoader());
    }

    @Override
    public String readString() {
        return parcel.readString();
    }

    @Override
    public void setOutputField(int fieldId) {
        closeField();
        openFieldId = fieldId;
        fieldOffsets.put(fieldId, parcel.dataPosition());
        writeInt(0);
        writeInt(fieldId);
    }

    @Override
    public void writeBoolean(boolean val) {
        parcel.writeInt(val ? 1 : 0);
    }

}
