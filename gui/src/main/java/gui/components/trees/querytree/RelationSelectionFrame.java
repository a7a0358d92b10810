package gui.components.trees.querytree;

import gui.components.relationslider.RelationSlider;
import gui.utilities.ComponentUtilities;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyVetoException;

import javax.swing.JInternalFrame;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

import model.datastructures.QueryObject;

import teltelix.datastructures.QPRelationType;

/**
 * A small palette frame with a relation slider. Each relation the slider comes to rest on is
 * written into the QueryObject; the frame goes when it is closed or loses the focus. A new frame
 * is made for every selection.
 */
public class RelationSelectionFrame extends JInternalFrame implements ChangeListener, FocusListener {

    private RelationSlider _slider;

    private QueryObject _object;

    public RelationSelectionFrame(int x, int y, QueryObject objectToChange) {
        super("", true, true, false, false);
        this.putClientProperty("JInternalFrame.isPalette", Boolean.TRUE);
        _object = objectToChange;
        _slider = new RelationSlider();
        // The slider starts at the current relation, so a click on another one is a change.
        for (int i = RelationSlider.MIN; i < RelationSlider.MAX; i++) {
            if (QPRelationType.mapToRelationType(i / (double) RelationSlider.MAX).equals(_object.getObject())) {
                _slider.setValue(i);
            }
        }
        _slider.addChangeListener(this);
        _slider.addFocusListener(this);
        // A click on the relation the slider already shows chooses it too.
        _slider.addMouseListener(new MouseAdapter() {
            public void mouseReleased(MouseEvent event) {
                _object.setObject(_slider.getType());
            }
        });
        setContentPane(_slider);
        setBounds(x, y, FeatureSelectionFrame.WIDTH, FeatureSelectionFrame.HEIGHT);
        setDefaultCloseOperation(JInternalFrame.DO_NOTHING_ON_CLOSE);
        addInternalFrameListener(new InternalFrameAdapter() {
            public void internalFrameClosing(InternalFrameEvent event) {
                destroy();
            }
        });
    }

    public void run() {
        setVisible(true);
        try {
            setSelected(true);
        } catch (PropertyVetoException e) {
            e.printStackTrace();
        }
        _slider.requestFocusInWindow();
    }

    /**
     * A relation is chosen once the slider comes to rest.
     */
    public void stateChanged(ChangeEvent event) {
        if (!_slider.getValueIsAdjusting()) {
            _object.setObject(_slider.getType());
        }
    }

    public void focusGained(FocusEvent event) {
    }

    public void focusLost(FocusEvent event) {
        destroy();
    }

    public void destroy() {
        ComponentUtilities.removeAllListeners(this);
        _slider.removeChangeListener(this);
        _slider.removeFocusListener(this);
        setVisible(false);
        super.dispose();
        if (super.getParent() != null) {
            super.getParent().remove(this);
        }
    }
}
