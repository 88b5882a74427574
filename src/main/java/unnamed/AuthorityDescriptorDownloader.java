package unnamed;

import java.nio.ByteBuffer;

public class AuthorityDescriptorDownloader extends com.subgraph.orchid.directory.downloader.c<ServerDescriptor> {

    @Override
    public DescriptorParser<ServerDescriptor> a(ByteBuffer buffer) {
        // Reads the buffer as router descriptors, passing true to the parser.
        return com.subgraph.orchid.directory.downloader.c.a.createRouterDescriptorParser(buffer, true);
    }

    @Override
    public String b() {
        // Directory path for the authority's own server descriptor.
        return "/tor/server/authority";
    }
}
