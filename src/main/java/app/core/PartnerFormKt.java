/*
 * Moves partner data between the partner form's on-screen fields and a PartnerUIModel, and wires
 * up the form's buttons, VAT lookup and optional-field groups. bindPartnerModel or
 * initPartnerFields write a model into the views, readPartnerModel reads the views back into a new
 * model, and fillTaxpayerData overwrites the form with a taxpayer lookup result. Three
 * selected-field sets, for partner info, bank info and address extras, decide which optional
 * fields are shown. updateLabelVisibility publishes them, and the observers registered in
 * initDataHolders show or hide the matching views. Every function looks views up through the
 * fragment's current view, so all of them must run while that view exists and after
 * initDataHolders has registered its observers.
 */
package app.core;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;

import com.google.android.material.button.MaterialButton;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import nav.gov.hu.icon.network.model.common.BackendError;
import nav.gov.hu.icon.network.model.osz.navdataservice.taxpayer.response.IncorporationType;
import nav.gov.hu.icon.network.model.osz.navdataservice.taxpayer.response.TaxpayerAddress;
import nav.gov.hu.icon.network.model.osz.navdataservice.taxpayer.response.TaxpayerAddressItem;
import nav.gov.hu.icon.network.model.osz.navdataservice.taxpayer.response.TaxpayerAddressList;
import nav.gov.hu.icon.network.model.osz.navdataservice.taxpayer.response.TaxpayerData;
import nav.gov.hu.icon.network.model.osz.navdataservice.taxpayer.response.TaxpayerResponse;
import nav.gov.hu.icon.network.model.osz.partner.response.CustomerCategory;
import nav.gov.hu.icon.ui.main.createInvoice.Country;
import nav.gov.hu.icon.ui.main.partners.PartnerAddressFields;
import nav.gov.hu.icon.ui.main.partners.PartnerBankInfo;
import nav.gov.hu.icon.ui.main.partners.PartnerInfoField;
import nav.gov.hu.icon.ui.main.refact.createinvoice.uimodels.PartnerUIModel;
import nav.gov.hu.icon.ui.widget.NameValueField;
import nav.gov.hu.icon.ui.widget.TextField;
import nav.gov.hu.icon.ui.widget.TwoLineButton;

public final class PartnerFormKt {
   // Formats an 11 digit tax number without dashes as xxxxxxxx-x-xx.
   public static final String formatVatNumber(String vatNumber) {
      // A null input gives null, so callers can pass an empty field's text straight through.
      if (vatNumber == null) {
         return null;
      } else {
         // Only undashed 11-character input is regrouped: "12345678912" becomes "12345678-9-12".
         // Anything of another length, or already holding a dash, is returned as it was. The
         // characters are not checked to be digits.
         if (vatNumber.length() == 11 && !vatNumber.contains("-")) {
            String base = vatNumber.substring(0, 8);
            Intrinsics.checkNotNullExpressionValue(base, "(this as java.lang.Strin…ing(startIndex, endIndex)");
            String vatCode = vatNumber.substring(8, 9);
            Intrinsics.checkNotNullExpressionValue(vatCode, "(this as java.lang.Strin…ing(startIndex, endIndex)");
            String countyCode = vatNumber.substring(9, 11);
            Intrinsics.checkNotNullExpressionValue(countyCode, "(this as java.lang.Strin…ing(startIndex, endIndex)");
            vatNumber = base + "-" + vatCode + "-" + countyCode;
         }

         return vatNumber;
      }
   }

