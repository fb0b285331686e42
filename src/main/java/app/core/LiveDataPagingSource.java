package app.core;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import android.util.Log;

import androidx.lifecycle.LiveData;

import java.util.List;

public final class LiveDataPagingSource<RowItemType, RequestType, ResponseType> extends qv1<Integer, RowItemType> {
    public final UnaryFunction<ResponseType, List<RowItemType>> itemExtractor;
    public final TernaryFunction<RequestType, Integer, Integer, RequestType> paginationMapper;
    public final RequestType request;
    public final LiveValue<Resource<ResponseType>> responseLiveData = new LiveValue<>();
    public final UnaryFunction<RequestType, LiveData<Resource<ResponseType>>> serviceFunction;

    static {
        new Companion(null);
    }

    private static final class LoadAfterObserver<RowItemType, RequestType, ResponseType> extends Lambda implements UnaryFunction {
        final qv1.a<Integer, RowItemType> $callback;
        final qv1.f<Integer> $params;
        final LiveDataPagingSource<RowItemType, RequestType, ResponseType> this$0;

        LoadAfterObserver(qv1.f<Integer> params, qv1.a<Integer, RowItemType> callback, LiveDataPagingSource<RowItemType, RequestType, ResponseType> liveDataPagingSource) {
            super(1);
            this.$params = params;
            this.$callback = callback;
            this.this$0 = liveDataPagingSource;
        }

        public final void onResponse(Resource<ResponseType> resource) {
            Intrinsics.checkNotNullParameter(resource, "");
            this.this$0.getResponseLiveData().update(resource);
            Log.d("PagingDataSourceTag", "LOAD AFTER" + resource.getState());
            switch (resource.getState()) {
                case SUCCESS:
                    ResponseType data = resource.getData();
                    if (data != null) {
                        List items = (List) LiveDataPagingSource.access$getItemExtractor(this.this$0).invoke(data);
                        if (items != null) {
                            // The next page key follows the one just loaded
                            this.$callback.a(items, Integer.valueOf(this.$params.a.intValue() + 1));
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
        final qv1.c<Integer, RowItemType> $callback;
        final LiveDataPagingSource<RowItemType, RequestType, ResponseType> this$0;

        LoadInitialObserver(qv1.c<Integer, RowItemType> callback, LiveDataPagingSource<RowItemType, RequestType, ResponseType> liveDataPagingSource) {
            super(1);
            this.$callback = callback;
            this.this$0 = liveDataPagingSource;
        }

        public final void onResponse(Resource<ResponseType> resource) {
            Intrinsics.checkNotNullParameter(resource, "");
            this.this$0.getResponseLiveData().update(resource);
            Log.d("PagingDataSourceTag", "LOAD INITIAL" + resource.getState());
            switch (resource.getState()) {
                case SUCCESS:
                    ResponseType data = resource.getData();
                    if (data != null) {
                        List items = (List) LiveDataPagingSource.access$getItemExtractor(this.this$0).invoke(data);
                        if (items != null) {
                            this.$callback.a(items, null, 2);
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

    public final LiveValue<Resource<ResponseType>> getResponseLiveData() {
        return this.responseLiveData;
    }

    public void m(qv1.f<Integer> params, qv1.a<Integer, RowItemType> callback) {
        Intrinsics.checkNotNullParameter(params, "params");
        Intrinsics.checkNotNullParameter(callback, "callback");
        Integer key = params.a;
        Intrinsics.checkNotNullExpressionValue(key, "params.key");
        LiveDataObservers.observe((LiveData) this.serviceFunction.invoke(this.paginationMapper.invoke(this.request, key, Integer.valueOf(params.b))), new LoadAfterObserver<>(params, callback, this));
    }

    public void n(qv1.f<Integer> params, qv1.a<Integer, RowItemType> callback) {
        Intrinsics.checkNotNullParameter(params, "params");
        Intrinsics.checkNotNullParameter(callback, "callback");
    }

    public void o(qv1.e<Integer> params, qv1.c<Integer, RowItemType> callback) {
        Intrinsics.checkNotNullParameter(params, "params");
        Intrinsics.checkNotNullParameter(callback, "callback");
        LiveDataObservers.observe(this.serviceFunction.invoke(this.paginationMapper.invoke(this.request, 1, params.a)), new LoadInitialObserver<>(callback, this));
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(EmptyMarker3 emptyMarker3) {
            this();
        }
    }
}
