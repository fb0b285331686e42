package app.core

/** The create-invoice flow on a saved draft (the summary's totals come from the draft). */
class DraftState : ViewState(false, null)

/** The create-invoice flow on a proforma invoice. */
class ProformaState : ViewState(false, null)

/** A create-invoice flow started from elsewhere that keeps its preset data. */
class SpecialState : ViewState(false, null)

/** The cart's state before it reads the create-invoice mode. */
object Initial : ViewState(false, null)

/** The create-invoice flow once its partner step has created the partner. */
class PartnerCreated : ViewState(false, null)
