package app.core

/** The holder of an address edited in a dialog, under its request id. */
class AddressDataHolder : DataHolder
