/*
 * Gson factory that honours a @JsonAdapter annotation on a class. create reads the annotation from
 * the raw type, and createAdapter builds an instance of the class it names through the
 * ConstructorConstructor, then turns that instance into a TypeAdapter. Types without the
 * annotation get null, so Gson tries its next factory.
 */
package unnamed;

import com.google.gson.JsonSerializer;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.bind.TreeTypeAdapter;
import com.google.gson.reflect.TypeToken;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializer;
import com.google.gson.TypeAdapter;

public final class JsonAdapterAnnotationFactory implements TypeAdapterFactory {
    public final ConstructorConstructor constructorConstructor;

    public JsonAdapterAnnotationFactory(ConstructorConstructor constructorConstructor) {
        this.constructorConstructor = constructorConstructor;
    }

    public TypeAdapter<?> createAdapter(ConstructorConstructor constructorConstructor, Gson gson, TypeToken<?> type, JsonAdapter annotation) {
        TypeAdapter typeAdapter;
        // A new instance is built on every call, so the named class needs a constructor the
        // ConstructorConstructor can use.
        Object instance = constructorConstructor.get(TypeToken.get(annotation.value())).construct();
        if (instance instanceof TypeAdapter) {
            typeAdapter = (TypeAdapter) instance;
        } else if (instance instanceof TypeAdapterFactory) {
            // The factory may return null for this type; the check below passes that null back
            // unchanged.
            typeAdapter = ((TypeAdapterFactory) instance).create(gson, type);
        } else {
            // An object that implements both interfaces fills both slots of one TreeTypeAdapter;
            // implementing only one leaves the other slot null.
            boolean isSerializer = instance instanceof JsonSerializer;
            if (isSerializer || (instance instanceof JsonDeserializer)) {
                JsonSerializer serializer;
                JsonDeserializer deserializer;
                if (isSerializer) {
                    serializer = (JsonSerializer) instance;
                } else {
                    serializer = null;
                }
                if (instance instanceof JsonDeserializer) {
                    deserializer = (JsonDeserializer) instance;
                } else {
                    deserializer = null;
                }
                // The last argument is the skip-past factory, left null here.
                typeAdapter = new TreeTypeAdapter(serializer, deserializer, gson, type, null);
            } else {
                // Any other class, for example a plain String, fails here with a message naming
                // both the class and the target type.
                throw new IllegalArgumentException("Invalid attempt to bind an instance of " + instance.getClass().getName() + " as a @JsonAdapter for " + type.toString() + ". @JsonAdapter value must be a TypeAdapter, TypeAdapterFactory, JsonSerializer or JsonDeserializer.");
            }
        }
        // nullSafe() wraps the adapter so JSON null is read and written as null without reaching
        // it; with nullSafe false on the annotation, or no adapter, the result is returned as is.
        if (typeAdapter == null || !annotation.nullSafe()) {
            return typeAdapter;
        }
        return typeAdapter.nullSafe();
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> targetType) {
        // Only the raw class is checked, so a parameterized type shares the annotation of its raw
        // class.
        JsonAdapter annotation = targetType.getRawType().getAnnotation(JsonAdapter.class);
        if (annotation == null) {
            return null;
        }
        // The raw result is cast to the caller's type without a check.
        return (TypeAdapter<T>) createAdapter(this.constructorConstructor, gson, targetType, annotation);
    }
}
