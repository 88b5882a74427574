package unnamed;

import java.util.Collections;
import java.util.Map;

import javax.lang.model.element.TypeElement;

/**
 * Supplies a map of field values for a {@link TypeElement}.
 */
@FunctionalInterface
public interface FieldValuesProvider {
    /**
     * Ignores the element and always returns an immutable empty map.
     */
    FieldValuesProvider EMPTY = ignore -> Collections.emptyMap();

    Map<String, Object> getFieldValues(TypeElement metadata) throws Exception;
}
