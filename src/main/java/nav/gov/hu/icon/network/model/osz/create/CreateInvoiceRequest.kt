/*
 * Builds the request sent to create an invoice from UI state. generate stores its GeneratorInput
 * in the shared companion field input. The private builder then reads the details, dates, partner,
 * issuer and summary sections from that field, maps products into invoice lines, picks a discount
 * and reads the total due from CreateInvoiceState. The invoice is wrapped with the offline invoice
 * and a fresh Context. For correction or storno view states it is then patched with ids, parent
 * links and, for corrections only, totals taken from the input.
 */
package nav.gov.hu.icon.network.model.osz.create

import app.core.BigDecimalUtils
import app.core.Correction
import app.core.GeneratorInput
import app.core.InvoiceLineMapper
import app.core.CreateInvoiceState
import app.core.StornoMode
import app.core.InvoiceOperationKt.isCorrectionOrOfflineCorrection
import app.core.parseTaxNumber
import java.math.BigDecimal
import nav.gov.hu.icon.network.model.common.Context
import nav.gov.hu.icon.network.model.osz.invoices.response.InvoiceDiscount
import nav.gov.hu.icon.network.model.osz.invoices.response.InvoicesItem
import nav.gov.hu.icon.ui.main.createInvoice.InvoiceCurrency
import nav.gov.hu.icon.ui.main.createInvoice.InvoicePdfLanguage
import nav.gov.hu.icon.ui.main.createInvoice.PaymentMethod2
import nav.gov.hu.icon.ui.main.createInvoice.summary.discount.DiscountCalculator
import nav.gov.hu.icon.ui.main.refact.createinvoice.uimodels.SummaryUIModel

/**
 * Each of the three parts may be null, and invoice is null when the input lacks a required
 * section.
 */
