/*
 * Supplies a collection of lookup keys through one method.
 */
package unnamed;

import java.util.Collection;

public interface LookupProvider {
    Collection<LookupKey<?>> lookup();
}
