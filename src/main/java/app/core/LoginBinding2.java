/*
 * Binding for a login screen layout that has no variables. It maps six view ids to binding slots 1
 * to 6, with slot 0 as the root container, and passes those views to
 * FinalizeConnectionBaseBinding. Because nothing is bound, executeBindings only clears the dirty
 * flag, and setVariable and onFieldChange report nothing handled.
 */
package app.core;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import hu.gov.nav.szamlazo.R;

import nav.gov.hu.icon.ui.widget.TextField;

public class LoginBinding2 extends FinalizeConnectionBaseBinding {

	public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

	/**
	 * The value stored for each id is its index in the _bindings array, and the constructor's
	 * casts depend on these exact indices.
	 */
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	/**
	 * It starts with all bits set, so hasPendingBindings is true until the first executeBindings.
	 */
	public long mDirtyFlags = -1L;

	static {
		sViewsWithIds.put(R.id.oszImageView, 1);
		sViewsWithIds.put(R.id.navImageView, 2);
		sViewsWithIds.put(R.id.loginButton, 3);
		sViewsWithIds.put(R.id.connectionResultTitleTextView, 4);
		sViewsWithIds.put(R.id.connectionResultSubtitleTextView, 5);
		sViewsWithIds.put(R.id.passwordTextField, 6);
	}

	public LoginBinding2(DataBindingComponent _bindingComponent, View _root) {
		// 7 is the total slot count: the root plus the six mapped ids.
		this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 7,
				includedLayouts, sViewsWithIds));
	}

	public LoginBinding2(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
		// The 0 means this binding observes no local fields, which matches onFieldChange always
		// returning false.
		super(_bindingComponent, _root, 0
				, (TextView) _bindings[5]
				, (TextView) _bindings[4]
				, (ConstraintLayout) _bindings[0]
				, (MaterialButton) _bindings[3]
				, (ImageView) _bindings[2]
				, (ImageView) _bindings[1]
				, (TextField) _bindings[6]
		);

		this.container.setTag(null);

		this.setRootTag(_root);

		this.invalidateAll();
	}

	@Override
	protected void executeBindings() {

		synchronized (this) {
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
			// A single dirty bit is enough because the layout has no variables to track
			// separately.
			mDirtyFlags = 0x1L;
		}

		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		return false;
	}
}
