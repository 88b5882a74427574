package unnamed;

public interface DescriptorFilter {
    /**
     * Decides, one entry at a time, whether a descriptor passes.
     */
    public boolean filter(DescriptorEntry descriptor);
}
