/*
 * Pairs a fixed set of named codes with Android string resources so that each code can be shown as
 * localized text. Every constant overrides the stringRes property of ItemKind with a getter that
 * returns one R.string id, and nothing else is stored. A caller picks a constant, by reference, by
 * name through valueOf or by position through values(), then reads stringRes and resolves that id
 * through Android resources to get the text. No call order is needed and no state is shared. Each
 * resource name is the constant's own name in lowercase, which makes the pairing easy to check by
 * eye when a code is added or renamed.
 */
package nav.gov.hu.icon.network.model.osz.invoices.response

import hu.gov.nav.szamlazo.R
import app.core.ItemKind

/**
 * Declares 175 constants, all of them usable wherever an ItemKind is expected. Because each
 * constant has its own body, each one compiles to its own anonymous subclass. That means javaClass
 * on a constant is not NavValidationErrorCode itself; use declaringJavaClass when the enum type is
 * needed. Checks such as `is NavValidationErrorCode` and exhaustive `when` still work as usual.
 */
enum class NavValidationErrorCode : ItemKind {
    /**
     * Ordinals follow declaration order, so this constant is ordinal 0 and the last one is 174.
     * compareTo, sorted(), EnumSet and EnumMap all use that order. Inserting a constant anywhere
     * but the end shifts the ordinal of every constant after it, so any stored ordinal would then
     * point at a different code.
     */
    ANNULMENT_IN_PROGRESS {
        // The getter has no backing field and returns the R.string constant on each read. That
        // value is an int resource id fixed at build time, not the message text, so
        // Context.getString(stringRes) or an equivalent is needed to show it. A reference to a
        // string resource that does not exist fails compilation, so every constant must have a
        // matching string in the app's resources.
        override val stringRes: Int
            get() = R.string.annulment_in_progress
    },
    /**
     * Like every entry here, this one overrides only stringRes. Any other ItemKind member it has
     * comes from the interface, not from this enum.
     */
    COMPRESSION_TOLERANCE_EXCEEDED {
        override val stringRes: Int
            get() = R.string.compression_tolerance_exceeded
    },
    CUSTOMER_NOT_ASSIGNED {
        override val stringRes: Int
            get() = R.string.customer_not_assigned
    },
    DECOMPRESSION_ERROR {
        override val stringRes: Int
            get() = R.string.decompression_error
    },
    /**
     * valueOf matches the exact, case-sensitive constant name. For example,
     * valueOf("DUPLICATE_IN_REQUEST") returns this constant, while
     * valueOf("duplicate_in_request"), which is its resource name, throws
     * IllegalArgumentException. values().firstOrNull { it.name == text } gives null instead of
     * throwing for unknown text.
     */
    DUPLICATE_IN_REQUEST {
        override val stringRes: Int
            get() = R.string.duplicate_in_request
    },
    /**
     * The three INCORRECT_COUNTRY_CODE_ constants differ only in their last word, and each points
     * at its own resource. This lets each one be worded and translated on its own; sharing one
     * resource among them would make their messages identical.
     */
    INCORRECT_COUNTRY_CODE_CUSTOMERADDRESS {
        override val stringRes: Int
            get() = R.string.incorrect_country_code_customeraddress
    },
    INCORRECT_COUNTRY_CODE_FISCALREPRESENTATIVEADDRESS {
        override val stringRes: Int
            get() = R.string.incorrect_country_code_fiscalrepresentativeaddress
    },
    INCORRECT_COUNTRY_CODE_SUPPLIERADDRESS {
        override val stringRes: Int
            get() = R.string.incorrect_country_code_supplieraddress
    },
    /**
     * The INCORRECT_COUNTY_CODE_ run holds ordinals 8 through 13. For example,
     * INCORRECT_COUNTY_CODE_CUSTOMER is values()[8] and INCORRECT_COUNTY_CODE_TAXNUMBEROFOBLIGATOR
     * is values()[13].
     */
    INCORRECT_COUNTY_CODE_CUSTOMER {
        override val stringRes: Int
            get() = R.string.incorrect_county_code_customer
    },
    /**
     * The _GROUPMEMBER variant is a separate constant, not a flag on
     * INCORRECT_COUNTY_CODE_CUSTOMER. Code matching by name must therefore list both to treat them
     * alike.
     */
    INCORRECT_COUNTY_CODE_CUSTOMER_GROUPMEMBER {
        override val stringRes: Int
            get() = R.string.incorrect_county_code_customer_groupmember
    },
    INCORRECT_COUNTY_CODE_FISCALREPRESENTATIVE {
        override val stringRes: Int
            get() = R.string.incorrect_county_code_fiscalrepresentative
    },
    INCORRECT_COUNTY_CODE_SUPPLIER {
        override val stringRes: Int
            get() = R.string.incorrect_county_code_supplier
    },
    INCORRECT_COUNTY_CODE_SUPPLIER_GROUPMEMBER {
        override val stringRes: Int
            get() = R.string.incorrect_county_code_supplier_groupmember
    },
    INCORRECT_COUNTY_CODE_TAXNUMBEROFOBLIGATOR {
        override val stringRes: Int
            get() = R.string.incorrect_county_code_taxnumberofobligator
    },
    /**
     * The INCORRECT_DATE_ run spans ordinals 14 to 24. The _EARLY and _LATE suffixes give separate
     * constants, each with its own resource, rather than one code carrying a direction.
     */
    INCORRECT_DATE_AGGREGATE_INVOICE_DELIVERY_DATE {
        override val stringRes: Int
            get() = R.string.incorrect_date_aggregate_invoice_delivery_date
    },
    INCORRECT_DATE_INVOICE_DELIVERY_DATE {
        override val stringRes: Int
            get() = R.string.incorrect_date_invoice_delivery_date
    },
    INCORRECT_DATE_INVOICE_DELIVERY_DATE_EARLY {
        override val stringRes: Int
            get() = R.string.incorrect_date_invoice_delivery_date_early
    },
    INCORRECT_DATE_INVOICE_DELIVERY_DATE_LATE {
        override val stringRes: Int
            get() = R.string.incorrect_date_invoice_delivery_date_late
    },
    INCORRECT_DATE_INVOICE_ISSUE_DATE_EARLY {
        override val stringRes: Int
            get() = R.string.incorrect_date_invoice_issue_date_early
    },
    INCORRECT_DATE_INVOICE_ISSUE_DATE_LATE {
        override val stringRes: Int
            get() = R.string.incorrect_date_invoice_issue_date_late
    },
    INCORRECT_DATE_INVOICE_MODIFICATION_ISSUE_DATE_EARLY {
        override val stringRes: Int
            get() = R.string.incorrect_date_invoice_modification_issue_date_early
    },
    INCORRECT_DATE_INVOICE_MODIFICATION_ISSUE_DATE_LATE {
        override val stringRes: Int
            get() = R.string.incorrect_date_invoice_modification_issue_date_late
    },
    /**
     * Three constants share the INCORRECT_DATE_INVOICE_MODIFICATION_ISSUE_DATE_ prefix, and this
     * _ORIGINAL one is ordinal 22. Any lookup by prefix would catch all three.
     */
    INCORRECT_DATE_INVOICE_MODIFICATION_ISSUE_DATE_ORIGINAL {
        override val stringRes: Int
            get() = R.string.incorrect_date_invoice_modification_issue_date_original
    },
    INCORRECT_DATE_INVOICE_MODIFICATION_TIMESTAMP {
        override val stringRes: Int
            get() = R.string.incorrect_date_invoice_modification_timestamp
    },
    INCORRECT_DATE_LINE_DELIVERY_TO_FROM {
        override val stringRes: Int
            get() = R.string.incorrect_date_line_delivery_to_from
    },
    /**
     * The INCORRECT_HEAD_DATA_ constants here are ordinals 25 through 33. Four more with the same
     * prefix come much later, out of name order, so a scan by prefix must cover the whole of
     * values() and not stop at the first gap.
     */
    INCORRECT_HEAD_DATA_CUSTOMER_COMMUNITY_VAT_NUMBER {
        override val stringRes: Int
            get() = R.string.incorrect_head_data_customer_community_vat_number
    },
    INCORRECT_HEAD_DATA_CUSTOMER_TAX_NUMBER {
        override val stringRes: Int
            get() = R.string.incorrect_head_data_customer_tax_number
    },
    INCORRECT_HEAD_DATA_FISCALREPRESENTATIVE {
        override val stringRes: Int
            get() = R.string.incorrect_head_data_fiscalrepresentative
    },
    INCORRECT_HEAD_DATA_FISCAL_REPRESENTATIVE_TAX_NUMBER {
        override val stringRes: Int
            get() = R.string.incorrect_head_data_fiscal_representative_tax_number
    },
    INCORRECT_HEAD_DATA_INVOICE_NUMBER_LAST_MOD_DOC_NUMBER {
        override val stringRes: Int
            get() = R.string.incorrect_head_data_invoice_number_last_mod_doc_number
    },
    INCORRECT_HEAD_DATA_LAST_MOD_INVOICE_NUMBER {
        override val stringRes: Int
            get() = R.string.incorrect_head_data_last_mod_invoice_number
    },
    INCORRECT_HEAD_DATA_LAST_MOD_LAST_MOD_DOC_NUMBER {
        override val stringRes: Int
            get() = R.string.incorrect_head_data_last_mod_last_mod_doc_number
    },
    INCORRECT_HEAD_DATA_MOD_REF_INVOICE_NUMBER {
        override val stringRes: Int
            get() = R.string.incorrect_head_data_mod_ref_invoice_number
    },
    INCORRECT_HEAD_DATA_SUPPLIER_COMMUNITY_VAT_NUMBER {
        override val stringRes: Int
            get() = R.string.incorrect_head_data_supplier_community_vat_number
    },
    /**
     * The INCORRECT_LINE_CALCULATION_ constants here do not end in _HUF. Their _HUF counterparts
     * are separate constants declared further down, each with its own resource.
     */
    INCORRECT_LINE_CALCULATION_GROSS_AMOUNT {
        override val stringRes: Int
            get() = R.string.incorrect_line_calculation_gross_amount
    },
    INCORRECT_LINE_CALCULATION_NET_AMOUNT {
        override val stringRes: Int
            get() = R.string.incorrect_line_calculation_net_amount
    },
    INCORRECT_LINE_DATA_AGGREGATE_INV_LINE_DATA_MANDATORY {
        override val stringRes: Int
            get() = R.string.incorrect_line_data_aggregate_inv_line_data_mandatory
    },
    INCORRECT_LINE_DATA_LINE_AMOUNTS_NORMAL_MANDATORY {
        override val stringRes: Int
            get() = R.string.incorrect_line_data_line_amounts_normal_mandatory
    },
    INCORRECT_LINE_DATA_LINE_AMOUNTS_SIMPLIFIED_MANDATORY {
        override val stringRes: Int
            get() = R.string.incorrect_line_data_line_amounts_simplified_mandatory
    },
    INCORRECT_LINE_DATA_LINE_AMOUNTS_SIMPLIFIED_NOT_ALLOWED {
        override val stringRes: Int
            get() = R.string.incorrect_line_data_line_amounts_simplified_not_allowed
    },
    INCORRECT_LINE_DATA_SELF_LINE_NUMBER {
        override val stringRes: Int
            get() = R.string.incorrect_line_data_self_line_number
    },
    /**
     * The trailing _01 is part of both the constant name and the resource name. Android resource
     * names allow digits, so the lowercase pairing holds unchanged.
     */
    INCORRECT_PRODUCT_CODE_CATEGORY_TAKEOVER_01 {
        override val stringRes: Int
            get() = R.string.incorrect_product_code_category_takeover_01
    },
    INCORRECT_PRODUCT_CODE_CATEGORY_VALUE_TAKEOVER_01 {
        override val stringRes: Int
            get() = R.string.incorrect_product_code_category_value_takeover_01
    },
    INCORRECT_PRODUCT_CODE_EXCISE_LICENSE_NUM {
        override val stringRes: Int
            get() = R.string.incorrect_product_code_excise_license_num
    },
    INCORRECT_PRODUCT_CODE_FEE_CATEGORY {
        override val stringRes: Int
            get() = R.string.incorrect_product_code_fee_category
    },
    INCORRECT_PRODUCT_CODE_FEE_CATEGORY_MISSING {
        override val stringRes: Int
            get() = R.string.incorrect_product_code_fee_category_missing
    },
    INCORRECT_PRODUCT_CODE_FEE_SUMMARY_CATEGORY {
        override val stringRes: Int
            get() = R.string.incorrect_product_code_fee_summary_category
    },
    INCORRECT_PRODUCT_CODE_FEE_WEIGHT {
        override val stringRes: Int
            get() = R.string.incorrect_product_code_fee_weight
    },
    INCORRECT_PRODUCT_CODE_VALUE_OWN {
        override val stringRes: Int
            get() = R.string.incorrect_product_code_value_own
    },
    INCORRECT_PRODUCT_CODE_VALUE_TAKEOVER_01 {
        override val stringRes: Int
            get() = R.string.incorrect_product_code_value_takeover_01
    },
    /**
     * The INCORRECT_PRODUCT_FEE_CALCULATION_ and INCORRECT_PRODUCT_FEE_DATA_ runs sit next to each
     * other, at ordinals 50 to 55, and map one-to-one onto resources. No two constants here share
     * a string id.
     */
    INCORRECT_PRODUCT_FEE_CALCULATION_AGGREGATE_PRODUCT_CHARGE_SUM {
        override val stringRes: Int
            get() = R.string.incorrect_product_fee_calculation_aggregate_product_charge_sum
    },
    INCORRECT_PRODUCT_FEE_CALCULATION_PRODUCT_FEE_AMOUNT {
        override val stringRes: Int
            get() = R.string.incorrect_product_fee_calculation_product_fee_amount
    },
    INCORRECT_PRODUCT_FEE_CALCULATION_PRODUCT_FEE_AMOUNT_SUMMARY {
        override val stringRes: Int
            get() = R.string.incorrect_product_fee_calculation_product_fee_amount_summary
    },
    INCORRECT_PRODUCT_FEE_DATA_CHARGE_SUM {
        override val stringRes: Int
            get() = R.string.incorrect_product_fee_data_charge_sum
    },
    INCORRECT_PRODUCT_FEE_DATA_OBLIGATED_LINE {
        override val stringRes: Int
            get() = R.string.incorrect_product_fee_data_obligated_line
    },
    INCORRECT_PRODUCT_FEE_DATA_OBLIGATED_SUMMARY {
        override val stringRes: Int
            get() = R.string.incorrect_product_fee_data_obligated_summary
    },
    /**
     * The INCORRECT_SUMMARY_CALCULATION_ run starting here is ordinals 56 to 69. Suffixes such as
     * _LINE and _SUMMARY produce distinct constants, so
     * INCORRECT_SUMMARY_CALCULATION_INVOICE_GROSS_AMOUNT, its _LINE form and its _SUMMARY form are
     * three separate codes with three resources.
     */
    INCORRECT_SUMMARY_CALCULATION_INVOICE_GROSS_AMOUNT {
        override val stringRes: Int
            get() = R.string.incorrect_summary_calculation_invoice_gross_amount
    },
    INCORRECT_SUMMARY_CALCULATION_INVOICE_GROSS_AMOUNT_LINE {
        override val stringRes: Int
            get() = R.string.incorrect_summary_calculation_invoice_gross_amount_line
    },
    INCORRECT_SUMMARY_CALCULATION_INVOICE_GROSS_AMOUNT_SUMMARY {
        override val stringRes: Int
            get() = R.string.incorrect_summary_calculation_invoice_gross_amount_summary
    },
    INCORRECT_SUMMARY_CALCULATION_INVOICE_NET_AMOUNT {
        override val stringRes: Int
            get() = R.string.incorrect_summary_calculation_invoice_net_amount
    },
    INCORRECT_SUMMARY_CALCULATION_INVOICE_VAT_AMOUNT {
        override val stringRes: Int
            get() = R.string.incorrect_summary_calculation_invoice_vat_amount
    },
    INCORRECT_SUMMARY_CALCULATION_INVOICE_VAT_AMOUNT_SUMMARY {
        override val stringRes: Int
            get() = R.string.incorrect_summary_calculation_invoice_vat_amount_summary
    },
    INCORRECT_SUMMARY_CALCULATION_VAT_CONTENT_GROSS_AMOUNT {
        override val stringRes: Int
            get() = R.string.incorrect_summary_calculation_vat_content_gross_amount
    },
    INCORRECT_SUMMARY_CALCULATION_VAT_CONTENT_GROSS_AMOUNT_SUMMARY_SIMPLIFIED {
        override val stringRes: Int
            get() = R.string.incorrect_summary_calculation_vat_content_gross_amount_summary_simplified
    },
    INCORRECT_SUMMARY_CALCULATION_VAT_CONTENT_SUMMARY_SIMPLIFIED {
        override val stringRes: Int
            get() = R.string.incorrect_summary_calculation_vat_content_summary_simplified
    },
    INCORRECT_SUMMARY_CALCULATION_VAT_RATE_GROSS_AMOUNT_LINE {
        override val stringRes: Int
            get() = R.string.incorrect_summary_calculation_vat_rate_gross_amount_line
    },
    INCORRECT_SUMMARY_CALCULATION_VAT_RATE_GROSS_AMOUNT_SUMMARY {
        override val stringRes: Int
            get() = R.string.incorrect_summary_calculation_vat_rate_gross_amount_summary
    },
    INCORRECT_SUMMARY_CALCULATION_VAT_RATE_NET_AMOUNT_LINE {
        override val stringRes: Int
            get() = R.string.incorrect_summary_calculation_vat_rate_net_amount_line
    },
    INCORRECT_SUMMARY_CALCULATION_VAT_RATE_NET_AMOUNT_SUMMARY {
        override val stringRes: Int
            get() = R.string.incorrect_summary_calculation_vat_rate_net_amount_summary
    },
    INCORRECT_SUMMARY_CALCULATION_VAT_RATE_VAT_AMOUNT_SUMMARY {
        override val stringRes: Int
            get() = R.string.incorrect_summary_calculation_vat_rate_vat_amount_summary
    },
    /**
     * The INCORRECT_SUMMARY_DATA_ constants run from ordinal 70 to 77 here. Further
     * INCORRECT_SUMMARY_DATA_ constants are declared later, outside this run.
     */
    INCORRECT_SUMMARY_DATA_AGGREGATE_INVOICE_VAT_AMOUNT_HUF {
        override val stringRes: Int
            get() = R.string.incorrect_summary_data_aggregate_invoice_vat_amount_huf
    },
    INCORRECT_SUMMARY_DATA_INVOICE_VAT_AMOUNT_HUF {
        override val stringRes: Int
            get() = R.string.incorrect_summary_data_invoice_vat_amount_huf
    },
    INCORRECT_SUMMARY_DATA_MARGIN_SCHEME_NO_VAT {
        override val stringRes: Int
            get() = R.string.incorrect_summary_data_margin_scheme_no_vat
    },
    INCORRECT_SUMMARY_DATA_MARGIN_SCHEME_VAT {
        override val stringRes: Int
            get() = R.string.incorrect_summary_data_margin_scheme_vat
    },
    INCORRECT_SUMMARY_DATA_VAT_DOMESTIC_REVERSE_CHARGE {
        override val stringRes: Int
            get() = R.string.incorrect_summary_data_vat_domestic_reverse_charge
    },
    /**
     * This unsuffixed constant and INCORRECT_SUMMARY_DATA_VAT_EXEMPTION_NORMAL, declared later,
     * are distinct. valueOf never falls back from a suffixed name to the shorter one, or the other
     * way round.
     */
    INCORRECT_SUMMARY_DATA_VAT_EXEMPTION {
        override val stringRes: Int
            get() = R.string.incorrect_summary_data_vat_exemption
    },
    INCORRECT_SUMMARY_DATA_VAT_OUT_OF_SCOPE {
        override val stringRes: Int
            get() = R.string.incorrect_summary_data_vat_out_of_scope
    },
    INCORRECT_SUMMARY_DATA_VAT_PERCENTAGE {
        override val stringRes: Int
            get() = R.string.incorrect_summary_data_vat_percentage
    },
    /**
     * The INCORRECT_VAT_CODE_ run holds ordinals 78 through 84. The _GROUPMEMBER_MISSING entry is
     * its own code, apart from _GROUPMEMBER.
     */
    INCORRECT_VAT_CODE_CUSTOMER {
        override val stringRes: Int
            get() = R.string.incorrect_vat_code_customer
    },
    INCORRECT_VAT_CODE_CUSTOMER_GROUPMEMBER {
        override val stringRes: Int
            get() = R.string.incorrect_vat_code_customer_groupmember
    },
    INCORRECT_VAT_CODE_FISCALREPRESENTATIVE {
        override val stringRes: Int
            get() = R.string.incorrect_vat_code_fiscalrepresentative
    },
    INCORRECT_VAT_CODE_SUPPLIER {
        override val stringRes: Int
            get() = R.string.incorrect_vat_code_supplier
    },
    INCORRECT_VAT_CODE_SUPPLIER_GROUPMEMBER {
        override val stringRes: Int
            get() = R.string.incorrect_vat_code_supplier_groupmember
    },
    INCORRECT_VAT_CODE_SUPPLIER_GROUPMEMBER_MISSING {
        override val stringRes: Int
            get() = R.string.incorrect_vat_code_supplier_groupmember_missing
    },
    INCORRECT_VAT_CODE_TAXNUMBEROFOBLIGATOR {
        override val stringRes: Int
            get() = R.string.incorrect_vat_code_taxnumberofobligator
    },
    /**
     * Nothing in the enum marks the INFO_ constants apart from the others. They carry the same
     * single stringRes property, so any split between informational and error codes must come from
     * the name or from code outside this enum.
     */
    INFO_CHAIN_INVOICE_ANNULMENT {
        override val stringRes: Int
            get() = R.string.info_chain_invoice_annulment
    },
    INFO_SINGLE_INVOICE_ANNULMENT {
        override val stringRes: Int
            get() = R.string.info_single_invoice_annulment
    },
    INVALID_ANNULMENT_REFERENCE {
        override val stringRes: Int
            get() = R.string.invalid_annulment_reference
    },
    INVALID_INVOICE_REFERENCE {
        override val stringRes: Int
            get() = R.string.invalid_invoice_reference
    },
    INVALID_UNIT_OF_MEASURE_OWN {
        override val stringRes: Int
            get() = R.string.invalid_unit_of_measure_own
    },
    INVALID_VAT_DATA {
        override val stringRes: Int
            get() = R.string.invalid_vat_data
    },
    INVOICE_LINE_ALREADY_EXISTS {
        override val stringRes: Int
            get() = R.string.invoice_line_already_exists
    },
    INVOICE_LINE_MISSING {
        override val stringRes: Int
            get() = R.string.invoice_line_missing
    },
    /**
     * INVOICE_NUMBER_NOT_UNIQUE is ordinal 93.
     */
    INVOICE_NUMBER_NOT_UNIQUE {
        override val stringRes: Int
            get() = R.string.invoice_number_not_unique
    },
    INVOICE_TYPE_MISMATCH {
        override val stringRes: Int
            get() = R.string.invoice_type_mismatch
    },
    ISSUE_DATE_TIMESTAMP_MISMATCH {
        override val stringRes: Int
            get() = R.string.issue_date_timestamp_mismatch
    },
    LINE_EXPRESSION_INDICATOR_MISSING {
        override val stringRes: Int
            get() = R.string.line_expression_indicator_missing
    },
    LINE_NUMBER_NOT_SEQUENTIAL {
        override val stringRes: Int
            get() = R.string.line_number_not_sequential
    },
    LINE_NUMBER_REFERENCE_NOT_UNIQUE {
        override val stringRes: Int
            get() = R.string.line_number_reference_not_unique
    },
    /**
     * The four LINE_SUMMARY_TYPE_MISMATCH_ constants, ordinals 99 to 102, each name one
     * combination of line or summary with normal or simplified. Each has its own resource.
     */
    LINE_SUMMARY_TYPE_MISMATCH_LINE_NORMAL {
        override val stringRes: Int
            get() = R.string.line_summary_type_mismatch_line_normal
    },
    LINE_SUMMARY_TYPE_MISMATCH_LINE_SIMPLIFIED {
        override val stringRes: Int
            get() = R.string.line_summary_type_mismatch_line_simplified
    },
    LINE_SUMMARY_TYPE_MISMATCH_SUMMARY_NORMAL {
        override val stringRes: Int
            get() = R.string.line_summary_type_mismatch_summary_normal
    },
    LINE_SUMMARY_TYPE_MISMATCH_SUMMARY_SIMPLIFIED {
        override val stringRes: Int
            get() = R.string.line_summary_type_mismatch_summary_simplified
    },
    MANDATORY_CONTENT_MISSING {
        override val stringRes: Int
            get() = R.string.mandatory_content_missing
    },
    MANDATORY_LINE_CONTENT_MISSING {
        override val stringRes: Int
            get() = R.string.mandatory_line_content_missing
    },
    /**
     * The MISSING_HEAD_DATA_ and MISSING_LINE_DATA_ constants, ordinals 105 to 112, follow the
     * same lowercase pairing as the rest. Adding one means adding a string resource of the same
     * lowercase name in the same change, or the build fails.
     */
    MISSING_HEAD_DATA_CURRENCY_CODE {
        override val stringRes: Int
            get() = R.string.missing_head_data_currency_code
    },
    MISSING_HEAD_DATA_CUSTOMER {
        override val stringRes: Int
            get() = R.string.missing_head_data_customer
    },
    MISSING_HEAD_DATA_CUSTOMER_TAXNUMBER {
        override val stringRes: Int
            get() = R.string.missing_head_data_customer_taxnumber
    },
    MISSING_HEAD_DATA_INVOICE_VAT_AMOUNT_HUF {
        override val stringRes: Int
            get() = R.string.missing_head_data_invoice_vat_amount_huf
    },
    MISSING_LINE_DATA_DESCRIPTION {
        override val stringRes: Int
            get() = R.string.missing_line_data_description
    },
    MISSING_LINE_DATA_LINE_EXCHANGE_RATE {
        override val stringRes: Int
            get() = R.string.missing_line_data_line_exchange_rate
    },
    MISSING_LINE_DATA_MODIFICATION_REFERENCE {
        override val stringRes: Int
            get() = R.string.missing_line_data_modification_reference
    },
    MISSING_LINE_DATA_QUANTITY {
        override val stringRes: Int
            get() = R.string.missing_line_data_quantity
    },
    MISSING_LINE_PRODUCT_FEE_CONTENT {
        override val stringRes: Int
            get() = R.string.missing_line_product_fee_content
    },
    /**
     * The MISSING_PRODUCT_FEE_DATA_LINE_ constants, ordinals 114 to 118, are separate codes
     * differing only in their suffix. None of them is shared with the
     * MISSING_LINE_PRODUCT_FEE_CONTENT constant just above.
     */
    MISSING_PRODUCT_FEE_DATA_LINE_CONTENT_SUMMARY_EMPTY {
        override val stringRes: Int
            get() = R.string.missing_product_fee_data_line_content_summary_empty
    },
    MISSING_PRODUCT_FEE_DATA_LINE_MEASURING_SUMMARY {
        override val stringRes: Int
            get() = R.string.missing_product_fee_data_line_measuring_summary
    },
    MISSING_PRODUCT_FEE_DATA_LINE_OBLIGATED_CONTENT_EMPTY {
        override val stringRes: Int
            get() = R.string.missing_product_fee_data_line_obligated_content_empty
    },
    MISSING_PRODUCT_FEE_DATA_LINE_OBLIGATED_SUMMARY_EMPTY {
        override val stringRes: Int
            get() = R.string.missing_product_fee_data_line_obligated_summary_empty
    },
    MISSING_PRODUCT_FEE_DATA_LINE_QUANTITY_SUMMARY_QUANTITY {
        override val stringRes: Int
            get() = R.string.missing_product_fee_data_line_quantity_summary_quantity
    },
    REQUEST_VERSION_REFERENCE_ERROR {
        override val stringRes: Int
            get() = R.string.request_version_reference_error
    },
    /**
     * SCHEMA_VIOLATION is ordinal 120. Like the others, its text lives only in the string
     * resource, not in this enum.
     */
    SCHEMA_VIOLATION {
        override val stringRes: Int
            get() = R.string.schema_violation
    },
    SUPPLIER_CUSTOMER_MATCH_BANKACCOUNT {
        override val stringRes: Int
            get() = R.string.supplier_customer_match_bankaccount
    },
    SUPPLIER_CUSTOMER_MATCH_NAME {
        override val stringRes: Int
            get() = R.string.supplier_customer_match_name
    },
    SUPPLIER_CUSTOMER_MATCH_TAXPAYER {
        override val stringRes: Int
            get() = R.string.supplier_customer_match_taxpayer
    },
    SUPPLIER_FISCAL_MATCH_NAME {
        override val stringRes: Int
            get() = R.string.supplier_fiscal_match_name
    },
    SUPPLIER_FISCAL_MATCH_TAXPAYER {
        override val stringRes: Int
            get() = R.string.supplier_fiscal_match_taxpayer
    },
    /**
     * SUPPLIER_TAX_NUMBER_MISMATCH is ordinal 126 and the last constant in the run that is in name
     * order.
     */
    SUPPLIER_TAX_NUMBER_MISMATCH {
        override val stringRes: Int
            get() = R.string.supplier_tax_number_mismatch
    },
    /**
     * From here on the constants are not in name order. Natural ordering still follows
     * declaration, so sorting places this constant (ordinal 127) after
     * SUPPLIER_TAX_NUMBER_MISMATCH (126) even though its name sorts earlier. Code that needs name
     * order must sort by name explicitly.
     */
    INCORRECT_SUMMARY_DATA_INVOICE_NET_AMOUNT {
        override val stringRes: Int
            get() = R.string.incorrect_summary_data_invoice_net_amount
    },
    INCORRECT_SUMMARY_DATA_INVOICE_GROSS_AMOUNT {
        override val stringRes: Int
            get() = R.string.incorrect_summary_data_invoice_gross_amount
    },
    /**
     * The _HUF line-calculation constants come in pairs: a LINE_ form followed by an
     * AGGREGATE_LINE_ form. Each form has its own resource, so the pair can carry different
     * wording.
     */
    INCORRECT_LINE_CALCULATION_LINE_NET_AMOUNT_HUF {
        override val stringRes: Int
            get() = R.string.incorrect_line_calculation_line_net_amount_huf
    },
    INCORRECT_LINE_CALCULATION_AGGREGATE_LINE_NET_AMOUNT_HUF {
        override val stringRes: Int
            get() = R.string.incorrect_line_calculation_aggregate_line_net_amount_huf
    },
    INCORRECT_LINE_CALCULATION_LINE_VAT_AMOUNT_HUF {
        override val stringRes: Int
            get() = R.string.incorrect_line_calculation_line_vat_amount_huf
    },
    INCORRECT_LINE_CALCULATION_AGGREGATE_LINE_VAT_AMOUNT_HUF {
        override val stringRes: Int
            get() = R.string.incorrect_line_calculation_aggregate_line_vat_amount_huf
    },
    INCORRECT_LINE_CALCULATION_LINE_UNIT_PRICE_HUF {
        override val stringRes: Int
            get() = R.string.incorrect_line_calculation_line_unit_price_huf
    },
    INCORRECT_LINE_CALCULATION_AGGREGATE_LINE_UNIT_PRICE_HUF {
        override val stringRes: Int
            get() = R.string.incorrect_line_calculation_aggregate_line_unit_price_huf
    },
    INCORRECT_LINE_CALCULATION_LINE_GROSS_AMOUNT_NORMAL_HUF {
        override val stringRes: Int
            get() = R.string.incorrect_line_calculation_line_gross_amount_normal_huf
    },
    INCORRECT_LINE_CALCULATION_AGGREGATE_LINE_GROSS_AMOUNT_NORMAL_HUF {
        override val stringRes: Int
            get() = R.string.incorrect_line_calculation_aggregate_line_gross_amount_normal_huf
    },
    /**
     * INCORRECT_LINE_CALCULATION_LINE_GROSS_AMOUNT_SIMPLIFIED_HUF, ordinal 137, has no
     * AGGREGATE_LINE_ partner among the constants declared here.
     */
    INCORRECT_LINE_CALCULATION_LINE_GROSS_AMOUNT_SIMPLIFIED_HUF {
        override val stringRes: Int
            get() = R.string.incorrect_line_calculation_line_gross_amount_simplified_huf
    },
    INCORRECT_LINE_CALCULATION_LINE_GROSS_AMOUNT_NORMAL_SUM {
        override val stringRes: Int
            get() = R.string.incorrect_line_calculation_line_gross_amount_normal_sum
    },
    /**
     * The INCORRECT_SUMMARY_DATA_INVOICE_..._HUF constants, ordinals 139 to 143, are separate from
     * the non-HUF INCORRECT_SUMMARY_DATA_ codes declared earlier. Each maps to a distinct
     * resource.
     */
    INCORRECT_SUMMARY_DATA_INVOICE_NET_AMOUNT_HUF {
        override val stringRes: Int
            get() = R.string.incorrect_summary_data_invoice_net_amount_huf
    },
    INCORRECT_SUMMARY_DATA_INVOICE_VAT_CONTENT_GROSS_AMOUNT_HUF {
        override val stringRes: Int
            get() = R.string.incorrect_summary_data_invoice_vat_content_gross_amount_huf
    },
    INCORRECT_SUMMARY_DATA_INVOICE_GROSS_AMOUNT_HUF {
        override val stringRes: Int
            get() = R.string.incorrect_summary_data_invoice_gross_amount_huf
    },
    INCORRECT_SUMMARY_DATA_INVOICE_VAT_RATE_NET_AMOUNT_HUF {
        override val stringRes: Int
            get() = R.string.incorrect_summary_data_invoice_vat_rate_net_amount_huf
    },
    INCORRECT_SUMMARY_DATA_INVOICE_VAT_RATE_VAT_AMOUNT_HUF {
        override val stringRes: Int
            get() = R.string.incorrect_summary_data_invoice_vat_rate_vat_amount_huf
    },
    /**
     * This run of INCORRECT_SUMMARY_CALCULATION_..._HUF constants spans ordinals 144 to 152.
     * Within it, the position of _HUF in the name varies: it comes before _LINE or _SUMMARY in
     * some and after _LINE in the last.
     */
    INCORRECT_SUMMARY_CALCULATION_VAT_RATE_NET_AMOUNT_HUF_LINE {
        override val stringRes: Int
            get() = R.string.incorrect_summary_calculation_vat_rate_net_amount_huf_line
    },
    INCORRECT_SUMMARY_CALCULATION_INVOICE_NET_AMOUNT_HUF {
        override val stringRes: Int
            get() = R.string.incorrect_summary_calculation_invoice_net_amount_huf
    },
    INCORRECT_SUMMARY_CALCULATION_INVOICE_GROSS_AMOUNT_HUF_SUMMARY {
        override val stringRes: Int
            get() = R.string.incorrect_summary_calculation_invoice_gross_amount_huf_summary
    },
    INCORRECT_SUMMARY_CALCULATION_VAT_RATE_VAT_AMOUNT_HUF_SUMMARY {
        override val stringRes: Int
            get() = R.string.incorrect_summary_calculation_vat_rate_vat_amount_huf_summary
    },
    INCORRECT_SUMMARY_CALCULATION_INVOICE_GROSS_AMOUNT_HUF_LINE {
        override val stringRes: Int
            get() = R.string.incorrect_summary_calculation_invoice_gross_amount_huf_line
    },
    INCORRECT_SUMMARY_CALCULATION_VAT_CONTENT_GROSS_AMOUNT_HUF_SUMMARY_SIMPLIFIED {
        override val stringRes: Int
            get() = R.string.incorrect_summary_calculation_vat_content_gross_amount_huf_summary_simplified
    },
    INCORRECT_SUMMARY_CALCULATION_INVOICE_VAT_AMOUNT_HUF {
        override val stringRes: Int
            get() = R.string.incorrect_summary_calculation_invoice_vat_amount_huf
    },
    INCORRECT_SUMMARY_CALCULATION_INVOICE_VAT_AMOUNT_HUF_SUMMARY {
        override val stringRes: Int
            get() = R.string.incorrect_summary_calculation_invoice_vat_amount_huf_summary
    },
    INCORRECT_SUMMARY_CALCULATION_INVOICE_NET_AMOUNT_LINE_HUF {
        override val stringRes: Int
            get() = R.string.incorrect_summary_calculation_invoice_net_amount_line_huf
    },
    /**
     * MODIFY_WITHOUT_MASTER_MISMATCH is ordinal 153. It sits between two INCORRECT_ runs, so a
     * prefix scan over the declared order meets it in the middle.
     */
    MODIFY_WITHOUT_MASTER_MISMATCH {
        override val stringRes: Int
            get() = R.string.modify_without_master_mismatch
    },
    /**
     * These INCORRECT_HEAD_DATA_ constants, ordinals 154 to 157, extend the earlier
     * INCORRECT_HEAD_DATA_ run but are declared apart from it.
     */
    INCORRECT_HEAD_DATA_PERIODICAL_SETTLEMENT {
        override val stringRes: Int
            get() = R.string.incorrect_head_data_periodical_settlement
    },
    INCORRECT_HEAD_DATA_CUSTOMER_GROUPMEMBER_TAXPAYERID {
        override val stringRes: Int
            get() = R.string.incorrect_head_data_customer_groupmember_taxpayerid
    },
    INCORRECT_HEAD_DATA_CUSTOMER_TAXPAYERID {
        override val stringRes: Int
            get() = R.string.incorrect_head_data_customer_taxpayerid
    },
    INCORRECT_HEAD_DATA_SUPPLIER_GROUPMEMBER_TAXPAYERID {
        override val stringRes: Int
            get() = R.string.incorrect_head_data_supplier_groupmember_taxpayerid
    },
    INCORRECT_LINE_DATA_UOM {
        override val stringRes: Int
            get() = R.string.incorrect_line_data_uom
    },
    /**
     * The INCORRECT_LINE_DATA_..._NORMAL constants, ordinals 159 to 162, are separate from any
     * unsuffixed line-data codes. Name matching must be exact for each one.
     */
    INCORRECT_LINE_DATA_VAT_EXEMPTION_NORMAL {
        override val stringRes: Int
            get() = R.string.incorrect_line_data_vat_exemption_normal
    },
    INCORRECT_LINE_DATA_VAT_OUT_OF_SCOPE_NORMAL {
        override val stringRes: Int
            get() = R.string.incorrect_line_data_vat_out_of_scope_normal
    },
    INCORRECT_LINE_DATA_VAT_DOMESTIC_REVERSE_CHARGE_NORMAL {
        override val stringRes: Int
            get() = R.string.incorrect_line_data_vat_domestic_reverse_charge_normal
    },
    INCORRECT_LINE_DATA_MARGIN_SCHEME_INDICATOR_NORMAL {
        override val stringRes: Int
            get() = R.string.incorrect_line_data_margin_scheme_indicator_normal
    },
    INCORRECT_LINE_DATA_AGGREGATE_INVOICE_LINE_DATA {
        override val stringRes: Int
            get() = R.string.incorrect_line_data_aggregate_invoice_line_data
    },
    /**
     * The _NORMAL summary-data constants, ordinals 164 to 167 and 169, each have an unsuffixed
     * counterpart declared earlier, apart from the _MARGIN_SCHEME_INDICATOR pair, which appears
     * together at ordinals 168 and 169.
     */
    INCORRECT_SUMMARY_DATA_VAT_EXEMPTION_NORMAL {
        override val stringRes: Int
            get() = R.string.incorrect_summary_data_vat_exemption_normal
    },
    INCORRECT_SUMMARY_DATA_VAT_OUT_OF_SCOPE_NORMAL {
        override val stringRes: Int
            get() = R.string.incorrect_summary_data_vat_out_of_scope_normal
    },
    INCORRECT_SUMMARY_DATA_VAT_DOMESTIC_REVERSE_CHARGE_NORMAL {
        override val stringRes: Int
            get() = R.string.incorrect_summary_data_vat_domestic_reverse_charge_normal
    },
    INCORRECT_SUMMARY_DATA_MARGIN_SCHEME_INDICATOR {
        override val stringRes: Int
            get() = R.string.incorrect_summary_data_margin_scheme_indicator
    },
    INCORRECT_SUMMARY_DATA_MARGIN_SCHEME_INDICATOR_NORMAL {
        override val stringRes: Int
            get() = R.string.incorrect_summary_data_margin_scheme_indicator_normal
    },
    INCORRECT_SUMMARY_DATA_VAT_AMOUNT_MISMATCH_NORMAL {
        override val stringRes: Int
            get() = R.string.incorrect_summary_data_vat_amount_mismatch_normal
    },
    /**
     * The INCORRECT_SUMMARY_CALCULATION_..._SUMMARY_SIMPLIFIED constants run from ordinal 170 to
     * 174, which closes the enum.
     */
    INCORRECT_SUMMARY_CALCULATION_VAT_EXEMPTION_SUMMARY_SIMPLIFIED {
        override val stringRes: Int
            get() = R.string.incorrect_summary_calculation_vat_exemption_summary_simplified
    },
    INCORRECT_SUMMARY_CALCULATION_VAT_OUT_OF_SCOPE_SUMMARY_SIMPLIFIED {
        override val stringRes: Int
            get() = R.string.incorrect_summary_calculation_vat_out_of_scope_summary_simplified
    },
    INCORRECT_SUMMARY_CALCULATION_VAT_DOMESTIC_REVERSE_CHARGE_SUMMARY_SIMPLIFIED {
        override val stringRes: Int
            get() = R.string.incorrect_summary_calculation_vat_domestic_reverse_charge_summary_simplified
    },
    INCORRECT_SUMMARY_CALCULATION_VAT_MARGIN_SCHEME_INDICATOR_SUMMARY_SIMPLIFIED {
        override val stringRes: Int
            get() = R.string.incorrect_summary_calculation_vat_margin_scheme_indicator_summary_simplified
    },
    /**
     * This is the last constant: ordinal 174, making values().size 175. Its name and resource name
     * end alike, so renaming either one means renaming both to keep the lowercase pairing. If
     * members are ever added below the constants, Kotlin requires a semicolon after this last
     * entry.
     */
    INCORRECT_SUMMARY_CALCULATION_VAT_AMOUNT_MISMATCH_SUMMARY_SIMPLIFIE {
        override val stringRes: Int
            get() = R.string.incorrect_summary_calculation_vat_amount_mismatch_summary_simplifie
    },
}
