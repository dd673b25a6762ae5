package kd.sdk.mpscmm.mscon.extpoint.documentedit;

import kd.sdk.mpscmm.mscon.extpoint.documentedit.events.BeforeReplaceVariableEvent;

/**
 * 在线编辑扩展插件, configured per operation and created by class name
 */
public interface IDocumentPlugin {

    /**
     * Called for each bookmark before the default value is taken: a value set on the event (a
     * String, or String[][] for a table) is used instead.
     */
    void beforeReplaceVariable(BeforeReplaceVariableEvent e);
}
