// Stand-in for Play services' Api key (play-services-base is not served): names an API a GoogleApiClient adds.
package com.google.android.gms.common.api;

public final class Api<O> {
}
