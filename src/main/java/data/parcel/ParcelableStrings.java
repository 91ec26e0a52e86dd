/*
 * Holds three strings and writes them into a Parcel as fields 1, 2 and 3, framed by a header that
 * ParcelWriter begins and finishes. CREATOR is the static factory Android looks up to rebuild
 * instances.
 */
package data.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.emoji.ParcelWriter;

import common.ParcelCreator;

import parcelable.BaseParcelable;

public final class ParcelableStrings extends BaseParcelable {
    public static final Parcelable.Creator<ParcelableStrings> CREATOR = new ParcelCreator(4);
    public final String first;
    public final String second;
    public final String third;

    public ParcelableStrings(String first, String second, String third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // The value returned here must be handed to finishHeader once all three fields are
        // written.
        int header = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, this.first);
        ParcelWriter.writeString(parcel, 2, this.second);
        ParcelWriter.writeString(parcel, 3, this.third);
        ParcelWriter.finishHeader(parcel, header);
    }
}
