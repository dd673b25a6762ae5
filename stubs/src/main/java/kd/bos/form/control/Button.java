// Stand-in of the business platform: a button; click() is the host's click on it.
package kd.bos.form.control;

import java.util.ArrayList;
import java.util.EventObject;
import java.util.List;

import kd.bos.form.control.events.ClickListener;

public class Button extends Control {
    private final List<ClickListener> listeners = new ArrayList<>();

    public void addClickListener(ClickListener listener) {
        listeners.add(listener);
    }

    public void click() {
        EventObject event = new EventObject(this);
        for (ClickListener listener : listeners) {
            listener.click(event);
        }
    }
}
