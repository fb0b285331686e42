package app.core;

import java.util.Comparator;

import nav.gov.hu.icon.network.model.osz.products.response.VatRateType;

/**
 * Orders two values, cast to VatRateType, by enum declaration order via
 * ComparisonUtils.compareNullable; an argument of any other type throws ClassCastException.
 */
public final class VatRateOrderComparator<T> implements Comparator<T> {
  @Override
  public final int compare(T t, T other) {
    return ComparisonUtils.compareNullable(((VatRateType) t).ordinal(), ((VatRateType) other).ordinal());
  }
}
