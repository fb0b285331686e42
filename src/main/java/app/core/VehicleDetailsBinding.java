/*
 * Data binding for a vehicle details form whose transport type selector, land vehicle, vessel and
 * aircraft input groups and shared fields are located by mapBindings and handed to
 * NewVehicleDataBinding. It declares no variables, so binding work is limited to a dirty flag
 * guarded by the instance lock. invalidateAll sets the flag and requests a rebind, executeBindings
 * clears it, and hasPendingBindings reports whether it is nonzero.
 */
package app.core;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hu.gov.nav.szamlazo.R;

import nav.gov.hu.icon.ui.widget.SwitchField;
import nav.gov.hu.icon.ui.widget.TextField;
import nav.gov.hu.icon.ui.widget.TwoLineButton;

public class VehicleDetailsBinding extends NewVehicleDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 is the root, so
     * the mapped ids take slots 1 to 18.
     */
    public static final SparseIntArray VIEW_ID_MAP;

    static {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.transportType, 1);
        VIEW_ID_MAP.put(R.id.landVehicleTypeInputs, 2);
        VIEW_ID_MAP.put(R.id.textEngineCapacity, 3);
        VIEW_ID_MAP.put(R.id.textEnginePower, 4);
        VIEW_ID_MAP.put(R.id.textTravelledDistance, 5);
        VIEW_ID_MAP.put(R.id.vesselTypeInputs, 6);
        VIEW_ID_MAP.put(R.id.textLengthOfHull, 7);
        VIEW_ID_MAP.put(R.id.textNumberOfSailedHours, 8);
        VIEW_ID_MAP.put(R.id.switchVesselExemptFromVat, 9);
        VIEW_ID_MAP.put(R.id.aircraftTypeInputs, 10);
        VIEW_ID_MAP.put(R.id.textTakeoffWeight, 11);
        VIEW_ID_MAP.put(R.id.textNumberOfAviatedHours, 12);
        VIEW_ID_MAP.put(R.id.switchAircraftExemptFromVat, 13);
        VIEW_ID_MAP.put(R.id.textProductOrType, 14);
        VIEW_ID_MAP.put(R.id.firstEntryIntoService, 15);
        VIEW_ID_MAP.put(R.id.textFirstEntryIntoServiceError, 16);
        VIEW_ID_MAP.put(R.id.textChassisNumber, 17);
        VIEW_ID_MAP.put(R.id.textMotorNumber, 18);
    }

    /**
     * Starts at -1, so hasPendingBindings is already true before the first invalidateAll. The
     * constructor then sets it to 1, and executeBindings clears it to 0.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout rootView;

    public VehicleDetailsBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        // The slot count of 19 covers slot 0 for the root plus the 18 mapped ids.
        this(component, root, mapBindings(component, root, 19, INCLUDES, VIEW_ID_MAP));
    }

    public VehicleDetailsBinding(DataBindingComponent component, View root, Object[] objects) {
        // Slots are cast and passed in NewVehicleDataBinding's parameter order, not slot order.
        // For example, slot 10 (aircraftTypeInputs) goes first and slot 1 (transportType) goes
        // second to last.
        super(component, root, 0, (LinearLayout) objects[10], (TwoLineButton) objects[15], (LinearLayout) objects[2], (SwitchField) objects[13], (SwitchField) objects[9], (TextField) objects[17], (TextField) objects[3], (TextField) objects[4], (TextView) objects[16], (TextField) objects[7], (TextField) objects[18], (TextField) objects[12], (TextField) objects[8], (TextField) objects[14], (TextField) objects[11], (TextField) objects[5], (TwoLineButton) objects[1], (LinearLayout) objects[6]);
        rootView = (LinearLayout) objects[0];
        // The root layout's tag is cleared before setRootTag associates root with this binding.
        rootView.setTag(null);
        setRootTag(root);
        // Runs last so that every field is assigned before requestRebind schedules a binding pass.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so executing bindings only marks the state
            // clean.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so every change notification is reported as not
        // handled.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every variableId, signalling that this layout has no variable to set.
        return false;
    }
}
