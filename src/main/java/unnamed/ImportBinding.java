/*
 * Abstract binding base that stores three found views (title bar, tab strip and pager) as public
 * final fields. A subclass looks them up and passes them in.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.example.gstoken.widget.GPTitle;
import com.google.android.material.tabs.TabLayout;

/** The wallet import screen (activity_import_main): title bar with the scan icon and the tabs. */
public abstract class ImportBinding extends ViewsOnlyBinding {
    public final GPTitle titleBar;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    /**
     * Each view is stored as given, so a null passed here stays null in its field.
     */
    protected ImportBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            GPTitle titleBar, TabLayout tabLayout, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.titleBar = titleBar;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
