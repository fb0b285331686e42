/*
 * Holds an original amount and a mutable modified amount, with value-based equals and hashCode
 * over both and a toString labelled NormalDue.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import java.math.BigDecimal;

public final class DueAmount extends Due {
    public final BigDecimal original;
    public BigDecimal modified;

    public DueAmount(BigDecimal original, BigDecimal modified) {
        super(null);
        this.original = original;
        this.modified = modified;
    }

    public final BigDecimal getModified() {
        return this.modified;
    }

    public final BigDecimal getOriginal() {
        return this.original;
    }

    public final void setModified(BigDecimal bigDecimal) {
        this.modified = bigDecimal;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DueAmount)) {
            return false;
        }
        DueAmount dueAmount = (DueAmount) obj;
        // BigDecimal equality includes scale, so amounts of 1.0 and 1.00 make unequal DueAmounts;
        // Intrinsics.areEqual is null-safe, so two null modified amounts compare equal.
        if (!Intrinsics.areEqual(this.original, dueAmount.original)) {
            return false;
        }
        return Intrinsics.areEqual(this.modified, dueAmount.modified);
    }

    public int hashCode() {
        // original must be non-null here, while a null modified adds 0. setModified changes both
        // hash and equality, so don't call it on an instance held in a hash-based collection.
        int hashCode = this.original.hashCode() * 31;
        BigDecimal bigDecimal = this.modified;
        return hashCode + (bigDecimal == null ? 0 : bigDecimal.hashCode());
    }

    public String toString() {
        BigDecimal bigDecimal = this.original;
        BigDecimal bigDecimal2 = this.modified;
        return "NormalDue(original=" + bigDecimal + ", modified=" + bigDecimal2 + ")";
    }
}
