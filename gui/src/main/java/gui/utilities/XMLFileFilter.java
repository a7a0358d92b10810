package gui.utilities;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Shows folders and project files (.xml) in a file chooser.
 */
public class XMLFileFilter extends FileFilter {

    public boolean accept(File file) {
        return file.isDirectory() || file.getName().toLowerCase().endsWith(".xml");
    }

    public String getDescription() {
        return "Project files (*.xml)";
    }
}
