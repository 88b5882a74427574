package unnamed;

import com.subgraph.orchid.Circuit;
import com.subgraph.orchid.CircuitNode;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Represents a stream carried over a circuit.
 */
public interface ProxyStream {

    /** Get the input stream to read from */
    InputStream getInputStream();

    /** Get the output stream to write to */
    OutputStream getOutputStream();

    /** Close the stream */
    void close();

    /** Get the unique stream ID on the circuit */
    int getStreamId();

    /** Get the circuit this stream uses */
    Circuit getCircuit();

    /** The remote CircuitNode this stream connects to */
    CircuitNode getTargetNode();

    /**
     * Block until the stream's send window has space available.
     */
    void waitForSendWindow();
}