data class CreateInvoiceRequest(
	val offlineInvoice: Invoice? = null,
	val context: Context? = null,
	val invoice: Invoice? = null,
){
	companion object{

		/**
		 * Shared by all calls through the companion, and each generate call replaces the previous
		 * value. Reading it before the first generate call throws because it is lateinit, so
		 * overlapping generate calls would see each other's input.
		 */
		lateinit var input: GeneratorInput

		/**
		 * Returns null when any of details, dates, partner, issuer or summary is missing, so no
		 * partial invoice is built. Otherwise each Invoice field is copied or derived from those
		 * sections.
		 */
		private fun generateInvoiceItemFromUIModels(): Invoice? =	 with(input) {
      if (details == null || dates == null || partner == null || issuer == null || summary == null) {
        return null
      }

        val invoiceCategories = details.invoiceCategories.toString()
        val invoiceNumber = details.invoiceNumber
        val modifyWithoutMaster = details.modifyWithoutMaster
        val lastModificationReference = details.lastModificationReference
        val invoiceType = details.invoiceType.name
        // The safe cast yields null when the pair's first element is not a PaymentMethod2, which
        // leaves paymentMethod null. Currency and language below are read the same way.
        val invoicePaymentMethod = details.invoicePaymentMethod?.first as? PaymentMethod2
        val invoicePaymentMethod_ = invoicePaymentMethod?.name
        val invoiceCurrencies = details.invoiceCurrencies?.first as? InvoiceCurrency
        val invoiceCurrencies_ = invoiceCurrencies?.name
        val invoiceCurrencyExchangeRate = details.invoiceCurrencyExchangeRate
        val invoiceLanguage = details.invoiceLanguage?.first as? InvoicePdfLanguage
        val invoiceLanguage_ = invoiceLanguage?.name

        val issueDate = dates.issueDate
        val fulfillmentDate = dates.fulfillmentDate
        val dueDate = dates.dueDate
        val deliveryDateIntervalStart = dates.deliveryDateInterval?.startDate
        val deliveryDateIntervalEnd = dates.deliveryDateInterval?.endDate
        val accountingDeliveryDate = dates.accountingDeliveryDate

        val nameInc = issuer.name
        val shortName = issuer.shortName
        val nameUsed = issuer.nameUsed
        // Only the taxpayer id part of the parsed issuer tax number is sent, and a number that
        // fails to parse gives null.
        val vatNumberTaxNumberTaxpayerId = parseTaxNumber(issuer.vatNumber)?.taxpayerId
        val bankAccountNumber = issuer.bankAccountNumber
        val otherCountryVatNumber = issuer.otherCountryVatNumber
        val ibanNumber = issuer.ibanNumber
        val registrationNumber = issuer.registrationNumber
        // Missing issuer flags are sent as false rather than null.
        val selfEmployed = issuer.selfEmployed ?: false
        val swiftCode = issuer.swiftCode
        val smallTaxPayer = issuer.smallTaxPayer ?: false
        val address = issuer.address

        val notesTitle = summary.notes?.note1
        val notesDescription = summary.notes?.note2
        val notesText = summary.notes?.note3

        val partnerName = partner.partnerName
        val partnerShortName = partner.partnerShortname
        val partnerCode = partner.partnerCode
        val partnerVatNumber = partner.vatNumber
        val partnerOtherCountryVatNumber = partner.otherCountryVatNumber
        val partnerThirdCountryVatNumber = partner.thirdCountryVatNumber
        val partnerType = partner.partnerType
        val partnerAccountNumber = partner.bankAccountNumber
        val partnerIban = partner.IBANNumber
        val partnerSwiftCode = partner.SWIFTCode
        // The arguments are positional, so their order must match the CustomerAddress constructor.
        val partnerAddress =CustomerAddress(partner.countryCode,partner.door,partner.zipCode,partner.city,partner.houseNumber,partner.streetName,partner.streetType,partner.floor,partner.stairCase,partner.building)
        // A discount set in the summary wins, and the original invoice's discount is only the
        // fallback.
        val discount = getInvoiceDiscount(summary,input.invoicesItem)
        val invoiceLines = InvoiceLineMapper.INSTANCE.toInvoiceItems(input.products).toList()
        // This total is read from CreateInvoiceState, not from input.
        val finalPrice = getFinalPrice()

        val periodicalSettlement = details.periodicalSettlement
        Invoice(
					accountingDeliveryDate = accountingDeliveryDate,
					customerForeignVatNumber = partnerThirdCountryVatNumber,
					invoiceDiscount = discount,
					dueDate = dueDate,
					lastModificationReference = lastModificationReference,
					issuerEuVatNumber = otherCountryVatNumber,
					issuerRegistrationNumber = registrationNumber,
					issuerTaxNumber = vatNumberTaxNumberTaxpayerId,
					exchangeRate = invoiceCurrencyExchangeRate,
					issuerAddress = address,
					deliveryPeriodStart = deliveryDateIntervalStart,
					invoiceType =invoiceType,
					customerCategory = partnerType,
					customerAddress = partnerAddress,
					customerIban = partnerIban,
					customerTaxNumber = partnerVatNumber,
					customerName = partnerName,
					customerShortname = partnerShortName,
					issuerSelfEmployed = selfEmployed,
					customerBankAccountNumber = partnerAccountNumber,
					customerEuVatNumber = partnerOtherCountryVatNumber,
					customerCustomIdentifier = partnerCode,
					cashAccounting = issuer.cashAccounting ?: false,
					paymentMethod = invoicePaymentMethod_,
					invoiceNumber = invoiceNumber,
					items = invoiceLines,
					note1 = notesTitle,
					fulfillmentDate = fulfillmentDate,
					modifyWithoutMaster = modifyWithoutMaster,
					note2 = notesDescription,
					issuerSwift = swiftCode,
					note3 = notesText,
					pdfLanguage = invoiceLanguage_,
					customerSwift = partnerSwiftCode,
					totalDue = finalPrice,
					currency = invoiceCurrencies_,
					issueDate = issueDate,
					issuerIban = ibanNumber,
					issuerName = nameInc,
					issuerShortname = shortName,
					issuerNameUsed = nameUsed,
					issuerBankAccountNumber = bankAccountNumber,
					issuerSmallTaxpayer = smallTaxPayer,
					deliveryPeriodEnd = deliveryDateIntervalEnd,
		      category = invoiceCategories,
					periodicalSettlement =periodicalSettlement
				)
			}


		/**
		 * Takes the correction total for correction or offline-correction modes and the normal
		 * total otherwise. For example, in correction mode with modified null and original 100 the
		 * result is 100, and with no summary it is zero.
		 */
		private fun getFinalPrice(): BigDecimal? {
			val viewState = CreateInvoiceState
			val isCorrectionLike = isCorrectionOrOfflineCorrection(viewState.invoiceMode)

			// The modified total wins over the original one; zero when neither is set
			return if (isCorrectionLike) {
				viewState.summary?.correctionTotalDue?.let { it.modified ?: it.original }
					?: BigDecimalUtils.getZero()
			} else {
				viewState.summary?.normalTotalDue?.let { it.modified ?: it.original }
					?: BigDecimalUtils.getZero()
			}
		}

		private fun getInvoiceDiscount(
			summaryUIModel: SummaryUIModel,
			originalInvoiceItem: InvoicesItem?
		): InvoiceDiscount? {
			// Stays null when the summary has no discount, or for a SUM discount whose basis is
			// neither NET nor GROSS.
			var result: InvoiceDiscount? = null
			summaryUIModel.discount?.let {
				result = when (it.discountType) {
					DiscountCalculator.DiscountType.PERCENT -> {
						InvoiceDiscount(
							discountType = it.discountType.name,
							discountPercent = it.discountValue
						)
					}
					DiscountCalculator.DiscountType.SUM -> {
						when (it.sumBasis) {
							DiscountCalculator.SumBasis.NET, DiscountCalculator.SumBasis.GROSS -> {
								InvoiceDiscount(
									discountType = it.discountType.name,
									discountSumType = it.sumBasis!!.name,
									discountSum = it.discountValue
								)
							}
							else -> null
						}
					}
				}
			}

			// Fall back to the discount of the original invoice
			if (result == null) {
				// The fields are copied positionally, so the argument order must follow the
				// InvoiceDiscount constructor.
				originalInvoiceItem?.invoice?.invoiceDiscount?.let {
					result = InvoiceDiscount(
						it.discountName,
						it.discountPercent,
						it.discountType,
						it.discountSum,
						it.discountSumType
					)
				}
			}
			return result
		}


		/**
		 * Builds the request and then patches the invoice for correction and storno states. When
		 * the builder returns null, every patch is skipped through the safe calls.
		 */
		fun generate(input: GeneratorInput):CreateInvoiceRequest {
			// This must come before the builder call, because the builder reads only this field.
			this.input = input
			val context= Context()

			val invoiceItem= generateInvoiceItemFromUIModels()
			val invoiceRequest = with(input) {
			return@with CreateInvoiceRequest(
				offlineInvoice = offlineInvoice,
				context = context,
				invoice = invoiceItem
			)
		}


			invoiceRequest.apply {
				val viewState = input.viewState
				// Both correction and storno get the input id and parent links, but only a
				// correction copies the gross and HUF totals.
				val isCorrection = viewState is Correction
				if (isCorrection || viewState is StornoMode) {
					invoice?.id = input.details?.id
					if (isCorrection) {
						invoice?.grossTotal = input.details?.grossTotal
						invoice?.hufGrossTotal = input.details?.hufGrossTotal
						invoice?.hufNetTotal = input.details?.hufNetTotal
						invoice?.hufTotalDue = input.details?.hufTotalDue
						invoice?.hufVatTotal = input.details?.hufVatTotal
					}
					// The parent id, number and next child number come from the original invoice
					// item, so they are null when that item is absent.
					invoice?.parentId = input.invoicesItem?.invoice?.id
					invoice?.parentInvoiceNumber = input.invoicesItem?.invoice?.invoiceNumber
					invoice?.nextChildNumber = input.invoicesItem?.invoice?.nextChildNumber
					// A null modifyWithoutMaster in details is written as false, so a patched
					// invoice never carries null in that field.
					input.details?.let {
						it.modifyWithoutMaster?.let { modifyWithoutMaster ->
							invoice?.modifyWithoutMaster = modifyWithoutMaster
						} ?: invoice?.apply { modifyWithoutMaster = false }
					}
				}
			}
			return invoiceRequest
		}
	}
}
