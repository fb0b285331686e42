/*
 * Provider that delegates each get call to the network module's createLoggingInterceptor through
 * provideService, passing the result through checkProvided.
 */
package app.core;

public final class ServiceProviderFactory implements ValueProvider<LoggingInterceptor> {
  public final NetworkModule2 module;

  public ServiceProviderFactory(NetworkModule2 module) {
    this.module = module;
  }

  @Override
  public LoggingInterceptor get() {
    return provideService(module);
  }

  public static ServiceProviderFactory create(NetworkModule2 module) {
    return new ServiceProviderFactory(module);
  }

  public static LoggingInterceptor provideService(NetworkModule2 instance) {
    return ServiceFactoryUtil.checkProvided(instance.createLoggingInterceptor());
  }
}
