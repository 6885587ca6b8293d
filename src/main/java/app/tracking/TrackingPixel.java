/*
 * Holds one tracking pixel as an event name and a URL. Gson fills it through the exposed fields,
 * and it is read back from a Parcel in the same event-then-URL order that writeToParcel writes.
 */
package app.tracking;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TrackingPixel implements Parcelable {
    @SerializedName("event")
    @Expose
    public String event;

    @SerializedName("url")
    @Expose
    public String url;

    /**
     * Must read in the same order as writeToParcel, or the event and URL would be swapped.
     */
    public TrackingPixel(Parcel in) {
        event = in.readString();
        url = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(event);
        dest.writeString(url);
    }

    public static final Creator<TrackingPixel> CREATOR = new Creator<TrackingPixel>() {
        @Override
        public TrackingPixel createFromParcel(Parcel in) {
            return new TrackingPixel(in);
        }

        @Override
        public TrackingPixel[] newArray(int size) {
            return new TrackingPixel[size];
        }
    };

    /**
     * Compares both fields by value and treats two nulls as equal; a subclass instance never
     * equals this class because the classes must match exactly.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || TrackingPixel.class != o.getClass()) return false;

        TrackingPixel that = (TrackingPixel) o;

        if (event != null ? !event.equals(that.event) : that.event != null) return false;
        return url != null ? url.equals(that.url) : that.url == null;

    }

    @Override
    public int hashCode() {
        // Combines both fields with the factor 31 and counts null as 0, so equal pixels hash
        // alike.
        int result = event != null ? event.hashCode() : 0;
        result = 31 * result + (url != null ? url.hashCode() : 0);
        return result;
    }
}
