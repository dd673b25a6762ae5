// Stand-in of the business platform: the online editor's answer on a bookmark check; the stand-in sends none.
package kd.bos.form.control.events.webOffice.event;

public class WebOfficeBookmarkCheckEvent {
}
