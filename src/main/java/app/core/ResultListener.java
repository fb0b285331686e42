/*
 * Callback that receives an AsyncResult carrying the result type.
 */
package app.core;

public interface ResultListener<ResultT> {
   void onResult(AsyncResult<ResultT> result);
}
