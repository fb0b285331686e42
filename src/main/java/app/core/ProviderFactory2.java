/*
 * Factory that makes a new PartnerListViewModel on each get call and fetches a PartnerApi from the
 * provider each time. The static create and provideInstance methods build the factory or the model
 * without an instance.
 */
package app.core;

public final class ProviderFactory2 implements Factory< PartnerListViewModel > {

    public final ApiProvider<PartnerApi> provider;

    public ProviderFactory2( final ApiProvider<PartnerApi> provider ) { this.provider = provider; }

    @Override
    public PartnerListViewModel get() { return provideInstance( provider.get() ); }

    public static PartnerListViewModel provideInstance( PartnerApi api ) {

        return new PartnerListViewModel( api );
    }

    public static ProviderFactory2 create( final ApiProvider<PartnerApi> provider ) {

        return new ProviderFactory2( provider );
    }

}
