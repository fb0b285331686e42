/*
 * Abstract contract for an asynchronous result. Callers can add completion, failure and success
 * listeners, each call returning a Task, and query completion, cancellation, result and exception.
 */
package app.core;

import java.util.concurrent.Executor;

public abstract class Task<ResultT> {
   public abstract Task<ResultT> addOnCompleteListener(OnCompleteListener<ResultT> listener);

   public abstract Task<ResultT> addOnFailureListener(Executor executor, OnFailureListener listener);

   public abstract Task<ResultT> addOnSuccessListener(Executor executor, OnSuccessListener<? super ResultT> listener);

   public abstract Exception getException();

   public abstract ResultT getResult();

   public abstract boolean isCanceled();

   public abstract boolean isComplete();
}
