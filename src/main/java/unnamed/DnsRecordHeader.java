package unnamed;

/**
 * Adds extended rcode, flags and version to the common entry fields.
 */
public interface DnsRecordHeader
extends DnsEntry {
    public int extendedRcode();

    public int flags();

    @Override
    public String name();

    @Override
    public int dnsClass();

    @Override
    public DnsEntryType type();

    @Override
    public long timeToLive();

    public int version();
}
