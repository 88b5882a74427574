package unnamed;

/**
 * A running load job of the image engine, as its listeners see it (glide keeps its own EngineJob
 * package-private).
 */
public class EngineJob<R> {
}
