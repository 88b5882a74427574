// Stand-in for VerticalTabLayout (q.rorbin:VerticalTabLayout), which no registry here serves: the
// icon, badge and title of one tab (only the icon carries anything here).
package q.rorbin.verticaltablayout.widget;

public interface ITabView {

    class TabIcon {
        public final int selectedIcon;
        public final int normalIcon;
        public final int width;
        public final int height;

        private TabIcon(Builder builder) {
            selectedIcon = builder.selectedIcon;
            normalIcon = builder.normalIcon;
            width = builder.width;
            height = builder.height;
        }

        public static class Builder {
            private int selectedIcon;
            private int normalIcon;
            private int width = -2;
            private int height = -2;

            public Builder setIcon(int selectedIcon, int normalIcon) {
                this.selectedIcon = selectedIcon;
                this.normalIcon = normalIcon;
                return this;
            }

            public Builder setIconSize(int width, int height) {
                this.width = width;
                this.height = height;
                return this;
            }

            public TabIcon build() {
                return new TabIcon(this);
            }
        }
    }

    /**
     * Empty in this stub, as is TabTitle, while the library's versions carry builders for a
     * badge's number or text and a title's text and colours.
     */
    class TabBadge {
    }

    class TabTitle {
    }
}
