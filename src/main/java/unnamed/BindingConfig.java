/*
 * Holds what a data-binding screen is built from: a layout id, the variable id its view model
 * binds under, and that view model. All three are fixed at construction.
 */
package unnamed;

import android.util.SparseArray;

/** What a DataBindingActivity binds: its layout, its ViewModel's variable and extra variables. */
public class BindingConfig {
    private final int layout;
    private final int vmVariableId;
    private final Object stateViewModel;
    /**
     * Starts empty and can be filled only through the reference that getBindingParams returns.
     */
    private final SparseArray<Object> bindingParams = new SparseArray<>();

    public BindingConfig(int layout, int vmVariableId, Object stateViewModel) {
        this.layout = layout;
        this.vmVariableId = vmVariableId;
        this.stateViewModel = stateViewModel;
    }

    public int getLayout() {
        return layout;
    }

    public int getVmVariableId() {
        return vmVariableId;
    }

    public Object getStateViewModel() {
        return stateViewModel;
    }

    public SparseArray<Object> getBindingParams() {
        return bindingParams;
    }
}
