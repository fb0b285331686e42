/*
 * Lists the actions shown for invoices and related records, each carrying a label string resource,
 * an icon drawable resource and a list of user rights. Every constant has its own body that keeps
 * these three values in mutable fields behind the six abstract accessors. The fluent methods
 * rights, drawableRes and stringRes call the matching setter and return the same constant. Because
 * enum constants are process-wide singletons, a setter call changes that action for every later
 * reader, not only for the caller.
 */
package app.core;

import hu.gov.nav.szamlazo.R;

import java.util.Collections;
import java.util.List;

import nav.gov.hu.icon.network.model.login.Right;

/**
 * The public fields inside each constant body cannot be named from outside, because a constant's
 * static type is InvoiceAction; other code reaches them only through the getters and setters.
 */
public enum InvoiceAction implements ActionItem {
    /**
     * Each constant body repeats one pattern: three initialised fields, plus six accessors that
     * read the fields or replace them with no copying.
     */
    VIEW {
        // R.string.test is the starting label for VIEW, MODIFY and CREATE.
        public int stringRes = R.string.test;
        public int drawableRes = R.drawable.ic_action_view;
        // Collections.emptyList returns an immutable shared list, so rights cannot be added in
        // place; setRights swaps in a new list reference instead.
        public List<? extends Right> rights = Collections.emptyList();

        @Override
        public int getDrawableRes() {
            return drawableRes;
        }

        @Override
        public List<Right> getRights() {
            // The wildcard list is handed out as List<Right> through an unchecked cast; the cast
            // does not copy, so callers receive the very list that was stored.
            return (List<Right>) rights;
        }

        @Override
        public int getStringRes() {
            return stringRes;
        }

        @Override
        public void setDrawableRes(int res) {
            // Writes the singleton's field, so every later getDrawableRes call on VIEW, anywhere
            // in the process, returns res.
            drawableRes = res;
        }

        @Override
        public void setRights(List<? extends Right> roles) {
            // Stores the given list itself, so later changes the caller makes to that list show
            // through getRights; a null roles is stored as is, and getRights then returns null.
            rights = roles;
        }

        @Override
        public void setStringRes(int res) {
            stringRes = res;
        }
    },
    /**
     * MODIFY is the only constant whose rights start non-empty, requiring OSZ_DATA_MANAGE; every
     * other constant starts with an empty list.
     */
    MODIFY {
        public int stringRes = R.string.test;
        public int drawableRes = R.drawable.ic_action_modify;
        // singletonList is fixed-size, so this requirement can change only by passing a new list
        // to setRights or rights.
        public List<? extends Right> rights = Collections.singletonList(Right.OSZ_DATA_MANAGE);

        @Override
        public int getDrawableRes() {
            return drawableRes;
        }

        @Override
        public List<Right> getRights() {
            // Unless the list has been replaced, this returns the singletonList, so a caller that
            // tries add or set on it gets UnsupportedOperationException.
            return (List<Right>) rights;
        }

        @Override
        public int getStringRes() {
            return stringRes;
        }

        @Override
        public void setDrawableRes(int res) {
            drawableRes = res;
        }

        @Override
        public void setRights(List<? extends Right> roles) {
            rights = roles;
        }

        @Override
        public void setStringRes(int res) {
            stringRes = res;
        }
    },
    /**
     * DELETE starts with no required rights; only a later setRights or rights call gives it any.
     */
    DELETE {
        public int stringRes = R.string.lbl_action_delete;
        public int drawableRes = R.drawable.ic_action_delete;
        public List<? extends Right> rights = Collections.emptyList();

        @Override
        public int getDrawableRes() {
            return drawableRes;
        }

        @Override
        public List<Right> getRights() {
            return (List<Right>) rights;
        }

        @Override
        public int getStringRes() {
            return stringRes;
        }

        @Override
        public void setDrawableRes(int res) {
            drawableRes = res;
        }

        @Override
        public void setRights(List<? extends Right> roles) {
            rights = roles;
        }

        @Override
        public void setStringRes(int res) {
            stringRes = res;
        }
    },
    /**
     * CREATE_INVOICE_TO_PARTNER, CREATE_INVOICE_WITH_PRODUCT and CREATE_INVOICE_WITH_TEMPLATE
     * share ic_action_create, so only their labels tell them apart.
     */
    CREATE_INVOICE_TO_PARTNER {
        public int stringRes = R.string.lbl_action_create_invoice_to_partner;
        public int drawableRes = R.drawable.ic_action_create;
        public List<? extends Right> rights = Collections.emptyList();

        @Override
        public int getDrawableRes() {
            return drawableRes;
        }

        @Override
        public List<Right> getRights() {
            return (List<Right>) rights;
        }

        @Override
        public int getStringRes() {
            return stringRes;
        }

        @Override
        public void setDrawableRes(int res) {
            drawableRes = res;
        }

        @Override
        public void setRights(List<? extends Right> roles) {
            rights = roles;
        }

        @Override
        public void setStringRes(int res) {
            stringRes = res;
        }
    },
    /**
     * CREATE, unlike the three invoice-creating constants, uses ic_more_horizontal as its icon.
     */
    CREATE {
        public int stringRes = R.string.test;
        public int drawableRes = R.drawable.ic_more_horizontal;
        public List<? extends Right> rights = Collections.emptyList();

        @Override
        public int getDrawableRes() {
            return drawableRes;
        }

        @Override
        public List<Right> getRights() {
            return (List<Right>) rights;
        }

        @Override
        public int getStringRes() {
            return stringRes;
        }

        @Override
        public void setDrawableRes(int res) {
            drawableRes = res;
        }

        @Override
        public void setRights(List<? extends Right> roles) {
            rights = roles;
        }

        @Override
        public void setStringRes(int res) {
            stringRes = res;
        }
    },
    CREATE_INVOICE_WITH_PRODUCT {
        public int stringRes = R.string.lbl_action_create_invoice_with_product;
        public int drawableRes = R.drawable.ic_action_create;
        public List<? extends Right> rights = Collections.emptyList();

        @Override
        public int getDrawableRes() {
            return drawableRes;
        }

        @Override
        public List<Right> getRights() {
            return (List<Right>) rights;
        }

        @Override
        public int getStringRes() {
            return stringRes;
        }

        @Override
        public void setDrawableRes(int res) {
            drawableRes = res;
        }

        @Override
        public void setRights(List<? extends Right> roles) {
            rights = roles;
        }

        @Override
        public void setStringRes(int res) {
            stringRes = res;
        }
    },
    /**
     * This is the only constant whose label comes from the templates_ string group.
     */
    CREATE_INVOICE_WITH_TEMPLATE {
        public int stringRes = R.string.templates_action_create_invoice_with_template;
        public int drawableRes = R.drawable.ic_action_create;
        public List<? extends Right> rights = Collections.emptyList();

        @Override
        public int getDrawableRes() {
            return drawableRes;
        }

        @Override
        public List<Right> getRights() {
            return (List<Right>) rights;
        }

        @Override
        public int getStringRes() {
            return stringRes;
        }

        @Override
        public void setDrawableRes(int res) {
            drawableRes = res;
        }

        @Override
        public void setRights(List<? extends Right> roles) {
            rights = roles;
        }

        @Override
        public void setStringRes(int res) {
            stringRes = res;
        }
    },


