/* Stand-in for Play services' SafeParcelWriter: a header (id, then the length of what follows), then id-tagged fields. */
package app.emoji;

import android.os.Parcel;

public final class ParcelWriter {
    /** Writes the header id and a length to fill in later; returns where the fields start. */
    public static int beginHeader(Parcel parcel, int id) {
        parcel.writeInt(id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /** A null value is left out. */
    public static void writeString(Parcel parcel, int id, String value) {
        if (value == null) return;
        parcel.writeInt(id);
        parcel.writeString(value);
    }

    /** Fills in the length of the fields written since beginHeader. */
    public static void finishHeader(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }
}
