/*
 * Integer range built from start and endInclusive with step 1; emptiness, membership, equality,
 * hashing and text all come from the bounds e() and g().
 */
package rp;

import app.core.EmptyMarker3;

public final class qy0 extends oy0 {
  public static final a j = new a(null);
  /**
   * i is built from 1 and 0, and both l() and a.a() return it.
   */
  public static final qy0 i = new qy0(1, 0);

  public qy0(int start, int endInclusive) {
    super(start, endInclusive, 1);
  }

  public static final qy0 l() {
    return i;
  }

  public Integer p() {
    return g();
  }

  public Integer q() {
    return e();
  }

  public static final class a {
    public a() {
    }

    public final qy0 a() {
      return qy0.l();
    }

    public a(EmptyMarker3 marker) {
      this();
    }
  }

  @Override
  public boolean equals(Object other) {
    if (other instanceof qy0) {
      // Two empty ranges are equal whatever their bounds; otherwise both bounds must match.
      if (!isEmpty() || !((qy0) other).isEmpty()) {
        qy0 range = (qy0) other;
        if (e() != range.e() || g() != range.g()) {
          return false;
        }
      }
      return true;
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (isEmpty()) {
      // Every empty range hashes to -1, which keeps hashCode consistent with equals.
      return -1;
    }
    return (e() * 31) + g();
  }

  @Override
  public boolean isEmpty() {
    return e() > g();
  }

  public boolean o(int value) {
    return e() <= value && value <= g();
  }

  @Override
  public String toString() {
    return e() + ".." + g();
  }
}
