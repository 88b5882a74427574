package unnamed;

import com.google.gson.Gson;

/**
 * Holds one Gson shared by the type converters.
 */
public final class bi1 {
    private static final bi1 INSTANCE = new bi1();

    private final Gson gson = new Gson();

    public static bi1 getInstance() {
        return INSTANCE;
    }

    public Gson getGson() {
        return gson;
    }
}
