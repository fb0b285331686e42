package app.core

/** The holder of an invoice line edited in a dialog, under its request id. */
class LineItemDataHolder : DataHolder
