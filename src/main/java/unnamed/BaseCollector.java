package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects one wave: which lambda, where the wave starts, and the upstream and downstream it
 * joins. Collectors attached to it are kept in order.
 */
public class BaseCollector implements CollectorContext {
    public final CollectorContext parent;
    public final List<BaseCollector> attached = new ArrayList<>();
    public int lambdaId;
    public int startOfWave;
    public UpstreamSource upstream;
    public Downstream downstream;

    public BaseCollector(CollectorContext parent) {
        this.parent = parent;
    }

    public void collect(int lambdaId, int startOfWave, UpstreamSource upstream, Downstream downstream) {
        this.lambdaId = lambdaId;
        this.startOfWave = startOfWave;
        this.upstream = upstream;
        this.downstream = downstream;
    }

    /**
     * Hands this collector's wave to target, from start on, into downstream.
     */
    public void fill(Downstream downstream, BaseCollector target, int start) {
        target.collect(lambdaId, start, upstream, downstream);
    }

    public void attach(BaseCollector collector) {
        attached.add(collector);
    }
}
