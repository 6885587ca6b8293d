/*
 * Supplies device identity strings copied into sign-up and analytics requests.
 */
package app.support;

public interface DeviceInfo {

  String getIdentifier();

  String getDeviceType();

  String getOsVersion();

  String getMake();

  String getModel();
}
