/*
 * Writes a CoronaWidget into an Android Parcel and rebuilds it with a single constructor call.
 * write emits an identity int, then the two slug strings, the twelve longs and the two update
 * strings. read passes its parcel reads straight into the constructor arguments, and Java
 * evaluates those left to right, so each value lands in the position it was written from. All
 * twelve longs are read the same way, so reordering either the write calls or the constructor
 * parameters quietly swaps values between fields.
 */
package com.jalralio.domain.entities;

import android.os.Parcel;
import android.os.Parcelable;

import y.a.ParcelWrapper;
import y.a.a_2;
import y.a.e;

public class CoronaWidget$$Parcelable implements Parcelable, ParcelWrapper<CoronaWidget> {
    public CoronaWidget coronaWidget$$0;

    /**
     * Each top-level unparcel starts with a fresh a_2, so no state carries across separate
     * parcels.
     */
    public static final Creator<CoronaWidget$$Parcelable> CREATOR = new Creator<CoronaWidget$$Parcelable>() {
        public CoronaWidget$$Parcelable createFromParcel(Parcel parcel) {
            return new CoronaWidget$$Parcelable(read(parcel, new a_2()));
        }

        public CoronaWidget$$Parcelable[] newArray(int size) {
            return new CoronaWidget$$Parcelable[size];
        }
    };

    public CoronaWidget$$Parcelable(CoronaWidget coronaWidget) {
        this.coronaWidget$$0 = coronaWidget;
    }

    public CoronaWidget getParcel() {
        return this.coronaWidget$$0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(this.coronaWidget$$0, parcel, flags, new a_2());
    }

    public int describeContents() {
        return 0;
    }

    public static CoronaWidget read(Parcel parcel, a_2 identityMap) {
        int id = parcel.readInt();
        if (identityMap.a(id)) {
            if (!identityMap.c(id)) {
                return (CoronaWidget) identityMap.b(id);
            }
            throw new e("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
        int identity = identityMap.a();
        // Arguments are evaluated left to right: the first readString fills live_blog_slug, the
        // twelfth readLong fills total_deaths_states, and the last readString fills updated_at_f.
        CoronaWidget coronaWidget = new CoronaWidget(parcel.readString(), parcel.readString(), parcel.readLong(), parcel.readLong(), parcel.readLong(), parcel.readLong(), parcel.readLong(), parcel.readLong(), parcel.readLong(), parcel.readLong(), parcel.readLong(), parcel.readLong(), parcel.readLong(), parcel.readLong(), parcel.readString(), parcel.readString());
        identityMap.a(identity, coronaWidget);
        identityMap.a(id, coronaWidget);
        return coronaWidget;
    }

    public static void write(CoronaWidget coronaWidget, Parcel parcel, int i, a_2 identityMap) {
        int identity = identityMap.a(coronaWidget);
        // A result other than -1 means this widget was already written in this pass, so only that
        // int is emitted.
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        identityMap.a.add(coronaWidget);
        // Writes the index of the widget just appended to identityMap.a, size() - 1, for example 0
        // when it is the first object in the pass.
        parcel.writeInt(identityMap.a.size() - 1);
        parcel.writeString(coronaWidget.getLive_blog_slug());
        parcel.writeString(coronaWidget.getLive_blog_complete_slug());
        parcel.writeLong(coronaWidget.getTotal_cases_india());
        parcel.writeLong(coronaWidget.getTotal_cases_india_diff());
        parcel.writeLong(coronaWidget.getTotal_active_india());
        parcel.writeLong(coronaWidget.getTotal_active_india_diff());
        parcel.writeLong(coronaWidget.getTotal_recovered_india());
        parcel.writeLong(coronaWidget.getTotal_recovered_india_diff());
        parcel.writeLong(coronaWidget.getTotal_deaths_india());
        parcel.writeLong(coronaWidget.getTotal_deaths_india_diff());
        parcel.writeLong(coronaWidget.getTotal_cases_states());
        parcel.writeLong(coronaWidget.getTotal_active_states());
        parcel.writeLong(coronaWidget.getTotal_recovered_states());
        parcel.writeLong(coronaWidget.getTotal_deaths_states());
        parcel.writeString(coronaWidget.getUpdated_at());
        parcel.writeString(coronaWidget.getUpdated_at_f());
    }
}
