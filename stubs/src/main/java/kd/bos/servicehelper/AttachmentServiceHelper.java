// Stand-in of the business platform: attachment queries on the file service's folder.
package kd.bos.servicehelper;

import java.io.IOException;
import java.nio.file.Files;

import kd.bos.fileservice.FileService;

public class AttachmentServiceHelper {
    public static int getFileSizeByPath(String path) throws IOException {
        return (int) Files.size(FileService.getRoot().resolve(path));
    }
}
