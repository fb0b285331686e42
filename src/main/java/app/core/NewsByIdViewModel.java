package app.core;

import androidx.lifecycle.LiveData;

import nav.gov.hu.icon.network.model.news.NewsByIdResponse;

public final class NewsByIdViewModel extends p33 {

    public final ExchangeServices services;

    public final td1<Resource<NewsByIdResponse>> result = new td1<>();

    public NewsByIdViewModel(ExchangeServices services) {
        super();
        xy0.f(services, "services");
        this.services = services;
    }

    public final td1<Resource<NewsByIdResponse>> getResult() {
        return result;
    }

    public final LiveData<Resource<NewsByIdResponse>> loadNewsById(String id) {
        xy0.f(id, "");
        LiveData liveData = services.getNewsById(id);
        getResult().q(liveData, (resource) -> forwardResult(this, (Resource) resource));
        return liveData;
    }

    public static final void forwardResult(NewsByIdViewModel viewModel, Resource input) {
        xy0.f(viewModel, "");
        viewModel.getResult().m(input);
    }
}
