package app.core

/** The holder of a currency chosen for a screen, under its request id. */
class CurrencyDataHolder : DataHolder
