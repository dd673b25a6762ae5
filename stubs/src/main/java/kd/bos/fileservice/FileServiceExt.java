// Stand-in of the business platform: maps a download url to the stored path.
package kd.bos.fileservice;

public class FileServiceExt {
    public String getRealPath(String url) {
        int at = url.indexOf("path=");
        return at < 0 ? url : url.substring(at + "path=".length());
    }
}
