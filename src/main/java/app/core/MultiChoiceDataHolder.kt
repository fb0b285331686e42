package app.core

/** The holder of several choices made in one dialog, under its request id. */
class MultiChoiceDataHolder : DataHolder
