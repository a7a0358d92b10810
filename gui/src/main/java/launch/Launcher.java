/*
 * Prints a launch message, then builds one ApplicationModel and queues two Runnables on the Swing
 * event queue that share it: the model's own run loop first, then the GUI runner. The Thread
 * objects are only passed to invokeLater as Runnables, so their run methods execute in queue order
 * on the event dispatch thread.
 */
package launch;

import gui.SwingRunnerThread;

import javax.swing.SwingUtilities;

import model.ApplicationModel;

public class Launcher
{
	
	private static final String AUTHOR_A = "Alex Morgan";
	private static final String AUTHOR_B = "Jordan Reed";

	public static void main(String[] args)
	{
		/*
		 * This loads the Constants class specifically, so that its static
		 * initialisation runs before the rest of the application starts.
		 */
		
		try
		{
			ClassLoader.getSystemClassLoader().loadClass("model.Constants");
		}
		catch( ClassNotFoundException e )
		{
			// A missing class is only printed, and startup carries on.
			e.printStackTrace();
		}
		
		printLaunchingMessage();
		
		ApplicationModel model = new ApplicationModel();
		
		Thread modelApplicationThread = new Thread( model );
		modelApplicationThread.setPriority( Thread.MIN_PRIORITY );
		SwingUtilities.invokeLater( modelApplicationThread );
		

		SwingRunnerThread application = new SwingRunnerThread( model );
		Thread applicationThread = new Thread( application );
		applicationThread.setPriority( Thread.MAX_PRIORITY );
		SwingUtilities.invokeLater( applicationThread );
	}
	private static void printLaunchingMessage()
	{
		String firstName = AUTHOR_A;
		String secondName = AUTHOR_B;
		
		// Either order of the two names is printed, each with a chance of about one half.
		if( Math.random() < .5 )
		{
			firstName = AUTHOR_B;
			secondName = AUTHOR_A;
		}
		
		System.out.println( firstName + " and " + secondName + ", University of Auckland 2005" );
		System.out.println("Launching application...");
	}

}
