/*
 * Dagger factory that builds a new DeviceInfo on every get() call, taking the Context from the
 * injected provider at that moment.
 */
package app.common;

import dagger.internal.Factory;

import javax.inject.Provider;

import android.content.Context;

public final class DeviceInfoFactory implements Factory {
  public final Provider<Context> contextProvider;

  public DeviceInfoFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceInfo get() {
    return new DeviceInfo(contextProvider.get());
  }

}
