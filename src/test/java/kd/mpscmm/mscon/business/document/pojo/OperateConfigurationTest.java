/*
 * Tests that setPlugins parses a JSON list of plug-in entries. Entries with Enabled false are
 * skipped without loading their class, and the rest are created by class name in list order. An
 * enabled entry naming a class that cannot be found throws KDBizException.
 */
package kd.mpscmm.mscon.business.document.pojo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

import kd.bos.exception.KDBizException;
import kd.mpscmm.mscon.formplugin.document.DocumentEditFormPluginTest.DisabledPlugin;
import kd.mpscmm.mscon.formplugin.document.DocumentEditFormPluginTest.TablePlugin;

public class OperateConfigurationTest {
    @Test
    public void createsEnabledPluginsInOrderAndNamesAMissingClass() {
        OperateConfiguration config = new OperateConfiguration();
        config.setPlugins("[{\"Enabled\":true,\"ClassName\":\"" + DisabledPlugin.class.getName() + "\"},"
                + "{\"Enabled\":false,\"ClassName\":\"no.Such\"},{\"Enabled\":true,\"ClassName\":\"" + TablePlugin.class.getName() + "\"}]");
        assertEquals(2, config.getPlugins().size());
        assertTrue(config.getPlugins().get(0) instanceof DisabledPlugin);
        assertTrue(config.getPlugins().get(1) instanceof TablePlugin);
        // The missing class is enabled here, so it fails, and the message quotes its name in
        // Chinese quotation marks.
        try {
            config.setPlugins("[{\"Enabled\":true,\"ClassName\":\"no.Such\"}]");
            fail();
        } catch (KDBizException e) {
            assertTrue(e.getMessage().contains("“no.Such”"));
        }
    }
}
