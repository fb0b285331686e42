/*
 * Factory whose get() calls provideService every time; that takes the module's provideDispatcher
 * result and passes it through ServiceFactoryUtil.checkProvided, caching nothing.
 */
package app.core;

public final class ServiceFactory3 implements ModuleFactory<ApiService> {
  public final NetworkModule module;

  public ServiceFactory3(NetworkModule module) {
    this.module = module;
  }

  @Override
  public ApiService get() {
    return provideService(module);
  }

  public static ServiceFactory3 create(NetworkModule module) {
    return new ServiceFactory3(module);
  }

  public static ApiService provideService(NetworkModule instance) {
    return ServiceFactoryUtil.checkProvided(instance.provideDispatcher());
  }
}
