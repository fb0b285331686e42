package app.core

/** Outcomes of matching a new account against the stored ones (AuthRepository.findAccountMatch). */
object NotFound : BaseHelper()

object DuplicateMatch : BaseHelper()

class ExistingMatch(val index: Int) : BaseHelper()
