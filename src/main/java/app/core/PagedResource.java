package app.core;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import java.util.List;

/**
 * View model that turns each request into a paged list and a stream of responses. Both are exposed
 * through mediators, so observers stay attached when the sources are swapped.
 */
public class PagedResource<RowItemType, RequestType, ResponseType> extends ViewModel {
    public final MediatorLiveData<Resource<ResponseType>> responseSource = new MediatorLiveData<>();
    public final MediatorLiveData<PagedList<RowItemType>> pagedListSource =
            new MediatorLiveData<>();
    public final MutableLiveData<RequestType> requestSource = new MutableLiveData<>();

    public final PagedSourceFactory<RowItemType, RequestType, ResponseType>
            pageRepository;

    public LiveData<PagedList<RowItemType>> pagedLiveData;
    public LiveData<Resource<ResponseType>> resultLiveData;
    public final PagedList.Config pagedListConfig;

    static {
        new Companion(null);
    }

    public static final class Companion {
        public Companion() {}

        public Companion(EmptyMarker3 marker) {
            this();
        }
    }

    /**
     * Bit 8 in the mask means the config was omitted. It is then replaced by 20-item pages with no
     * placeholders. For example, mask 8 discards the passed config, while mask 0 keeps it.
     */
    private static PagedList.Config defaultPagedListConfig(PagedList.Config pagedListConfig, int mask) {
        if ((mask & 8) != 0) {
            pagedListConfig =
                    new PagedList.Config.Builder().setEnablePlaceholders(false).setInitialLoadSizeHint(20).setPageSize(20).build();

        }
        return pagedListConfig;
    }

    public PagedResource(
            TernaryFunction<? super RequestType, ? super Integer, ? super Integer, ?extends RequestType> requestPaginationMapper,
            UnaryFunction<? super RequestType, ? extends LiveData<Resource<ResponseType>>> serviceFunction,
            UnaryFunction<? super ResponseType, ? extends List<? extends RowItemType>> responseListItemExtractor,
            PagedList.Config pagedListConfig) {
        super();

        this.pagedListConfig = pagedListConfig;
        // The repository starts with no request. attachSources sets one before any loading.
        this.pageRepository =
                new PagedSourceFactory<>(
                        null, requestPaginationMapper, serviceFunction, responseListItemExtractor);

    }

    public PagedResource(
            TernaryFunction<? super RequestType, ? super Integer, ? super Integer, ? extends RequestType> requestPaginationMapper,
            UnaryFunction<? super RequestType, ? extends LiveData<Resource<ResponseType>>> serviceFunction,
            UnaryFunction<? super ResponseType, ? extends List<? extends RowItemType>> responseListItemExtractor,
            PagedList.Config pagedListConfig, int mask, EmptyMarker3 marker) {
        this(requestPaginationMapper, serviceFunction, responseListItemExtractor, defaultPagedListConfig(pagedListConfig, mask));
    }

    /**
     * Retrieves the response source
     *
     * @return MediatorLiveData collecting the responses
     */
    public final MediatorLiveData<Resource<ResponseType>> getResponseSource() {
        return this.responseSource;
    }
    /**
     * Retrieves the paged list source
     *
     * @return MediatorLiveData collecting the paged lists
     */
    public final MediatorLiveData<PagedList<RowItemType>> getPagedListSource() {
        return this.pagedListSource;
    }
    /**
     * Retrieves the MutableLiveData managing the current {@link RequestType} source
     *
     * @return MutableLiveData containing the current {@link RequestType}
     */
    public final MutableLiveData<RequestType> getRequestSource() {
        return this.requestSource;
    }

    /** Refreshes the current service page */
    public final void refreshRequest() {
        requestSource.setValue(requestSource.getValue());
    }
    /**
     * Detaches the previous sources and attaches new response and paged list sources built for
     * the current request.
     */
    public final void attachSources() {

        // Old sources are removed before new ones are added, so a mediator never forwards results
        // from two requests at once.
        if (this.pagedLiveData != null){
        getPagedListSource()
                .removeSource(pagedLiveData);

            }
        if (this.resultLiveData != null){
        getResponseSource()
                .removeSource(resultLiveData);

            }
        RequestType request = requestSource.getValue();
        // Calling this before any request has been set fails here.
        Intrinsics.checkNotNull(request);
        pageRepository.setRequest(request);

        // Responses follow whichever paging source the repository currently produces.
        this.resultLiveData =
                Transformations.switchMap(pageRepository.getSourceLiveData(), PagedResource::extractData);
        this.pagedLiveData =
                new LivePagedListBuilder<>(pageRepository, pagedListConfig)
                        .setFetchExecutor(new FetchExecutor())
                        .build();
            if (this.pagedLiveData != null){
                getPagedListSource()
                .addSource(pagedLiveData, (event) -> postPagedList(this, (event)) );
            }
        if (this.resultLiveData != null){
            getResponseSource()
                .addSource(resultLiveData, (resource) -> postResponse(this, (resource)) );

            }
    }
    public final void setRequest(RequestType requestType) {
        this.requestSource.postValue(requestType);
    }

    public static final LiveData extractData(LiveDataPagingSource source) {
        return source.getResponseLiveData();
    }

    public static final void postPagedList(
            PagedResource pagedResource, PagedList event) {

        pagedResource.getPagedListSource().postValue(event);
            }

    public static final void postResponse(PagedResource pagedResource, Resource resource) {
        pagedResource.getResponseSource().postValue(resource);
            }
}
