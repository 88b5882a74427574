package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class TypeToken2<T> {
    public static ConcurrentMap<Type, Type> typeCache = new ConcurrentHashMap<>(16, 0.75f, 1);
    public final Type type;

    // Puts the List<String> type into the cache up front.
    static {
        new TypeToken2<List<String>>() {}.getType();
    }

    public TypeToken2() {
        // Works only through an anonymous subclass; a direct instance has no parameterized
        // superclass, so the cast throws.
        Type type = ((ParameterizedType)this.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        Type tp = typeCache.get(type);
        if (tp == null) {
            // Re-reading after putIfAbsent makes racing constructors share whichever Type was
            // stored first.
            typeCache.putIfAbsent(type, type);
            tp = typeCache.get(type);
        }
        this.type = tp;
    }

    public Type getType() {
        return this.type;
    }
}
