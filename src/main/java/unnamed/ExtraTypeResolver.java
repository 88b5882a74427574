/*
 * Parse hook that returns a Type for a given object and key.
 */
package unnamed;

import java.lang.reflect.Type;

public interface ExtraTypeResolver extends ParseHook {
    Type getExtraType(Object object, String key);
}
