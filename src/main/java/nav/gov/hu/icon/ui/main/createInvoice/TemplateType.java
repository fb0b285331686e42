/*
 * Template choices for invoice creation. NONE is the only one and returns the label resource for
 * having no template.
 */
package nav.gov.hu.icon.ui.main.createInvoice;

import hu.gov.nav.szamlazo.R;

import app.core.ItemKind;

public enum TemplateType implements ItemKind {
    NONE() {
        @Override public int getStringRes( ){ return R.string.templates_none; }
    },
    ;

    @Override
    public abstract int getStringRes();
}
