/*
 * Wraps a Callback so that a network request metric is recorded before each outcome is passed on
 * to the delegate. On failure it fills in the URL, the HTTP method, the start time and the clock's
 * reading, then logs the metric as an error. On a response it hands the response, the metric and
 * both timestamps to FirebasePerfOkHttpClient.a.
 */
package app.core;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.IOException;

public class NetworkMetricsCallback implements Callback {

  public final Callback delegate;
  public final NetworkRequestMetricBuilder metrics;
  public final long startTime;
  public final Clock clock;

  public NetworkMetricsCallback(Callback delegate,
      TaskRunner2 timer,
      Clock clock,
      long startTime) {
    this.delegate = delegate;
    this.metrics = NetworkRequestMetricBuilder.builder(timer);
    this.startTime = startTime;
    this.clock = clock;
  }

  @Override
  public void onFailure(Call call, IOException e) {
    Request originalRequest = call.request();
    // The URL and the method are each set only when present, so a failed call with no request
    // still logs its timing.
    if (originalRequest != null) {
      HttpUrl url = originalRequest.url();
      if (url != null) {
        metrics.setUrl(url.url().toString());
      }
      if (originalRequest.method() != null) {
        metrics.setHttpMethod(originalRequest.method());
      }
    }
    metrics.setRequestStartTimeMicros(startTime);
    // The start time is the one given to the constructor, while the completion value is read from
    // clock.getDurationMicros when the callback fires.
    metrics.setTimeToResponseCompletedMicros(clock.getDurationMicros());
    NetworkRequestMetricBuilderUtil.logError(metrics);
    // The delegate runs after the metric is logged and receives the original call and exception.
    delegate.onFailure(call, e);
  }

  @Override
  public void onResponse(Call call, Response r) {
    long endTime = clock.getDurationMicros();
    FirebasePerfOkHttpClient.a(r, metrics, startTime, endTime);
    delegate.onResponse(call, r);
  }
}