   /**
    * Rebuilds the three selected-field sets from which optional values the model holds, shows the
    * labels for those values directly, and publishes the sets to the fragment's holders. This
    * function never hides a view itself. Hiding is done by the observers from initDataHolders once
    * they receive a set without the entry. A null model gives three empty sets, so every optional
    * field gets hidden.
    */
   public static final void updateLabelVisibility(BasePartnerFragment fragment, PartnerUIModel model) {
      Intrinsics.checkNotNullParameter(fragment, "<this>");
      // Fresh sets are built on each call, so entries left over from a previous model never carry
      // over. LinkedHashSet keeps the order in which the fields are added.
      LinkedHashSet partnerInfoFields = new LinkedHashSet();
      Boolean partnerCodeAdded;
      View label;
      View root;
      // Each optional value follows the same pattern: look up its label, fail the not-null check
      // if the fragment has no view, show the label, and record the matching enum entry in the
      // set.
      if (model != null && model.getPartnerCode() != null) {
         root = fragment.getView();
         if (root == null) {
            label = null;
         } else {
            label = root.findViewById(ViewIds.partnerCodeLabel);
         }

         // A missing view or label makes this check throw, so the function must not run after the
         // view is destroyed.
         Intrinsics.checkNotNullExpressionValue(label, "partnerCodeLabel");
         ViewExtensionsKt.show(label);
         partnerCodeAdded = partnerInfoFields.add(PartnerInfoField.PARTNER_CODE);
      } else {
         partnerCodeAdded = null;
      }

      if (partnerCodeAdded == null) {
         partnerInfoFields.remove(PartnerInfoField.PARTNER_CODE);
      } else {
         partnerCodeAdded.booleanValue();
      }

      Boolean otherCountryVatAdded;
      if (model != null && model.getOtherCountryVatNumber() != null) {
         root = fragment.getView();
         if (root == null) {
            label = null;
         } else {
            label = root.findViewById(ViewIds.otherCountryVatNumberLabel);
         }

         Intrinsics.checkNotNullExpressionValue(label, "otherCountryVatNumberLabel");
         ViewExtensionsKt.show(label);
         otherCountryVatAdded = partnerInfoFields.add(PartnerInfoField.OTHER_COUNTRY_VAT_NUMBER);
      } else {
         otherCountryVatAdded = null;
      }

      if (otherCountryVatAdded == null) {
         partnerInfoFields.remove(PartnerInfoField.OTHER_COUNTRY_VAT_NUMBER);
      } else {
         otherCountryVatAdded.booleanValue();
      }

      Boolean thirdCountryVatAdded;
      if (model != null && model.getThirdCountryVatNumber() != null) {
         root = fragment.getView();
         if (root == null) {
            label = null;
         } else {
            label = root.findViewById(ViewIds.thirdCountryVatNumberLabel);
         }

         Intrinsics.checkNotNullExpressionValue(label, "thirdCountryVatNumberLabel");
         ViewExtensionsKt.show(label);
         thirdCountryVatAdded = partnerInfoFields.add(PartnerInfoField.THIRD_WORLD_COUNTRY_VAT_NUMBER);
      } else {
         thirdCountryVatAdded = null;
      }

      if (thirdCountryVatAdded == null) {
         partnerInfoFields.remove(PartnerInfoField.THIRD_WORLD_COUNTRY_VAT_NUMBER);
      } else {
         thirdCountryVatAdded.booleanValue();
      }

      // The bank set goes to the VAT holder further down, which pairs it with the bank-info
      // observer.
      LinkedHashSet bankFields = new LinkedHashSet();
      Boolean ibanAdded;
      if (model != null && model.getIBANNumber() != null) {
         root = fragment.getView();
         if (root == null) {
            label = null;
         } else {
            label = root.findViewById(ViewIds.IBANNumberLabel);
         }

         Intrinsics.checkNotNullExpressionValue(label, "IBANNumberLabel");
         ViewExtensionsKt.show(label);
         ibanAdded = bankFields.add(PartnerBankInfo.IBAN_NUMBER);
      } else {
         ibanAdded = null;
      }

      if (ibanAdded == null) {
         bankFields.remove(PartnerBankInfo.IBAN_NUMBER);
      } else {
         ibanAdded.booleanValue();
      }

      Boolean swiftAdded;
      if (model != null && model.getSWIFTCode() != null) {
         root = fragment.getView();
         if (root == null) {
            label = null;
         } else {
            label = root.findViewById(ViewIds.SWIFTCodeLabel);
         }

         Intrinsics.checkNotNullExpressionValue(label, "SWIFTCodeLabel");
         ViewExtensionsKt.show(label);
         swiftAdded = bankFields.add(PartnerBankInfo.SWIFT_CODE);
      } else {
         swiftAdded = null;
      }

      if (swiftAdded == null) {
         bankFields.remove(PartnerBankInfo.SWIFT_CODE);
      } else {
         swiftAdded.booleanValue();
      }

      LinkedHashSet addressFields = new LinkedHashSet();
      // Any one of staircase, building, floor or door being present counts as the single
      // ADDITIONAL_ADDRESS_FIELDS entry. That entry shows all four labels together. For example, a
      // model with only a floor value still shows the staircase, building and door fields, left
      // empty.
      if (model != null && model.getStairCase() != null
         || model != null && model.getBuilding() != null
         || model != null && model.getFloor() != null
         || model != null && model.getDoor() != null) {
         root = fragment.getView();
         if (root == null) {
            label = null;
         } else {
            label = root.findViewById(ViewIds.stairCaseLabel);
         }

         Intrinsics.checkNotNullExpressionValue(label, "stairCaseLabel");
         ViewExtensionsKt.show(label);
         root = fragment.getView();
         if (root == null) {
            label = null;
         } else {
            label = root.findViewById(ViewIds.buildingLabel);
         }

         Intrinsics.checkNotNullExpressionValue(label, "buildingLabel");
         ViewExtensionsKt.show(label);
         root = fragment.getView();
         if (root == null) {
            label = null;
         } else {
            label = root.findViewById(ViewIds.floorLabel);
         }

         Intrinsics.checkNotNullExpressionValue(label, "floorLabel");
         ViewExtensionsKt.show(label);
         root = fragment.getView();
         if (root == null) {
            label = null;
         } else {
            label = root.findViewById(ViewIds.doorLabel);
         }

         Intrinsics.checkNotNullExpressionValue(label, "doorLabel");
         ViewExtensionsKt.show(label);
         addressFields.add(PartnerAddressFields.ADDITIONAL_ADDRESS_FIELDS);
      } else {
         addressFields.remove(PartnerAddressFields.ADDITIONAL_ADDRESS_FIELDS);
      }

      // Publishing the sets triggers onPartnerInfoFieldsChanged, onBankFieldsChanged and
      // onAddressFieldsChanged through the observers that initDataHolders registered.
      fragment.getPartnerHolder().getSelectedFields().setValue(partnerInfoFields);
      fragment.getVatHolder().getSelectedFields().setValue(bankFields);
      fragment.getAddressHolder().getSelectedFields().setValue(addressFields);
   }

   /**
    * Empties the tax number field and every optional field. The name, zip code, city, street and
    * house number fields are not touched here. fillTaxpayerData clears the validate group before
    * calling this.
    */
   public static final void clearFields(BasePartnerFragment fragment) {
      Intrinsics.checkNotNullParameter(fragment, "<this>");
      View root = fragment.getView();
      ((TextField) (root == null ? null : root.findViewById(ViewIds.vatNumberLabel))).setTextFieldText(null);
      root = fragment.getView();
      ((TextField) (root == null ? null : root.findViewById(ViewIds.partnerCodeLabel))).setTextFieldText(null);
      root = fragment.getView();
      ((TextField) (root == null ? null : root.findViewById(ViewIds.otherCountryVatNumberLabel))).setTextFieldText(null);
      root = fragment.getView();
      ((TextField) (root == null ? null : root.findViewById(ViewIds.thirdCountryVatNumberLabel))).setTextFieldText(null);
      root = fragment.getView();
      ((TextField) (root == null ? null : root.findViewById(ViewIds.IBANNumberLabel))).setTextFieldText(null);
      root = fragment.getView();
      ((TextField) (root == null ? null : root.findViewById(ViewIds.SWIFTCodeLabel))).setTextFieldText(null);
      root = fragment.getView();
      ((TextField) (root == null ? null : root.findViewById(ViewIds.buildingLabel))).setTextFieldText(null);
      root = fragment.getView();
      ((TextField) (root == null ? null : root.findViewById(ViewIds.stairCaseLabel))).setTextFieldText(null);
      root = fragment.getView();
      ((TextField) (root == null ? null : root.findViewById(ViewIds.floorLabel))).setTextFieldText(null);
      root = fragment.getView();
      ((TextField) (root == null ? null : root.findViewById(ViewIds.doorLabel))).setTextFieldText(null);
   }

