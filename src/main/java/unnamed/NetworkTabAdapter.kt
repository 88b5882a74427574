/*
 * Supplies the vertical tab strip with one icon tab per network logo. It uses the same logo list
 * as the pager so tabs and pages line up by index, and tabs have no title or badge.
 */
package unnamed

import com.example.gstoken.R
import q.rorbin.verticaltablayout.adapter.TabAdapter
import q.rorbin.verticaltablayout.widget.ITabView

class NetworkTabAdapter(
    private val logoList: MutableList<Int>,
    private val dialog: NetworkPickerDialog
) : TabAdapter {

    override fun getIcon(position: Int): ITabView.TabIcon {
        // The same logo serves as both the selected and unselected icon, sized 30 dp converted to
        // pixels through the dialog's context.
        return ITabView.TabIcon.Builder()
            .setIcon(logoList[position], logoList[position])
            .setIconSize(DisplayUtils.dp2px(dialog.context, 30F),
                DisplayUtils.dp2px(dialog.context, 30F))
            .build();
    }

    override fun getBadge(position: Int): ITabView.TabBadge? {
        return null;
    }

    override fun getBackground(position: Int): Int {
        // Every tab uses the same background drawable.
        return R.drawable.bnbnet;
    }

    override fun getTitle(position: Int): ITabView.TabTitle? {
        return null;
    }

    override fun getCount(): Int {
        return logoList.size;
    }

}
