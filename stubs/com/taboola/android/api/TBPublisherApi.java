// Stand-in/glue for the Taboola SDK public classes (com.taboola:android-sdk 2.3.6 is not served); only the members
// the SDK internals in app/* call.
package com.taboola.android.api;

/** The publisher's native-API settings that decide which raw fields of a recommendation reach its extra data. */
public interface TBPublisherApi {
    boolean isEnabledFullRawDataResponse();

    boolean isEnabledRawDataResponse();

    boolean isOverrideImageLoad();
}