   /**
    * Builds a new PartnerUIModel from the current field contents and the fragment's selected
    * category and country. The id is passed through unchanged. The values are normalised on the
    * way: the tax number is dashed, the other-country VAT number is upper-cased, the bank account
    * is regrouped and the IBAN is passed through normalizeCode.
    */
   public static final PartnerUIModel readPartnerModel(BasePartnerFragment fragment, String id) {
      Intrinsics.checkNotNullParameter(fragment, "<this>");
      View root = fragment.getView();
      String partnerName = ((TextField) (root == null ? null : root.findViewById(ViewIds.partnerInfoNameLabel)))
         .getTextFieldText();
      root = fragment.getView();
      String partnerShortname = ((TextField) (root == null ? null : root.findViewById(ViewIds.partnerShortnameLabel)))
         .getTextFieldText();
      root = fragment.getView();
      String partnerCode = ((TextField) (root == null ? null : root.findViewById(ViewIds.partnerCodeLabel)))
         .getTextFieldText();
      root = fragment.getView();
      // Typed tax numbers are stored in the dashed form, so "12345678912" is saved as
      // "12345678-9-12".
      String vatNumber = formatVatNumber(((TextField) (root == null ? null : root.findViewById(ViewIds.vatNumberLabel))).getTextFieldText());
      root = fragment.getView();
      String otherCountryVatText = ((TextField) (root == null ? null : root.findViewById(ViewIds.otherCountryVatNumberLabel)))
         .getTextFieldText();
      String otherCountryVatNumber;
      if (otherCountryVatText == null) {
         otherCountryVatNumber = null;
      } else {
         // The other-country VAT number is upper-cased here and again in bindPartnerModel, so the
         // stored and displayed forms match.
         otherCountryVatNumber = otherCountryVatText.toUpperCase();
         Intrinsics.checkNotNullExpressionValue(otherCountryVatNumber, "(this as java.lang.String).toUpperCase()");
      }

      root = fragment.getView();
      String thirdCountryVatNumber = ((TextField) (root == null ? null : root.findViewById(ViewIds.thirdCountryVatNumberLabel)))
         .getTextFieldText();
      CustomerCategory category = fragment.getSelectedCategory();
      root = fragment.getView();
      String bankAccountText = ((TextField) (root == null ? null : root.findViewById(ViewIds.bankAccountNumberLabel)))
         .getTextFieldText();
      // Strips spaces and dashes, then regroups the account number in blocks of 8 digits
      String bankAccountNumber;
      String withoutSpaces;
      String withoutDashes;
      List<String> chunks;
      // Worked example: "1234 5678-12345678" loses its space and dash to become
      // "1234567812345678", which is chunked into "12345678" and "12345678" and joined as
      // "12345678-12345678". A length that is not a multiple of 8 leaves a short final block, so
      // "123456789" becomes "12345678-9". A null field gives null.
      if (bankAccountText != null && (withoutSpaces = bankAccountText.replace(" ", "")) != null
         && (withoutDashes = withoutSpaces.replace("-", "")) != null
         && (chunks = StringsKt.chunked(withoutDashes, 8)) != null) {
         bankAccountNumber = String.join("-", chunks);
      } else {
         bankAccountNumber = null;
      }

      root = fragment.getView();
      String ibanText = ((TextField) (root == null ? null : root.findViewById(ViewIds.IBANNumberLabel)))
         .getTextFieldText();
      // The IBAN goes through the same normalizeCode helper that bindPartnerModel applies before
      // display.
      String ibanNumber = ibanText == null ? null : StringUtilsKt.normalizeCode(ibanText);
      root = fragment.getView();
      String swiftCode = ((TextField) (root == null ? null : root.findViewById(ViewIds.SWIFTCodeLabel)))
         .getTextFieldText();
      // Country.NONE is stored as a null country, not as the string "NONE".
      String country = fragment.getCountryCode() != Country.NONE ? fragment.getCountryCode().name() : null;
      root = fragment.getView();
      String zipText = ((TextField) (root == null ? null : root.findViewById(ViewIds.zipCodeLabel)))
         .getTextFieldText();
      // Zip code, city, street type and street name fall back to an empty string when the field
      // yields null. House number and the optional address parts stay null.
      String zipCode = zipText == null ? "" : zipText;
      root = fragment.getView();
      String cityText = ((TextField) (root == null ? null : root.findViewById(ViewIds.cityLabel)))
         .getTextFieldText();
      String city = cityText == null ? "" : cityText;
      root = fragment.getView();
      String streetTypeText = ((TextField) (root == null ? null : root.findViewById(ViewIds.streetTypeLabel)))
         .getTextFieldText();
      String streetType = streetTypeText == null ? "" : streetTypeText;
      root = fragment.getView();
      String streetNameText = ((TextField) (root == null ? null : root.findViewById(ViewIds.streetNameLabel)))
         .getTextFieldText();
      String streetName = streetNameText == null ? "" : streetNameText;
      root = fragment.getView();
      String houseNumber = ((TextField) (root == null ? null : root.findViewById(ViewIds.houseNumberLabel)))
         .getTextFieldText();
      root = fragment.getView();
      String stairCase = ((TextField) (root == null ? null : root.findViewById(ViewIds.stairCaseLabel)))
         .getTextFieldText();
      root = fragment.getView();
      String building = ((TextField) (root == null ? null : root.findViewById(ViewIds.buildingLabel)))
         .getTextFieldText();
      root = fragment.getView();
      String floor = ((TextField) (root == null ? null : root.findViewById(ViewIds.floorLabel)))
         .getTextFieldText();
      root = fragment.getView();
      String door = ((TextField) (root == null ? null : root.findViewById(ViewIds.doorLabel)))
         .getTextFieldText();
      // The final constructor argument is passed as null. The incorporation type shown on screen
      // is not read back into the model.
      return new PartnerUIModel(id, partnerName, partnerShortname, partnerCode, vatNumber, otherCountryVatNumber,
         thirdCountryVatNumber, category, bankAccountNumber, ibanNumber, swiftCode, country, zipCode, city, streetType,
         streetName, houseNumber, stairCase, building, floor, door, null);
   }

