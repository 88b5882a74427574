package com.bumptech.glide.load;

import static com.bumptech.glide.load.ImageHeaderParser.ImageType.UNKNOWN;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

/**
 * Runs header parsers in list order over one source. The first known orientation or image type
 * wins.
 */
public final class a {
    /**
     * Returned when the source is null, the parser list is empty, or every parser reports unknown.
     */
    private static final int UNKNOWN_ORIENTATION = -1;
    // Read limit of the mark, so the stream can be reset after each parser has read from it.
    private static final int MARK_POSITION = 5242880;

    private a() {
    }

    public static int getOrientation(List<ImageHeaderParser> parsers, InputStream is, ArrayPool byteArrayPool)
            throws IOException {
        if (is == null) {
            return UNKNOWN_ORIENTATION;
        }
        InputStream bufferedStream = is;
        // reset() after each parser needs mark support, so other streams are wrapped first.
        if (!bufferedStream.markSupported()) {
            bufferedStream = new RecyclableBufferedInputStream(bufferedStream, byteArrayPool);
        }
        // If a parser reads more than MARK_POSITION bytes, the mark may be lost and the reset
        // below can throw.
        bufferedStream.mark(MARK_POSITION);
        final InputStream markedStream = bufferedStream;
        return getOrientationInternal(parsers, new f() {
            @Override
            public int getOrientation(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getOrientation(markedStream, byteArrayPool);
                } finally {
                    // Reset runs in finally, so the next parser starts at the mark even if this
                    // one threw.
                    markedStream.reset();
                }
            }
        });
    }

    /**
     * List order sets priority. An IOException from any parser ends the loop and propagates to the
     * caller.
     */
    private static int getOrientationInternal(List<ImageHeaderParser> parsers, f callback)
            throws IOException {
        for (int i = 0, size = parsers.size(); i < size; i++) {
            final ImageHeaderParser parser = parsers.get(i);
            final int orientation = callback.getOrientation(parser);
            if (orientation != UNKNOWN_ORIENTATION) {
                return orientation;
            }
        }
        return UNKNOWN_ORIENTATION;
    }

    /**
     * Same mark-and-reset scheme as the stream overload of getOrientation, applied to image type.
     */
    public static ImageType getType(List<ImageHeaderParser> parsers, InputStream is, ArrayPool byteArrayPool)
            throws IOException {
        if (is == null) {
            return UNKNOWN;
        }

        InputStream bufferedStream = is;
        if (!bufferedStream.markSupported()) {
            bufferedStream = new RecyclableBufferedInputStream(bufferedStream, byteArrayPool);
        }
        bufferedStream.mark(MARK_POSITION);
        final InputStream markedStream = bufferedStream;
        return getTypeInternal(parsers, new g() {
            @Override
            public ImageType getType(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getType(markedStream);
                } finally {
                    markedStream.reset();
                }
            }
        });
    }

    /**
     * Later parsers are not called once one returns a known type.
     */
    private static ImageType getTypeInternal(List<ImageHeaderParser> parsers, g callback)
            throws IOException {
        for (int i = 0, size = parsers.size(); i < size; i++) {
            final ImageHeaderParser parser = parsers.get(i);
            final ImageType type = callback.getType(parser);
            if (type != UNKNOWN) {
                return type;
            }
        }
        return UNKNOWN;
    }

    /**
     * Each parser gets a fresh buffered stream over the rewound descriptor instead of one shared
     * marked stream.
     */
    public static int getOrientation(List<ImageHeaderParser> parsers, final ParcelFileDescriptorRewinder rewinder,
                                     final ArrayPool byteArrayPool) throws IOException {
        return getOrientationInternal(parsers, new f() {
            @Override
            public int getOrientation(ImageHeaderParser parser) throws IOException {
                RecyclableBufferedInputStream bufferedStream = null;
                try {
                    // Rewinding before opening returns the descriptor to the start after the
                    // previous parser's reads.
                    bufferedStream =
                            new RecyclableBufferedInputStream(
                                    new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()),
                                    byteArrayPool);
                    return parser.getOrientation(bufferedStream, byteArrayPool);
                } finally {
                    // bufferedStream is still null if opening failed. Close errors are dropped so
                    // they don't replace the parser's result.
                    if (bufferedStream != null) {
                        try {
                            bufferedStream.close();
                        } catch (IOException e) {
                            // Ignored.
                        }
                    }
                    // Rewinds again so the descriptor is back at the start after the last parser.
                    rewinder.rewindAndGet();
                }
            }
        });
    }

    public static ImageType getType(List<ImageHeaderParser> parsers, final ByteBuffer byteBuffer)
            throws IOException {
        if (byteBuffer == null) {
            return UNKNOWN;
        }
        return getTypeInternal(parsers, new g() {
            @Override
            public ImageType getType(ImageHeaderParser parser) throws IOException {
                // Every parser gets the same buffer object, rewound after each call.
                try {
                    return parser.getType(byteBuffer);
                } finally {
                    byteBuffer.rewind();
                }
            }
        });
    }

    public static ImageType getType(List<ImageHeaderParser> parsers, final ParcelFileDescriptorRewinder rewinder,
                                    final ArrayPool byteArrayPool) throws IOException {
        return getTypeInternal(parsers, new g() {
            @Override
            public ImageType getType(ImageHeaderParser parser) throws IOException {
                RecyclableBufferedInputStream bufferedStream = null;
                try {
                    bufferedStream =
                            new RecyclableBufferedInputStream(
                                    new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()),
                                    byteArrayPool);
                    return parser.getType(bufferedStream);
                } finally {
                    if (bufferedStream != null) {
                        try {
                            bufferedStream.close();
                        } catch (IOException e) {
                            // Ignored.
                        }
                    }
                    rewinder.rewindAndGet();
                }
            }
        });
    }

    /**
     * A callback to attempt to read the orientation from the given {@link
     * com.bumptech.glide.load.ImageHeaderParser}.
     */
    public interface f {
        int getOrientation(ImageHeaderParser parser) throws IOException;
    }

    /**
     * A callback to attempt to read the {@link com.bumptech.glide.load.ImageHeaderParser.ImageType}
     * from the given {@link com.bumptech.glide.load.ImageHeaderParser}.
     */
    public interface g {
        ImageType getType(ImageHeaderParser parser) throws IOException;
    }
}
