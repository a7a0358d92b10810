package gui.components.progressmonitoring;

import javax.swing.SwingUtilities;

/**
 * Runs long work off the event thread: start() calls construct() on a new thread, then finished()
 * on the event thread once construct() has returned.
 */
public abstract class SwingWorker {

    /**
     * The work, on the worker thread.
     */
    public abstract Object construct();

    /**
     * Runs on the event thread after construct() returns.
     */
    public void finished() {
    }

    public void start() {
        new Thread(new Runnable() {
            public void run() {
                construct();
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        finished();
                    }
                });
            }
        }).start();
    }
}
