// Stand-in for the IMA SDK (com.google.ads.interactivemedia.v3), which Maven Central does not serve.
package com.google.ads.interactivemedia.v3.api;

public class ImaSdkSettings {
}
