package app.core

/** The holder of the additional fields chosen for a form, under its request id. */
class AdditionalFieldsDataHolder : DataHolder
