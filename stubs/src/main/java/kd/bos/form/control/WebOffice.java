// Stand-in of the business platform: the online editor control, holding the open document's
// bookmarks and what they contain (text, or String[][] for a table).
package kd.bos.form.control;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kd.bos.form.control.events.webOffice.WebOfficeDataListener;
import kd.bos.form.control.events.webOffice.event.WebOfficeBookmarkEvent;
import kd.bos.form.control.model.WebOfficeMark;

public class WebOffice extends Control {
    private final List<WebOfficeDataListener> listeners = new ArrayList<>();
    private final Map<String, Object> bookmarks = new LinkedHashMap<>();

    public void addDataListener(WebOfficeDataListener listener) {
        listeners.add(listener);
    }

    public Map<String, Object> getBookmarks() {
        return bookmarks;
    }

    /**
     * This answers at once from the kept bookmarks, while the platform's control asks the editor
     * in the browser, whose answer comes back later.
     */
    public void getAllBookmarks(String id) {
        WebOfficeBookmarkEvent event = new WebOfficeBookmarkEvent(this, id, new ArrayList<>(bookmarks.keySet()));
        for (WebOfficeDataListener listener : listeners) {
            listener.onGetAllBookmarks(event);
        }
    }

    public void modifyMarks(List<WebOfficeMark> marks) {
        for (WebOfficeMark mark : marks) {
            bookmarks.put(mark.getName(), mark.getValue());
        }
    }

    public void addTable(String mark, String[][] table) {
        bookmarks.put(mark, table);
    }
}
