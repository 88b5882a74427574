/*
 * Binds a layout whose root is a LinearLayout holding a rounded image view and a text view, and
 * hands those two child views to the parent binding. Views are looked up once, at construction. No
 * variables are bound, so a rebind only clears the dirty flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.gstoken.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class RoundedImageItemBinding extends ItemFindrecHBindingBase {
	public static final ViewDataBinding.IncludedLayouts sIncludes;
	public static final SparseIntArray sViewsWithIds;
	public long mDirtyFlags;
	public final LinearLayout rootLayout;

	public RoundedImageItemBinding(DataBindingComponent dataBindingComponent, View view) {
		// mapBindings fills a three-slot array: slot 0 is the root, and slots 1 and 2 come from
		// the ids registered in sViewsWithIds.
		this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Accepts any variable id without storing it.
		return true;
	}

	private RoundedImageItemBinding(DataBindingComponent dataBindingComponent, View view,
		Object[] bindings
	) {
		super(dataBindingComponent, view, 0, (RoundedImageView) bindings[1], (TextView) bindings[2]);
		this.mDirtyFlags = -1;

		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(view);
		invalidateAll();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public void executeBindings() {
		synchronized (this) {
			this.mDirtyFlags = 0;
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return this.mDirtyFlags != 0;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Setting 1 makes hasPendingBindings report true until executeBindings resets it.
			this.mDirtyFlags = 1;
		}
		requestRebind();
	}


	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.img_rounded_image_view, 1);
		sViewsWithIds.put(R.id.text_rounded_image_view, 2);
	}
}
