/*
 * Binds an issuer profile screen to an IssuerResponse. The constructor lets mapBindings collect 25
 * views into an array, casts them to the types the base binding expects and clears their tags.
 * setResponse stores the response and sets dirty bit 0x1, invalidateAll sets bit 0x2, and both
 * request a rebind. executeBindings takes and clears the flags under the instance lock. It walks
 * the nullable chain from response through issuer, icon customer, addresses and detailed tax
 * number into local strings, then writes every text field and visibility adapter in one block.
 */
package app.core;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hu.gov.nav.szamlazo.BR;
import hu.gov.nav.szamlazo.R;

import nav.gov.hu.icon.ui.utils.BindingAdapters;

public class IssuerProfileBinding extends IssuerProfileBindingBase {

    /**
     * No included layouts, so mapBindings gets null for them.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 14 to 24 of the bindings array. Slots 0 to 13, which the constructor
     * also reads, are not in this table.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.separator, 14);
        sViewsWithIds.put(R.id.toolbar, 15);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 16);
        sViewsWithIds.put(R.id.nested_scroll_view, 17);
        sViewsWithIds.put(R.id.issuerGroup, 18);
        sViewsWithIds.put(R.id.profileCardView, 19);
        sViewsWithIds.put(R.id.modifyButton, 20);
        sViewsWithIds.put(R.id.fieldsContainer, 21);
        sViewsWithIds.put(R.id.profileTags, 22);
        sViewsWithIds.put(R.id.businessCardButton, 23);
        sViewsWithIds.put(R.id.errorView, 24);
    }
    public final CoordinatorLayout coordinator;

    public IssuerProfileBinding(DataBindingComponent bindingComponent, View root) {
        // 25 is the array size, one past 24, the highest slot read.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    public IssuerProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the exact view type the base constructor expects, so a slot holding
        // another view type throws ClassCastException here. Slot 14 is wrapped by
        // ViewBindingHelper.bind when present, otherwise passed as null.
        super(bindingComponent, root, 0
            , (nav.gov.hu.icon.ui.widget.NameValueField) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[23]
            , (com.google.android.material.button.MaterialButton) bindings[13]
            , (nav.gov.hu.icon.ui.widget.FeedbackView) bindings[24]
            , (nav.gov.hu.icon.ui.widget.NameValueField) bindings[12]
            , (android.widget.LinearLayout) bindings[21]
            , (nav.gov.hu.icon.ui.widget.NameValueField) bindings[8]
            , (nav.gov.hu.icon.ui.widget.NameValueField) bindings[10]
            , (nav.gov.hu.icon.ui.widget.AccessibleTextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[18]
            , (com.google.android.material.button.MaterialButton) bindings[20]
            , (nav.gov.hu.icon.ui.widget.AccessibleTextView) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[17]
            , (com.google.android.material.card.MaterialCardView) bindings[19]
            , (nav.gov.hu.icon.ui.widget.AccessibleTextView) bindings[22]
            , bindings[14] != null ? ViewBindingHelper.bind((android.view.View) bindings[14]) : null
            , (nav.gov.hu.icon.ui.widget.AccessibleTextView) bindings[3]
            , (nav.gov.hu.icon.ui.widget.NameValueField) bindings[11]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[16]
            , (nav.gov.hu.icon.ui.widget.NameValueField) bindings[7]
            , (nav.gov.hu.icon.ui.widget.NameValueField) bindings[6]
            , (nav.gov.hu.icon.ui.widget.NameValueField) bindings[5]
            , (nav.gov.hu.icon.ui.widget.IconCollapsingAppBar) bindings[15]
            );
        // Clears the tag on each view that executeBindings writes to, after mapBindings has read
        // it.
        this.bankAccountView.setTag(null);
        this.iconView.setTag(null);
        this.euVatNumberView.setTag(null);
        this.issuerAddressView.setTag(null);
        this.normalizedIbanView.setTag(null);
        this.customerAddressView.setTag(null);
        this.issuerNameView.setTag(null);
        // Slot 0 is the root coordinator, the one view this class keeps itself rather than passing
        // it to the base binding.
        this.coordinator = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinator.setTag(null);
        this.customerNameView.setTag(null);
        this.shortNameView.setTag(null);
        this.swiftView.setTag(null);
        this.taxNumberView.setTag(null);
        this.taxNumberView1.setTag(null);
        this.taxNumberView2.setTag(null);
        // invalidateAll runs last, so the first bind happens only after every view field is
        // assigned. Before setResponse, that bind fills all views with null.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with bit 0x2 only. executeBindings tests the mask 0x3,
                // so this bit alone triggers a full rewrite.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones starting value of mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setResponse(nav.gov.hu.icon.network.model.osz.issuer.response.IssuerResponse Response) {
        // Stored before the flag is raised so that the rebind that follows reads the new response;
        // notifyPropertyChanged(1) informs observers of property id 1.
        this.mResponse = Response;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing the flags in one synchronized block means a setResponse arriving
        // mid-bind raises a fresh bit and gets its own pass, instead of being cleared with this
        // one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mResponse is read once, so a single pass uses one response throughout.
        nav.gov.hu.icon.network.model.osz.issuer.response.IssuerResponse response = mResponse;
        // Every local starts null, so any link missing from the chain leaves its views set to null
        // text.
        java.lang.String responseIssuerShortname = null;
        java.lang.String normalizedIban = null;
        java.lang.Boolean responseIsIconDifferent = null;
        java.lang.String responseIssuerBankAccountNumber = null;
        java.lang.String responseIssuerSwift = null;
        java.lang.String responseIconCustomerAddressFullAddress = null;
        java.lang.String responseIssuerEuVatNumber = null;
        java.lang.String responseIssuerAddressFullAddress = null;
        java.lang.String responseIconCustomerName = null;
        java.lang.String responseIssuerDetailedTaxNumberTaxNumberCountyCode = null;
        java.lang.String responseIssuerDetailedTaxNumberTaxNumberVatCode = null;
        java.lang.String responseIssuerDetailedTaxNumberTaxpayerId = null;
        nav.gov.hu.icon.network.model.issuer.Address responseIconCustomerAddress = null;
        nav.gov.hu.icon.network.model.osz.issuer.response.IconCustomer responseIconCustomer = null;
        nav.gov.hu.icon.network.model.osz.issuer.response.IconCustomer responseIssuer = null;
        nav.gov.hu.icon.network.model.issuer.Address responseIssuerAddress = null;
        nav.gov.hu.icon.network.model.osz.issuer.response.DetailedTaxNumber responseIssuerDetailedTaxNumber = null;
        java.lang.String responseIssuerIban = null;
        java.lang.String responseIssuerName = null;

        // Bit 0x1 (response set) and bit 0x2 (invalidateAll) both lead to reading the whole
        // response.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null response skips all the reads below, since each later step checks its own
                // parent for null.
                if (response != null) {
                    // read response.issuer
                    responseIssuer = response.getIssuer();
                    // read response.iconCustomer
                    responseIconCustomer = response.getIconCustomer();
                    // read response.isIconDifferent
                    responseIsIconDifferent = response.isIconDifferent();
                }

                // Eight issuer fields are read in one block; the address and the detailed tax
                // number are unpacked in later steps.
                if (responseIssuer != null) {
                    responseIssuerEuVatNumber = responseIssuer.getEuVatNumber();
                    responseIssuerAddress = responseIssuer.getAddress();
                    responseIssuerIban = responseIssuer.getIban();
                    responseIssuerSwift = responseIssuer.getSwift();
                    responseIssuerShortname = responseIssuer.getShortname();
                    responseIssuerDetailedTaxNumber = responseIssuer.getDetailedTaxNumber();
                    responseIssuerBankAccountNumber = responseIssuer.getBankAccountNumber();
                    responseIssuerName = responseIssuer.getName();
                }

                if(responseIconCustomer != null) {
                    // read response.iconCustomer.name
                    responseIconCustomerName = responseIconCustomer.getName();
                    // read response.iconCustomer.address
                    responseIconCustomerAddress = responseIconCustomer.getAddress();
                    }

                // The full address stays null when the issuer or its address is missing.
                if (responseIssuerAddress != null) {
                    // read response.issuer.address.fullAddress
                    responseIssuerAddressFullAddress = responseIssuerAddress.getFullAddress();
            }
                    // Runs outside the null checks, so normalizeCode is called with null whenever
                    // the issuer or its IBAN is missing.
                    normalizedIban = StringUtilsKt.normalizeCode(responseIssuerIban);

            // The tax number splits into county code, VAT code and taxpayer id, each shown in its
            // own view.
            if(responseIssuerDetailedTaxNumber != null) {
                responseIssuerDetailedTaxNumberTaxNumberCountyCode = responseIssuerDetailedTaxNumber.getTaxNumberCountyCode();
                responseIssuerDetailedTaxNumberTaxNumberVatCode = responseIssuerDetailedTaxNumber.getTaxNumberVatCode();
                responseIssuerDetailedTaxNumberTaxpayerId = responseIssuerDetailedTaxNumber.getTaxpayerId();
            }

                if (responseIconCustomerAddress != null) {
                    // read response.iconCustomer.address.fullAddress
                    responseIconCustomerAddressFullAddress = responseIconCustomerAddress.getFullAddress();
                }
        }
        // Uses the same mask as above, so reads and writes always happen in the same pass.
        if ((dirtyFlags & 0x3L) != 0) {

            this.bankAccountView.setText(responseIssuerBankAccountNumber);
            // Passes the Boolean as read, which is null when the response is null.
            BindingAdapters.bindHideIFalse(this.iconView, responseIsIconDifferent);
            this.euVatNumberView.setText(responseIssuerEuVatNumber);
            this.issuerAddressView.setText(responseIssuerAddressFullAddress);
            this.normalizedIbanView.setText(normalizedIban);
            this.customerAddressView.setText(responseIconCustomerAddressFullAddress);
            this.customerNameView.setText(responseIconCustomerName);
            this.issuerNameView.setText(responseIssuerName);
            this.shortNameView.setText(responseIssuerShortname);
            // The short name drives both the text and, through showIsNotNull, the view's
            // visibility.
            BindingAdapters.showIsNotNull(this.shortNameView, responseIssuerShortname);
            this.swiftView.setText(responseIssuerSwift);
            // taxNumberView, taxNumberView1 and taxNumberView2 take the county code, VAT code and
            // taxpayer id in that order.
            this.taxNumberView.setText(responseIssuerDetailedTaxNumberTaxNumberCountyCode);
            this.taxNumberView1.setText(responseIssuerDetailedTaxNumberTaxNumberVatCode);
            this.taxNumberView2.setText(responseIssuerDetailedTaxNumberTaxpayerId);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffl;
    /* flag mapping
        flag 0 (0x1L): response
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the response id is handled. A wrong object type throws ClassCastException, and any
        // other id returns false so the caller knows it was not consumed.
        if (BR.response == variableId) {
            setResponse((nav.gov.hu.icon.network.model.osz.issuer.response.IssuerResponse) variable);
            return true;
        }
        return false;
    }
}
