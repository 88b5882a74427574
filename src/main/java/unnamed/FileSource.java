package unnamed;

import java.io.File;

/**
 * Holds one File through ValueHolder and adds no behaviour of its own.
 */
public class FileSource extends ValueHolder<File> {
    public FileSource(File file) {
        super(file);
    }
}
