/*
 * Checks that SignCodes.getMessage gives the text of a listed result code and null for a code it
 * does not list.
 */
package kd.mpscmm.mscon.business.esign.common.consts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class SignCodesTest {
    @Test
    public void givesMessageOfListedCodesOnly() {
        assertEquals("成功", SignCodes.getMessage("0"));
        assertEquals("异常合同上传失败, 见data, 其他上传成功。", SignCodes.getMessage("1028"));
        assertNull(SignCodes.getMessage("1049"));
    }
}
