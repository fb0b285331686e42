/*
 * Binds an inflated invoice-summary layout by looking up each of its required child views by
 * resource id. bind checks the children one at a time in a fixed order and builds the binding only
 * when all of them are found. If one is missing, it stops at the first gap and throws with that
 * view's resource name. The binding keeps the root layout, which getView returns.
 */
package app.core;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import hu.gov.nav.szamlazo.R;

public final class InvoiceSummaryBinding implements ViewProvider {
  /**
   * The root passed to bind, cast to LinearLayout. getView hands back this same object.
   */
  public final LinearLayout rootView;

  public InvoiceSummaryBinding(LinearLayout rootView, MaterialButton discountAddButton,
      TextView discountAmountText, LinearLayout discountContainer, MaterialButton discountEditButton,
      View discountSeparator, TextView discountText, TextView invoiceSummaryAmountHUFValue,
      RecyclerView invoiceSummaryAmountRecyclerView, TextView invoiceSummaryAmountText,
      TextView invoiceSummaryAmountValue, MaterialCardView invoiceSummaryCardView,
      MaterialButton invoiceSummaryEditButton, TextView invoiceSummaryText) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getView() {
    return rootView;
  }

  /**
   * Precondition: rootView must be a LinearLayout and must contain every listed id, each with a
   * view of the type it is cast to. A view of the wrong type throws ClassCastException at its
   * cast, not the missing-view error.
   */
  public static InvoiceSummaryBinding bind(View rootView) {
    int id;
    View view;
    // A labeled block works as a goto: any failed lookup breaks out to the error path below, and a
    // full success returns from inside the block. The id variable always holds the id of the last
    // lookup tried.
    missingId: {
      id = R.id.discountAddButton;
      view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        // Leaving here means the first id, discountAddButton, was not found, so the message names
        // that resource.
        break missingId;
      }
      MaterialButton discountAddButton = (MaterialButton) view;

      id = R.id.discountAmountText;
      view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }
      TextView discountAmountText = (TextView) view;

      id = R.id.discountContainer;
      view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }
      LinearLayout discountContainer = (LinearLayout) view;

      id = R.id.discountEditButton;
      view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }
      MaterialButton discountEditButton = (MaterialButton) view;

      id = R.id.discountSeparator;
      view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }
      // The separator is kept as a plain View with no cast, so any view type under this id is
      // accepted.
      View discountSeparator = view;

      id = R.id.discountText;
      view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }
      TextView discountText = (TextView) view;

      id = R.id.invoiceSummaryAmountHUFValue;
      view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }
      TextView invoiceSummaryAmountHUFValue = (TextView) view;

      id = R.id.invoiceSummaryAmountRecyclerView;
      view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }
      RecyclerView invoiceSummaryAmountRecyclerView = (RecyclerView) view;

      id = R.id.invoiceSummaryAmountText;
      view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }
      TextView invoiceSummaryAmountText = (TextView) view;

      id = R.id.invoiceSummaryAmountValue;
      view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }
      TextView invoiceSummaryAmountValue = (TextView) view;

      id = R.id.invoiceSummaryCardView;
      view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }
      MaterialCardView invoiceSummaryCardView = (MaterialCardView) view;

      id = R.id.invoiceSummaryEditButton;
      view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }
      MaterialButton invoiceSummaryEditButton = (MaterialButton) view;

      id = R.id.invoiceSummaryText;
      view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }
      TextView invoiceSummaryText = (TextView) view;

      // Reached only when all thirteen lookups found a view. Casting rootView here is where a root
      // that is not a LinearLayout fails.
      return new InvoiceSummaryBinding((LinearLayout) rootView, discountAddButton, discountAmountText,
          discountContainer, discountEditButton, discountSeparator, discountText,
          invoiceSummaryAmountHUFValue, invoiceSummaryAmountRecyclerView, invoiceSummaryAmountText,
          invoiceSummaryAmountValue, invoiceSummaryCardView, invoiceSummaryEditButton,
          invoiceSummaryText);
    }
    // id is still the one whose lookup returned null. For example, if discountText is missing, the
    // earlier finds have succeeded and the message ends with that id's resource name.
    String resourceName = rootView.getResources().getResourceName(id);
    // A missing view ends in an exception, not a null return, so callers never receive a partly
    // built binding.
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
