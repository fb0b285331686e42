package app.core

/** The holder of an invoice chosen for a screen, under its request id. */
class InvoiceDataHolder : DataHolder
