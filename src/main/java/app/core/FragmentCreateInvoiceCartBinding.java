/*
 * Data-binding base for the fragment_create_invoice_cart layout. It exposes the layout's views and
 * included sub-bindings as final fields, and its inflate factories delegate to
 * ViewDataBinding.inflateInternal. The generated subclass passes every view to the constructor.
 * Only the eight fields declared here are kept, so the toolbar and titleText arguments are
 * reachable only through the view tree.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import hu.gov.nav.szamlazo.R;

public abstract class FragmentCreateInvoiceCartBinding extends ViewDataBinding {

	public final ExtendedFloatingActionButton fab;

	public final ConstraintLayout invoiceCartContainer;

	/**
	 * Included layouts are held as their own binding objects, and their views are reached through
	 * them.
	 */
	public final LayoutEmptyInvoiceCartBinding emptyInvoiceCart;

	public final LayoutEmptyInvoiceCartTemplateBinding emptyInvoiceCartTemplate;

	public final NestedScrollView scrollView;

	public final LayoutNotEmptyInvoiceCartBinding notEmptyInvoiceCart;

	public final LinearLayout totalsLayout;

	public final TextView totalText;

	public FragmentCreateInvoiceCartBinding(Object _bindingComponent, View _root, int _localFieldCount,
											   ExtendedFloatingActionButton fab,
											   ConstraintLayout invoiceCartContainer,
											   LayoutEmptyInvoiceCartBinding emptyInvoiceCart,
											   LayoutEmptyInvoiceCartTemplateBinding emptyInvoiceCartTemplate,
											   NestedScrollView scrollView,
											   LayoutNotEmptyInvoiceCartBinding notEmptyInvoiceCart,
											   MaterialToolbar toolbar,
											   LinearLayout totalsLayout,
											   TextView titleText,
											   TextView totalText
	) {
		// _localFieldCount is the number of observable fields the superclass tracks for this
		// layout.
		super(_bindingComponent, _root, _localFieldCount);

		this.fab = fab;

		this.invoiceCartContainer = invoiceCartContainer;

		this.emptyInvoiceCart = emptyInvoiceCart;

		this.emptyInvoiceCartTemplate = emptyInvoiceCartTemplate;

		this.scrollView = scrollView;

		this.notEmptyInvoiceCart = notEmptyInvoiceCart;

		this.totalsLayout = totalsLayout;

		this.totalText = totalText;
	}

	public static FragmentCreateInvoiceCartBinding inflate(LayoutInflater inflater,
														   ViewGroup root, boolean attachToRoot) {

		// Uses the component set through DataBindingUtil.getDefaultComponent; attachToRoot has the
		// usual LayoutInflater meaning.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static FragmentCreateInvoiceCartBinding inflate(LayoutInflater inflater,
														   ViewGroup root, boolean attachToRoot,
														   Object component) {

		// The cast relies on the binding generated for fragment_create_invoice_cart being of this
		// type.
		return (FragmentCreateInvoiceCartBinding) ViewDataBinding.inflateInternal(inflater,
				R.layout.fragment_create_invoice_cart, root, attachToRoot, component);
	}

}
