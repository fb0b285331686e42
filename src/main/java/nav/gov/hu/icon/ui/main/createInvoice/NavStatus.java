/*
 * Fourteen statuses that an invoice can show. Each status supplies a label string, an icon
 * drawable and a color resource id, so one status drives all three parts of its display. The shown
 * code defines four main looks: a check with the success color for DO_NOT_SEND and DONE; ic_error
 * with the error color for TECH_USER_ERROR, ERROR_WHILE_SENDING and ABORTED; an alert with the
 * warning color for WARNING; and an hourglass with colorIconPrimary for the six waiting states.
 * Two technical-annulment statuses use their own combinations.
 */
package nav.gov.hu.icon.ui.main.createInvoice;

import hu.gov.nav.szamlazo.R;

import app.core.ItemKind;

public enum NavStatus implements ItemKind {
    /**
     * Uses the same check icon and success color as DONE, so the two look the same apart from the
     * label.
     */
    DO_NOT_SEND() {
        @Override public int getStringRes( ){ return R.string.lbl_nav_status_do_not_send; }
        @Override public int getDrawableRes( ){ return R.drawable.ic_check; }
        @Override public int getColorRes( ){ return R.color.colorSuccess; }
    },
    TECH_USER_ERROR() {
        @Override public int getStringRes( ){ return R.string.lbl_nav_status_tech_user_error; }
        @Override public int getDrawableRes( ){ return R.drawable.ic_error; }
        @Override public int getColorRes( ){ return R.color.colorError; }
    },
    ERROR_WHILE_SENDING() {
        @Override public int getStringRes( ){ return R.string.lbl_nav_status_error_while_sending; }
        @Override public int getDrawableRes( ){ return R.drawable.ic_error; }
        @Override public int getColorRes( ){ return R.color.colorError; }
    },
    TO_BE_SENT() {
        @Override public int getStringRes( ){ return R.string.lbl_nav_status_to_be_sent; }
        @Override public int getDrawableRes( ){ return R.drawable.ic_hourglass_empty; }
        @Override public int getColorRes( ){ return R.color.colorIconPrimary; }
    },
    /**
     * Uses the same hourglass and neutral color as TO_BE_SENT, SAVED and PROCESSING.
     */
    SENT() {
        @Override public int getStringRes( ){ return R.string.lbl_nav_status_sent; }
        @Override public int getDrawableRes( ){ return R.drawable.ic_hourglass_empty; }
        @Override public int getColorRes( ){ return R.color.colorIconPrimary; }
    },
    SAVED() {
        @Override public int getStringRes( ){ return R.string.lbl_nav_status_saved; }
        @Override public int getDrawableRes( ){ return R.drawable.ic_hourglass_empty; }
        @Override public int getColorRes( ){ return R.color.colorIconPrimary; }
    },
    PROCESSING() {
        @Override public int getStringRes( ){ return R.string.lbl_nav_status_processing; }
        @Override public int getDrawableRes( ){ return R.drawable.ic_hourglass_empty; }
        @Override public int getColorRes( ){ return R.color.colorIconPrimary; }
    },
    DONE() {
        @Override public int getStringRes( ){ return R.string.lbl_nav_status_done; }
        @Override public int getDrawableRes( ){ return R.drawable.ic_check; }
        @Override public int getColorRes( ){ return R.color.colorSuccess; }
    },
    WARNING() {
        @Override public int getStringRes( ){ return R.string.lbl_nav_status_warning; }
        @Override public int getDrawableRes( ){ return R.drawable.ic_alert; }
        @Override public int getColorRes( ){ return R.color.colorWarning; }
    },
    ABORTED() {
        @Override public int getStringRes( ){ return R.string.lbl_nav_status_aborted; }
        @Override public int getDrawableRes( ){ return R.drawable.ic_error; }
        @Override public int getColorRes( ){ return R.color.colorError; }
    },
    /**
     * The only status that pairs ic_check_circle with the warning color.
     */
    TECH_ANNULMENT_SENT() {
        @Override public int getStringRes( ){ return R.string.lbl_nav_status_tech_annulment_sent; }
        @Override public int getDrawableRes( ){ return R.drawable.ic_check_circle; }
        @Override public int getColorRes( ){ return R.color.colorWarning; }
    },
    /**
     * The only status using ic_alert_octagon, shown in the neutral icon color rather than the
     * error color.
     */
    TECH_ANNULMENT_ABORTED() {
        @Override public int getStringRes( ){ return R.string.lbl_nav_status_tech_annulment_aborted; }
        @Override public int getDrawableRes( ){ return R.drawable.ic_alert_octagon; }
        @Override public int getColorRes( ){ return R.color.colorIconPrimary; }
    },
    TECH_ANNULMENT_PROCESSING() {
        @Override public int getStringRes( ){ return R.string.lbl_nav_status_tech_annulment_processing; }
        @Override public int getDrawableRes( ){ return R.drawable.ic_hourglass_empty; }
        @Override public int getColorRes( ){ return R.color.colorIconPrimary; }
    },
    TECH_ANNULMENT_SAVED() {
        @Override public int getStringRes( ){ return R.string.lbl_nav_status_tech_annulment_saved; }
        @Override public int getDrawableRes( ){ return R.drawable.ic_hourglass_empty; }
        @Override public int getColorRes( ){ return R.color.colorIconPrimary; }
    },
    ;

    /**
     * Returns an R.color resource id, not a color value; it must be resolved through a Context
     * before use.
     */
    public abstract int getColorRes();

    /**
     * Returns an R.drawable resource id for the status icon.
     */
    public abstract int getDrawableRes();

    @Override
    public abstract int getStringRes();
}
