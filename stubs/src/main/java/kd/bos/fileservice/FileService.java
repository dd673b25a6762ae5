// Stand-in of the business platform: a file service storing under the folder of setting
// fileserver.root.
package kd.bos.fileservice;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

public class FileService {
    public static Path getRoot() {
        return Paths.get(System.getProperty("fileserver.root", System.getProperty("java.io.tmpdir") + "/mscon-files"));
    }

    /** Stores the item at its path and gives the stored path; name(1).ext and so on when it exists and the item asks. */
    public String upload(FileItem item) {
        String path = item.getPath();
        int dot = path.lastIndexOf('.') < 0 ? path.length() : path.lastIndexOf('.');
        for (int n = 1; item.isCreateNewFileWhenExists() && Files.exists(getRoot().resolve(path)); n++) {
            path = item.getPath().substring(0, dot) + "(" + n + ")" + item.getPath().substring(dot);
        }
        try {
            Path target = getRoot().resolve(path);
            Files.createDirectories(target.getParent());
            Files.copy(item.getInputStream(), target, StandardCopyOption.REPLACE_EXISTING);
            return path;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public FileServiceExt getFileServiceExt() {
        return new FileServiceExt();
    }
}
