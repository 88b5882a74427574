package unnamed;

import com.subgraph.orchid.directory.DocumentParserFactoryImpl;
import com.subgraph.orchid.directory.parsing.DocumentParser;
import com.subgraph.orchid.directory.parsing.DocumentParserFactory;

import java.nio.ByteBuffer;

/**
 * Base of a directory document download: the path to request and the parser for the reply
 * (orchid's DocumentFetcher keeps these two methods package-private).
 */
public abstract class DescriptorDownloader<T> {
    protected static final DocumentParserFactory PARSER_FACTORY = new DocumentParserFactoryImpl();

    public abstract String getRequestPath();

    public abstract DocumentParser<T> createParser(ByteBuffer buffer);
}
