package unnamed;

import com.google.gson.Gson;

/**
 * Holds one Gson shared by the type converters.
 */
public final class GsonHolder {
    private static final GsonHolder INSTANCE = new GsonHolder();

    private final Gson gson = new Gson();

    public static GsonHolder getInstance() {
        return INSTANCE;
    }

    public Gson getGson() {
        return gson;
    }
}
