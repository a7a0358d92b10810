/*
 * Receives the form panel that an embedded progress monitor places into a host.
 */
package gui.components.progressmonitoring;

import com.jeta.forms.components.panel.FormPanel;

public interface HostForm 
{
    public void setEmbeddedProgressComponent(FormPanel formPanel);
}
