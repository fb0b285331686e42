package nav.gov.hu.icon.network.model.osz.partner.response

import nav.gov.hu.icon.network.model.osz.navdataservice.taxpayer.response.IncorporationType

/**
 * All fields are nullable and default to null. The structured address and the fullAddress text are
 * separate fields, so they can differ.
 */
data class Partner(
	val address: Address? = null,
	val iban: String? = null,
	val name: String? = null,
	val shortname: String? = null,
	val foreignVatNumber: String? = null, // külföldi Áfa azonosító
	val fullAddress: String? = null,
	val customIdentifier: String? = null, //Partner külső azonosító
	val taxNumber: String? = null, // Adószám
	val euVatNumber: String? = null, // EU Áfa azonosító
	val bankAccountNumber: String? = null, // Bankszámla szám
	val id: String? = null, //Partner egyedi azonosítója
	val customerCategory: CustomerCategory? = null,
	val swift: String? = null, // BIC / SWIFT
	val economicType: IncorporationType? = null,// Vállalkozástípus
)
