/*
 * Dagger module that builds the two REST service interfaces, ExchangeServices and
 * InvoiceApiService, from the injected Retrofit, with @Singleton keeping one instance of each per
 * component.
 */
package app.core;

import dagger.Module;
import dagger.Provides;
import javax.inject.Singleton;
import retrofit2.Retrofit;

import kotlin.jvm.internal.Intrinsics;

@Module
public final class ApiServiceModule {
    /**
     * Both services come from the same Retrofit. Each create result is null-checked before the
     * cast.
     */
    @Provides
    @Singleton
    public final ExchangeServices provideOszService(Retrofit retrofit) {
        // A null Retrofit fails here with an exception naming the parameter, before any service
        // proxy is created.
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        Object oszService = retrofit.create(ExchangeServices.class);
        // The message text is only used if create returns null, and the cast below then needs no
        // further check.
        Intrinsics.checkNotNullExpressionValue(oszService, "retrofit.create(OszService::class.java)");
        return (ExchangeServices) oszService;
    }

    @Provides
    @Singleton
    public final InvoiceApiService provideOsaService(Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        Object osaService = retrofit.create(InvoiceApiService.class);
        Intrinsics.checkNotNullExpressionValue(osaService, "retrofit.create(OsaServices::class.java)");
        return (InvoiceApiService) osaService;
    }
}
