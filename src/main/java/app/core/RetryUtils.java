package app.core;

public final class RetryUtils {

    // Calls the function again with the transformed input until the transformer returns null or the retries run out.
    public static <TInput, TResult, TException extends Throwable> TResult retryWithTransform(int retries, TInput input,
                                                                ThrowingFunction<TInput, TResult, TException> function,
                                                                ResultTransformer<TInput, TResult> transformer) throws TException {
        // With retries below 1 the function still runs exactly once.
        if(retries < 1) {
            return function.apply(input);
        }
        TResult result;
        // retries 3 allows at most three calls. The last result is returned even when the
        // transformer still gave a non-null input.
        do {
            result = function.apply(input);
            input = transformer.transform(input, result);
        } while(input != null && --retries >= 1);
        return result;
    }
}
