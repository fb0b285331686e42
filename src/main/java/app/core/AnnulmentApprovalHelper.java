/*
 * Sends approval or rejection of one annulment item through the view model and reacts to the
 * outcome in the given fragment. approve and reject each pass the item's invoice request id to the
 * view model and observe the returned stream with the fragment's view lifecycle owner, so updates
 * stop once that view is destroyed. Every emitted resource goes to handleNetworkResource, and on
 * success a localized confirmation message is shown before the caller's onSuccess callback runs.
 * The fragment, view model and item are fixed at construction and shared by both paths.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.Fragment;

import hu.gov.nav.szamlazo.R;

import nav.gov.hu.icon.ui.main.invoices.annulmentapproval.OsaAnnulmentUiModel;

import org.jetbrains.annotations.NotNull;

public final class AnnulmentApprovalHelper {
    @NotNull
    public final Fragment fragment;
    @NotNull
    public final AnnulmentViewModel viewModel;
    @NotNull
    public final OsaAnnulmentUiModel item;

    /**
     * All three arguments are checked for null before any is stored, so a null one throws at once
     * and no later call sees a half-built helper.
     */
    public AnnulmentApprovalHelper(@NotNull Fragment fragment, @NotNull AnnulmentViewModel annulmentViewModel, @NotNull OsaAnnulmentUiModel osaAnnulmentUiModel) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(annulmentViewModel, "viewModel");
        Intrinsics.checkNotNullParameter(osaAnnulmentUiModel, "item");
        this.fragment = fragment;
        this.viewModel = annulmentViewModel;
        this.item = osaAnnulmentUiModel;
    }

    /**
     * Static accessor through which the success lambdas reach the fragment.
     */
    public static final Fragment getFragment(AnnulmentApprovalHelper annulmentApprovalHelper) {
        return annulmentApprovalHelper.fragment;
    }

    /**
     * Must be called while the fragment has a view, because getViewLifecycleOwner throws
     * otherwise.
     */
    public final void approve(@NotNull kotlin.jvm.functions.Function0<kotlin.Unit> function0) {
        Intrinsics.checkNotNullParameter(function0, "onSuccess");
        viewModel.approveAnnulment(item.getInvoiceRequestId()).observe(fragment.getViewLifecycleOwner(), resource -> observeApprovalResult(this, function0, resource));
    }

    /**
     * Called for each resource the approval stream emits; on success the message is shown first
     * and onSuccess is invoked after it.
     */
    public static final void observeApprovalResult(final AnnulmentApprovalHelper annulmentApprovalHelper, final kotlin.jvm.functions.Function0 function0, Resource resource) {
        Intrinsics.checkNotNullParameter(annulmentApprovalHelper, "this$0");
        Intrinsics.checkNotNullParameter(function0, "$onSuccess");
        Intrinsics.checkNotNullExpressionValue(resource, "resource");
        // Only the success handler is supplied here. Other resource states are left to
        // handleNetworkResource.
        FragmentExtensionsKt.handleNetworkResource(annulmentApprovalHelper.fragment, resource, false, null, null, unit -> {
            String message = getFragment(annulmentApprovalHelper).getString(R.string.msg_successful_technical_annulment_approval);
            Intrinsics.checkNotNullExpressionValue(message, "fragment.getString(R.string.msg_successful_technical_annulment_approval)");
            MessageExtensionsKt.showMessage(message);
            function0.invoke();
            return kotlin.Unit.INSTANCE;
        });
    }

    /**
     * Same as approve but calls rejectAnnulment, and the same view-lifecycle precondition applies.
     */
    public final void reject(@NotNull kotlin.jvm.functions.Function0<kotlin.Unit> function0) {
        Intrinsics.checkNotNullParameter(function0, "onSuccess");
        viewModel.rejectAnnulment(item.getInvoiceRequestId()).observe(fragment.getViewLifecycleOwner(), resource -> observeRejectionResult(this, function0, resource));
    }

    /**
     * Handles results exactly as the approval path does, differing only in the rejection message
     * string.
     */
    public static final void observeRejectionResult(final AnnulmentApprovalHelper annulmentApprovalHelper, final kotlin.jvm.functions.Function0 function0, Resource resource) {
        Intrinsics.checkNotNullParameter(annulmentApprovalHelper, "this$0");
        Intrinsics.checkNotNullParameter(function0, "$onSuccess");
        Intrinsics.checkNotNullExpressionValue(resource, "resource");
        FragmentExtensionsKt.handleNetworkResource(annulmentApprovalHelper.fragment, resource, false, null, null, unit -> {
            String message = getFragment(annulmentApprovalHelper).getString(R.string.msg_successful_technical_annulment_rejection);
            Intrinsics.checkNotNullExpressionValue(message, "fragment.getString(R.string.msg_successful_technical_annulment_rejection)");
            MessageExtensionsKt.showMessage(message);
            function0.invoke();
            return kotlin.Unit.INSTANCE;
        });
    }
}
