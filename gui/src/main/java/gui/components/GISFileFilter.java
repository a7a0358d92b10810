package gui.components;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Shows folders and shapefiles (.shp) in a file chooser.
 */
public class GISFileFilter extends FileFilter {

    public boolean accept(File file) {
        return file.isDirectory() || file.getName().toLowerCase().endsWith(".shp");
    }

    public String getDescription() {
        return "Shapefiles (*.shp)";
    }
}
