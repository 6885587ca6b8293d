package app.common;

import android.content.Context;

/**
 * Creates a new DeviceInfo on each get() call.
 */
public final class DeviceInfoFactory implements s.a.b {
  public final u.a.a_2<Context> contextProvider;

  public DeviceInfoFactory(u.a.a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceInfo get() {
    return new DeviceInfo(contextProvider.get());
  }

}
