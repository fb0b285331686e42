package app.core

/** The notes sheet's holder under the name the summary and the notes sheet give it: the first commit's StateHolder. */
typealias NoteDataHolder = StateHolder
