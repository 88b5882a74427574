/*
 * Provides one shared factory that builds SpliteratorSupport.FlatMapSpliterator instances, passing
 * its arguments through unchanged.
 */
package unnamed;

import java.util.Spliterator;
import java.util.function.Function;

/** Creates flat-map spliterators over an int spliterator. */
public final class DefaultFlatMapSpliteratorFactory implements SpliteratorSupport.FlatMapping.SpliteratorFlatMapper {
	/** The singleton instance. */
	public static final DefaultFlatMapSpliteratorFactory INSTANCE = new DefaultFlatMapSpliteratorFactory();

	@Override
	public final Spliterator newFlatMapSpliterator(
			Spliterator spliterator,
			Spliterator firstSpliterator,
			Function mapper,
			int characteristics,
			long knownLeftoverElements) {

		// The source is cast to Spliterator.OfInt, so passing any other kind of spliterator throws
		// ClassCastException here.
		return new SpliteratorSupport.FlatMapSpliterator(
				(Spliterator.OfInt) spliterator,
				firstSpliterator,
				mapper, characteristics,
				knownLeftoverElements
		);
	}
}
