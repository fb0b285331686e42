/*
 * Immutable record of a login name, relation id and password, with value equality, hashing and a
 * readable toString. The five-argument constructor fills in defaults selected by a bit mask. Both
 * the no-argument constructor and the static defaults list therefore produce a user named
 * "demo_user" with an empty relation id and an empty password. The nested Companion class has no
 * members beyond its constructors.
 */
package app.core;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class AutomateUser
{
    /**
     * Single-element list holding the fully defaulted user.
     */
    public static final List<AutomateUser> defaults;
    public final String loginName;
    public final String password;
    public final String relationId;
    
    static {
        new Companion(null);
        // Mask 7 sets bits 1, 2 and 4, so all three arguments are replaced by their defaults.
        defaults = CollectionsKt.listOf(new AutomateUser(null, null, null, 7, null));
    }
    
    public AutomateUser() {
        this(null, null, null, 7, null);
    }
    
    public AutomateUser(final String loginName, final String relationId, final String password) {
        this.loginName = loginName;
        this.relationId = relationId;
        this.password = password;
    }

    // Bits of mask select which arguments fall back to their defaults.
    public AutomateUser(final String loginName, final String relationId, final String password, final int mask, final DefaultConstructorMarker marker) {
        // Example: mask 5 (bits 1 and 4) keeps the given relationId but uses "demo_user" as the
        // login name and "" as the password.
        this((mask & 1) != 0 ? "demo_user" : loginName, (mask & 2) != 0 ? "" : relationId, (mask & 4) != 0 ? "" : password);
    }
    
    public final String getLoginName() {
        return this.loginName;
    }
    
    public final String getPassword() {
        return this.password;
    }
    
    public final String getRelationId() {
        return this.relationId;
    }
    
    @Override
    public boolean equals(final Object o) {
        // The same reference is equal at once; otherwise the fields are compared null-safely in
        // order, and the first mismatch returns false.
        if (this != o) {
            if (!(o instanceof AutomateUser)) {
                return false;
            }
            final AutomateUser automateUser = (AutomateUser)o;
            if (!Intrinsics.areEqual(this.loginName, automateUser.loginName)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.relationId, automateUser.relationId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.password, automateUser.password)) {
                return false;
            }
        }
        return true;
    }
    
    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier combination: fields a, b and c give (h(a)*31 + h(b))*31 +
        // h(c).
        return (this.loginName.hashCode() * 31 + this.relationId.hashCode()) * 31 + this.password.hashCode();
    }
    
    @Override
    public String toString() {
        final String loginName = this.loginName;
        final String relationId = this.relationId;
        final String password = this.password;
        final StringBuilder sb = new StringBuilder();
        sb.append("AutomateUser(loginName=");
        sb.append(loginName);
        sb.append(", relationId=");
        sb.append(relationId);
        sb.append(", password=");
        sb.append(password);
        sb.append(")");
        return sb.toString();
    }
    
    public static final class Companion
    {
        public Companion() {
        }

        public Companion(final DefaultConstructorMarker marker) {
            this();
        }
    }
}
