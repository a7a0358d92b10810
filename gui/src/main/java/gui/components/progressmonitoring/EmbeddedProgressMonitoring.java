/*
 * Shows an indeterminate progress bar on a form panel that a HostForm embeds, and polls an
 * instantiator's algorithm in a Runnable loop to report the best score found so far. The loop ends
 * once setShouldFinish(true) is seen: it first tells the algorithm it may finish and then stops
 * running.
 */
package gui.components.progressmonitoring;

import model.utilities.QFInstantiator;

public class EmbeddedProgressMonitoring extends FrameProgressMonitoring 
{
    private QFInstantiator instantiator;
    /**
     * Volatile so that a value written by setShouldFinish from another thread is seen by the
     * polling loop in run.
     */
    private volatile boolean shouldFinish;
    
    private static String formPath = "MiscForms/LoadProgressFormBackgroundWhite.jfrm";    
        
    public EmbeddedProgressMonitoring(int estimatedSize, int initialSize, int parentx, int parenty, String frameLabel, boolean isIndeterminate)
    {
        super(estimatedSize, initialSize, parentx, parenty, frameLabel, isIndeterminate, formPath);
        setStrings("");
    }
        
    public void run()
    {        
        // The bar runs without a fixed value.
        // setMonitoredInstantiator must have been called before run starts.
        setIndeterminate(true);
        setStrings("Searching for First Solution");
        while(getShouldRun())
        {
            if(shouldFinish)
            {
                // The algorithm is told it may finish before the loop is stopped, so it gets the
                // signal before the bar is hidden.
                instantiator.getAlgorithm().canFinish(true);
                stopRunning();
            } else
            {
                if(instantiator.getAlgorithm().getGlobalBestState() != null)
                {
                    // The score is scaled by 100 for display; for example a score of 0.75 is shown
                    // as 75 followed by " %".
                    setProgressBoxMessage(new StringBuffer("Current Best Solution ").append(instantiator.getAlgorithm().getGlobalBestState().getScore() * 100).append(" %").toString());
                    setStrings("Searching for Next Solution");
                }
            }                
        }   
        progressBar.setVisible(false);
    }       
        
    public void embedMonitor(HostForm hostForm)
    {
        hostForm.setEmbeddedProgressComponent(formContainerPanel);
    }
               
    public void setMonitoredInstantiator(QFInstantiator instantiator)
    {
        this.instantiator = instantiator;
    }
    
    public void setShouldFinish(boolean finishCommand)
    {
        shouldFinish = finishCommand;
    }
}
