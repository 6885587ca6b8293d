// Stand-in/glue for the Taboola SDK public classes (com.taboola:android-sdk 2.3.6 is not served); only the members
// the SDK internals in app/* call.
package com.taboola.android;

/** One of the SDK's integration types (widget, JS, native API), as TaboolaImpl.getComponent hands them out. */
public interface TaboolaInterfaceComponent {
}
