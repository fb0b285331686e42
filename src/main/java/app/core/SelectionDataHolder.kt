package app.core

/** The holder of a choice made in a selection dialog for a screen, under its request id. */
class SelectionDataHolder : DataHolder
