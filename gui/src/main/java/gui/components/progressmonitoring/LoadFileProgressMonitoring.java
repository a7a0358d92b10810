/*
 * Shows progress in a non-modal dialog while a collection grows toward an estimated size. run
 * disables the application window, copies the collection size into the bar on each pass, and stops
 * once the size reaches the estimate. It then re-enables the window and disposes of the dialog.
 */
package gui.components.progressmonitoring;

import gui.GUIConstants;

import java.awt.BorderLayout;
import java.awt.Container;
import java.util.Collection;

import javax.swing.JDialog;
import javax.swing.WindowConstants;

public class LoadFileProgressMonitoring extends FrameProgressMonitoring 
{               
    private static String formPath = "MiscForms/LoadProgressFormBackground.jfrm";
    
    protected JDialog formContainer;
    
    private Collection monitoredList;
    
    public LoadFileProgressMonitoring(int estimatedSize, int initialSize, int parentx, int parenty, String frameLabel, Collection monitoredList, boolean isIndeterminate)
    {
        super(estimatedSize, initialSize, parentx, parenty, frameLabel, isIndeterminate, formPath);
        
        this.monitoredList = monitoredList;
        
        formContainer = new JDialog(GUIConstants.getApplication(),false);
        formContainer.setTitle(frameLabel);
        // Places the dialog X_OFFSET pixels right of and Y_OFFSET below the parent's origin, with a
        // size of 300 by 120.
        formContainer.setBounds(parentx + X_OFFSET, parenty + Y_OFFSET, 300, 120);                       
        Container container = formContainer.getContentPane();
        container.setLayout(new BorderLayout());
        container.add(formContainerPanel, BorderLayout.CENTER);
        // Closing from the title bar does nothing, so the dialog goes away only through dispose at
        // the end of run.
        formContainer.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        formContainer.setVisible(true);        
        formContainer.validate();
    }
        
    public void run()
    {
        // The window stays disabled for the whole loop, so the user cannot act on the application
        // until loading ends.
        GUIConstants.getApplication().setEnabled(false);
        
        while(getShouldRun())
        {
                setValue(monitoredList.size());
                
                // With an estimate of 100, the loop ends on the first pass that sees 100 or more
                // elements.
                if(monitoredList.size() >= getEstimateSize())                
                    stopRunning();                
        }
        
        GUIConstants.getApplication().setEnabled(true);
        
        formContainer.dispose();
    }       
}
