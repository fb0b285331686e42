/*
 * Serves news-article lookups to the UI. loadNewsById gets a LiveData from ExchangeServices and
 * attaches it as a source of the shared result mediator, and forwardResult posts each emission to
 * result's observers.
 */
package app.core;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LiveData;
import javax.inject.Inject;

import nav.gov.hu.icon.network.model.news.NewsByIdResponse;

public final class NewsByIdViewModel extends ViewModel {

    public final ExchangeServices services;

    /**
     * Gathers results from every loadNewsById call; no source is ever removed, so emissions for
     * earlier ids keep arriving here too.
     */
    public final MediatorLiveData<Resource<NewsByIdResponse>> result = new MediatorLiveData<>();

    @Inject
    public NewsByIdViewModel(ExchangeServices services) {
        super();
        Intrinsics.checkNotNullParameter(services, "services");
        this.services = services;
    }

    public final MediatorLiveData<Resource<NewsByIdResponse>> getResult() {
        return result;
    }

    public final LiveData<Resource<NewsByIdResponse>> loadNewsById(String id) {
        Intrinsics.checkNotNullParameter(id, "");
        LiveData liveData = services.getNewsById(id);
        // Emissions are forwarded only while result has an active observer, because
        // MediatorLiveData observes its sources only then.
        getResult().addSource(liveData, (resource) -> forwardResult(this, (Resource) resource));
        return liveData;
    }

    public static final void forwardResult(NewsByIdViewModel viewModel, Resource input) {
        Intrinsics.checkNotNullParameter(viewModel, "");
        // postValue can be called off the main thread; if several values arrive before dispatch,
        // observers see only the last.
        viewModel.getResult().postValue(input);
    }
}
