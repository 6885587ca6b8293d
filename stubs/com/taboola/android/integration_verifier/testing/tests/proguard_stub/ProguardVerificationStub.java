// Stand-in for the Taboola SDK's ProguardVerificationStub (com.taboola:android-sdk 2.3.6 is not served): an empty class
// that keeps its name when the SDK's Proguard rules are applied (ProguardTest checks its simple name).
package com.taboola.android.integration_verifier.testing.tests.proguard_stub;

public class ProguardVerificationStub {
}
