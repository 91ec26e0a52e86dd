/* Stand-in for Play services' generated Parcelable creators (merged by kind): kind 4 reads data.parcel.ParcelableStrings back as app.emoji.ParcelWriter wrote it. */
package common;

import android.os.Parcel;
import android.os.Parcelable;

import data.parcel.ParcelableStrings;

public final class ParcelCreator implements Parcelable.Creator {
    public ParcelCreator(int kind) {
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        parcel.readInt();
        int length = parcel.readInt();
        int end = parcel.dataPosition() + length;
        String[] fields = new String[3];
        while (parcel.dataPosition() < end) {
            int id = parcel.readInt();
            fields[id - 1] = parcel.readString();
        }
        return new ParcelableStrings(fields[0], fields[1], fields[2]);
    }

    @Override
    public Object[] newArray(int size) {
        return new ParcelableStrings[size];
    }
}
