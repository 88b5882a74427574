/*
 * Abstract holder for a main screen's content container and a bottom bar of four tabs, each tab a
 * layout with its own icon and text. A subclass looks up the fourteen views and passes them once
 * through the protected constructor. They stay fixed as final public fields, so code can change
 * their state but not replace them.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.example.gstoken.widget.WindowInsetsFrameLayout;

/** The main screen (activity_main): the fragment container and the bottom bar of four tabs. */
public abstract class ActivityMainBinding extends ViewsOnlyBinding {
    public final WindowInsetsFrameLayout mainContainer;
    public final ImageView marketIcon;
    public final ImageView walletIcon;
    public final ImageView settingIcon;
    public final ImageView dappIcon;
    public final LinearLayout tabBar;
    public final LinearLayout marketTab;
    public final LinearLayout walletTab;
    public final LinearLayout settingTab;
    public final LinearLayout dappTab;
    public final TextView marketText;
    public final TextView walletText;
    public final TextView settingText;
    public final TextView dappText;

    /**
     * Parameters group by kind, not by tab: the container, four icons, the bar, four tab layouts,
     * then four texts, each group in market, wallet, setting, dapp order; ActivityMainBindingImpl,
     * for example, passes slot 10 as marketIcon and slot 4 as walletIcon.
     */
    protected ActivityMainBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            WindowInsetsFrameLayout mainContainer, ImageView marketIcon, ImageView walletIcon,
            ImageView settingIcon, ImageView dappIcon, LinearLayout tabBar, LinearLayout marketTab,
            LinearLayout walletTab, LinearLayout settingTab, LinearLayout dappTab, TextView marketText,
            TextView walletText, TextView settingText, TextView dappText) {
        super(bindingComponent, root, localFieldCount);
        this.mainContainer = mainContainer;
        this.marketIcon = marketIcon;
        this.walletIcon = walletIcon;
        this.settingIcon = settingIcon;
        this.dappIcon = dappIcon;
        this.tabBar = tabBar;
        this.marketTab = marketTab;
        this.walletTab = walletTab;
        this.settingTab = settingTab;
        this.dappTab = dappTab;
        this.marketText = marketText;
        this.walletText = walletText;
        this.settingText = settingText;
        this.dappText = dappText;
    }
}
