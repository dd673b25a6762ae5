/*
 * Converts between uploaded files, the Document object and its map form. generateDocumentFromCache
 * takes a file from the temp file cache, uploads it through FileHelper under folder/name, works
 * out its size and returns a Document with a fresh uid. documentToMap and mapToDocument turn a
 * Document into a plain map and back, using the keys id, name, size, type, url, uid, position,
 * attachEntity and isTemplate. The reverse direction also decodes and resolves the url, so a round
 * trip need not give back the same url.
 */
package kd.mpscmm.mscon.business.document.helper;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import kd.bos.cache.CacheFactory;
import kd.bos.cache.TempFileCache;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.exception.KDBizException;
import kd.bos.fileservice.FileService;
import kd.bos.fileservice.FileServiceFactory;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.servicehelper.AttachmentServiceHelper;
import kd.bos.util.StringUtils;
import kd.mpscmm.mscon.business.document.pojo.Document;
import kd.mpscmm.mscon.common.utils.FileHelper;

public class DocumentEditHelper {
    private static Log logger = LogFactory.getLog(DocumentEditHelper.class);

    /**
     * Example: fileName contract, docType docx and folder mscon give the name contract.docx,
     * uploaded to mscon/contract.docx. Any IOException from reading, uploading or closing the
     * stream becomes a KDBizException with a localized upload-failure message.
     */
    public static Document generateDocumentFromCache(String tempUrl, String fileName, String docType, String folder, boolean createNewFileWhenExists) {
        String documentName = fileName + "." + docType;
        TempFileCache cache = CacheFactory.getCommonCacheFactory().getTempFileCache();

        try {
            InputStream inputStream = cache.getInputStream(tempUrl);
            Throwable primaryException = null;

            Document result;
            try {
                // available() supplies the size before the upload. When it reports 0, the size is
                // looked up again from the stored file.
                int docSize = inputStream.available();
                String url = FileHelper.upload(inputStream, documentName, getDefaultBizPath(folder, documentName), createNewFileWhenExists);
                if (docSize == 0) {
                    try {
                        // url is replaced by the real path as soon as getRealPath succeeds. If
                        // only the size lookup fails, the Document carries the real path with size
                        // 0. If getRealPath itself fails, the uploaded url and size 0 are kept.
                        // Either failure is only logged.
                        url = FileServiceFactory.getAttachmentFileService().getFileServiceExt().getRealPath(url);
                        docSize = AttachmentServiceHelper.getFileSizeByPath(url);
                    } catch (Exception e) {
                        logger.error("获取文件大小失败", e);
                    }
                }

                Document document = new Document();
                document.setUid(generateUid());
                document.setType(docType);
                document.setFileName(documentName);
                document.setUrl(url);
                document.setSize(docSize);
                result = document;
            } catch (Throwable e) {
                primaryException = e;
                throw e;
            } finally {
                if (inputStream != null) {
                    // If the body has already failed, an exception from close is added as
                    // suppressed, so the first exception is the one thrown.
                    if (primaryException != null) {
                        try {
                            inputStream.close();
                        } catch (Throwable closeException) {
                            primaryException.addSuppressed(closeException);
                        }
                    } else {
                        inputStream.close();
                    }
                }

            }

            return result;
        } catch (IOException ex) {
            throw new KDBizException(ResManager.loadKDString("文件上传失败，请联系管理员。", "DocumentEditHelper_0", "mpscmm-mscon", new Object[0]));
        }
    }

    private static String getDefaultBizPath(String folder, String name) {
        return folder + "/" + name;
    }

    /**
     * Joins rc-upload-, the current time in milliseconds, a dash and a random number from 0 to 99,
     * for example rc-upload-<millis>-42. Two calls in the same millisecond can therefore give the
     * same uid.
     */
    private static String generateUid() {
        String prefix = "rc-upload-";
        String now = String.valueOf(System.currentTimeMillis());
        SecureRandom random = new SecureRandom();
        int value = Math.abs(random.nextInt(100));
        return prefix + now + "-" + value;
    }

    public static Map<String, Object> documentToMap(Document document) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", document.getId());
        map.put("name", document.getFileName());
        map.put("size", document.getSize());
        map.put("type", document.getType());
        map.put("url", document.getUrl());
        map.put("uid", document.getUid());
        map.put("position", document.getPosition());
        map.put("attachEntity", document.getAttachEntity());
        Boolean template = document.isTemplate();
        // isTemplate is stored as the text true or false, or as null when unset. mapToDocument
        // accepts either that text or a Boolean.
        map.put("isTemplate", template != null ? template.toString() : null);
        return map;
    }

    public static Document mapToDocument(Map<String, Object> documentMap) {
        Document document = new Document();
        document.setId(documentMap.get("id"));
        document.setAttachEntity((String) documentMap.get("attachEntity"));
        // size must be an Integer or absent, otherwise the cast throws ClassCastException.
        document.setSize((Integer) documentMap.get("size"));
        String url = (String) documentMap.get("url");
        // A non-empty url is URL-decoded as UTF-8 and then resolved to a real path by the
        // attachment file service. Null or empty urls are set as they are.
        if (StringUtils.isNotEmpty(url)) {
            try {
                String decodeUrl = URLDecoder.decode(url, "utf-8");
                FileService fileService = FileServiceFactory.getAttachmentFileService();
                url = fileService.getFileServiceExt().getRealPath(decodeUrl);
            } catch (UnsupportedEncodingException e) {
                throw new KDBizException(e.getMessage());
            }
        }

        document.setUrl(url);
        document.setUid((String) documentMap.get("uid"));
        document.setType((String) documentMap.get("type"));
        document.setFileName((String) documentMap.get("name"));
        document.setPosition((String) documentMap.get("position"));
        Object isTemplate = documentMap.get("isTemplate");
        // Boolean.valueOf gives true only for the text true, ignoring case, so any other text
        // becomes false. A value that is neither a String nor a Boolean fails the cast.
        if (isTemplate instanceof String) {
            document.isTemplate(Boolean.valueOf((String) isTemplate));
        } else {
            document.isTemplate((Boolean) isTemplate);
        }

        return document;
    }
}
