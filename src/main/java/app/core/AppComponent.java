package app.core;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjector;
import dagger.android.support.AndroidSupportInjectionModule;
import javax.inject.Singleton;
import nav.gov.hu.icon.IconApplication;

/** The app's object graph: IconApplication builds it and every activity, screen and service is injected from it. */
@Singleton
@Component(modules = {AndroidSupportInjectionModule.class, AppModule.class, InjectorsModule.class})
public interface AppComponent extends AndroidInjector<IconApplication> {

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder inject(IconApplication application);

        AppComponent build();
    }
}
