/*
 * Edits a transport record: brand, serial number, engine number, a first-entry date and one
 * type-specific block of numeric fields and switches for a land vehicle, vessel or aircraft.
 * setTransportData pushes a TransportData into the fields, and createTransportData reads them
 * back. The stored transportType decides which input group is visible, which sub-object is built
 * and which group is validated. The form does not pick the type or the date itself: the buttons
 * report clicks through FormListener, and the host passes the result back through setTransportType
 * and setFirstEntryDate.
 */
package nav.gov.hu.icon.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import app.core.NewVehicleDataBinding
import app.core.areFieldsValid
import app.core.DateUtils2.formatDayRange
import app.core.hide
import app.core.hideAll
import app.core.DateUtils2.parseBackendDate
import app.core.show
import app.core.showOnly
import nav.gov.hu.icon.network.model.osz.create.AircraftType
import nav.gov.hu.icon.network.model.osz.create.TransportData
import nav.gov.hu.icon.network.model.osz.create.TransportType
import nav.gov.hu.icon.network.model.osz.create.VehicleType
import nav.gov.hu.icon.network.model.osz.create.VesselType

class TransportDataForm(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * LinearLayout. Because init calls initListeners, which touches binding, inflation happens
     * during construction.
     */
    private val binding by lazy {
        NewVehicleDataBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Used only for the text shown on the date button: a four-digit year, then two-digit month and
     * day, each followed by ". ". Values sent to or read from the backend go through
     * formatDayRange and parseBackendDate instead.
     */
    private val dateFormatter = SimpleDateFormat("yyyy. MM. dd.", Locale.getDefault())

    var formListener: FormListener? = null

    private var transportType: TransportType? = null
    /**
     * The chosen date is kept here, apart from the button's text. validateForm and
     * createTransportData read only this field.
     */
    private var firstEntryDate: Date? = null

    /**
     * Set to true only by setFormOptional, and nothing resets it.
     */
    private var formOptional: Boolean = false

    init {
        orientation = VERTICAL
        initListeners()
    }

    val isFormOptional get() = formOptional

    fun createAircraftType(): AircraftType {
        return AircraftType(
            takeoffWeight = binding.fieldNinth.textFieldText?.toDouble(),
            airCargo = binding.switchFirst.isSwitchChecked,
            operationHours = binding.fieldSixth.textFieldText?.toDouble()
        )
    }

    fun createTransportData(): TransportData {
        var vehicle: VehicleType? = null
        var vessel: VesselType? = null
        var aircraft: AircraftType? = null

        // Only the sub-object for the current type is built, and the other two stay null. With no
        // type chosen, all three are null.
        when (transportType) {
            TransportType.VEHICLE -> vehicle = createVehicleType()
            TransportType.VESSEL -> vessel = createVesselType()
            TransportType.AIRCRAFT -> aircraft = createAircraftType()
            else -> {}
        }

        return TransportData(
            brand = binding.fieldEighth.textFieldText,
            serialNumber = binding.fieldFirst.textFieldText,
            engineNumber = binding.fieldFifth.textFieldText,
            firstEntryIntoService =  firstEntryDate?.let { formatDayRange(it) },
            transportType = transportType,
            vehicle = vehicle,
            vessel = vessel,
            aircraft = aircraft
        )
    }

    fun createVehicleType(): VehicleType {
        return VehicleType(
            engineCapacity = binding.fieldSecond.textFieldText?.toDouble(),
            enginePower = binding.fieldThird.textFieldText?.toDouble(),
            kms = binding.fieldTenth.textFieldText?.toDouble()
        )
    }

    fun createVesselType(): VesselType {
        return VesselType(
            length = binding.fieldFourth.textFieldText?.toDouble(),
            activityReferred = binding.switchSecond.isSwitchChecked,
            sailedHours = binding.fieldSeventh.textFieldText?.toDouble()
        )
    }

    private fun initListeners() {
        // These clicks only notify the listener. transportType changes only through
        // setTransportType or setTransportData.
        binding.secondActionButton.setOnClickListener {
            formListener?.onTypeButtonClicked()
        }

        // Clearing the type button does not reset transportType here, so the input group stays
        // visible until setTransportType is called.
        binding.secondActionButton.onValueCleared = {
            formListener?.onTypeCleared()
        }

        binding.actionButton.setOnClickListener {
            formListener?.onDateButtonClicked()
        }

        // Dropping the stored date makes validation and createTransportData see no date once the
        // user clears the button.
        binding.actionButton.onValueCleared = {
            firstEntryDate = null
        }
    }

    fun setAircraftType(model: AircraftType?) {
        binding.fieldNinth.textFieldText = model?.takeoffWeight?.toString()
        // A null model leaves the switch unchecked, and the null texts clear the numeric fields.
        binding.switchFirst.setChecked(model?.airCargo ?: false)
        binding.fieldSixth.textFieldText = model?.operationHours?.toString()
    }

    fun setTransportData(data: TransportData) {
        // The type is set first, so the matching input group is shown and the when below reads the
        // new type. Fields of the other types keep whatever they held.
        setTransportType(data.transportType)

        when (transportType) {
            TransportType.VEHICLE -> setVehicleType(data.vehicle)
            TransportType.VESSEL -> setVesselType(data.vessel)
            TransportType.AIRCRAFT -> setAircraftType(data.aircraft)
            else -> {}
        }

        // A missing backend string gives a null date, which clears the date button.
        setFirstEntryDate(data.firstEntryIntoService?.let { parseBackendDate(it) })
        binding.fieldEighth.textFieldText = data.brand
        binding.fieldFirst.textFieldText = data.serialNumber
        binding.fieldFifth.textFieldText = data.engineNumber
    }

    fun setVehicleType(model: VehicleType?) {
        binding.fieldSecond.textFieldText = model?.engineCapacity?.toString()
        binding.fieldThird.textFieldText = model?.enginePower?.toString()
        binding.fieldTenth.textFieldText = model?.kms?.toString()
    }

    fun setVesselType(model: VesselType?) {
        binding.fieldFourth.textFieldText = model?.length?.toString()
        binding.switchSecond.setChecked(model?.activityReferred ?: false)
        binding.fieldSeventh.textFieldText = model?.sailedHours?.toString()
    }

    fun makeAircraftOptional() {
        binding.fieldNinth.optional = true
        binding.fieldSixth.optional = true

        binding.fieldNinth.showOptionalText = true
        binding.fieldSixth.showOptionalText = true
    }

    fun makeVehicleOptional() {
        binding.fieldSecond.optional = true
        binding.fieldThird.optional = true
        binding.fieldTenth.optional = true

        binding.fieldSecond.showOptionalText = true
        binding.fieldThird.showOptionalText = true
        binding.fieldTenth.showOptionalText = true
    }

    fun makeVesselOptional() {
        binding.fieldFourth.optional = true
        binding.fieldSeventh.optional = true

        binding.fieldFourth.showOptionalText = true
        binding.fieldSeventh.showOptionalText = true
    }

    fun setFirstEntryDate(date: Date?) {
        firstEntryDate = date
        // A date shows its formatted text and hides the error that validateForm may have shown.
        // Null clears the button, whose onValueCleared sets firstEntryDate to null again.
        date?.let {
            binding.actionButton.setValue(dateFormatter.format(it))
            binding.textFirstEntryIntoServiceError.hide()
        } ?: run {
            binding.actionButton.clearValue()
        }
    }

    fun updateTypeInputs() {
        val allContentLayouts =
            listOf(binding.landVehicleTypeInputs, binding.vesselTypeInputs, binding.aircraftTypeInputs)
        // showOnly shows the one matching group. When no type is set, all three groups are hidden.
        when (transportType) {
            TransportType.VEHICLE -> allContentLayouts.showOnly(binding.landVehicleTypeInputs)

            TransportType.VESSEL -> allContentLayouts.showOnly(binding.vesselTypeInputs)

            TransportType.AIRCRAFT -> allContentLayouts.showOnly(binding.aircraftTypeInputs)

            else -> allContentLayouts.hideAll()
        }
    }

    /** Whether a transport type is chosen. */
    fun hasValue(): Boolean = transportType != null

    fun setTransportType(newType: TransportType?) {
        // A null type leaves the button's label as it was but still hides all type inputs.
        newType?.let {
            binding.secondActionButton.setValue(it.stringRes)
        }
        transportType = newType
        updateTypeInputs()
    }

    fun isFormValid(): Boolean {
        // A form that is INVISIBLE or GONE counts as valid and shows no errors.
        if (visibility == VISIBLE) {
            return validateForm()
        }
        return true
    }

    fun validateForm(): Boolean {
        // Only the group for the chosen type is checked. With no type, this part passes.
        val typeValid = when (transportType) {
            TransportType.VEHICLE -> binding.landVehicleTypeInputs.areFieldsValid()
            TransportType.VESSEL -> binding.vesselTypeInputs.areFieldsValid()
            TransportType.AIRCRAFT -> binding.aircraftTypeInputs.areFieldsValid()
            else -> true
        }

        val dateValid = formOptional || firstEntryDate != null
        // This error is never hidden here. It is hidden only when setFirstEntryDate receives a
        // date.
        if (!dateValid) {
            binding.textFirstEntryIntoServiceError.show()
        }

        // The && chain short-circuits. If the brand field fails, the serial and engine number
        // fields are not validated and show no error.
        val structureValid = binding.fieldEighth.validateAndShowError() &&
                             binding.fieldFirst.validateAndShowError() &&
                             binding.fieldFifth.validateAndShowError()

        return typeValid && dateValid && structureValid
    }

    /**
     * A one-way switch: the type becomes deletable, the date is no longer required, and every
     * type-specific numeric field is marked optional. Brand, serial and engine number keep their
     * own rules.
     */
    fun setFormOptional() {
        formOptional = true
        binding.secondActionButton.setDeletable(true)
        makeVehicleOptional()
        makeVesselOptional()
        makeAircraftOptional()
    }

    interface FormListener {
        fun onDateButtonClicked()
        fun onTypeButtonClicked()
        fun onTypeCleared()
    }
}
