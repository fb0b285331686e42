package app.core

/** What the details screen asks of the cart's lines when the invoice's category changes. */
enum class InvoiceEvent {
    /** Every line loses its advance (prepayment) data and the line-expression lines are converted. */
    RESET_INVOICE,

    /** The lines still waiting for line-expression conversion keep their advance data. */
    APPLY_LINE_EXPRESSIONS,
}
