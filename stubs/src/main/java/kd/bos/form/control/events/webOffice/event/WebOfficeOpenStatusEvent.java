// Stand-in of the business platform: the online editor's answer on the open status; the stand-in sends none.
package kd.bos.form.control.events.webOffice.event;

public class WebOfficeOpenStatusEvent {
}
