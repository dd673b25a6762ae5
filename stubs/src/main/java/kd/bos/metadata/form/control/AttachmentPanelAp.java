// Stand-in of the business platform: the metadata of an attachment panel, its key and name.
package kd.bos.metadata.form.control;

import kd.bos.dataentity.entity.LocaleString;

public class AttachmentPanelAp {
    private String key;
    private LocaleString name;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public LocaleString getName() {
        return name;
    }

    public void setName(LocaleString name) {
        this.name = name;
    }
}
