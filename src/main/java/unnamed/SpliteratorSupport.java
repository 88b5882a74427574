/*
 * Provides an int spliterator that flattens an outer spliterator. function turns each outer
 * element into an inner Spliterator.OfInt, whose ints are passed on before the next outer element
 * is taken. prefix holds the inner spliterator being drained, from holds the outer elements left,
 * and estimatedSize is a running size guess that splitting halves. SpliteratorFlatMapper is the
 * factory shape for building such a spliterator from the same five values.
 */
package unnamed;

import java.util.Spliterator;
import java.util.function.Function;
import java.util.function.IntConsumer;

/**
 * Flat-mapping spliterators (guava keeps its own CollectSpliterators package-private).
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class SpliteratorSupport {
    private SpliteratorSupport() {
    }

    public interface FlatMapping {
        /** Makes a flat-map spliterator from the current inner one (prefix) and the outer one. */
        interface SpliteratorFlatMapper {
            Spliterator newFlatMapSpliterator(
                    Spliterator prefix, Spliterator from, Function function, int characteristics, long estimatedSize);
        }
    }

    /**
     * Ints of the spliterators that function makes from each element of from, after those left
     * in prefix.
     */
    public static final class FlatMapSpliterator implements Spliterator.OfInt {
        /**
         * Holds the inner spliterator currently being drained, or null when none is open.
         */
        public Spliterator.OfInt prefix;
        public final Spliterator from;
        public final Function function;
        public final int characteristics;
        /**
         * Long.MAX_VALUE means the size is unknown; it is never decremented or halved.
         */
        public long estimatedSize;

        public FlatMapSpliterator(
                Spliterator.OfInt prefix, Spliterator from, Function function, int characteristics, long estimatedSize) {
            this.prefix = prefix;
            this.from = from;
            this.function = function;
            this.characteristics = characteristics;
            this.estimatedSize = estimatedSize;
        }

        @Override
        public boolean tryAdvance(IntConsumer action) {
            while (true) {
                if (prefix != null && prefix.tryAdvance(action)) {
                    if (estimatedSize != Long.MAX_VALUE) {
                        estimatedSize--;
                    }
                    return true;
                }
                prefix = null;
                // Takes one outer element and makes its inner spliterator the new prefix. A null
                // or empty inner spliterator just loops to the next element, so false comes only
                // when from is exhausted.
                if (!from.tryAdvance(element -> prefix = (Spliterator.OfInt) function.apply(element))) {
                    return false;
                }
            }
        }

        @Override
        public void forEachRemaining(IntConsumer action) {
            if (prefix != null) {
                prefix.forEachRemaining(action);
                prefix = null;
            }
            from.forEachRemaining(element -> {
                Spliterator.OfInt elements = (Spliterator.OfInt) function.apply(element);
                // A null inner spliterator is skipped, as it is in tryAdvance.
                if (elements != null) {
                    elements.forEachRemaining(action);
                }
            });
            // Every element has now been consumed, so the estimate drops to zero.
            estimatedSize = 0;
        }

        @Override
        public Spliterator.OfInt trySplit() {
            // The split-off part takes the current prefix together with fromSplit, because in an
            // ordered split the returned part covers the earlier outer elements, and the prefix's
            // ints come before those. This spliterator keeps the later outer elements.
            Spliterator fromSplit = from.trySplit();
            if (fromSplit != null) {
                long splitSize = estimateSize();
                if (splitSize < Long.MAX_VALUE) {
                    // For example, an estimate of 7 gives the split 3 and leaves this one with 4.
                    // The split loses SIZED because both halves are guesses.
                    splitSize /= 2;
                    estimatedSize -= splitSize;
                }
                FlatMapSpliterator result = new FlatMapSpliterator(
                        prefix, fromSplit, function, characteristics & ~Spliterator.SIZED, splitSize);
                prefix = null;
                return result;
            } else if (prefix != null) {
                Spliterator.OfInt result = prefix;
                prefix = null;
                return result;
            }
            return null;
        }

        @Override
        public long estimateSize() {
            if (prefix != null) {
                // The estimate is never below what the open inner spliterator still reports, and
                // never negative.
                estimatedSize = Math.max(estimatedSize, prefix.estimateSize());
            }
            return Math.max(estimatedSize, 0);
        }

        @Override
        public int characteristics() {
            return characteristics;
        }
    }
}
