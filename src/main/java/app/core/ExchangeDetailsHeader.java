/*
 * Holds the three display strings for a transaction's list header: its id, the user who created it
 * and a formatted creation time. The nested Factory builds one from an InvoiceRequestRowItem and
 * replaces each missing source value with a fixed placeholder text, so instances made there never
 * carry a null field. Equality, hashing and toString all use the same three fields.
 */
package app.core;

import java.time.ZonedDateTime;
import java.util.Objects;

import nav.gov.hu.icon.network.model.invoice.InvoiceRequestRowItem;

/**
 * Tranzakció elemeinek fejlécének listaelem címéhez tartozó adatok.
 */
public final class ExchangeDetailsHeader {
    /**
     * A single shared Factory instance, reached as ExchangeDetailsHeader.Factory; the Factory
     * keeps no state of its own.
     */
    public static final Factory Factory = new Factory();
    public final String id;
    public final String creator;
    public final String creationDate;

    public ExchangeDetailsHeader(String id, String creator, String creationDate) {
        this.id = id;
        this.creator = creator;
        this.creationDate = creationDate;
    }

    public final String getCreationDate() {
        return creationDate;
    }

    public final String getCreator() {
        return creator;
    }

    public final String getId() {
        return id;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ExchangeDetailsHeader)) return false;
        ExchangeDetailsHeader that = (ExchangeDetailsHeader) other;

        if (!Objects.equals(id, that.id)) return false;
        if (!Objects.equals(creator, that.creator)) return false;
        if (!Objects.equals(creationDate, that.creationDate)) return false;

        return true;
    }


    @Override
    public int hashCode() {
        // Combines the three field hashes with the multiplier 31, in the same field order that
        // equals compares, so equal headers hash alike.
        int result = id.hashCode();
        result = 31 * result + creator.hashCode();
        result = 31 * result + creationDate.hashCode();
        return result;
    }


    @Override
    public String toString() {
        return "DataExchangeDetailsHeaderViewModel(" +
                "id=" + id + ", " +
                "creator=" + creator + ", " +
                "creationDate=" + creationDate +
                ")";
    }


    public static final class Factory {
        public Factory() {}

        /**
         * Reads the transaction id, creator user and creation date from the row; a null id becomes
         * "MISSING ID" and a null creator becomes "MISSING CREATOR USER".
         */
        public final ExchangeDetailsHeader fromRowItem(InvoiceRequestRowItem invoiceRequestRowItem) {
            String id = invoiceRequestRowItem.getTransactionId();
            if (id == null) {
                id = "MISSING ID";
            }
            String creator = invoiceRequestRowItem.getCreatorUser();
            if (creator == null) {
                creator = "MISSING CREATOR USER";
            }
            ZonedDateTime zonedCreationDate = invoiceRequestRowItem.getCreationDate();
            // The placeholder stays unless the date is present and DateUtils2.formatZoned returns
            // a non-null string; the pattern puts the year first and uses a 24-hour clock with
            // seconds.
            String creationDate = "MISSING CREATION DATE";
            if (zonedCreationDate != null) {
                String formatted = DateUtils2.formatZoned(zonedCreationDate, "yyyy. MM. dd., HH:mm:ss");
                if (formatted != null) {
                    creationDate = formatted;
                }
            }
            return new ExchangeDetailsHeader(id, creator, creationDate);
        }
    }
}