   /**
    * Maps a Resource's state onto the progress indicator and its callbacks. LOADING shows
    * progress. SUCCESS hides it and passes the data, which may be null, to onSuccess. ERROR first
    * lets handleInvalidVatError claim the error. NETWORK shows the error message in a snackbar.
    * Any other state does nothing.
    */
   public static final <ResponseType> void handleResponse(
      BasePartnerFragment fragment, Resource<ResponseType> response, UnaryFunction<? super ResponseType, UnitObject> onSuccess
   ) {
      Intrinsics.checkNotNullParameter(fragment, "<this>");
      Intrinsics.checkNotNullParameter(response, "response");
      Intrinsics.checkNotNullParameter(onSuccess, "onSuccess");
      ResourceStatus state = response.getState();
      switch (state) {
         case LOADING:
            FragmentExtensionsKt.showProgress(fragment);
            break;
         case SUCCESS:
            FragmentExtensionsKt.hideProgress(fragment);
            onSuccess.invoke(response.getData());
            break;
         case ERROR: {
            boolean notHandled = false;
            Boolean handledResult = null;
            BackendError error = response.getError();
            if (error != null) {
               // When the backend error points at the EU VAT field, handleInvalidVatError marks
               // that field and returns true. A null error skips this step and counts as not
               // handled.
               handledResult = handleInvalidVatError(fragment, error);
            }

            // A null result, meaning no backend error was present, falls back to false, so the
            // generic error display below runs.
            boolean handled = handledResult != null ? handledResult.booleanValue() : notHandled;
            FragmentExtensionsKt.hideProgress(fragment);
            // The generic error display is shown only when the field-level handling did not take
            // the error, so the user never sees both for the same error.
            if (!handled) {
               FragmentExtensionsKt.showResourceError(fragment, response, true);
            }
            break;
         }
         case NETWORK: {
            FragmentExtensionsKt.hideProgress(fragment);
            BackendError error = response.getError();
            // The snackbar text is built with String.valueOf, so a missing error message still
            // produces a string.
            FragmentExtensionsKt.showSnackbarMessage(fragment, String.valueOf(error == null ? null : error.getMessage()), 0);
            break;
         }
         default:
            break;
      }
   }

   /**
    * Registers the available choices and the visibility observers for the three optional-field
    * groups. The observers are bound to the view lifecycle owner, so this must run after the view
    * is created and before updateLabelVisibility publishes anything.
    */
   public static final void initDataHolders(BasePartnerFragment fragment) {
      Intrinsics.checkNotNullParameter(fragment, "<this>");
      // The available fields are every constant of each enum, in declaration order, which is what
      // the additional-fields dialog can offer.
      fragment.getPartnerHolder().setAvailableFields(ArraysKt.toList(PartnerInfoField.values()));
      fragment.getPartnerHolder().getSelectedFields().observe(fragment.getViewLifecycleOwner(), set -> onPartnerInfoFieldsChanged(fragment, set));
      fragment.getVatHolder().setAvailableFields(ArraysKt.toList(PartnerBankInfo.values()));
      fragment.getVatHolder().getSelectedFields().observe(fragment.getViewLifecycleOwner(), set -> onBankFieldsChanged(fragment, set));
      fragment.getAddressHolder().setAvailableFields(ArraysKt.toList(PartnerAddressFields.values()));
      fragment.getAddressHolder().getSelectedFields().observe(fragment.getViewLifecycleOwner(), set -> onAddressFieldsChanged(fragment, set));
   }

   /**
    * Shows each partner-info field whose enum entry is in the published set and hides the others.
    * The same set drives both directions, so removing an entry hides the field again.
    */
   public static final void onPartnerInfoFieldsChanged(BasePartnerFragment fragment, Set fields) {
      Intrinsics.checkNotNullParameter(fragment, "$this_initDataHolders");
      View root = fragment.getView();
      ViewExtensionsKt.showOrHide(
         root == null ? null : root.findViewById(ViewIds.partnerCodeLabel), fields.contains(PartnerInfoField.PARTNER_CODE), null
      );
      root = fragment.getView();
      ViewExtensionsKt.showOrHide(
         root == null ? null : root.findViewById(ViewIds.otherCountryVatNumberLabel),
         fields.contains(PartnerInfoField.OTHER_COUNTRY_VAT_NUMBER),
         null
      );
      root = fragment.getView();
      ViewExtensionsKt.showOrHide(
         root == null ? null : root.findViewById(ViewIds.thirdCountryVatNumberLabel),
         fields.contains(PartnerInfoField.THIRD_WORLD_COUNTRY_VAT_NUMBER),
         null
      );
   }

   /**
    * Shows or hides the IBAN and SWIFT fields, matching the two PartnerBankInfo entries that
    * updateLabelVisibility can add.
    */
   public static final void onBankFieldsChanged(BasePartnerFragment fragment, Set fields) {
      Intrinsics.checkNotNullParameter(fragment, "$this_initDataHolders");
      View root = fragment.getView();
      ViewExtensionsKt.showOrHide(
         root == null ? null : root.findViewById(ViewIds.IBANNumberLabel), fields.contains(PartnerBankInfo.IBAN_NUMBER), null
      );
      root = fragment.getView();
      ViewExtensionsKt.showOrHide(
         root == null ? null : root.findViewById(ViewIds.SWIFTCodeLabel), fields.contains(PartnerBankInfo.SWIFT_CODE), null
      );
   }

