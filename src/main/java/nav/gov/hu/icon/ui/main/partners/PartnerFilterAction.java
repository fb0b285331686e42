/*
 * Three partner filter actions as plain constants carrying no data.
 */
package nav.gov.hu.icon.ui.main.partners;

public enum PartnerFilterAction {
    FILTER,
    CLEAR_FILTERS,
    CLEAR_FILTERS_AND_SEARCH_TEXT
}
