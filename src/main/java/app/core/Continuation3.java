package app.core;

import com.google.android.gms.tasks.Task;

public interface Continuation3<TResult, TContinuationResult> {
   /**
    * Turns a finished Task into a result and may throw any exception.
    */
   TContinuationResult apply(Task<TResult> task) throws Exception;
}
