package app.core

/** The holder of a value chosen in a dialog for a screen, under its request id. */
class ValueDataHolder : DataHolder
