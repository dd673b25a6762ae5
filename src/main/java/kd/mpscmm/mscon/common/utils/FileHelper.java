package kd.mpscmm.mscon.common.utils;

import java.io.InputStream;

import kd.bos.fileservice.FileItem;
import kd.bos.fileservice.FileServiceFactory;

public class FileHelper {

    /**
     * Stores the stream at path in the attachment file service and returns the stored path. When
     * the file exists, createNewFileWhenExists keeps it and stores under a new name; otherwise it
     * is replaced.
     */
    public static String upload(InputStream inputStream, String fileName, String path, boolean createNewFileWhenExists) {
        FileItem fileItem = new FileItem(fileName, path, inputStream);
        fileItem.setCreateNewFileWhenExists(createNewFileWhenExists);
        return FileServiceFactory.getAttachmentFileService().upload(fileItem);
    }
}
