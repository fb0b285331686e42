package app.core

/** The holder of VAT data edited in a dialog, under its request id. */
class VatDataHolder : DataHolder
