/*
 * Provides three singletons to the app graph, each built once per AppComponent because of
 * @Singleton. The user repository wraps the graph's InvoiceApiService, and the auth repository
 * builds its own push client by hand.
 */
package app.core;

import dagger.Module;
import dagger.Provides;
import javax.inject.Singleton;
import nav.gov.hu.icon.IconApplication;

/** What the app's repositories are made of, over the backend services of NetworkModule and ApiServiceModule. */
@Module(includes = {NetworkModule.class, ApiServiceModule.class, ViewModelsModule.class})
public final class AppModule {

    @Provides
    @Singleton
    public final UserRepository provideUserRepository(InvoiceApiService services) {
        return new AuthRepository2(services);
    }

    @Provides
    @Singleton
    public final ShareManager provideShareManager(IconApplication application) {
        return new ShareManager(application);
    }

    @Provides
    @Singleton
    public final AuthRepository provideAuthRepository(IconApplication application) {
        NetworkModule2 network = new NetworkModule2();
        // The push API sits on a client built here from a logging and a header interceptor, apart
        // from the clients NetworkModule provides.
        AuthApi api = network.createPushService(network.createHttpClient(network.createLoggingInterceptor(), network.createHeaderInterceptor()));
        return new AuthRepositoryImpl(new PrefsLocalStorage(application), api, new UserDataMapper(), new OtpListBuilder());
    }
}
