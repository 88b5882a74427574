package unnamed;

/**
 * A loaded resource handed out by the image engine, as its listeners see it (glide keeps its own
 * EngineResource package-private).
 */
public class EngineResource<Z> {
}
