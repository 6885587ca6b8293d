package com.jalralio.domain.entities;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;
import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;

/**
 * After the wire id the layout is fixed: 2 strings, 14 longs, then 2 strings. Write and read must
 * change together.
 */
public class CoronaWidget$$Parcelable implements Parcelable, ParcelWrapper<CoronaWidget> {
    public CoronaWidget coronaWidget$$0;

    public static final Creator<CoronaWidget$$Parcelable> CREATOR = new Creator<CoronaWidget$$Parcelable>() {
        public CoronaWidget$$Parcelable createFromParcel(Parcel parcel) {
            return new CoronaWidget$$Parcelable(read(parcel, new IdentityCollection()));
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
        write(this.coronaWidget$$0, parcel, flags, new IdentityCollection());
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The first int is the wire id. For an id already seen, the instance stored for it is returned
     * and no fields are read. A flagged id stops with the instance-loop error.
     */
    public static CoronaWidget read(Parcel parcel, IdentityCollection identityMap) {
        int id = parcel.readInt();
        if (identityMap.containsKey(id)) {
            if (!identityMap.isReserved(id)) {
                return (CoronaWidget) identityMap.get(id);
            }
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
        int identity = identityMap.reserve();
        // Java evaluates arguments left to right, so the 18 reads run in constructor parameter
        // order, which has to match write order exactly.
        CoronaWidget coronaWidget = new CoronaWidget(parcel.readString(), parcel.readString(), parcel.readLong(), parcel.readLong(), parcel.readLong(), parcel.readLong(), parcel.readLong(), parcel.readLong(), parcel.readLong(), parcel.readLong(), parcel.readLong(), parcel.readLong(), parcel.readLong(), parcel.readLong(), parcel.readString(), parcel.readString());
        // Registered only after every field is read, because the object cannot exist before its
        // constructor arguments do.
        identityMap.put(identity, coronaWidget);
        identityMap.put(id, coronaWidget);
        return coronaWidget;
    }

    /**
     * An object written before writes only its earlier id. A new object is appended, and its id is
     * its index, e.g. 0 for the first in a fresh map.
     */
    public static void write(CoronaWidget coronaWidget, Parcel parcel, int i, IdentityCollection identityMap) {
        int identity = identityMap.getKey(coronaWidget);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(identityMap.put(coronaWidget));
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
