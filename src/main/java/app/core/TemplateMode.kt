package app.core

/**
 * Mode of the create-invoice flow while it makes an invoice from a template.
 */
class TemplateMode : ViewState(false, null)
