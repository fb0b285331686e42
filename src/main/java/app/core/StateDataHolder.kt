package app.core

/** The holder of a screen state handed between a screen and its dialogs, under its request id. */
class StateDataHolder : DataHolder
