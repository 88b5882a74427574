/*
 * Binds a layout's root and five views that carry ids. The public constructor maps them into a
 * six-slot array, and the private constructor hands them to the superclass and schedules a first
 * rebind. One dirty-flag field records pending work, guarded by synchronizing on this:
 * invalidateAll sets it, executeBindings clears it, and hasPendingBindings reads it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.gstoken.R;

public class TimeBannerBinding extends ItemEthLogBinding {

	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	public static final SparseIntArray sViewsWithIds;

	static {
		// Each view id maps to its slot in the bindings array. Slot 0 holds the root, which is why
		// the numbering starts at 1.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.imageView, 1);
		sViewsWithIds.put(R.id.layout_ip_port, 2);
		sViewsWithIds.put(R.id.tv_host_server, 3);
		sViewsWithIds.put(R.id.tv_ip, 4);
		sViewsWithIds.put(R.id.time, 5);
	}

	public final RelativeLayout mRootLayout;
	/**
	 * The initial -1 has every bit set, so everything counts as dirty until the first
	 * executeBindings.
	 */
	public long mDirtyFlags = -1L;

	public TimeBannerBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root,
				ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes,
						sViewsWithIds));
	}

	@Override
	public void executeBindings() {
		synchronized (this) {
			mDirtyFlags = 0;
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0)
				return true;
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x1l;
		}
		requestRebind();
	}

	private TimeBannerBinding(DataBindingComponent bindingComponent, View root,
			Object[] bindings) {
		// The array slots follow sViewsWithIds, so slot 4 is tv_ip and slot 5 is time.
		super(bindingComponent, root, 0, (TextView) bindings[4],
				(TextView) bindings[3], (TextView) bindings[2],
				(TextView) bindings[5], (ImageView) bindings[1]);
		this.mRootLayout = (RelativeLayout) bindings[0];
		this.mRootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		switch (variableId) {
		default:
			return true;
		}
	}
}
