package app.core

/**
 * Mode of the create-invoice flow while it makes an offline correction of an invoice.
 */
class OfflineCorrection : ViewState(false, null)
