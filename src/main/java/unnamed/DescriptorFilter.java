/*
 * Single-method predicate that maps one Router to a boolean, so callers can plug in a rule for
 * choosing descriptors.
 */
package unnamed;

import com.subgraph.orchid.Router;

public interface DescriptorFilter {
    public boolean filter(Router descriptor);
}
