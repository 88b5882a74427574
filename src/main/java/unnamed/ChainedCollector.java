/*
 * Each collect first runs the inherited collect, then builds a parentless BaseCollector, runs fill
 * on it with the downstream and attaches it.
 */
package unnamed;

public final class ChainedCollector extends BaseCollector {

	public ChainedCollector(final CollectorContext parent) {
		super(parent);
	}

	@Override
	public void collect(final int lambdaId, final int startOfWave, final UpstreamSource upstream, final Downstream downstream) {
		super.collect(lambdaId, startOfWave, upstream, downstream);
		final BaseCollector actual = new BaseCollector(null);
		fill(downstream, actual, 0);
		attach(actual);
	}

}
