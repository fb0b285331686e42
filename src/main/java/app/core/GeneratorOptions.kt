package app.core

/**
 * Mode of the create-invoice flow while it makes a template; proforma marks a proforma template.
 */
class GeneratorOptions(val proforma: Boolean = false) : ViewState(false, null)
