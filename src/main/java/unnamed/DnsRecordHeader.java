/*
 * Extends Netty's DnsRecord with extended RCODE, flags and version accessors, and re-declares the
 * inherited name, class, type and TTL accessors without changing them.
 */
package unnamed;

import io.netty.handler.codec.dns.DnsRecord;
import io.netty.handler.codec.dns.DnsRecordType;

public interface DnsRecordHeader
extends DnsRecord {
    public int extendedRcode();

    public int flags();

    @Override
    public String name();

    @Override
    public int dnsClass();

    @Override
    public DnsRecordType type();

    @Override
    public long timeToLive();

    public int version();
}
