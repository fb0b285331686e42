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

	public final ConstraintLayout container;

	public final CartHeaderBinding headerBinding;

	public final CartFooterBinding footerBinding;

	public final NestedScrollView scrollView;

	public final CartItemBinding itemBinding;

	public final LinearLayout totalsLayout;

	public final TextView totalText;

	public FragmentCreateInvoiceCartBinding(Object _bindingComponent, View _root, int _localFieldCount,
											   ExtendedFloatingActionButton fab,
											   ConstraintLayout container,
											   CartHeaderBinding headerBinding,
											   CartFooterBinding footerBinding,
											   NestedScrollView scrollView,
											   CartItemBinding itemBinding,
											   MaterialToolbar toolbar,
											   LinearLayout totalsLayout,
											   TextView titleText,
											   TextView totalText
	) {
		super(_bindingComponent, _root, _localFieldCount);

		this.fab = fab;

		this.container = container;

		this.headerBinding = headerBinding;

		this.footerBinding = footerBinding;

		this.scrollView = scrollView;

		this.itemBinding = itemBinding;

		this.totalsLayout = totalsLayout;

		this.totalText = totalText;
	}

	public static FragmentCreateInvoiceCartBinding inflate(LayoutInflater inflater,
														   ViewGroup root, boolean attachToRoot) {

		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static FragmentCreateInvoiceCartBinding inflate(LayoutInflater inflater,
														   ViewGroup root, boolean attachToRoot,
														   Object component) {

		return (FragmentCreateInvoiceCartBinding) ViewDataBinding.inflateInternal(inflater,
				R.layout.fragment_create_invoice_cart, root, attachToRoot, component);
	}

}
