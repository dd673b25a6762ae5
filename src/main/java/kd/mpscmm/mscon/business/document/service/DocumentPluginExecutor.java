/*
 * Wraps an operation's plug-in list and passes each beforeReplaceVariable event to every plug-in
 * in list order. A later plug-in therefore sees, and may overwrite, a value an earlier one set on
 * the same event. The factory swaps a null list for an empty one, so the loop needs no null check.
 */
package kd.mpscmm.mscon.business.document.service;

import java.util.Collections;
import java.util.List;

import kd.sdk.mpscmm.mscon.extpoint.documentedit.IDocumentPlugin;
import kd.sdk.mpscmm.mscon.extpoint.documentedit.events.BeforeReplaceVariableEvent;

/**
 * Calls the extension plug-ins of an operation, in order.
 */
public class DocumentPluginExecutor {

    private final List<IDocumentPlugin> plugins;

    private DocumentPluginExecutor(List<IDocumentPlugin> plugins) {
        this.plugins = plugins;
    }

    /**
     * A null list means no plug-ins.
     */
    public static DocumentPluginExecutor newInstance(List<IDocumentPlugin> plugins) {
        return new DocumentPluginExecutor(plugins == null ? Collections.<IDocumentPlugin>emptyList() : plugins);
    }

    public void beforeReplaceVariable(BeforeReplaceVariableEvent event) {
        for (IDocumentPlugin plugin : plugins) {
            plugin.beforeReplaceVariable(event);
        }
    }
}
