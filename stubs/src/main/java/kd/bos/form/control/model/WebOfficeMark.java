// Stand-in of the business platform: a bookmark and the text to put in it.
package kd.bos.form.control.model;

public class WebOfficeMark {
    private final String name;
    private final String value;

    public WebOfficeMark(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
