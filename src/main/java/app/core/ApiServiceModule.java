package app.core;

public final class ApiServiceModule {
    /**
     * Both services come from the same RestClient. Each create result is null-checked before the
     * cast.
     */
    public final ApiServices provideOszService(RestClient retrofit) {
        NullChecks.checkParameter(retrofit, "retrofit");
        Object oszService = retrofit.create(ApiServices.class);
        NullChecks.checkExpressionValue(oszService, "retrofit.create(OszService::class.java)");
        return (ApiServices) oszService;
    }

    public final DataExchangeService provideOsaService(RestClient retrofit) {
        NullChecks.checkParameter(retrofit, "retrofit");
        Object osaService = retrofit.create(DataExchangeService.class);
        NullChecks.checkExpressionValue(osaService, "retrofit.create(OsaServices::class.java)");
        return (DataExchangeService) osaService;
    }
}
