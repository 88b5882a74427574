package com.bumptech.glide.load;

import java.io.IOException;

import com.bumptech.glide.load.engine.Resource;

/**
 * Decodes resources from a data type.
 *
 * @param <T> The type of the data that is decoded.
 * @param <Z> The type of the decoded resource.
 */
public interface b<T, Z> {

    /**
     * Returns true if this decoder can decode the given source.
     *
     * @param source The data to be decoded.
     * @param options Options that may be used by the decoder.
     */
    boolean handles(T source, Options options) throws IOException;

    /**
     * Returns a resource decoded from the given source.
     */
    Resource<Z> decode(T source, int width, int height, Options options) throws IOException;
}