    //invoice actions
    INVOICE_DETAILS {
        // INVOICE_DETAILS through INVOICE_SHARE_80MM take their labels from the
        // lbl_osz_invoice_actions_ group, while the pad and product constants further down use
        // other label groups.
        public int stringRes = R.string.lbl_osz_invoice_actions_details;
        public int drawableRes = R.drawable.ic_description;
        public List<? extends Right> rights = Collections.emptyList();

        @Override
        public int getDrawableRes() {
            return drawableRes;
        }

        @Override
        public List<Right> getRights() {
            return (List<Right>) rights;
        }

        @Override
        public int getStringRes() {
            return stringRes;
        }

        @Override
        public void setDrawableRes(int res) {
            drawableRes = res;
        }

        @Override
        public void setRights(List<? extends Right> roles) {
            rights = roles;
        }

        @Override
        public void setStringRes(int res) {
            stringRes = res;
        }
    },
    /**
     * INVOICE_MODIFY reuses MODIFY's icon but, unlike MODIFY, starts with no required rights.
     */
    INVOICE_MODIFY {
        public int stringRes = R.string.lbl_osz_invoice_actions_modify;
        public int drawableRes = R.drawable.ic_action_modify;
        public List<? extends Right> rights = Collections.emptyList();

        @Override
        public int getDrawableRes() {
            return drawableRes;
        }

        @Override
        public List<Right> getRights() {
            return (List<Right>) rights;
        }

        @Override
        public int getStringRes() {
            return stringRes;
        }

        @Override
        public void setDrawableRes(int res) {
            drawableRes = res;
        }

        @Override
        public void setRights(List<? extends Right> roles) {
            rights = roles;
        }

        @Override
        public void setStringRes(int res) {
            stringRes = res;
        }
    },
    /**
     * Technical annulment uses ic_delete_forever, which differs from INVOICE_ANNULMENT's
     * ic_minus_circle_outline.
     */
    INVOICE_TECH_ANNULMENT {
        public int stringRes = R.string.lbl_osz_invoice_actions_tech_annulment;
        public int drawableRes = R.drawable.ic_delete_forever;
        public List<? extends Right> rights = Collections.emptyList();

        @Override
        public int getDrawableRes() {
            return drawableRes;
        }

        @Override
        public List<Right> getRights() {
            return (List<Right>) rights;
        }

        @Override
        public int getStringRes() {
            return stringRes;
        }

        @Override
        public void setDrawableRes(int res) {
            drawableRes = res;
        }

        @Override
        public void setRights(List<? extends Right> roles) {
            rights = roles;
        }

        @Override
        public void setStringRes(int res) {
            stringRes = res;
        }
    },
    INVOICE_ANNULMENT {
        public int stringRes = R.string.lbl_osz_invoice_actions_annulment;
        // ic_minus_circle_outline is also the icon of ANNULMENT_APPROVAL_REJECT.
        public int drawableRes = R.drawable.ic_minus_circle_outline;
        public List<? extends Right> rights = Collections.emptyList();

        @Override
        public int getDrawableRes() {
            return drawableRes;
        }

        @Override
        public List<Right> getRights() {
            return (List<Right>) rights;
        }

        @Override
        public int getStringRes() {
            return stringRes;
        }

        @Override
        public void setDrawableRes(int res) {
            drawableRes = res;
        }

        @Override
        public void setRights(List<? extends Right> roles) {
            rights = roles;
        }

        @Override
        public void setStringRes(int res) {
            stringRes = res;
        }
    },
    INVOICE_SEND {
        public int stringRes = R.string.lbl_osz_invoice_actions_upload;
        public int drawableRes = R.drawable.ic_upload;
        public List<? extends Right> rights = Collections.emptyList();

        @Override
        public int getDrawableRes() {
            return drawableRes;
        }

        @Override
        public List<Right> getRights() {
            return (List<Right>) rights;
        }

        @Override
        public int getStringRes() {
            return stringRes;
        }

        @Override
        public void setDrawableRes(int res) {
            drawableRes = res;
        }

        @Override
        public void setRights(List<? extends Right> roles) {
            rights = roles;
        }

        @Override
        public void setStringRes(int res) {
            stringRes = res;
        }
    },
    /**
     * INVOICE_SETTLEMENT and INVOICE_SETTLEMENT_CLEAR share ic_account_check_outline.
     */
    INVOICE_SETTLEMENT {
        public int stringRes = R.string.lbl_osz_invoice_actions_settlement;
        public int drawableRes = R.drawable.ic_account_check_outline;
        public List<? extends Right> rights = Collections.emptyList();

        @Override
        public int getDrawableRes() {
            return drawableRes;
        }

        @Override
        public List<Right> getRights() {
            return (List<Right>) rights;
        }

        @Override
        public int getStringRes() {
            return stringRes;
        }

        @Override
        public void setDrawableRes(int res) {
            drawableRes = res;
        }

        @Override
        public void setRights(List<? extends Right> roles) {
            rights = roles;
        }

        @Override
        public void setStringRes(int res) {
            stringRes = res;
        }
    },
    /**
     * This constant differs from INVOICE_SETTLEMENT only in its label, so code that tells the two
     * apart must compare the constants, not their icons.
     */
    INVOICE_SETTLEMENT_CLEAR {
        public int stringRes = R.string.lbl_osz_invoice_actions_settlement_clear;
        public int drawableRes = R.drawable.ic_account_check_outline;
        public List<? extends Right> rights = Collections.emptyList();

        @Override
        public int getDrawableRes() {
            return drawableRes;
        }

        @Override
        public List<Right> getRights() {
            return (List<Right>) rights;
        }

        @Override
        public int getStringRes() {
            return stringRes;
        }

        @Override
        public void setDrawableRes(int res) {
            drawableRes = res;
        }

        @Override
        public void setRights(List<? extends Right> roles) {
            rights = roles;
        }

        @Override
        public void setStringRes(int res) {
            stringRes = res;
        }
    },
    /**
     * INVOICE_SHARE_A4 and INVOICE_SHARE_80MM share ic_share; only the A4 action overrides the
     * content description.
     */
    INVOICE_SHARE_A4 {
        public int stringRes = R.string.lbl_osz_invoice_actions_share_a4;
        public int drawableRes = R.drawable.ic_share;
        public List<? extends Right> rights = Collections.emptyList();

        // Returns a fixed resource rather than a field, so none of the setters or fluent methods
        // can change it; this replaces the enum-wide method that delegates to
        // ActionItem.DefaultImpls.
        @Override
        public Integer getContentDescriptionRes() {
            return R.string.cd_osz_invoice_actions_share_a4;
        }

        @Override
        public int getDrawableRes() {
            return drawableRes;
        }

        @Override
        public List<Right> getRights() {
            return (List<Right>) rights;
        }

        @Override
        public int getStringRes() {
            return stringRes;
        }

        @Override
        public void setDrawableRes(int res) {
            drawableRes = res;
        }

        @Override
        public void setRights(List<? extends Right> roles) {
            rights = roles;
        }

        @Override
        public void setStringRes(int res) {
            stringRes = res;
        }
    },
    /**
     * INVOICE_SHARE_80MM has no override here, so its content description comes from the enum-wide
     * getContentDescriptionRes.
     */
    INVOICE_SHARE_80MM {
        public int stringRes = R.string.lbl_osz_invoice_actions_share_80mm;
        public int drawableRes = R.drawable.ic_share;
        public List<? extends Right> rights = Collections.emptyList();

        @Override
        public int getDrawableRes() {
            return drawableRes;
        }

        @Override
        public List<Right> getRights() {
            return (List<Right>) rights;
        }

        @Override
        public int getStringRes() {
            return stringRes;
        }

        @Override
        public void setDrawableRes(int res) {
            drawableRes = res;
        }

        @Override
        public void setRights(List<? extends Right> roles) {
            rights = roles;
        }

        @Override
        public void setStringRes(int res) {
            stringRes = res;
        }
    },
    /**
     * INVOICE_PAD_LOCK takes its label from the invoice_pad_ string group and pairs it with the
     * lock icon.
     */
    INVOICE_PAD_LOCK {
        public int stringRes = R.string.invoice_pad_action_lock;
        public int drawableRes = R.drawable.ic_action_lock;
        public List<? extends Right> rights = Collections.emptyList();

        @Override
        public int getDrawableRes() {
            return drawableRes;
        }

        @Override
        public List<Right> getRights() {
            return (List<Right>) rights;
        }

        @Override
        public int getStringRes() {
            return stringRes;
        }

        @Override
        public void setDrawableRes(int res) {
            drawableRes = res;
        }

        @Override
        public void setRights(List<? extends Right> roles) {
            rights = roles;
        }

        @Override
        public void setStringRes(int res) {
            stringRes = res;
        }
    },
    /**
     * The two product constants use their own icons: ic_product_add for a new product and
     * ic_product_select for choosing from the user's products.
     */
    INVOICE_ADD_NEW_PRODUCT {
        public int stringRes = R.string.lbl_new_product;
        public int drawableRes = R.drawable.ic_product_add;
        public List<? extends Right> rights = Collections.emptyList();

        @Override
        public int getDrawableRes() {
            return drawableRes;
        }

        @Override
        public List<Right> getRights() {
            return (List<Right>) rights;
        }

        @Override
        public int getStringRes() {
            return stringRes;
        }

        @Override
        public void setDrawableRes(int res) {
            drawableRes = res;
        }

        @Override
        public void setRights(List<? extends Right> roles) {
            rights = roles;
        }

        @Override
        public void setStringRes(int res) {
            stringRes = res;
        }
    },
    INVOICE_ADD_EXISTING_PRODUCT {
        public int stringRes = R.string.lbl_select_from_my_products;
        public int drawableRes = R.drawable.ic_product_select;
        public List<? extends Right> rights = Collections.emptyList();

        @Override
        public int getDrawableRes() {
            return drawableRes;
        }

        @Override
        public List<Right> getRights() {
            return (List<Right>) rights;
        }

        @Override
        public int getStringRes() {
            return stringRes;
        }

        @Override
        public void setDrawableRes(int res) {
            drawableRes = res;
        }

        @Override
        public void setRights(List<? extends Right> roles) {
            rights = roles;
        }

        @Override
        public void setStringRes(int res) {
            stringRes = res;
        }
    },


