/*
 * Immutable value pairing a Report with a session id, both required non-null at construction.
 * Equality is by value against any ReportWithSession, compared through its getters, and hashCode
 * mixes both fields.
 */
package app.core;

/**
 * Simple DTO structure that holds a Report and a String sessionId.
 */
public final class SessionReport extends ReportWithSession {
  public final Report report;
  public final String sessionId;

  public SessionReport(Report report, String sessionId) {
    // Rejecting nulls here lets equals and hashCode dereference both fields without checks.
    if (report == null) {
      throw new NullPointerException("Null report");
    }
    this.report = report;
    if (sessionId == null) {
      throw new NullPointerException("Null sessionId");
    }
    this.sessionId = sessionId;
  }
  @Override
  public Report getReport() {
    return report;
  }
  @Override
  public String getSessionId() {
    return sessionId;
  }
  @Override
  public String toString() {
    return "CrashlyticsReportWithSessionId{"
        + "report="
        + report
        + ", "
        + "sessionId="
        + sessionId
        + "}";
  }
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any ReportWithSession implementation can be equal to this one, compared through its getters.
    if (o instanceof ReportWithSession) {
      ReportWithSession that = (ReportWithSession) o;
      return this.report.equals(that.getReport())
          && this.sessionId.equals(that.getSessionId());
    }
    return false;
  }
  @Override
  public int hashCode() {
    // Starting from 1, each field's hash is XORed in after multiplying by 1000003, report first
    // and then sessionId.
    int h = 1;
    h *= 1000003;
    h ^= report.hashCode();
    h *= 1000003;
    h ^= sessionId.hashCode();
    return h;
  }

}
