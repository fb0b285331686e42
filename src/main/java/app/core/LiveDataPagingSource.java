package app.core;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.paging.PageKeyedDataSource;

import java.util.List;

public final class LiveDataPagingSource<RowItemType, RequestType, ResponseType> extends PageKeyedDataSource<Integer, RowItemType> {
    public final UnaryFunction<ResponseType, List<RowItemType>> itemExtractor;
    public final TernaryFunction<RequestType, Integer, Integer, RequestType> paginationMapper;
    public final RequestType request;
    public final MutableLiveData<Resource<ResponseType>> responseLiveData = new MutableLiveData<>();
    public final UnaryFunction<RequestType, LiveData<Resource<ResponseType>>> serviceFunction;

    static {
        new Companion(null);
    }

    private static final class LoadAfterObserver<RowItemType, RequestType, ResponseType> extends Lambda implements UnaryFunction {
        final LoadCallback<Integer, RowItemType> $callback;
        final LoadParams<Integer> $params;
        final LiveDataPagingSource<RowItemType, RequestType, ResponseType> this$0;

        LoadAfterObserver(LoadParams<Integer> params, LoadCallback<Integer, RowItemType> callback, LiveDataPagingSource<RowItemType, RequestType, ResponseType> liveDataPagingSource) {
            super(1);
            this.$params = params;
            this.$callback = callback;
            this.this$0 = liveDataPagingSource;
        }

        public final void onResponse(Resource<ResponseType> resource) {
            Intrinsics.checkNotNullParameter(resource, "");
            this.this$0.getResponseLiveData().setValue(resource);
            Log.d("PagingDataSourceTag", "LOAD AFTER" + resource.getState());
            switch (resource.getState()) {
                case SUCCESS:
                    ResponseType data = resource.getData();
                    if (data != null) {
                        List items = (List) LiveDataPagingSource.access$getItemExtractor(this.this$0).invoke(data);
                        if (items != null) {
                            // The next page key follows the one just loaded
                            this.$callback.onResult(items, Integer.valueOf(this.$params.key.intValue() + 1));
                            return;
                        }
                        return;
                    }
                    return;
                default:
                    return;
            }
        }

        public Object invoke(Object obj) {
            onResponse((Resource) obj);
            return UnitObject.instance;
        }
    }

    private static final class LoadInitialObserver<RowItemType, RequestType, ResponseType> extends Lambda implements UnaryFunction {
        final LoadInitialCallback<Integer, RowItemType> $callback;
        final LiveDataPagingSource<RowItemType, RequestType, ResponseType> this$0;

        LoadInitialObserver(LoadInitialCallback<Integer, RowItemType> callback, LiveDataPagingSource<RowItemType, RequestType, ResponseType> liveDataPagingSource) {
            super(1);
            this.$callback = callback;
            this.this$0 = liveDataPagingSource;
        }

        public final void onResponse(Resource<ResponseType> resource) {
            Intrinsics.checkNotNullParameter(resource, "");
            this.this$0.getResponseLiveData().setValue(resource);
            Log.d("PagingDataSourceTag", "LOAD INITIAL" + resource.getState());
            switch (resource.getState()) {
                case SUCCESS:
                    ResponseType data = resource.getData();
                    if (data != null) {
                        List items = (List) LiveDataPagingSource.access$getItemExtractor(this.this$0).invoke(data);
                        if (items != null) {
                            this.$callback.onResult(items, null, 2);
                            return;
                        }
                        return;
                    }
                    return;
                default:
                    return;
            }
        }

        public Object invoke(Object obj) {
            onResponse((Resource) obj);
            return UnitObject.instance;
        }
    }

    public LiveDataPagingSource(RequestType request, TernaryFunction<? super RequestType, ? super Integer, ? super Integer, ? extends RequestType> requestPaginationMapper, UnaryFunction<? super RequestType, ? extends LiveData<Resource<ResponseType>>> serviceFunction, UnaryFunction<? super ResponseType, ? extends List<? extends RowItemType>> responseListItemExtractor) {
        Intrinsics.checkNotNullParameter(requestPaginationMapper, "requestPaginationMapper");
        Intrinsics.checkNotNullParameter(serviceFunction, "serviceFunction");
        Intrinsics.checkNotNullParameter(responseListItemExtractor, "responseListItemExtractor");
        this.request = request;
        this.paginationMapper = (TernaryFunction<RequestType, Integer, Integer, RequestType>) requestPaginationMapper;
        this.serviceFunction = (UnaryFunction<RequestType, LiveData<Resource<ResponseType>>>) (UnaryFunction) serviceFunction;
        this.itemExtractor = (UnaryFunction<ResponseType, List<RowItemType>>) (UnaryFunction) responseListItemExtractor;
    }

    public static final UnaryFunction access$getItemExtractor(LiveDataPagingSource liveDataPagingSource) {
        return liveDataPagingSource.itemExtractor;
    }

    public final MutableLiveData<Resource<ResponseType>> getResponseLiveData() {
        return this.responseLiveData;
    }

    @Override
    public void loadAfter(LoadParams<Integer> params, LoadCallback<Integer, RowItemType> callback) {
        Intrinsics.checkNotNullParameter(params, "params");
        Intrinsics.checkNotNullParameter(callback, "callback");
        Integer key = params.key;
        Intrinsics.checkNotNullExpressionValue(key, "params.key");
        observe((LiveData) this.serviceFunction.invoke(this.paginationMapper.invoke(this.request, key, Integer.valueOf(params.requestedLoadSize))), new LoadAfterObserver<>(params, callback, this));
    }

    @Override
    public void loadBefore(LoadParams<Integer> params, LoadCallback<Integer, RowItemType> callback) {
        Intrinsics.checkNotNullParameter(params, "params");
        Intrinsics.checkNotNullParameter(callback, "callback");
    }

    @Override
    public void loadInitial(LoadInitialParams<Integer> params, LoadInitialCallback<Integer, RowItemType> callback) {
        Intrinsics.checkNotNullParameter(params, "params");
        Intrinsics.checkNotNullParameter(callback, "callback");
        observe(this.serviceFunction.invoke(this.paginationMapper.invoke(this.request, 1, params.requestedLoadSize)), new LoadInitialObserver<>(callback, this));
    }

    /** Hands the call's answers to the observer until one of them is no longer LOADING. */
    private static <T> void observe(LiveData<Resource<T>> liveData, UnaryFunction<Resource<T>, ?> observer) {
        liveData.observeForever(new Observer<Resource<T>>() {
            @Override
            public void onChanged(Resource<T> resource) {
                if (resource.getState() != ResourceStatus.LOADING) liveData.removeObserver(this);
                observer.invoke(resource);
            }
        });
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(EmptyMarker3 emptyMarker3) {
            this();
        }
    }
}