    /**
     * The last two constants take their labels from the
     * lbl_osa_technical_annulment_approval_operations_ group, with ic_check for approve and
     * ic_minus_circle_outline for reject.
     */
    ANNULMENT_APPROVAL_APPROVE {
        public int stringRes = R.string.lbl_osa_technical_annulment_approval_operations_approve;
        public int drawableRes = R.drawable.ic_check;
        public List<? extends Right> rights = Collections.emptyList();

        @Override
        public int getDrawableRes() {
            return drawableRes;
        }

        @Override
        public List<Right> getRights() {
            return (List<Right>) rights;
        }

        @Override
        public int getStringRes() {
            return stringRes;
        }

        @Override
        public void setDrawableRes(int res) {
            drawableRes = res;
        }

        @Override
        public void setRights(List<? extends Right> roles) {
            rights = roles;
        }

        @Override
        public void setStringRes(int res) {
            stringRes = res;
        }
    },
    ANNULMENT_APPROVAL_REJECT {
        public int stringRes = R.string.lbl_osa_technical_annulment_approval_operations_reject;
        public int drawableRes = R.drawable.ic_minus_circle_outline;
        public List<? extends Right> rights = Collections.emptyList();

        @Override
        public int getDrawableRes() {
            return drawableRes;
        }

        @Override
        public List<Right> getRights() {
            return (List<Right>) rights;
        }

        @Override
        public int getStringRes() {
            return stringRes;
        }

        @Override
        public void setDrawableRes(int res) {
            drawableRes = res;
        }

        @Override
        public void setRights(List<? extends Right> roles) {
            rights = roles;
        }

        @Override
        public void setStringRes(int res) {
            stringRes = res;
        }
    };


