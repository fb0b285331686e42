/*
 * Lets the user edit up to three invoice notes in a bottom sheet and passes them back through a
 * NoteDataHolder shared by request ID. The holder is looked up or created in
 * DataHolderFactory.instance under the integer "requestId" argument, so the screen that opened the
 * sheet can read the same object. In onStart the fields are filled from the holder's current
 * state. The save button writes a new notes object into that state and then calls
 * canNavigateBack().
 */
package nav.gov.hu.icon.ui.main.createInvoice.summary.notes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.core.AdditionalFieldsDataHolder
import app.core.AmountDataHolder
import app.core.BaseBottomSheetFragment
import app.core.CategoryDataHolder
import app.core.DataHolderFactory
import app.core.DateDataHolder
import app.core.DefaultDataHolder
import app.core.FilterListDataHolder
import app.core.ListDialogDataHolder
import app.core.LookupDataHolder
import app.core.MultiChoiceDataHolder
import app.core.InvoiceNotes as NoteData
import app.core.NoteDataHolder
import app.core.NotesBinding
import app.core.SelectionState
import app.core.SimpleListDataHolder
import app.core.StateDataHolder
import app.core.ValueHolder
import app.core.canNavigateBack
import app.core.hide
import app.core.nullIfEmpty
import hu.gov.nav.szamlazo.R

class NotesFragment : BaseBottomSheetFragment() {

	/**
	 * Inflated lazily from the fragment's context rather than from the inflater given to
	 * onCreateView, so the first access must come after the fragment is attached.
	 */
	override val binding: NotesBinding by lazy {
		NotesBinding.inflate(LayoutInflater.from(requireContext()))
	}

	// Looks up the shared holder for the request ID from the arguments, creating it on first use
	private val dataHolder: NoteDataHolder by lazy {
		// A missing argument and a non-Int value both end in this throw, so callers must pass the
		// ID as an Int.
		val requestId = arguments?.get("requestId") as? Int
			?: throw Exception("Fragment.getDataHolder() -> Request ID was null")
		val store = DataHolderFactory.instance
		if (store.holders[requestId] == null) {
			val holderClass: Class<*> = NoteDataHolder::class.java
			// holderClass is fixed to NoteDataHolder, so the NoteDataHolder branch is the one
			// taken and a fresh holder is stored.
			val holder: NoteDataHolder = when (holderClass) {
				AdditionalFieldsDataHolder::class.java -> AdditionalFieldsDataHolder() as NoteDataHolder
				AmountDataHolder::class.java -> AmountDataHolder() as NoteDataHolder
				CategoryDataHolder::class.java -> CategoryDataHolder() as NoteDataHolder
				DateDataHolder::class.java -> DateDataHolder() as NoteDataHolder
				DefaultDataHolder::class.java -> DefaultDataHolder() as NoteDataHolder
				FilterListDataHolder::class.java -> FilterListDataHolder() as NoteDataHolder
				ListDialogDataHolder::class.java -> ListDialogDataHolder() as NoteDataHolder
				LookupDataHolder::class.java -> LookupDataHolder() as NoteDataHolder
				MultiChoiceDataHolder::class.java -> MultiChoiceDataHolder() as NoteDataHolder
				SimpleListDataHolder::class.java -> SimpleListDataHolder() as NoteDataHolder
				NoteDataHolder::class.java -> NoteDataHolder()
				StateDataHolder::class.java -> StateDataHolder() as NoteDataHolder
				ValueHolder::class.java -> ValueHolder() as NoteDataHolder
				SelectionState::class.java -> SelectionState() as NoteDataHolder
				else -> throw Exception("Unhandled data holder return type. Check DataHolderFactory!")
			}
			store.holders.put(requestId, holder)
		}
		// If an entry already stored under the same ID is not a NoteDataHolder, this cast throws.
		store.holders[requestId]!! as NoteDataHolder
	}

	override fun onStart() {
		super.onStart()
		binding.saveNotesButton.setOnClickListener {
			// nullIfEmpty turns empty fields into null. For example, filling only the first field
			// gives note1 set and note2 and note3 null.
			val data = NoteData(
				note1 = binding.firstNoteText.textFieldText?.nullIfEmpty(),
				note2 = binding.secondNoteText.textFieldText?.nullIfEmpty(),
				note3 = binding.thirdNoteText.textFieldText?.nullIfEmpty()
			)
			dataHolder.state.value = data
			canNavigateBack()
		}
		// Null notes are skipped and leave their field as inflated, and a null state leaves all
		// three fields untouched.
		dataHolder.state.value?.let { data ->
			data.note1?.let { binding.firstNoteText.setTextFieldText(it) }
			data.note2?.let { binding.secondNoteText.setTextFieldText(it) }
			data.note3?.let { binding.thirdNoteText.setTextFieldText(it) }
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?,
	): View? {
		binding.notesToolBar.title.text = getString(R.string.lbl_notes_dialog_title)
		binding.notesToolBar.sortButton.hide()
		return super.onCreateView(inflater, container, savedInstanceState)
	}
}
