// Stand-in for VerticalTabLayout (q.rorbin:VerticalTabLayout), which no registry here serves: what
// a tab strip asks its adapter for each tab.
package q.rorbin.verticaltablayout.adapter;

import q.rorbin.verticaltablayout.widget.ITabView;

public interface TabAdapter {
    int getCount();

    ITabView.TabBadge getBadge(int position);

    ITabView.TabIcon getIcon(int position);

    ITabView.TabTitle getTitle(int position);

    int getBackground(int position);
}
