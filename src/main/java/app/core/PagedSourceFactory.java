package app.core;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;

import java.util.List;

/**
 * Makes the paging source of the current request for PagedResource and publishes each new one, so
 * the resource can follow the responses it loads.
 */
public final class PagedSourceFactory<RowItemType, RequestType, ResponseType> extends DataSource.Factory<Integer, RowItemType> {
    private RequestType request;
    private final TernaryFunction<? super RequestType, ? super Integer, ? super Integer, ? extends RequestType> paginationMapper;
    private final UnaryFunction<? super RequestType, ? extends LiveData<Resource<ResponseType>>> serviceFunction;
    private final UnaryFunction<? super ResponseType, ? extends List<? extends RowItemType>> itemExtractor;
    private final MutableLiveData<LiveDataPagingSource<RowItemType, RequestType, ResponseType>> sourceLiveData = new MutableLiveData<>();

    public PagedSourceFactory(RequestType request,
            TernaryFunction<? super RequestType, ? super Integer, ? super Integer, ? extends RequestType> paginationMapper,
            UnaryFunction<? super RequestType, ? extends LiveData<Resource<ResponseType>>> serviceFunction,
            UnaryFunction<? super ResponseType, ? extends List<? extends RowItemType>> itemExtractor) {
        this.request = request;
        this.paginationMapper = paginationMapper;
        this.serviceFunction = serviceFunction;
        this.itemExtractor = itemExtractor;
    }

    public void setRequest(RequestType request) {
        this.request = request;
    }

    public LiveData<LiveDataPagingSource<RowItemType, RequestType, ResponseType>> getSourceLiveData() {
        return sourceLiveData;
    }

    @Override
    public DataSource<Integer, RowItemType> create() {
        LiveDataPagingSource<RowItemType, RequestType, ResponseType> source =
                new LiveDataPagingSource<>(request, paginationMapper, serviceFunction, itemExtractor);
        sourceLiveData.postValue(source);
        return source;
    }
}
