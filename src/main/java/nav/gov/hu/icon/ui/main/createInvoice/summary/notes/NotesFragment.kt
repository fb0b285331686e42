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
import app.core.NoteData
import app.core.NoteDataHolder
import app.core.NotesBinding
import app.core.SelectionState
import app.core.SimpleListDataHolder
import app.core.StateDataHolder
import app.core.StateHolder
import app.core.ValueHolder
import app.core.canNavigateBack
import app.core.hide
import app.core.nullIfEmpty
import hu.gov.nav.szamlazo.R

class NotesFragment : BaseBottomSheetFragment() {

	override val binding: NotesBinding by lazy {
		NotesBinding.inflate(LayoutInflater.from(i0()))
	}

	// Looks up the shared holder for the request ID from the arguments, creating it on first use
	private val dataHolder: NoteDataHolder by lazy {
		// The arguments must hold "requestId" as an Int. If it is missing or of another type, the
		// first use of dataHolder throws.
		val requestId = g0()?.get("requestId") as? Int
			?: throw Exception("Fragment.getDataHolder() -> Request ID was null")
		val store = DataHolderFactory.instance
		// A holder is created only when none exists for this ID. Later fragments opened with the
		// same ID reuse it, so saved notes outlive this instance.
		if (store.holders[requestId] == null) {
			val holderClass: Class<*> = NoteDataHolder::class.java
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
				StateHolder::class.java -> StateHolder() as NoteDataHolder
				ValueHolder::class.java -> ValueHolder() as NoteDataHolder
				SelectionState::class.java -> SelectionState() as NoteDataHolder
				else -> throw Exception("Unhandled data holder return type. Check DataHolderFactory!")
			}
			store.holders.put(requestId, holder)
		}
		// A holder of a different type already stored under this ID makes this cast throw.
		store.holders[requestId]!! as NoteDataHolder
	}

	override fun J1() {
		super.J1()
		binding.saveButton.setOnClickListener {
			// A null field text stays null in NoteData.
			val data = NoteData(
				privateNote = binding.privateNoteField.getTextFieldText()?.nullIfEmpty(),
				internalSign = binding.internalSignField.getTextFieldText()?.nullIfEmpty(),
				reference = binding.referenceField.getTextFieldText()?.nullIfEmpty()
			)
			// The notes are written to the holder before navigating back.
			dataHolder.getState().m(data)
			canNavigateBack()
		}
		// Prefills the fields from earlier saved notes. Null fields are skipped, so those fields
		// keep their existing text instead of being cleared.
		dataHolder.getState().e()?.let { data ->
			data.privateNote?.let { binding.privateNoteField.setTextFieldText(it) }
			data.internalSign?.let { binding.internalSignField.setTextFieldText(it) }
			data.reference?.let { binding.referenceField.setTextFieldText(it) }
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?,
	): View? {
		// This first access to the lazy binding inflates the layout, so the toolbar is set up
		// before the base class creates the view.
		binding.notesToolBar.titleText.text = O0(R.string.lbl_notes_dialog_title)
		binding.notesToolBar.sortButton.hide()
		return super.onCreateView(inflater, container, savedInstanceState)
	}
}
