package app.core

/** The holder of a filter set in a dialog, under its request id. */
class FilterDataHolder : DataHolder
