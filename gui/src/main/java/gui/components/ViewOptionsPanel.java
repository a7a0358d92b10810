package gui.components;

import com.jeta.forms.components.panel.FormPanel;

import gui.utilities.ComponentUtilities;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Panel for the find check box, the Transparency/Reveal choice and the reveal slider. Every click
 * or slider change updates the cached flags and notifies each registered ViewOptionsListener.
 */
public class ViewOptionsPanel extends FormPanel
        implements ActionListener, ChangeListener {

    private final static int MAX_VALUE = 100;
    private final static int MIN_VALUE = 0;
    private List viewOptionListeners = new ArrayList();

    // ids of components
    private final String ID__ENABLEFIND = "_enableFind";
    private final String ID__ENABLETRANSPARENCY = "_enableTransparency";
    private final String ID__ENABLEREVEAL = "_enableReveal";
    private final String ID__VIEWCONTROLSLIDER = "_viewControlSlider";

    // actual components
    private JCheckBox _enableFind;
    private JRadioButton _enableTransparency;
    private JRadioButton _enableReveal;
    private JSlider _viewControlSlider;

    // FILTER AND ENABLE STATES
    private boolean _filterEnabled = false;
    private boolean _transparencyEnabled = false;
    /**
     * Kept equal to the list size by the add and remove methods, and fireViewOptionsEvent counts
     * up to it. The list must only be changed through those methods.
     */
    private int listenerSize;
    private boolean _revealEnabled;

    public ViewOptionsPanel() {
        super("MiscForms/ViewPanel.jfrm");
        _enableFind =
                this.getCheckBox(ID__ENABLEFIND);
        _enableFind.addActionListener(this);
        _enableTransparency =
                this.getRadioButton(ID__ENABLETRANSPARENCY);
        _enableTransparency.addActionListener(this);
        _enableTransparency.setEnabled(false);
        // Transparency starts selected, so Reveal and the slider begin inactive.
        _enableTransparency.setSelected(true);
        _enableReveal =
                this.getRadioButton(ID__ENABLEREVEAL);
        _enableReveal.addActionListener(this);
        _enableReveal.setEnabled(false);
        _viewControlSlider =
                (JSlider) getComponentByName(ID__VIEWCONTROLSLIDER);
        setupViewControlSlider();
        _viewControlSlider.addChangeListener(this);
        _viewControlSlider.setEnabled(false);
        // setSelected does not fire an ActionEvent, so the flags are brought in line by the
        // explicit enableComponents call below.
        _enableFind.setSelected(true);
        enableComponents();
    }

    private void setupViewControlSlider() {
        _viewControlSlider.setSnapToTicks(false);
        _viewControlSlider.setMaximum(MAX_VALUE);
        _viewControlSlider.setMinimum(MIN_VALUE);
        Hashtable labelTable = new Hashtable();
        labelTable.put(new Integer(MIN_VALUE), new JLabel("0%"));
        labelTable.put(new Integer(MAX_VALUE), new JLabel("100%"));
        _viewControlSlider.setLabelTable(labelTable);
    }

    /**
     *  Synchronize GUI component selection to Filter State as appropriate.
     *  This method is called when the check box or a radio button on the
     *  panel is clicked.  Listeners are then notified that a change in
     *  view options has happened.
     *
     */
    public void actionPerformed(ActionEvent e) {
        enableComponents();
        repaint();
        fireViewOptionsEvent();
    }

    /**
     * Enables and disables the panel components according to the current
     * selections and updates the filter states.
     */
    private void enableComponents() {
        // The Transparent/Reveal buttons and the slider follow the find
        // check box; the slider is only active when Reveal is selected.
        _filterEnabled = _enableFind.isSelected();
        _enableTransparency.setEnabled(_filterEnabled);
        _enableReveal.setEnabled(_filterEnabled);
        _viewControlSlider.setEnabled(_filterEnabled);
        _transparencyEnabled = _enableTransparency.isSelected();
        // Reveal is taken as the opposite of Transparency, not read from its own button.
        _revealEnabled = !_transparencyEnabled;
        // With find off, all three stay disabled. With find on, only Reveal keeps the slider
        // active.
        if (_filterEnabled) {
            _viewControlSlider.setEnabled(_revealEnabled);
        }
    }

    public void fireViewOptionsEvent() {
        for (int i = 0; i < listenerSize; i++) {
            ((ViewOptionsListener) viewOptionListeners.get(i)).
                    fireViewOptionsChanged();
        }
    }

    public void addViewOptionsListener(ViewOptionsListener optionsListener) {
        viewOptionListeners.add(optionsListener);
        listenerSize++;
    }

    public void removeViewOptionsListener(
            ViewOptionsListener optionsListener) {
        // Decrements only on a real removal, so removing an unknown listener keeps the count
        // right. A listener added twice is notified twice and needs two removals.
        if (viewOptionListeners.remove(optionsListener)) {
            listenerSize--;
        }
    }

    /**
     * Get information on how panel component selections should affect
     * the view of the graph.
     */
    public boolean isFilterEnabled() {
        return _filterEnabled;
    }

    public boolean isTransparencyEnabled() {
        return _transparencyEnabled;
    }

    public boolean isRevealEnabled() {
        return _revealEnabled;
    }

    public double revealCutoff() {
        // Maps the 0..100 slider to 0.0..1.0. For example, 35 gives 0.35.
        return _viewControlSlider.getValue() / 100.0;
    }

    /**
     * Whenever the label slider is adjusted by the user, notify that view
     * options have changed and need to be implemented in the view.
     */
    public void stateChanged(ChangeEvent event) {
        // Fires on every change, including each step while the knob is dragged.
        fireViewOptionsEvent();
    }

    /**
     * After this, the fields and the listener list are null. The panel must not be used again.
     */
    public void destroy() {
        ComponentUtilities.removeAllListeners(this);
        _enableFind.removeActionListener(this);
        _enableTransparency.removeActionListener(this);
        _enableReveal.removeActionListener(this);
        _viewControlSlider.removeChangeListener(this);
        viewOptionListeners.clear();
        super.removeAll();
        if (super.getParent() != null) {
            super.getParent().remove(this);
        }
        _enableFind = null;
        _enableTransparency = null;
        _enableReveal = null;
        _viewControlSlider = null;
        viewOptionListeners = null;
    }

}
