// Stand-in of the business platform: a temp file cache kept in temporary files; a url is the
// file's path.
package kd.bos.cache;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

public class TempFileCache {
    public String saveAsUrl(String name, InputStream in) throws IOException {
        Path file = Files.createTempFile("tempfile", "-" + name);
        Files.copy(in, file, StandardCopyOption.REPLACE_EXISTING);
        return file.toString();
    }

    public InputStream getInputStream(String url) throws IOException {
        return Files.newInputStream(Paths.get(url));
    }
}
