package gui.components;

import gui.utilities.ComponentUtilities;

import java.awt.BorderLayout;
import java.awt.Container;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/**
 * A special JPanel that is designed to house options tabs.
 * 
 */
@SuppressWarnings("serial")
public class CustomTabbedOptionsPanel extends JPanel {
	private JTabbedPane tabbedPane;
	
	/**
	 * Creates a new CustomTabbedOptionsPanel instance.
	 * @param tabPosition The tab position constant that's to be used.
	 */
	public CustomTabbedOptionsPanel(int tabPosition) {
		// SCROLL_TAB_LAYOUT keeps the tabs on one row with scroll arrows instead of wrapping them.
		tabbedPane = new JTabbedPane(tabPosition, JTabbedPane.SCROLL_TAB_LAYOUT);
		
		setLayout(new BorderLayout());

		// Client property read by the JGoodies look and feel; others ignore it.
		tabbedPane.putClientProperty("jgoodies.embeddedTabs", Boolean.TRUE);
		add(tabbedPane, BorderLayout.CENTER);
	}

	/**
	 * Adds a new panel tab to this panel.
	 * @param tabName The name of the tab to add.
	 * @param container The panel to add to the tabbed pane.
	 */
	public void addPanelTab(String tabName, Container container) {
		tabbedPane.addTab(tabName, container);
	}
	
	/**
	 * Removes relevant listeners and children from this panel
	 * and detaches it from its parent.
	 */
	public void destroy() {
		ComponentUtilities.removeAllListeners(this);
		super.removeAll();
		tabbedPane.removeAll();
		// Requires the panel to still have a parent when called.
		super.getParent().remove(this);
		// destroy is meant to be the last call; afterwards the panel cannot take tabs.
		tabbedPane = null;
	}
}