    /**
     * Every constant except INVOICE_SHARE_A4 uses this method; it passes the constant to
     * ActionItem's DefaultImpls and returns whatever that call gives.
     */
    public Integer getContentDescriptionRes() {
        return ActionItem.DefaultImpls.getContentDescriptionRes(this);
    }

    /**
     * Chainable form of setRights. For example, INVOICE_SEND.rights(list).drawableRes(icon)
     * changes both values on the shared INVOICE_SEND constant and returns it, and the change lasts
     * for the rest of the process, not just for the chained expression.
     */
    public InvoiceAction rights(List<? extends Right> rights) {
        setRights(rights);
        return this;
    }

    /**
     * Same pattern for the icon: it calls setDrawableRes first, then returns this constant.
     */
    public InvoiceAction drawableRes(int res) {
        setDrawableRes(res);
        return this;
    }

    /**
     * Label counterpart of rights and drawableRes; the new id is what getStringRes returns from
     * then on.
     */
    public InvoiceAction stringRes(int res) {
        setStringRes(res);
        return this;
    }

    /**
     * Every constant body must implement all six accessors below, so a new constant also needs its
     * own three fields.
     */
    public abstract int getDrawableRes();

    public abstract List<Right> getRights();

    public abstract int getStringRes();

    public abstract void setDrawableRes(int res);

    /**
     * Takes a wildcard list so that lists of any Right subtype can be stored; getRights then
     * exposes the list as List<Right>.
     */
    public abstract void setRights(List<? extends Right> roles);

    public abstract void setStringRes(int res);
}
