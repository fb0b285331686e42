package app.core;

public interface Continuation3<TResult, TContinuationResult> {
   /**
    * Turns a finished Task2 into a result and may throw any exception.
    */
   TContinuationResult apply(Task2<TResult> task) throws Exception;
}
