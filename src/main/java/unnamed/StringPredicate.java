package unnamed;

import com.google.common.base.Predicate;

/**
 * A predicate for a {@code String}.
 */
public interface StringPredicate extends Predicate {

  /**
   * Returns true when the given string satisfies this predicate.
   */
  boolean apply(String value);

}
