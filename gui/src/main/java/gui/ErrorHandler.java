/*
 * Shows an error dialog with the given message and title, offering a second dialog with the
 * exception's own message.
 */
package gui;

import java.io.IOException;

import javax.swing.JOptionPane;

public class ErrorHandler {
	
	
	public static void handleException(IOException e, String msg, String title){
		
		String dlgTitle = title;
		
		
		String[] options = {"Ok", "More Details..."};
		int choice = JOptionPane.showOptionDialog(null, msg, dlgTitle, JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
		
		// Index 1 is "More Details..."; closing the dialog returns -1, so nothing more is shown.
		if(choice == 1)
			JOptionPane.showMessageDialog(null,e.getMessage(), dlgTitle+": Details", JOptionPane.ERROR_MESSAGE);
			
	
	}

}
