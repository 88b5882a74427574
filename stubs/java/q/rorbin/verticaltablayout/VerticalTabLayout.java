// Stand-in for VerticalTabLayout (q.rorbin:VerticalTabLayout), which no registry here serves: a
// vertical strip of icon tabs (from a TabAdapter) tied to a ViewPager; tapping a tab shows its
// page and the strip marks the page shown.
package q.rorbin.verticaltablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import q.rorbin.verticaltablayout.adapter.TabAdapter;
import q.rorbin.verticaltablayout.widget.ITabView;

public class VerticalTabLayout extends LinearLayout {
    private ViewPager viewPager;
    private TabAdapter adapter;

    public VerticalTabLayout(Context context) {
        this(context, null);
    }

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setupWithViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                markSelected(position);
            }
        });
    }

    public void setTabAdapter(TabAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        // Only each tab's icon and background are read here; getTitle and getBadge are never
        // called, whereas the library's tab views also show a title and a badge.
        for (int i = 0; i < adapter.getCount(); i++) {
            ITabView.TabIcon icon = adapter.getIcon(i);
            ImageView tab = new ImageView(getContext());
            tab.setImageResource(icon.normalIcon);
            tab.setBackgroundResource(adapter.getBackground(i));
            final int position = i;
            tab.setOnClickListener(v -> {
                if (viewPager != null) viewPager.setCurrentItem(position);
                markSelected(position);
            });
            addView(tab, new LayoutParams(icon.width, icon.height));
        }
        markSelected(viewPager == null ? 0 : viewPager.getCurrentItem());
    }

    private void markSelected(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            ImageView tab = (ImageView) getChildAt(i);
            ITabView.TabIcon icon = adapter.getIcon(i);
            tab.setSelected(i == position);
            tab.setImageResource(i == position ? icon.selectedIcon : icon.normalIcon);
        }
    }
}
