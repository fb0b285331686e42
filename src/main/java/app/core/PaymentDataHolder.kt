package app.core

/** The holder of payment data edited in a dialog, under its request id. */
class PaymentDataHolder : DataHolder
