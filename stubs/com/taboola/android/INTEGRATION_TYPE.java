// Stand-in/glue for the Taboola SDK public classes (com.taboola:android-sdk 2.3.6 is not served); only the members
// the SDK internals in app/* call.
package com.taboola.android;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** The integration type ints: 1 widget, 2 JS, 3 native API, -1 unknown. */
@Retention(RetentionPolicy.SOURCE)
public @interface INTEGRATION_TYPE {
}
