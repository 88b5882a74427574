/*
 * Callback interface whose offer method takes no arguments and returns nothing.
 */
package unnamed;

public interface Offerer {
    void offer();
}
