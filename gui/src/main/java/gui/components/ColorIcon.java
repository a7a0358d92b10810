package gui.components;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

/**
 * Creates an Icon with a solid color that can be added in comboboxes.
 * 
 */
public class ColorIcon implements Icon {
	private Color color;
	private int width;
	private int height;
	private boolean isThin;
	/**
	 * Fraction of the icon height filled when thin; a height of 20 gives a 5-pixel stripe.
	 */
	private final static double THIN_HEIGHT_RATIO = 0.25;

	
	/**
	 * Creates a new ColorIcon instance.
	 * @param c The color
	 * @param width The width that the icon will take, in pixels.
	 * @param height The height that the icon will take, in pixels.
	 * @param isThin True if the height should be thin, false otherwise.
	 */
	public ColorIcon(Color c, int width, int height, boolean isThin) {
		this.color = c;
		this.width = width;
		this.height = height;
		this.isThin = isThin;
	}
	
	@Override
	public void paintIcon(Component parent, Graphics g, int x, int y) {
		g.setColor(color);
		
		if (isThin) {
			double boxHeight = (double)height;
			double colourHeight = boxHeight * THIN_HEIGHT_RATIO;
			// Centres the stripe vertically: height 20 and stripe 5 give offset 7.5, which the int
			// cast truncates to 7.
			double newY = boxHeight/2.0 - colourHeight/2.0;
			
			g.fillRect(x, y + (int)newY, width, (int)colourHeight);
		}
		else {
			// Full height
			g.fillRect(x, y, width, height);
		}
	}

	@Override
	public int getIconWidth() {
		return width;
	}

	@Override
	public int getIconHeight() {
		// The full height is reported even when thin, so rows are the same size in both modes.
		return height;
	}
	
	/**
	 * Gets the color of this ColorIcon.
	 * @return the color
	 */
	public Color getColour() {
		return color;
	}
}
