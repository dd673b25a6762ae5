// Stand-in of the business platform: the online editor's answer on a field revision check; the stand-in sends none.
package kd.bos.form.control.events.webOffice.event;

public class WebOfficeIsFieldReviseEvent {
}
