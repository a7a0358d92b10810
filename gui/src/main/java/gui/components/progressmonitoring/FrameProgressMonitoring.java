/*
 * Builds a progress display from a form file: it loads the form panel, takes its progress bar and
 * loading label by component name, and sets the bar's range from the initial and estimated final
 * sizes. Subclasses implement run as a polling loop that checks getShouldRun and updates the
 * display through setValue, setStrings and setProgressBoxMessage. stopRunning clears the shared
 * flag so the loop exits on its next check.
 */
package gui.components.progressmonitoring;

import com.jeta.forms.components.panel.FormPanel;

import javax.swing.JLabel;
import javax.swing.JProgressBar;

public abstract class FrameProgressMonitoring implements Runnable 
{
    private static final int WIDTH = 300;
    
    private static final int HEIGHT = 60;    
    
    protected static final int X_OFFSET = 200;
    protected static final int Y_OFFSET = 200;
    
    protected FormPanel formContainerPanel;
    
    protected JProgressBar progressBar;
    
    private static final String ID_PROGRESSBAR = "progressBar";
    
    private static final String ID__INFOICONLEFT = "_infoIconLeft";
    
    private static final String ID__LOADINGLABEL = "_loadingLabel";
    
    private static final String ID__STOPBUTTON = "_stopButton";
    
    /**
     * Volatile so that a change written by one thread is seen by a loop reading getShouldRun on
     * another.
     */
    private volatile boolean shouldRun;
    
    private boolean indeterminate;
    
    private int estimatedFinalSize;
    
    private int _initialSize;
    
    private JLabel infoIcon;
    
    private JLabel displayLabel;
    
    
    public FrameProgressMonitoring(int estimatedFinalSize, int initialSize, int parentx, int parenty, String frameLabel, boolean isIndeterminate, String formPanelLocation)
    {
        formContainerPanel = new FormPanel(formPanelLocation);
              
        progressBar = formContainerPanel.getProgressBar(ID_PROGRESSBAR);
        // The minimum is initialSize and the maximum estimatedFinalSize, so with 0 and 50 a value
        // of 25 fills half the bar.
        progressBar.setMinimum(initialSize);
        progressBar.setMaximum(estimatedFinalSize);
        progressBar.setValue(0);
        progressBar.setStringPainted(true);
                
        indeterminate = isIndeterminate;
        this.estimatedFinalSize = estimatedFinalSize;
        
        // The cast relies on the form component with this name being a JLabel;
        // setProgressBoxMessage writes to it.
        displayLabel = (JLabel)formContainerPanel.getComponentByName(ID__LOADINGLABEL);
                
        shouldRun = true;
        _initialSize = initialSize;
    }
    
    public boolean getShouldRun()
    {
        return shouldRun;
    }
    
    public void stopRunning()
    {
        shouldRun = false;
    }
    
    public void setValue(int i)
    {
        progressBar.setValue(i);
    }
    
    public void setProgressBoxMessage(String message)
    {
        displayLabel.setText(message);
    }
    
    public int getInitialSize()
    {
        return _initialSize;
    }
    
    public int getEstimateSize()
    {
        return estimatedFinalSize;
    }
    
    /**
     * The flag goes straight to the progress bar: true means the bar shows no fixed value.
     */
    public void setIndeterminate(boolean isIndeterminate)
    {
        progressBar.setIndeterminate(isIndeterminate);        
    }
    
    public void setStrings(String paintedString)
    {
        progressBar.setStringPainted(true);
        progressBar.setString(paintedString);        
    }
    
    /**
     * Unlike the one-argument form, control decides whether the string is painted at all.
     */
    public void setStrings(String paintedString, boolean control)
    {
        progressBar.setStringPainted(control);
        progressBar.setString(paintedString);        
    }
 }
