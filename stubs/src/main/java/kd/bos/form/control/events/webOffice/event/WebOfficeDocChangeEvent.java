// Stand-in of the business platform: the online editor's answer on a document change check; the stand-in sends none.
package kd.bos.form.control.events.webOffice.event;

public class WebOfficeDocChangeEvent {
}
