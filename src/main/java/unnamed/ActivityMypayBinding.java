/*
 * Concrete binding for the wallet management layout. The public constructor lets data binding walk
 * the inflated view tree once and put each id listed in VIEW_ID_TO_INDEX into an array slot. The
 * private constructor casts those slots to their widget types, hands them to MyPayBinding in that
 * class's parameter order, and then attaches itself to the root.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.example.gstoken.R;
import com.example.gstoken.widget.FontTextView;

/**
 * Wallet management (activity_mypay): the wallet card (logo, name, address, coin), the export
 * rows (private key, mnemonic) and the delete button.
 */
public class ActivityMypayBinding extends MyPayBinding {
    /**
     * Maps layout ids to array slots 1 to 11; the numbers are positions in the array the private
     * constructor reads, not view ids.
     */
    private static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

    static {
        VIEW_ID_TO_INDEX.put(R.id.wallet_header, 1);
        VIEW_ID_TO_INDEX.put(R.id.icon_image, 2);
        VIEW_ID_TO_INDEX.put(R.id.title_text, 3);
        VIEW_ID_TO_INDEX.put(R.id.subtitle_text, 4);
        VIEW_ID_TO_INDEX.put(R.id.value_text, 5);
        VIEW_ID_TO_INDEX.put(R.id.action_group, 6);
        VIEW_ID_TO_INDEX.put(R.id.content_layout, 7);
        VIEW_ID_TO_INDEX.put(R.id.divider, 8);
        VIEW_ID_TO_INDEX.put(R.id.action_layout, 9);
        VIEW_ID_TO_INDEX.put(R.id.bottom_divider, 10);
        VIEW_ID_TO_INDEX.put(R.id.delete_button, 11);
    }

    public ActivityMypayBinding(DataBindingComponent bindingComponent, View root) {
        // Twelve slots, one more than the highest index in the map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, VIEW_ID_TO_INDEX));
    }

    private ActivityMypayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments leave index order to match MyPayBinding's parameters, so slot 3 (title_text)
        // comes first. An id whose view is not the cast type throws ClassCastException here.
        super(bindingComponent, root, 0,
                (FontTextView) bindings[3], (FontTextView) bindings[4], (LinearLayout) bindings[7],
                (ImageView) bindings[2], (LinearLayout) bindings[6], (View) bindings[8],
                (TextView) bindings[11], (FontTextView) bindings[5], (LinearLayout) bindings[1],
                (LinearLayout) bindings[9], (View) bindings[10]);
        // Clears the tag the root carried during inflation and then stores this binding on the
        // root so it can be looked up from the view; invalidateAll schedules the first bind.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
