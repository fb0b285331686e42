/*
 * Adapts a Call<Type> into a Call<DataResult<Type>> by wrapping it in ResultCall. When the wrapped
 * call finishes, every outcome becomes a DataResult: a successful body, an error status or a
 * thrown failure. That result reaches the caller's onResponse wrapped in ApiResponse.success, so
 * enqueue never reports through the caller's onFailure. responseType reports the type given to the
 * constructor.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import java.lang.reflect.Type;

public final class ResponseTypeAdapter implements CallAdapter<Type, Call<DataResult<Type>>> {
    public final Type type;
    
    public ResponseTypeAdapter(final Type type) {
        Intrinsics.checkNotNullParameter((Object)type, "type");
        this.type = type;
    }
    
    @Override
    public Call<DataResult<Type>> adapt(final Call<Type> call) {
        Intrinsics.checkNotNullParameter(call, "call");
        return new ResultCall(call);
    }
    
    @Override
    public Type responseType() {
        return this.type;
    }
    
    public final class ResultCall extends ProxyCallWrapper<Type, DataResult<Type>>
    {
        public ResultCall(final Call<Type> proxy) {
            super(proxy);
        }
        
        @Override
        public Call<DataResult<Type>> clone() {
            final ResponseTypeAdapter adapter = ResponseTypeAdapter.this;
            // Clones the underlying call and wraps it in a new ResultCall of the same adapter, so
            // the copy converts results the same way.
            final Call clone = this.getProxyCall().clone();
            Intrinsics.checkNotNullExpressionValue((Object)clone, "proxyCall.clone()");
            return adapter.new ResultCall(clone);
        }
        
        public final DataResult<Type> toResult(final ApiResponse<Type> apiResponse) {
            final DataResult result;
            // A successful response must carry a body: a null body fails the checkNotNull below
            // rather than giving a success that holds null.
            if (apiResponse.isSuccessful()) {
                final DataResult.Companion companion = DataResult.Companion;
                final Object body = apiResponse.body();
                Intrinsics.checkNotNull(body);
                Intrinsics.checkNotNullExpressionValue(body, "response.body()!!");
                result = companion.success(body);
            }
            else {
                // Responses that are not successful keep their status code along with the error
                // parsed from the response.
                result = DataResult.Companion.error(apiResponse.code(), ErrorParser.INSTANCE.parseError(apiResponse));
            }
            return (DataResult<Type>)result;
        }
        
        @Override
        public void enqueue(final Callback<DataResult<Type>> callback) {
            Intrinsics.checkNotNullParameter((Object)callback, "callback");
            this.getProxyCall().enqueue(new Callback<Type>() {
                @Override
                public void onFailure(final Call<Type> call, final Throwable t) {
                    Intrinsics.checkNotNullParameter((Object)call, "call");
                    Intrinsics.checkNotNullParameter((Object)t, "throwable");
                    // A thrown failure also goes to onResponse, as DataResult.failure wrapping the
                    // throwable.
                    final DataResult failure = DataResult.Companion.failure(t);
                    callback.onResponse(ResultCall.this, ApiResponse.success(failure));
                }
                
                @Override
                public void onResponse(final Call<Type> call, final ApiResponse<Type> apiResponse) {
                    Intrinsics.checkNotNullParameter((Object)call, "call");
                    Intrinsics.checkNotNullParameter((Object)apiResponse, "response");
                    // The server date is updated from every response, successful or not, before
                    // the result is built.
                    ErrorParser.INSTANCE.updateServerDate(apiResponse);
                    final DataResult<Type> result = ResultCall.this.toResult(apiResponse);
                    callback.onResponse(ResultCall.this, ApiResponse.success(result));
                }
            });
        }
    }
}
