/*
 * Wraps a non-null list of UserSavedData with data-class style equals, hashCode and toString, all
 * based on the list alone.
 */
package app.core;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import nav.gov.hu.icon.logic.utils.user.UserSavedData;

public final class UserSavedDataList {
   public List<UserSavedData> userSavedDataList;

   public UserSavedDataList(List<UserSavedData> list) {
      Intrinsics.checkNotNullParameter(list, "list");
      // Stored as given, so later changes to the caller's list show through here and in hashCode.
      this.userSavedDataList = list;
   }

   public final List<UserSavedData> getUserSavedDataList() {
      return this.userSavedDataList;
   }

   public final void setUserSavedDataList(List<UserSavedData> list) {
      // The setter enforces the same non-null rule as the constructor.
      Intrinsics.checkNotNullParameter(list, "<set-?>");
      this.userSavedDataList = list;
   }

   // Default-argument constructor: bit 0 of the mask selects an empty list.
   public UserSavedDataList(List list, int mask, EmptyMarker3 marker) {
      this((mask & 1) != 0 ? CollectionsKt.emptyList() : list);
   }

   public UserSavedDataList() {
      // The null argument never reaches the check, because mask 1 swaps in an empty list first.
      this((List) null, 1, (EmptyMarker3) null);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof UserSavedDataList)) {
         return false;
      } else {
         UserSavedDataList otherList = (UserSavedDataList) other;
         return Intrinsics.areEqual(this.userSavedDataList, otherList.userSavedDataList);
      }
   }

   @Override
   public int hashCode() {
      // Relies on the non-null field enforced by the constructor and the setter, and agrees with
      // equals because both use only the list.
      return this.userSavedDataList.hashCode();
   }

   @Override
   public String toString() {
      return "UserSavedDataList(list=" + this.userSavedDataList + ")";
   }
}
