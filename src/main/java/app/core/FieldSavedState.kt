/*
 * Wraps a view's saved state together with a sparse array of child states, so a compound field can
 * save and restore its children under its own state. The CREATOR reads a parcel back through the
 * private constructor in the order writeToParcel wrote it: the superclass state first, then the
 * child array.
 */
package app.core

import android.os.Parcel
import android.os.Parcelable
import android.util.SparseArray
import android.view.View

/**
 * Saved state of a compound field; the states of its children travel inside it.
 */
class FieldSavedState : View.BaseSavedState {
    var childrenState: SparseArray<Parcelable>? = null

    constructor(superState: Parcelable?) : super(superState)

    /**
     * The loader is used to rebuild the children's own Parcelable classes.
     */
    private constructor(source: Parcel, loader: ClassLoader?) : super(source, loader) {
        @Suppress("UNCHECKED_CAST")
        childrenState = source.readSparseArray<Any>(loader) as SparseArray<Parcelable>?
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        @Suppress("UNCHECKED_CAST")
        out.writeSparseArray(childrenState as SparseArray<Any>?)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.ClassLoaderCreator<FieldSavedState> {
            override fun createFromParcel(source: Parcel, loader: ClassLoader?) = FieldSavedState(source, loader)

            // Without a class loader, the child states are read with a null loader.
            override fun createFromParcel(source: Parcel) = FieldSavedState(source, null)

            override fun newArray(size: Int) = arrayOfNulls<FieldSavedState>(size)
        }
    }
}
