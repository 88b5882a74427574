/*
 * An abstract holder for the DApp tab's views: a search bar, a collapsing app bar with a banner, a
 * popular list, recent and type tab strips with their pagers, and a pull-to-refresh wrapper. It
 * has no view lookup of its own. A subclass maps the layout, casts each view and passes all
 * sixteen to the constructor, which stores them in final fields. The coordinator layout is meant
 * to be the root view itself.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.example.gstoken.widget.FontTextView;
import com.example.gstoken.widget.WrapContentHeightViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;

/**
 * The DApp tab (fragment_dapp_main): search bar, banner, popular DApps, recent and bookmarked
 * DApps, and one page per DApp type under pull-to-refresh.
 */
public abstract class FragmentDappMainBinding extends ViewsOnlyBinding {
    /**
     * Each field is only as accurate as the slot the subclass passes in. The names here say
     * nothing about which layout id fills them.
     */
    public final FontTextView searchText;
    public final AppBarLayout appBarLayout;
    public final Banner banner;
    public final ImageView submitButton;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final CoordinatorLayout coordinatorLayout;
    public final TextView hotTitle;
    public final LinearLayout hotLayout;
    public final RecyclerView hotList;
    public final ImageView searchIcon;
    public final LinearLayout searchLayout;
    public final SwipeRefreshLayout refreshLayout;
    public final TabLayout recentTabLayout;
    public final TabLayout typeTabLayout;
    public final ViewPager typeViewPager;
    public final WrapContentHeightViewPager recentViewPager;

    /**
     * Views are taken by position, not by id. For example, FragmentDappMainBindingImpl passes
     * bindings[9] as searchText, the slot its table registers for R.id.ic_back, and passes
     * bindings[0], the root, as coordinatorLayout. Swapping two arguments of the same type would
     * compile but put the wrong view in each field.
     */
    protected FragmentDappMainBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            FontTextView searchText, AppBarLayout appBarLayout, Banner banner, ImageView submitButton,
            CollapsingToolbarLayout collapsingToolbar, CoordinatorLayout coordinatorLayout, TextView hotTitle,
            LinearLayout hotLayout, RecyclerView hotList, ImageView searchIcon, LinearLayout searchLayout,
            SwipeRefreshLayout refreshLayout, TabLayout recentTabLayout, TabLayout typeTabLayout,
            ViewPager typeViewPager, WrapContentHeightViewPager recentViewPager) {
        // The superclass gets localFieldCount unchanged before any field is stored.
        super(bindingComponent, root, localFieldCount);
        this.searchText = searchText;
        this.appBarLayout = appBarLayout;
        this.banner = banner;
        this.submitButton = submitButton;
        this.collapsingToolbar = collapsingToolbar;
        this.coordinatorLayout = coordinatorLayout;
        this.hotTitle = hotTitle;
        this.hotLayout = hotLayout;
        this.hotList = hotList;
        this.searchIcon = searchIcon;
        this.searchLayout = searchLayout;
        this.refreshLayout = refreshLayout;
        this.recentTabLayout = recentTabLayout;
        this.typeTabLayout = typeTabLayout;
        this.typeViewPager = typeViewPager;
        this.recentViewPager = recentViewPager;
    }
}
