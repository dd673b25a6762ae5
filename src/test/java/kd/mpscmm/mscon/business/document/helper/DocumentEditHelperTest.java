/*
 * Tests DocumentEditHelper against a file service rooted in a new temp folder. generate puts text
 * into the temp file cache and turns the cached url into a Document stored under mscon/doc. The
 * tests cover the stored fields, renaming versus overwriting an existing file, a missing cached
 * file, and the map round trip.
 */
package kd.mpscmm.mscon.business.document.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

import kd.bos.cache.CacheFactory;
import kd.bos.exception.KDBizException;
import kd.mpscmm.mscon.business.document.pojo.Document;

public class DocumentEditHelperTest {
    private static Path root;

    @BeforeClass
    public static void useNewFolder() throws Exception {
        root = Files.createTempDirectory("fileserver");
        // Set before any upload, so every stored file lands under root, which is where read looks
        // for it.
        System.setProperty("fileserver.root", root.toString());
    }

    private static Document generate(String text, boolean createNewFileWhenExists) throws Exception {
        String url = CacheFactory.getCommonCacheFactory().getTempFileCache().saveAsUrl("offer.docx", new ByteArrayInputStream(text.getBytes("UTF-8")));
        return DocumentEditHelper.generateDocumentFromCache(url, "offer", "docx", "mscon/doc", createNewFileWhenExists);
    }

    @Test
    public void storesCachedFileAsDocument() throws Exception {
        // The five UTF-8 bytes of "first" give size 5. The file name joins "offer" and "docx" with
        // a dot, and the url is the stored path.
        Document document = generate("first", true);
        assertEquals("mscon/doc/offer.docx", document.getUrl());
        assertEquals(Integer.valueOf(5), document.getSize());
        assertEquals("offer.docx", document.getFileName());
        assertEquals("docx", document.getType());
        assertTrue(document.getUid().startsWith("rc-upload-"));

        // With createNewFileWhenExists true, a second upload keeps offer.docx and stores the new
        // file as offer(1).docx. With false, the third upload replaces offer.docx and leaves
        // offer(1).docx untouched.
        assertEquals("mscon/doc/offer(1).docx", generate("second", true).getUrl());
        assertEquals("first", read("mscon/doc/offer.docx"));
        assertEquals("mscon/doc/offer.docx", generate("third", false).getUrl());
        assertEquals("third", read("mscon/doc/offer.docx"));
        assertEquals("second", read("mscon/doc/offer(1).docx"));
    }

    private static String read(String path) throws Exception {
        return new String(Files.readAllBytes(root.resolve(path)), "UTF-8");
    }

    @Test(expected = KDBizException.class)
    public void missingCachedFileFails() {
        // A path in the new folder that was never written has no cached file, so the helper throws
        // KDBizException.
        DocumentEditHelper.generateDocumentFromCache(root.resolve("none").toString(), "offer", "docx", "mscon/doc", true);
    }

    @Test
    public void documentMapsBack() {
        Document document = new Document();
        document.setId(7L);
        document.setFileName("offer.docx");
        document.setSize(5);
        document.setType("docx");
        document.setUrl("mscon/doc/offer.docx");
        document.setUid("rc-upload-1-2");
        document.setPosition("attachmentpanel");
        document.setAttachEntity("conm_purcontract");
        document.isTemplate(true);
        Map<String, Object> map = DocumentEditHelper.documentToMap(document);
        // documentToMap turns the Boolean flag into the string "true", and mapToDocument turns it
        // back into Boolean true.
        assertEquals("true", map.get("isTemplate"));
        Document back = DocumentEditHelper.mapToDocument(map);
        // Mapping the rebuilt document again gives an equal map, so every mapped field survives
        // the round trip.
        assertEquals(DocumentEditHelper.documentToMap(back), map);
        assertEquals(true, back.isTemplate());
    }
}
