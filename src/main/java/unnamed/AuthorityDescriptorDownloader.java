/*
 * Specialises the descriptor downloader for router descriptors: it gives the request path
 * "/tor/server/authority" and builds a router-descriptor parser from the shared factory over each
 * response buffer.
 */
package unnamed;

import com.subgraph.orchid.RouterDescriptor;
import com.subgraph.orchid.directory.parsing.DocumentParser;

import java.nio.ByteBuffer;

public class AuthorityDescriptorDownloader extends DescriptorDownloader<RouterDescriptor> {

    @Override
    public DocumentParser<RouterDescriptor> createParser(ByteBuffer buffer) {
        return PARSER_FACTORY.createRouterDescriptorParser(buffer, true);
    }

    @Override
    public String getRequestPath() {
        return "/tor/server/authority";
    }
}
