/*
 * Holds the action sheet's title row and list, and serves as a ViewProvider by returning the
 * binding's root. Header is not a generated binding: it looks up its title and close button by id
 * beneath the view it is given, and the concrete binding passes it to the constructor.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import hu.gov.nav.szamlazo.R;

/** The fragment_action_list_dialog layout's views (the binding implementation is FragmentActionListDialogBinding). */
public abstract class ActionsDialogBinding extends ViewDataBinding implements ViewProvider {
    public final Header header;
    public final RecyclerView recyclerView;

    protected ActionsDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, Header header, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.recyclerView = recyclerView;
    }

    /**
     * Returns ViewDataBinding's root, so a caller holding only a ViewProvider gets the whole
     * inflated sheet.
     */
    @Override
    public View getView() {
        return getRoot();
    }

    /** The sheet's title row: its title and close button. */
    public static final class Header {
        public final TextView title;
        public final View closeButton;

        /**
         * findViewById searches root and all its descendants, so root can be the whole sheet or
         * just the title row; a field is null when its id is not found beneath it.
         */
        public Header(View root) {
            this.title = root.findViewById(R.id.title);
            this.closeButton = root.findViewById(R.id.closeButton);
        }
    }

    public static ActionsDialogBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_action_list_dialog, null, false);
    }

    public static ActionsDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_action_list_dialog, root, attachToRoot);
    }

    public static ActionsDialogBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
