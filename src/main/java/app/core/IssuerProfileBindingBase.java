/*
 * Declares typed fields for the views of the issuer profile screen's fragment_profile layout and
 * its one variable, the issuer response. The constructor receives twenty-four views and stores
 * each in a final field, while the subclass implements setResponse. The static factories inflate
 * or bind the layout through DataBindingUtil and return it as this type.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import hu.gov.nav.szamlazo.R;

import nav.gov.hu.icon.network.model.osz.issuer.response.IssuerResponse;

import nav.gov.hu.icon.ui.widget.AccessibleTextView;
import nav.gov.hu.icon.ui.widget.FeedbackView;
import nav.gov.hu.icon.ui.widget.IconCollapsingAppBar;
import nav.gov.hu.icon.ui.widget.NameValueField;

/** The fragment_profile layout's views and variables (the binding implementation is IssuerProfileBinding). */
public abstract class IssuerProfileBindingBase extends ViewDataBinding {
    public final NameValueField shortNameView;
    public final MaterialButton businessCardButton;
    /**
     * taxNumberView2 is a MaterialButton, while taxNumberView and taxNumberView1 are
     * NameValueField views, so code that treats the three alike must allow for the different type.
     */
    public final MaterialButton taxNumberView2;
    public final FeedbackView errorView;
    public final NameValueField taxNumberView1;
    public final LinearLayout fieldsContainer;
    public final NameValueField customerNameView;
    public final NameValueField swiftView;
    public final AccessibleTextView issuerAddressView;
    public final ConstraintLayout iconView;
    public final LinearLayout issuerGroup;
    public final MaterialButton modifyButton;
    public final AccessibleTextView bankAccountView;
    public final NestedScrollView nestedScrollView;
    public final MaterialCardView profileCardView;
    public final AccessibleTextView profileTags;
    public final ViewBindingHelper separator;
    public final AccessibleTextView euVatNumberView;
    public final NameValueField taxNumberView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final NameValueField issuerNameView;
    public final NameValueField customerAddressView;
    public final NameValueField normalizedIbanView;
    public final IconCollapsingAppBar toolbar;
    /**
     * Starts null; this class never assigns it, so only subclasses or classes in app.core can set
     * it.
     */
    protected IssuerResponse mResponse;

    /**
     * The parameters are not in the fields' declaration order, and each is assigned to the field
     * of its own name, so a caller must match this signature position by position; two
     * NameValueField slots swapped would compile and mislabel the views.
     */
    protected IssuerProfileBindingBase(Object _bindingComponent, View _root, int _localFieldCount, NameValueField shortNameView, MaterialButton businessCardButton, MaterialButton taxNumberView2, FeedbackView errorView, NameValueField taxNumberView1, LinearLayout fieldsContainer, NameValueField customerNameView, NameValueField swiftView, AccessibleTextView issuerAddressView, ConstraintLayout iconView, LinearLayout issuerGroup, MaterialButton modifyButton, AccessibleTextView bankAccountView, NestedScrollView nestedScrollView, MaterialCardView profileCardView, AccessibleTextView profileTags, ViewBindingHelper separator, AccessibleTextView euVatNumberView, NameValueField taxNumberView, SwipeRefreshLayout swipeRefreshLayout, NameValueField issuerNameView, NameValueField customerAddressView, NameValueField normalizedIbanView, IconCollapsingAppBar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shortNameView = shortNameView;
        this.businessCardButton = businessCardButton;
        this.taxNumberView2 = taxNumberView2;
        this.errorView = errorView;
        this.taxNumberView1 = taxNumberView1;
        this.fieldsContainer = fieldsContainer;
        this.customerNameView = customerNameView;
        this.swiftView = swiftView;
        this.issuerAddressView = issuerAddressView;
        this.iconView = iconView;
        this.issuerGroup = issuerGroup;
        this.modifyButton = modifyButton;
        this.bankAccountView = bankAccountView;
        this.nestedScrollView = nestedScrollView;
        this.profileCardView = profileCardView;
        this.profileTags = profileTags;
        this.separator = separator;
        this.euVatNumberView = euVatNumberView;
        this.taxNumberView = taxNumberView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.issuerNameView = issuerNameView;
        this.customerAddressView = customerAddressView;
        this.normalizedIbanView = normalizedIbanView;
        this.toolbar = toolbar;
    }

    /**
     * With no parent and no attaching, the screen's root is returned detached, for the caller to
     * place.
     */
    public static IssuerProfileBindingBase inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_profile, null, false);
    }

    public static IssuerProfileBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_profile, root, attachToRoot);
    }

    /**
     * This gives the binding for a view already inflated from fragment_profile; DataBindingUtil
     * returns the existing binding if one is already attached to the view.
     */
    public static IssuerProfileBindingBase bind(View view) {
        return DataBindingUtil.bind(view);
    }

    /**
     * Nothing in this class calls it or reads mResponse, so how a response reaches the views rests
     * on the subclass.
     */
    public abstract void setResponse(IssuerResponse mResponse);
}
