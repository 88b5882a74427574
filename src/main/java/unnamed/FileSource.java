package unnamed;

import com.bumptech.glide.load.resource.SimpleResource;

import java.io.File;

/**
 * Holds one File through SimpleResource and adds no behaviour of its own.
 */
public class FileSource extends SimpleResource<File> {
    public FileSource(File file) {
        super(file);
    }
}
