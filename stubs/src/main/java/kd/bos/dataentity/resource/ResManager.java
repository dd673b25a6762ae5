// Stand-in of the business platform: resource texts, given as written in the code.
package kd.bos.dataentity.resource;

public class ResManager {
    public static String loadKDString(String text, String resourceId, String project, Object... args) {
        return text;
    }

    public static String loadResFormat(String text, String resourceId, String project, Object... args) {
        return String.format(text, args);
    }
}
