package app.core

/** The holder of a plain value handed back by a dialog, under its request id. */
class DefaultDataHolder : DataHolder
