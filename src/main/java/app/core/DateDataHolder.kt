package app.core

/** The holder of a date picked for a screen, under its request id. */
class DateDataHolder : DataHolder
