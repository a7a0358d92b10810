package gui.components;

import java.awt.Color;
import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

/**
 * This class allows special icons to be added to combo boxes in place of a word.
 * It can also display solid colors.
 * 
 */
@SuppressWarnings("serial")
public class CustomComboBoxRenderer extends JLabel implements ListCellRenderer {
	/**
	 * When set through the setters, at most one of images or colours is non-null; strings are the
	 * fallback.
	 */
	private ImageIcon[] images;
	private ColorIcon[] colours;
	private String[] optionStrings;
	private Color currentColor;
	private String currentIconDescription;

	
	/**
	 * Creates a new CustomComboBoxRenderer instance.
	 */
	public CustomComboBoxRenderer() {
		// A JLabel is transparent by default; opaque is needed for the selection background to
		// paint.
		setOpaque(true);
		
		setHorizontalAlignment(LEFT);
		setVerticalAlignment(CENTER);
	}
	
	/**
	 * Sets the images to be displayed. 
	 * If used, the colors will be reset to null.
	 * @param images The images to be displayed.
	 */
	public void setImages(ImageIcon[] images) {
		this.colours = null;
		this.images = images;
	}
	
	/**
	 * Sets the colors to be displayed.
	 * If used the ImageIcons will be reset to null.
	 * @param colors The colors to use.
	 */
	public void setColors(ColorIcon[] colors) {
		this.images = null;
		this.colours = colors;
	}
	
	/**
	 * Sets the strings to be displayed.
	 * The strings are only used when no images or colors are set.
	 * @param strings The strings to be displayed.
	 */
	public void setStrings(String[] strings) {
		this.optionStrings = strings;
	}
	
	/**
	 * Returns the current color of the combobox.
	 * @return The current color, or null if no colors are being used.
	 */
	public Color getCurrentColor() {
		return this.currentColor;
	}
	
	/**
	 * Returns the description of the current icon of the combobox.
	 * @return The icon's current description, or null if no icons are being used.
	 */
	public String getCurrentIconDescription() {
		return this.currentIconDescription;
	}
	
	@Override
	public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
		if (isSelected) {
			setBackground(list.getSelectionBackground());
			setForeground(list.getSelectionForeground());
		}
		else {
			setBackground(list.getBackground());
			setForeground(list.getForeground());
		}

		//Set the icon or text for the selected index.
		int selectedIndex = ((Integer) value).intValue();
		// Images take precedence over colours, and both over strings.
		if (this.images != null) {
			ImageIcon icon = images[selectedIndex];
			setIcon(icon);
			if (icon != null) {
				setFont(list.getFont());
			}
			
			// Holds the description of the most recently rendered cell.
			this.currentIconDescription = icon.getDescription();
		} 
		else if (this.colours != null) {
			ColorIcon icon = colours[selectedIndex];
			setIcon(icon);
			if (icon != null) {
				setFont(list.getFont());
			}
			
			// Holds the colour of the most recently rendered cell.
			this.currentColor = icon.getColour();
		}
		else {
			String optionString = optionStrings[selectedIndex];
			setText(optionString);
			setFont(list.getFont());
		}

		// The same label is reused for every cell, as with Swing renderers in general.
		return this;
	}
	
	/**
	 * Determines the index value of a particular symbol mark.
	 * @param markName The mark's name.
	 * @return The mark's index, or -1 if it is not found.
	 */
	public int getSymbolIndex(String markName) {
		// Matched by description, and the first match wins, so descriptions should be unique.
		for (int i = 0; i < this.images.length; i++) {
			if (this.images[i].getDescription().equals(markName)) {
				return i;
			}
		}
		
		return -1;
	}
	
	/**
	 * Gets the index value of a particular colour.
	 * @param colour The colour to find.
	 * @return The colour's index, or -1 if it is not found.
	 */
	public int getColourIndex(Color colour) {
		// Color.equals compares RGBA values, so another instance with the same components still
		// matches.
		for (int i = 0; i < this.colours.length; i++) {
			if (this.colours[i].getColour().equals(colour)) {
				return i;
			}
		}
		
		return -1;
	}
}
