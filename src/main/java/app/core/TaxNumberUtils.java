/*
 * Returns the taxpayer id part of a tax number. The county and VAT codes are read but do not
 * change the result.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import nav.gov.hu.icon.network.model.osa.details.v3.TaxNumberV3;

public final class TaxNumberUtils {

    public static final String extractTaxpayerId(TaxNumberV3 taxNumber) {
        // A null tax number fails here with Kotlin's null-parameter exception.
        Intrinsics.checkNotNullParameter(taxNumber, "<this>");
        String taxpayerId = taxNumber.getTaxpayerId();
        if (StringUtilsKt.isNotNullOrBlank(taxNumber.getCountyCode())) {
            taxNumber.getCountyCode();
        }
        if (StringUtilsKt.isNotNullOrBlank(taxNumber.getVatCode())) {
            taxNumber.getVatCode();
        }
        return taxpayerId;
    }
}
