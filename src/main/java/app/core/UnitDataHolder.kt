package app.core

/** The holder of a unit of measure chosen for a screen, under its request id. */
class UnitDataHolder : DataHolder
