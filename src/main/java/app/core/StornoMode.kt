package app.core

/**
 * Mode of the create-invoice flow while it makes a storno of an invoice.
 */
class StornoMode : ViewState(false, null)
