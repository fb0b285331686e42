/*
 * Turns one invoice list item into an IssuerUIModel by copying the issuer fields of its Invoice
 * one to one. Only the address is converted, through AddressMapper.toIssuerAddress, and a missing
 * address stays null. The mapper has no state and is used through INSTANCE.
 */
package app.core;

import nav.gov.hu.icon.network.model.osz.invoices.response.Address;
import nav.gov.hu.icon.network.model.osz.invoices.response.Invoice;
import nav.gov.hu.icon.network.model.osz.invoices.response.InvoicesItem;
import nav.gov.hu.icon.network.model.osz.issuer.response.UsedNameType;
import nav.gov.hu.icon.ui.main.refact.createinvoice.uimodels.IssuerUIModel;

import kotlin.jvm.internal.Intrinsics;

public final class IssuerMapper2 {
  public static final IssuerMapper2 INSTANCE = new IssuerMapper2();

  public final IssuerUIModel map(InvoicesItem invoicesItem) {
    Intrinsics.checkNotNullParameter(invoicesItem, "invoicesItem");
    // The item must carry an invoice; a null here fails with NullPointerException on the next
    // call.
    Invoice invoice = invoicesItem.getInvoice();
    String issuerName = invoice.getIssuerName();
    String issuerShortName = invoice.getIssuerShortname();
    UsedNameType issuerNameUsed = invoice.getIssuerNameUsed();
    Address issuerAddress = invoice.getIssuerAddress();
    // Without this check a null issuer address would reach the converter.
    var address = issuerAddress == null ? null : AddressMapper.toIssuerAddress(issuerAddress);
    String issuerTaxNumber = invoice.getIssuerTaxNumber();
    String issuerEuVatNumber = invoice.getIssuerEuVatNumber();
    String issuerRegistrationNumber = invoice.getIssuerRegistrationNumber();
    String issuerBankAccountNumber = invoice.getIssuerBankAccountNumber();
    String issuerIban = invoice.getIssuerIban();
    String issuerSwift = invoice.getIssuerSwift();
    Boolean issuerSmallTaxpayer = invoice.getIssuerSmallTaxpayer();
    Boolean issuerSelfEmployed = invoice.getIssuerSelfEmployed();
    Boolean cashAccounting = invoice.getCashAccounting();
    // Arguments are positional and many are Strings or Booleans, so any change to their order must
    // match the IssuerUIModel constructor or values land in the wrong fields without a compile
    // error.
    return new IssuerUIModel(issuerName, issuerShortName, issuerNameUsed, address, issuerTaxNumber, issuerEuVatNumber, issuerRegistrationNumber, issuerBankAccountNumber, issuerIban, issuerSwift, issuerSmallTaxpayer, issuerSelfEmployed, cashAccounting);
  }
}
