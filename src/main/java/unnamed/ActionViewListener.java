/*
 * Deprecated callback interface with two no-argument methods, for expand and collapse events.
 */
package unnamed;

@Deprecated
public interface ActionViewListener {
    void onActionViewExpanded();
    void onActionViewCollapsed();
}
