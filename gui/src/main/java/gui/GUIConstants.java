/*
 * Holds shared interface constants: highlight colours, icons and mark images read from files under
 * gui/images, a padded button border, three custom cursors, and a static reference to the main
 * frame. All are built by the static initializer on first use of the class, in textual order, so
 * each image must be declared above the field that uses it.
 */
package gui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Toolkit;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.border.Border;
import javax.swing.border.LineBorder;

public class GUIConstants {
		
	/** Default Java 2D tool kit for loading images and creating cursors */
	private static final Toolkit _toolkit = Toolkit.getDefaultToolkit();
	
	
	public static final double SELECTION_PIXEL_RANGE = 20;	
	
	public static final Color HIGHLIGHT_AURA_COLOUR = Color.PINK;
	public static final Color HIGHLIGHT_COLOUR = Color.MAGENTA;
	
	/**
	 * These paths are relative; ImageIcon(String) and Toolkit.getImage(String) read files, not
	 * classpath resources, so they resolve against the process's working directory.
	 */
	public static final String IMAGE_ICON_PATH = "gui/images/icons/";
	public static final String IMAGE_CURSOR_PATH = "gui/images/cursors/";
	
	
	/**
	 * Null until setApplication runs; getApplication returns it typed as a plain JFrame.
	 */
	private static JFrame _application;
	
	
	/** Icons for categories */
	public static final ImageIcon CATEGORY_ICON = new ImageIcon(IMAGE_ICON_PATH + "category.PNG");
	public static final ImageIcon CATEGORY_OPEN_ICON = new ImageIcon(IMAGE_ICON_PATH + "category_open.PNG");
	
	
	/** Main Application icon */
	public static final Image APPLICATION_ICON = _toolkit.getImage(IMAGE_ICON_PATH + "big_leaf_16.gif");
	
	/** Icons for empty category*/
	public static final ImageIcon EMPTY_CATEGORY_ICON = new ImageIcon(IMAGE_ICON_PATH + "empty_category.PNG");
	
	/** Icons for Feature. */	
	public static final ImageIcon FEATURE_ICON = new ImageIcon(IMAGE_ICON_PATH + "feature.PNG");
	
	/** Icons for View Tree. */
	public static final ImageIcon VIEW_ICON = new ImageIcon(IMAGE_ICON_PATH + "view.PNG");
	
	
	/** Icons for relative Category. */	
	public static final ImageIcon CREATE_RELATIVE_FEATURE_ICON = new ImageIcon(IMAGE_ICON_PATH + "create_relative_feature.PNG");
	public static final ImageIcon RELATIVE_FEATURE_ICON = new ImageIcon(IMAGE_ICON_PATH + "relative_feature.PNG");
	public static final ImageIcon RELATIVE_FEATURE_CATEGORY_ICON = new ImageIcon(IMAGE_ICON_PATH + "relative_feature_category.PNG");
	
	public static final ImageIcon NEARNESS_ICON = new ImageIcon(IMAGE_ICON_PATH + "nearness_icon.PNG");
		
	
		
	private static final String CIRCLE_MARK_FILE = IMAGE_ICON_PATH + "circle_mark.png";
	private static final String SQUARE_MARK_FILE = IMAGE_ICON_PATH + "square_mark.png";
	private static final String STAR_MARK_FILE = IMAGE_ICON_PATH + "star_mark.png";
	private static final String ARROW_MARK_FILE = IMAGE_ICON_PATH + "arrow_mark.png";
	private static final String CROSS_MARK_FILE = IMAGE_ICON_PATH + "cross_mark.png";
	private static final String EX_MARK_FILE = IMAGE_ICON_PATH + "ex_mark.png";
	
	/**
	 * The second argument sets the icon description, giving each mark a short name readable
	 * through getDescription.
	 */
	public static final ImageIcon CIRCLE_MARK_ICON = new ImageIcon(CIRCLE_MARK_FILE, "circle");
	public static final ImageIcon SQUARE_MARK_ICON = new ImageIcon(SQUARE_MARK_FILE, "square");
	public static final ImageIcon STAR_MARK_ICON = new ImageIcon(STAR_MARK_FILE, "star");
	public static final ImageIcon ARROW_MARK_ICON = new ImageIcon(ARROW_MARK_FILE, "arrow");
	public static final ImageIcon CROSS_MARK_ICON = new ImageIcon(CROSS_MARK_FILE, "cross");
	public static final ImageIcon EX_MARK_ICON = new ImageIcon(EX_MARK_FILE, "x");
	
	/**
	 * Overrides getBorderInsets so the one-pixel gray line reserves 5 pixels on every side,
	 * leaving 4 pixels of space around a button's content; the same Insets object is handed to
	 * every component.
	 */
	public static final Border PAN_BUTTON_BORDER = new LineBorder(Color.GRAY) {
		Insets _insets = new Insets (5,5,5,5);
		public Insets getBorderInsets(Component component) {
			return _insets;
		}
	};
	
	public static final int ICON_TEXT_GAP = 15;
	
	
	
	private static final Image VALID_DROP_CURSOR_IMAGE = 
        _toolkit.getImage(IMAGE_CURSOR_PATH + "valid_drop_cursor.png");
	
	private static final Image INVALID_DROP_CURSOR_IMAGE =
		_toolkit.getImage(IMAGE_CURSOR_PATH + "invalid_drop_cursor.png");
		
	private static final Image HAND_CURSOR_IMAGE =
		_toolkit.getImage(IMAGE_CURSOR_PATH + "hand_cursor.png");
	
	
	/**
	 * The hotspot (0,0) makes the image's top-left pixel the click point; createCustomCursor
	 * throws HeadlessException without a display, which would fail class initialization.
	 */
	public static final Cursor VALID_DROP_CURSOR = 
        _toolkit.createCustomCursor(VALID_DROP_CURSOR_IMAGE, new Point(0,0), 
            "VALID_DROP_CURSOR");
	
	public static final Cursor INVALID_DROP_CURSOR = 
        _toolkit.createCustomCursor(INVALID_DROP_CURSOR_IMAGE, new Point(0,0), 
            "INVALID_DROP_CURSOR");

	public static final Cursor HAND_CURSOR = 
        _toolkit.createCustomCursor(HAND_CURSOR_IMAGE, new Point(0,0), 
            "HAND_CURSOR");
	
	public static JFrame getApplication() {
		return _application;
	}
	
	/**
	 * Static and shared: the last call wins, and getApplication returns it to any caller.
	 */
	public static void setApplication(TreeSapGISApplication mainApplication) {
		_application = mainApplication;
	}
	
}
