/*
 * Follows text appended to a file through one RandomAccessFile whose pointer is the only state
 * kept between calls. On each modify event or run call it reads lines from the pointer onward,
 * hands them to the line handler, then moves the pointer to the size measured before reading. Read
 * failures surface unchecked as IORuntimeException.
 */
package unnamed;

import cn.hutool.core.io.LineHandler;
import cn.hutool.core.io.watch.SimpleWatcher;

import cn.hutool.core.io.IORuntimeException;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.Charset;
import java.nio.file.Path;
import java.nio.file.WatchEvent;

/**
 * 监听文件尾部内容追加
 */
public class FileTailWatcher extends SimpleWatcher implements Runnable {
	public final RandomAccessFile file;
	public final Charset charset;
	public final LineHandler lineListener;

	/**
	 * 构造
	 *
	 * @param file         文件
	 * @param charset      编码
	 * @param lineListener 行处理器
	 */
	public FileTailWatcher(final RandomAccessFile file, final Charset charset,
			final LineHandler lineListener) {
		this.file = file;
		this.charset = charset;
		this.lineListener = lineListener;
	}

	@Override
	public void onModify(final WatchEvent<?> event, final Path currentPath) {
		try {
			final long fileSize = file.length(), pointer = file.getFilePointer();
			// Nothing to read when the pointer already sits at the file's end.
			if (pointer != fileSize) {
				// A pointer past the end means the file was truncated, e.g. pointer 100 and size
				// 80 seeks to 80, so the next append is read from byte 80.
				if (fileSize < pointer) {
					// 文件变小，指针移到末尾
					file.seek(fileSize);
				} else {
					cn.hutool.core.io.FileUtil.readLines(file, charset, lineListener);
					file.seek(fileSize);
				}
			}
		} catch (final IOException e) {
			throw new IORuntimeException(e);
		}
    }

    @Override
    public void run() {
        // onModify never reads its event or path, so passing nulls works as a single poll of the
        // file.
        onModify(null, null);
    }
}
