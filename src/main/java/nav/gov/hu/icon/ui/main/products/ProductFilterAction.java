/*
 * Same three constants as PartnerFilterAction, declared as a separate type for products.
 */
package nav.gov.hu.icon.ui.main.products;

public enum ProductFilterAction {
    FILTER,
    CLEAR_FILTERS,
    CLEAR_FILTERS_AND_SEARCH_TEXT
}
