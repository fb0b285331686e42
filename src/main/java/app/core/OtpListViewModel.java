/*
 * View model for the one-time-password list: it keeps the list and list events in LiveData and
 * sends list changes to AuthRepository. The refresh, reveal and remove operations read the current
 * items value, build a new list and return what reorderAccounts gives back. None of them posts to
 * items or events, so the caller must publish the result. takeItems loads the list from the
 * repository and clears the need-to-change-to-default flag.
 */
package app.core;

import javax.inject.Inject;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import java.util.ArrayList;
import kotlin.collections.CollectionsKt;
import java.util.List;

import nav.gov.hu.icon2fa.auth.ui.model.totp.ListEvents;
import nav.gov.hu.icon2fa.auth.ui.model.totp.ListItem;
import nav.gov.hu.icon2fa.auth.ui.model.totp.OTPListItem;

/**
 * ViewModel for the OTP list screen. Exposes UI state derived from the repository snapshot
 * and delegates authenticator/state operations to {@link AuthRepository}.
 */
public final class OtpListViewModel extends ViewModel {
  public final AuthRepository repository;

  public final MutableLiveData<List<ListItem>> items;

  public final MutableLiveData<ListEvents> events;

  @Inject
  public OtpListViewModel(AuthRepository repository) {
    super();
    Intrinsics.checkNotNullParameter(repository, "repository");
    this.repository = repository;
    this.items = new MutableLiveData<>();
    this.events = new MutableLiveData<>();
  }

  public final MutableLiveData<List<ListItem>> getItems() {
    return this.items;
  }

  public final MutableLiveData<ListEvents> getEvents() {
    return this.events;
  }

  /**
   * Writes the repository's need-to-check-notifications flag, which isConnected also reads.
   */
  public final void setLoading(boolean loading) {
    this.repository.setNeedToCheckNotifications(loading);
  }

  public final boolean isConnected() {
    // True only when the stored push state string equals the name of CONNECTED and that flag is
    // set.
    return Intrinsics.areEqual(this.repository.getPushConnectionState(), ConnectionState2.CONNECTED.name()) && this.repository.isNeedToCheckNotifications();
  }

  /**
   * Marks the item at position UNDER_REFRESH and bumps its counter. Items are changed in place, so
   * the current LiveData list already holds the changed objects. A non-OTPListItem at position
   * throws ClassCastException. An out-of-range position changes nothing. A null list returns
   * CollectionsKt.emptyList() without calling the repository.
   */
  public final List<ListItem> refreshHotpCode(int position) {
    Iterable current = (List<ListItem>) this.items.getValue();
    if (current == null) {
      return CollectionsKt.emptyList();
    }
    ArrayList updated = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(current, 10));
    int index = 0;
    for (Object element : current) {
      int next = index + 1;
      // Kotlin indexed-loop guard; index goes negative only after int overflow, which then throws.
      if (index < 0) {
        CollectionsKt.throwIndexOverflow();
      }
      ListItem item = (ListItem) element;
      if (position == index) {
        OTPListItem otpItem = (OTPListItem) item;
        otpItem.setHotpState(HotpState.UNDER_REFRESH);
        otpItem.getOtpConfig().setCounter(otpItem.getOtpConfig().getCounter() + 1L);
      }
      updated.add(item);
      index = next;
    }
    return this.repository.reorderAccounts(updated);
  }

  /**
   * Sets the item at position to NEW_OR_REVEALED_CODE in place without touching the counter; an
   * item that is not an OTPListItem throws ClassCastException, an out-of-range position changes
   * nothing, and a null list returns an empty list without calling the repository.
   */
  public final List<ListItem> revealHotpCode(int position) {
    Iterable current = (List<ListItem>) this.items.getValue();
    if (current == null) {
      return CollectionsKt.emptyList();
    }
    ArrayList updated = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(current, 10));
    int index = 0;
    for (Object element : current) {
      int next = index + 1;
      if (index < 0) {
        CollectionsKt.throwIndexOverflow();
      }
      ListItem item = (ListItem) element;
      if (position == index) {
        ((OTPListItem) item).setHotpState(HotpState.NEW_OR_REVEALED_CODE);
      }
      updated.add(item);
      index = next;
    }
    return this.repository.reorderAccounts(updated);
  }

  /**
   * Fetches the account list first, then clears the default-state flag; the fetched list is
   * returned as is.
   */
  public final List<ListItem> takeItems() {
    List<ListItem> newItems = this.repository.getAccountList();
    this.repository.setNeedToChangeToDefaultState(false);
    return newItems;
  }

  /**
   * Example: items [A, B, C] with position 1 pass [A, C] to reorderAccounts; a position outside
   * 0..2 passes all three. Items need only be ListItem here, not OTPListItem.
   */
  public final List<ListItem> removeItemAt(int position) {
    Iterable current = (List<ListItem>) this.items.getValue();
    if (current == null) {
      return CollectionsKt.emptyList();
    }
    ArrayList remaining = new ArrayList<>();
    int index = 0;
    for (Object element : current) {
      int next = index + 1;
      if (index < 0) {
        CollectionsKt.throwIndexOverflow();
      }
      ListItem item = (ListItem) element;
      if (position != index) {
        remaining.add(element);
      }
      index = next;
    }
    return this.repository.reorderAccounts(remaining);
  }
}
