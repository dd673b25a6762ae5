/*
 * Save positions, each with the code string that getValue returns, such as "local" for local
 * download.
 */
package kd.mpscmm.mscon.business.document.consts;

/**
 * 保存位置
 */
public enum PositionType {
    /**
     * 本地下载
     */
    LOCAL("local");

    private final String value;

    PositionType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
