package unnamed;

public interface Allocator {
    /**
     * Single abstract method, so a lambda can implement it.
     */
    Allocation allocate(int i);
}
