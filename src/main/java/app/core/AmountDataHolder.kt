package app.core

/** The holder of an amount entered in a dialog, under its request id. */
class AmountDataHolder : DataHolder