   /**
    * The single ADDITIONAL_ADDRESS_FIELDS entry controls all four address-extra fields, so they
    * are always shown or hidden together.
    */
   public static final void onAddressFieldsChanged(BasePartnerFragment fragment, Set fields) {
      Intrinsics.checkNotNullParameter(fragment, "$this_initDataHolders");
      View root = fragment.getView();
      View label = root == null ? null : root.findViewById(ViewIds.stairCaseLabel);
      PartnerAddressFields additionalFields = PartnerAddressFields.ADDITIONAL_ADDRESS_FIELDS;
      ViewExtensionsKt.showOrHide(label, fields.contains(additionalFields), null);
      root = fragment.getView();
      ViewExtensionsKt.showOrHide(
         root == null ? null : root.findViewById(ViewIds.buildingLabel), fields.contains(additionalFields), null
      );
      root = fragment.getView();
      ViewExtensionsKt.showOrHide(
         root == null ? null : root.findViewById(ViewIds.floorLabel), fields.contains(additionalFields), null
      );
      root = fragment.getView();
      ViewExtensionsKt.showOrHide(
         root == null ? null : root.findViewById(ViewIds.doorLabel), fields.contains(additionalFields), null
      );
   }

   /**
    * Attaches click handlers to the form's buttons. Each of the three "add additional" buttons
    * opens the additional-fields dialog for its own holder type, the country button opens the list
    * dialog for the country holder, and the save button calls onSearchCleared. Any of these views
    * missing from the layout makes the setOnClickListener call throw.
    */
   public static final void setupClickListeners(BasePartnerFragment fragment) {
      Intrinsics.checkNotNullParameter(fragment, "<this>");
      View root = fragment.getView();
      View partnerInfoButton = root == null ? null : root.findViewById(ViewIds.addAdditionalPartnerInfoFields);
      partnerInfoButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View clicked) {
            MaterialButton button = (MaterialButton) partnerInfoButton;
            // The holder type tells the dialog which data holder's available and selected fields
            // it edits. Those selected-field sets then reach the observers from initDataHolders.
            FragmentExtensionsKt.navigateWithDirections(fragment, DialogNavigation.factory.additionalFieldsAction(fragment.getPartnerHolderType()));
         }
      });
      root = fragment.getView();
      View bankAccountButton = root == null ? null : root.findViewById(ViewIds.addAdditionalBankAccountFields);
      bankAccountButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View clicked) {
            MaterialButton button = (MaterialButton) bankAccountButton;
            FragmentExtensionsKt.navigateWithDirections(fragment, DialogNavigation.factory.additionalFieldsAction(fragment.getVatHolderType()));
         }
      });
      root = fragment.getView();
      View addressButton = root == null ? null : root.findViewById(ViewIds.addAdditionalAddressFields);
      addressButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View clicked) {
            MaterialButton button = (MaterialButton) addressButton;
            FragmentExtensionsKt.navigateWithDirections(fragment, DialogNavigation.factory.additionalFieldsAction(fragment.getAddressHolderType()));
         }
      });
      root = fragment.getView();
      View countryButton = root == null ? null : root.findViewById(ViewIds.partnerCountryLabel);
      countryButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View clicked) {
            TwoLineButton button = (TwoLineButton) countryButton;
            // The country picker reuses the currencies-list dialog action, parameterised by the
            // country holder type.
            FragmentExtensionsKt.navigateWithDirections(fragment, DialogNavigation.factory.currenciesListAction(fragment.getCountryHolderType()));
         }
      });
      root = fragment.getView();
      View saveButton = root == null ? null : root.findViewById(ViewIds.saveAndGoToTheProducts);
      saveButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View clicked) {
            MaterialButton button = (MaterialButton) saveButton;
            // Saving goes through onSearchCleared on the fragment, not through a save routine in
            // this file.
            fragment.onSearchCleared();
         }
      });
   }

   /**
    * Wires the tax number field: its trailing icon asks the fragment for a refresh, and any edit
    * to its text hides the incorporation type.
    */
   public static final void setupVatNumberField(BasePartnerFragment fragment) {
      Intrinsics.checkNotNullParameter(fragment, "<this>");
      View root = fragment.getView();
      View iconButton = ((TextField) (root == null ? null : root.findViewById(ViewIds.vatNumberLabel))).getIconButton();
      iconButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View clicked) {
            ImageView icon = (ImageView) iconButton;
            // The refresh is delegated to the fragment. fetchTaxpayerData is the routine in this
            // file that handles a taxpayer response.
            fragment.onRefreshRequested();
         }
      });
      root = fragment.getView();
      ((TextField) (root != null ? root.findViewById(ViewIds.vatNumberLabel) : null)).getTextInputEditText().addTextChangedListener(new TextWatcher() {
         @Override
         public void afterTextChanged(Editable editable) {
            View view = fragment.getView();
            View incorporationType;
            if (view == null) {
               incorporationType = null;
            } else {
               incorporationType = view.findViewById(ViewIds.incorporationType);
            }

            Intrinsics.checkNotNullExpressionValue(incorporationType, "incorporationType");
            // This runs after every edit. A missing incorporationType view makes the preceding
            // not-null check throw.
            ViewExtensionsKt.hide(incorporationType);
         }

         @Override
         public void beforeTextChanged(CharSequence text, int start, int count, int after) {
         }

         @Override
         public void onTextChanged(CharSequence text, int start, int before, int count) {
         }
      });
   }

   /**
    * Claims a backend error when its payload is a list whose first entry is a map with "field"
    * equal to "euVatNumber". In that case it shows the invalid-format message on the other-country
    * VAT field and returns true. Every other shape returns false: a non-list payload, an empty
    * list, a non-map first entry, or another field name.
    */
   public static final boolean handleInvalidVatError(BasePartnerFragment fragment, BackendError backendError) {
      Intrinsics.checkNotNullParameter(fragment, "<this>");
      Intrinsics.checkNotNullParameter(backendError, "backendError");
      Object error = backendError.getError();
      boolean isList = error instanceof List;
      Boolean result = null;
      List errors;
      if (isList) {
         errors = (List) error;
      } else {
         errors = null;
      }

      if (errors != null) {
         // Only the first reported error is inspected. A matching error later in the list is not
         // recognised.
         Object firstError = CollectionsKt.firstOrNull(errors);
         Boolean handled;
         if (firstError == null || !(firstError instanceof Map) || !Intrinsics.areEqual(((Map) firstError).get("field"), "euVatNumber")) {
            handled = null;
         } else {
            // Focus is cleared first and requested again after the error is set, which moves focus
            // back onto the rejected field.
            View root = fragment.getView();
            ((TextField) (root == null ? null : root.findViewById(ViewIds.otherCountryVatNumberLabel)))
               .getTextInputEditText().clearFocus();
            root = fragment.getView();
            TextField field = (TextField) (root == null ? null : root.findViewById(ViewIds.otherCountryVatNumberLabel));
            String message = fragment.getString(hu.gov.nav.szamlazo.R.string.invalid_format);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.invalid_format)");
            field.showError(message);
            root = fragment.getView();
            ((TextField) (root == null ? null : root.findViewById(ViewIds.otherCountryVatNumberLabel)))
               .getTextInputEditText().requestFocus();
            handled = Boolean.TRUE;
         }

         if (handled != null) {
            result = handled;
         }
      }

      // The result stays null on every path except the matching one, so null maps to false and
      // means the error was not handled.
      return result == null ? false : result.booleanValue();
   }

   /**
    * Replaces the form's contents with a taxpayer lookup result. The validate group and the
    * optional fields are cleared first, so nothing from an earlier partner survives. Name, tax
    * number, incorporation type and the first address entry are then filled in. With null data the
    * form is left cleared. The tax number written is the vatNumber argument, not a value taken
    * from the data.
    */
   public static final void fillTaxpayerData(BasePartnerFragment fragment, String vatNumber, TaxpayerData data) {
      Intrinsics.checkNotNullParameter(fragment, "<this>");
      Intrinsics.checkNotNullParameter(vatNumber, "vatNumber");
      View root = fragment.getView();
      View validateGroup;
      if (root == null) {
         validateGroup = null;
      } else {
         validateGroup = root.findViewById(ViewIds.validateGroup);
      }

      Intrinsics.checkNotNullExpressionValue(validateGroup, "validateGroup");
      // clearFieldsInGroup and clearFields run before the null check, so a lookup without data
      // still wipes the form.
      ViewExtensionsKt.clearFieldsInGroup((Group) validateGroup);
      PartnerFormKt.clearFields(fragment);
      if (data != null) {
         root = fragment.getView();
         ((TextField) (root == null ? null : root.findViewById(ViewIds.partnerInfoNameLabel)))
            .setTextFieldText(data.getTaxpayerName());
         root = fragment.getView();
         ((TextField) (root == null ? null : root.findViewById(ViewIds.vatNumberLabel))).setTextFieldText(vatNumber);
         // The incorporation type is only set when the response has one. After an earlier clear it
         // may still be hidden by the tax number watcher.
         IncorporationType incorporation = data.getIncorporation();
         if (incorporation != null) {
            root = fragment.getView();
            ((NameValueField) (root == null ? null : root.findViewById(ViewIds.incorporationType)))
               .setText(fragment.getString(incorporation.getStringRes()));
         }

         TaxpayerAddressList taxpayerAddressList = data.getTaxpayerAddressList();
         if (taxpayerAddressList != null) {
            List<TaxpayerAddressItem> taxpayerAddressItems = taxpayerAddressList.getTaxpayerAddressItem();
            if (taxpayerAddressItems != null) {
               // Only the first address item is used. An empty list or a missing address leaves
               // the address fields and the country as they were after clearing.
               TaxpayerAddressItem item = CollectionsKt.firstOrNull(taxpayerAddressItems);
               if (item != null) {
                  TaxpayerAddress taxpayerAddress = item.getTaxpayerAddress();
                  if (taxpayerAddress != null) {
                     String countryCode = taxpayerAddress.getCountryCode();
                     UnitObject countrySet;
                     if (countryCode == null) {
                        countrySet = null;
                     } else {
                        // Country.valueOf throws IllegalArgumentException for a code with no
                        // matching constant. Unlike in bindPartnerModel, nothing here catches it.
                        fragment.getCountryHolder().getCountryData().setValue(fragment.getCountryHolder().getFilter(Country.valueOf(countryCode)));
                        countrySet = UnitObject.instance;
                     }

                     // A missing country code falls back to Country.HU, so the country selector is
                     // never left empty when an address is present.
                     if (countrySet == null) {
                        fragment.getCountryHolder().getCountryData().setValue(fragment.getCountryHolder().getFilter(Country.HU));
                     }

                     // The address fields are filled even when empty, so a null street or building
                     // leaves that field empty and does not restore an older value.
                     root = fragment.getView();
                     ((TextField) (root == null ? null : root.findViewById(ViewIds.zipCodeLabel)))
                        .setTextFieldText(taxpayerAddress.getPostalCode());
                     root = fragment.getView();
                     ((TextField) (root == null ? null : root.findViewById(ViewIds.cityLabel)))
                        .setTextFieldText(taxpayerAddress.getCity());
                     root = fragment.getView();
                     ((TextField) (root == null ? null : root.findViewById(ViewIds.streetNameLabel)))
                        .setTextFieldText(taxpayerAddress.getStreetName());
                     root = fragment.getView();
                     ((TextField) (root == null ? null : root.findViewById(ViewIds.streetTypeLabel)))
                        .setTextFieldText(taxpayerAddress.getPublicPlaceCategory());
                     root = fragment.getView();
                     ((TextField) (root == null ? null : root.findViewById(ViewIds.houseNumberLabel)))
                        .setTextFieldText(taxpayerAddress.getNumber());
                     root = fragment.getView();
                     ((TextField) (root == null ? null : root.findViewById(ViewIds.stairCaseLabel)))
                        .setTextFieldText(taxpayerAddress.getStaircase());
                     root = fragment.getView();
                     ((TextField) (root == null ? null : root.findViewById(ViewIds.buildingLabel)))
                        .setTextFieldText(taxpayerAddress.getBuilding());
                     root = fragment.getView();
                     ((TextField) (root == null ? null : root.findViewById(ViewIds.floorLabel)))
                        .setTextFieldText(taxpayerAddress.getFloor());
                     root = fragment.getView();
                     ((TextField) (root == null ? null : root.findViewById(ViewIds.doorLabel)))
                        .setTextFieldText(taxpayerAddress.getDoor());
                  }
               }
            }
         }
      }

   }

   /**
    * Writes a model into every field and then runs updateLabelVisibility. The model is changed in
    * place: a missing country may be set to "HU", and a missing partner type may be inferred. A
    * null model only initialises the country list and hides all optional fields.
    * keepEmptyCountry=true leaves a null country unset.
    */
   public static final void bindPartnerModel(BasePartnerFragment fragment, PartnerUIModel model, boolean keepEmptyCountry) {
      Intrinsics.checkNotNullParameter(fragment, "<this>");
      if (model != null) {
         // With keepEmptyCountry false, a model without a country is given "HU" before binding,
         // and that value stays in the caller's model.
         if (model.getCountryCode() == null && !keepEmptyCountry) {
            model.setCountryCode("HU");
         }

         String countryCode = model.getCountryCode();
         if (countryCode != null) {
            // Country.valueOf throws for an unknown code. The catch logs it and binding continues,
            // so the other fields still get filled and only the country button and country holder
            // are skipped.
            try {
               Country country = Country.valueOf(countryCode);
               fragment.setCountryCode(Country.valueOf(countryCode));
               // Country.NONE empties the country button instead of showing a label for it.
               if (fragment.getCountryCode() == Country.NONE) {
                  View root = fragment.getView();
                  ((TwoLineButton) (root == null ? null : root.findViewById(ViewIds.partnerCountryLabel))).clearValue();
               } else {
                  View root = fragment.getView();
                  ((TwoLineButton) (root == null ? null : root.findViewById(ViewIds.partnerCountryLabel)))
                     .setValue(fragment.getCountryCode().getStringRes());
               }

               // The country holder is updated after the button, using the same parsed constant.
               fragment.getCountryHolder().getCountryData().setValue(fragment.getCountryHolder().getFilter(country));
               UnitObject unit = UnitObject.instance;
            } catch (Exception exception) {
               Log.e(BasePartnerFragment.Companion.getLogTag(), "Unknown InvoiceCountries for country code: " + countryCode, exception);
            }
         }

         View root = fragment.getView();
         ((TextField) (root == null ? null : root.findViewById(ViewIds.partnerInfoNameLabel)))
            .setTextFieldText(model.getPartnerName());
         root = fragment.getView();
         ((TextField) (root == null ? null : root.findViewById(ViewIds.partnerShortnameLabel)))
            .setTextFieldText(model.getPartnerShortname());
         // Optional values are only written when present, so a null value leaves whatever the
         // field already held. Name, short name and the basic address fields are written even when
         // null.
         String partnerCode = model.getPartnerCode();
         if (partnerCode != null) {
            root = fragment.getView();
            ((TextField) (root == null ? null : root.findViewById(ViewIds.partnerCodeLabel)))
               .setTextFieldText(partnerCode);
         }

         String vatNumber = model.getVatNumber();
         if (vatNumber != null) {
            root = fragment.getView();
            ((TextField) (root == null ? null : root.findViewById(ViewIds.vatNumberLabel)))
               .setTextFieldText(vatNumber);
         }

         String otherCountryVatNumber = model.getOtherCountryVatNumber();
         if (otherCountryVatNumber != null) {
            root = fragment.getView();
            TextField field = (TextField) (root == null ? null : root.findViewById(ViewIds.otherCountryVatNumberLabel));
            // The other-country VAT number is upper-cased for display, matching readPartnerModel,
            // so a round trip keeps the same form.
            String upperCased = otherCountryVatNumber.toUpperCase();
            Intrinsics.checkNotNullExpressionValue(upperCased, "(this as java.lang.String).toUpperCase()");
            field.setTextFieldText(upperCased);
         }

         String thirdCountryVatNumber = model.getThirdCountryVatNumber();
         if (thirdCountryVatNumber != null) {
            root = fragment.getView();
            ((TextField) (root == null ? null : root.findViewById(ViewIds.thirdCountryVatNumberLabel)))
               .setTextFieldText(thirdCountryVatNumber);
         }

         // The type is inferred only when the model has none and foreign partners are not allowed.
         // If both the other-country and third-country VAT numbers are null, the result is
         // DOMESTIC_REGISTERED_TAXPAYER whether or not a domestic number exists. Otherwise it is
         // OTHER. For example, a model holding only an other-country VAT number becomes OTHER.
         if (model.getPartnerType() == null && !fragment.isForeignAllowed()) {
            model.setPartnerType(model.getVatNumber() != null && model.getOtherCountryVatNumber() == null
               && model.getThirdCountryVatNumber() == null ? CustomerCategory.DOMESTIC_REGISTERED_TAXPAYER
               : model.getOtherCountryVatNumber() == null && model.getThirdCountryVatNumber() == null
               ? CustomerCategory.DOMESTIC_REGISTERED_TAXPAYER : CustomerCategory.OTHER);
         }

         ListDialogDataHolder partnerTypeHolder = fragment.getCategoryHolder();
         CustomerCategory partnerType = model.getPartnerType();
         // The holder stores the enum name as a string, and a still-null type stores null.
         partnerTypeHolder.setValue(partnerType == null ? null : partnerType.name());
         // applyCategoryMode gets the same possibly-null type that the holder received, so both
         // stay in step.
         fragment.applyCategoryMode(model.getPartnerType());
         String bankAccountNumber = model.getBankAccountNumber();
         if (bankAccountNumber != null) {
            root = fragment.getView();
            ((TextField) (root == null ? null : root.findViewById(ViewIds.bankAccountNumberLabel)))
               .setTextFieldText(bankAccountNumber);
         }

         String ibanNumber = model.getIBANNumber();
         if (ibanNumber != null) {
            root = fragment.getView();
            ((TextField) (root == null ? null : root.findViewById(ViewIds.IBANNumberLabel)))
               .setTextFieldText(StringUtilsKt.normalizeCode(ibanNumber));
         }

         String swiftCode = model.getSWIFTCode();
         if (swiftCode != null) {
            root = fragment.getView();
            ((TextField) (root == null ? null : root.findViewById(ViewIds.SWIFTCodeLabel)))
               .setTextFieldText(swiftCode);
         }

         // The zip code, city, street name, street type and house number are written
         // unconditionally, so null values clear these fields.
         root = fragment.getView();
         ((TextField) (root == null ? null : root.findViewById(ViewIds.zipCodeLabel)))
            .setTextFieldText(model.getZipCode());
         root = fragment.getView();
         ((TextField) (root == null ? null : root.findViewById(ViewIds.cityLabel))).setTextFieldText(model.getCity());
         root = fragment.getView();
         ((TextField) (root == null ? null : root.findViewById(ViewIds.streetNameLabel)))
            .setTextFieldText(model.getStreetName());
         root = fragment.getView();
         ((TextField) (root == null ? null : root.findViewById(ViewIds.streetTypeLabel)))
            .setTextFieldText(model.getStreetType());
         root = fragment.getView();
         ((TextField) (root == null ? null : root.findViewById(ViewIds.houseNumberLabel)))
            .setTextFieldText(model.getHouseNumber());
         String stairCase = model.getStairCase();
         if (stairCase != null) {
            root = fragment.getView();
            ((TextField) (root == null ? null : root.findViewById(ViewIds.stairCaseLabel)))
               .setTextFieldText(stairCase);
         }

         String building = model.getBuilding();
         if (building != null) {
            root = fragment.getView();
            ((TextField) (root == null ? null : root.findViewById(ViewIds.buildingLabel))).setTextFieldText(building);
         }

         String floor = model.getFloor();
         if (floor != null) {
            root = fragment.getView();
            ((TextField) (root == null ? null : root.findViewById(ViewIds.floorLabel))).setTextFieldText(floor);
         }

         String door = model.getDoor();
         if (door != null) {
            root = fragment.getView();
            ((TextField) (root == null ? null : root.findViewById(ViewIds.doorLabel))).setTextFieldText(door);
         }

         IncorporationType incorporationType = model.getIncorporationType();
         if (incorporationType != null) {
            root = fragment.getView();
            ((NameValueField) (root != null ? root.findViewById(ViewIds.incorporationType) : null))
               .setText(fragment.getString(incorporationType.getStringRes()));
         }

         // initCountryList gets true when a model was bound and false for a null model.
         fragment.initCountryList(true);
      } else {
         fragment.initCountryList(false);
      }

      // updateLabelVisibility runs last and for both branches. Its sets then match the values just
      // written, and for a null model it hides every optional field.
      updateLabelVisibility(fragment, model);
   }

   /**
    * Feeds a taxpayer lookup result through handleNetworkResource and passes OnTaxpayerLoaded as
    * the success callback. That callback fills the form from the response or reports an invalid
    * taxpayer. The false and null arguments are handed on to handleNetworkResource unchanged.
    */
   public static final void fetchTaxpayerData(BasePartnerFragment fragment, String vatNumber, Resource<TaxpayerResponse> resource) {
      Intrinsics.checkNotNullParameter(fragment, "<this>");
      Intrinsics.checkNotNullParameter(vatNumber, "vatNumber");
      Intrinsics.checkNotNullParameter(resource, "resource");
      // This adapter is the success callback handed to handleNetworkResource. It always returns
      // UnitObject.instance.
      final class OnTaxpayerLoaded implements kotlin.jvm.functions.Function1<TaxpayerResponse, kotlin.Unit> {
         /**
          * Fills the form through fillTaxpayerData when the response holds taxpayer data. When the
          * response or its data is null, a snackbar shows lbl_taxpayer_not_valid and the form is
          * left unchanged.
          */
         public final void handle(TaxpayerResponse response) {
            UnitObject filled;
            TaxpayerData taxpayerData;
            // The response and its taxpayer data must both be present. A null at either level
            // takes the invalid-taxpayer path.
            if (response != null && (taxpayerData = response.getTaxpayerData()) != null) {
               PartnerFormKt.fillTaxpayerData(fragment, vatNumber, taxpayerData);
               filled = UnitObject.instance;
            } else {
               filled = null;
            }

            // The null marker means no data was written, which is the only case where the message
            // is shown.
            if (filled == null) {
               Fragment host = fragment;
               String message = host.getString(hu.gov.nav.szamlazo.R.string.lbl_taxpayer_not_valid);
               Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.lbl_taxpayer_not_valid)");
               FragmentExtensionsKt.showSnackbarMessage(host, message, 0);
            }

         }

         @Override
         public kotlin.Unit invoke(TaxpayerResponse value) {
            handle(value);
            return kotlin.Unit.INSTANCE;
         }
      }
      FragmentExtensionsKt.handleNetworkResource(fragment, resource, false, null, null, new OnTaxpayerLoaded());
   }

   /**
    * Binds a model for first display, with a null model treated as empty.
    */
   public static final void initPartnerFields(BasePartnerFragment fragment, PartnerUIModel model) {
      Intrinsics.checkNotNullParameter(fragment, "<this>");
      // keepEmptyCountry follows isForeignAllowed. When foreign partners are allowed, a model
      // without a country keeps it empty. When they are not, the country defaults to "HU".
      bindPartnerModel(fragment, model, fragment.isForeignAllowed());
   }
}
