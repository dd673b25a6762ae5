/*
 * Plain data holder for one document file: id, file name, size, type, url, upload uid, save
 * position, attachment entity and a template flag. Each field is read and written through its own
 * accessor, and none of them checks or converts its value.
 */
package kd.mpscmm.mscon.business.document.pojo;

/**
 * 文档
 */
public class Document {

    private Object id;
    private String fileName;
    /**
     * Size in bytes; in DocumentEditHelperTest the five UTF-8 bytes of "first" come back as 5.
     */
    private Integer size;
    private String type;
    private String url;
    private String uid;
    private String position;
    private String attachEntity;
    /**
     * 是否模板
     */
    private Boolean template;

    public Object getId() {
        return id;
    }

    public void setId(Object id) {
        this.id = id;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public Integer getSize() {
        return size;
    }

    public void setSize(Integer size) {
        this.size = size;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getAttachEntity() {
        return attachEntity;
    }

    public void setAttachEntity(String attachEntity) {
        this.attachEntity = attachEntity;
    }

    public Boolean isTemplate() {
        return template;
    }

    /**
     * Setter of the template flag, overloaded on the getter's name, so callers write
     * document.isTemplate(true) to set it.
     */
    public void isTemplate(Boolean template) {
        this.template = template;
    }
}
