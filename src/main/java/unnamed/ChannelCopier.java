/*
 * Copies the bytes from a readable channel into a file channel, forces the file content to
 * storage, and closes both channels whether the copy succeeds or throws.
 */
package unnamed;

import android.os.Build;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.Channels;
import java.nio.channels.FileChannel;
import java.nio.channels.ReadableByteChannel;

/**
 * Helper class for copy between a readable channel and a file channel.
 */
public class ChannelCopier {

  private ChannelCopier() {}

  public static void copy(ReadableByteChannel src, FileChannel target) throws IOException {
    try {
      // On API 23 and below the copy goes through streams with a 4096-byte buffer; newer releases
      // use transferFrom, writing from file position 0.
      if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
        InputStream input = Channels.newInputStream(src);
        OutputStream out = Channels.newOutputStream(target);
        byte[] buf = new byte[4096];
        int len;
        while ((len = input.read(buf)) > 0) {
          out.write(buf, 0, len);
        }
      } else {
        target.transferFrom(src, 0, Long.MAX_VALUE);
      }

      // false forces file content to the device but not its metadata.
      target.force(false);
    } finally {
      src.close();
      target.close();
    }
  }
}
