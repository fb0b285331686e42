/*
 * An immutable value that holds a taxpayer record together with an optional info date and validity
 * flag. equals, hashCode and toString cover all three fields, and the two optional fields may be
 * null.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import nav.gov.hu.icon.network.model.osz.navdataservice.taxpayer.response.TaxpayerData;

public final class TaxpayerDataHolder {

    public final Long infoDate;

    public final TaxpayerData taxpayer;

    public final Boolean isValid;

    public TaxpayerDataHolder(TaxpayerData taxpayer, Long l, Boolean bool) {
        // The taxpayer is required and a null value throws; infoDate and isValid are stored as
        // given, including null.
        Intrinsics.checkNotNullParameter(taxpayer, "taxpayer");
        this.taxpayer = taxpayer;
        this.infoDate = l;
        this.isValid = bool;
    }

    public final TaxpayerData getTaxpayer() {
        return this.taxpayer;
    }

    public final Boolean getIsValid() {
        return this.isValid;
    }

    public final Long getInfoDate() {
        return this.infoDate;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TaxpayerDataHolder)) {
            return false;
        }
        TaxpayerDataHolder taxpayerDataHolder = (TaxpayerDataHolder) obj;
        // areEqual treats two nulls as equal, so two holders with no info date and no validity
        // flag still match when their taxpayers are equal.
        return Intrinsics.areEqual(this.taxpayer, taxpayerDataHolder.taxpayer) && Intrinsics.areEqual(this.infoDate, taxpayerDataHolder.infoDate) && Intrinsics.areEqual(this.isValid, taxpayerDataHolder.isValid);
    }

    @Override
    public int hashCode() {
        // Worked example: with taxpayer hash h, a null infoDate and isValid TRUE (hash 1231), the
        // result is (h * 31 + 0) * 31 + 1231.
        int hashCode = this.taxpayer.hashCode() * 31;
        Long l = this.infoDate;
        int i = 0;
        int hashCode2 = (hashCode + (l == null ? 0 : l.hashCode())) * 31;
        Boolean bool = this.isValid;
        if (bool != null) {
            i = bool.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    public String toString() {
        // Produces text such as TaxpayerDataHolder(taxpayer=..., infoDate=null, isValid=true).
        return "TaxpayerDataHolder(taxpayer=" + this.taxpayer + ", infoDate=" + this.infoDate + ", isValid=" + this.isValid + ')';
    }
}
