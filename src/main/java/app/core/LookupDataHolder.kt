package app.core

/** The holder of a value looked up for a screen, under its request id. */
class LookupDataHolder : DataHolder
