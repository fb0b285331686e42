/*
 * Classifies invoice view states by their runtime type and maps each state to its network
 * Operation. The predicates are plain instanceof tests, some of them grouping two or three modes.
 * getFailureReason casts to Failure, so call it only after isFailure returns true. toOperation
 * returns null for the plain mode and for templates and a fixed Operation for each other mode, and
 * it throws for failures and unknown states.
 */
package app.core;

import java.util.Objects;

import nav.gov.hu.icon.network.model.osz.invoices.response.Operation;
import kotlin.NoWhenBranchMatchedException;
import kotlin.NotImplementedError;

public final class InvoiceOperationKt {
   public static final boolean isCorrection(ViewState state) {
      boolean result;
      if (state instanceof Correction) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public static final boolean isCorrectionOrOfflineCorrection(ViewState state) {
      boolean result;
      if (!(state instanceof Correction) && !(state instanceof OfflineCorrection)) {
         result = false;
      } else {
         result = true;
      }

      return result;
   }

   public static final boolean isCorrectionOrStorno(ViewState state) {
      boolean result;
      if (!(state instanceof Correction) && !(state instanceof StornoMode)) {
         result = false;
      } else {
         result = true;
      }

      return result;
   }

   public static final boolean isFromPartnerOrProduct(ViewState state) {
      boolean result;
      // TemplateMode is grouped here with FromPartner and FromProductState.
      if (!(state instanceof TemplateMode) && !(state instanceof FromPartner) && !(state instanceof FromProductState)) {
         result = false;
      } else {
         result = true;
      }

      return result;
   }

   public static final boolean isStorno(ViewState state) {
      boolean result;
      if (state instanceof StornoMode) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public static final boolean isFailure(ViewState state) {
      boolean result;
      if (state instanceof Failure) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public static final boolean getFailureReason(ViewState state) {
      // A state that is not a Failure throws ClassCastException, and a null state throws
      // NullPointerException at getReason.
      return ((Failure) state).getReason();
   }

   // A plain creation has no operation and yields null.
   public static final Operation toOperation(ViewState state) {
      Operation operation;
      // NONE is matched by equality before the type tests. A null state fails every test and ends
      // in NoWhenBranchMatchedException.
      if (Objects.equals(state, InvoiceModes.NONE)) {
         operation = null;
      } else if (state instanceof TemplateMode) {
         operation = null;
      } else if (state instanceof Correction) {
         operation = Operation.CORRECTION;
      } else if (state instanceof OfflineCorrection) {
         operation = Operation.OFFLINE_CORRECTION;
      } else if (state instanceof FromPartner) {
         operation = Operation.FROM_PARTNER;
      } else if (state instanceof FromProductState) {
         operation = Operation.FROM_PRODUCT;
      } else {
         if (state instanceof StornoMode) {
            // StornoMode returns at once instead of through the shared return, with the same
            // effect.
            return Operation.STORNO;
         }

         if (state instanceof Failure) {
            // NotImplementedError is an Error, not an Exception, so a catch of Exception does not
            // stop it.
            throw new NotImplementedError();
         }

         throw new NoWhenBranchMatchedException();
      }

      return operation;
   }
}
