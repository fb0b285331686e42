package nav.gov.hu.icon.ui.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import app.core.DataHolderFactory;
import app.core.DialogNavigation;
import app.core.ListDialogDataHolder;
import hu.gov.nav.szamlazo.R;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import nav.gov.hu.icon.ui.activities.MainActivity;
import nav.gov.hu.icon.ui.main.osz_invoices.ListDialogFragment;
import nav.gov.hu.icon.ui.utils.SerializableHolder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListDialogTest {
    private static final int REQUEST = R.id.product_transport_type_data_holder_id;

    @Test
    public void theListDialogHandsThePickedKeyToItsOpenerOnceAndNothingWhenCancelled() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavController nav = Navigation.findNavController(main, R.id.mainNavHost);
        idle();
        int opener = nav.getCurrentDestination().getId();
        // The opener registers its holder under the request id and observes the choice.
        ListDialogDataHolder holder = new ListDialogDataHolder();
        holder.setSortable(true);
        DataHolderFactory.holders.put(REQUEST, holder);
        List<String> picked = new ArrayList<>();
        holder.getSelection().observe(main, picked::add);
        LinkedHashMap<String, String> items = new LinkedHashMap<>();
        items.put("ROAD", "Szárazföldi");
        items.put("AIR", "Légi");
        items.put("SEA", "Vízi");

        nav.navigate(DialogNavigation.factory.listDialogAction(REQUEST, new SerializableHolder(items), 0));
        idle();
        ListDialogFragment dialog = shownDialog(main);
        RecyclerView list = dialog.getDialog().findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // Sortable rows are ordered by their labels: Légi, Szárazföldi, Vízi.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        assertEquals(List.of("ROAD"), picked);
        assertSame(holder, DataHolderFactory.holders.get(REQUEST));
        assertEquals(opener, nav.getCurrentDestination().getId());

        nav.navigate(DialogNavigation.factory.listDialogAction(REQUEST, new SerializableHolder(items), 0));
        idle();
        shownDialog(main).getDialog().cancel();
        idle();
        assertEquals(List.of("ROAD"), picked);
        assertEquals(opener, nav.getCurrentDestination().getId());
    }

    private static ListDialogFragment shownDialog(MainActivity main) {
        Fragment host = main.getSupportFragmentManager().findFragmentById(R.id.mainNavHost);
        return (ListDialogFragment) host.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DialogFragment).reduce((a, b) -> b).get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
