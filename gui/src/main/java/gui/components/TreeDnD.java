package gui.components;

import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.JTree;
import javax.swing.TransferHandler;

/**
 * A class that changes the mouse cursor into a hand shape
 * when the mouse is over a selected node, and starts drags from the tree.
 * 
 */
public class TreeDnD implements MouseMotionListener, MouseListener {
	private JTree _tree;
	
	
	/**
	 * Creates a new TreeDnD instance.
	 * @param tree The JTree to use for this class.
	 */
	public TreeDnD(JTree tree) {
		this._tree = tree;
	}

	@Override
	public void mouseDragged(MouseEvent event) {/* Do nothing. */}

	@Override
	public void mouseMoved(MouseEvent event) {
		// Cursor feedback happens only while dragging is enabled on the tree; otherwise the cursor
		// is left as it is.
		if (this._tree.getDragEnabled()) {
			int mouseOverRow = this._tree.getRowForLocation(event.getX(), event.getY());
			// getSelectionRows returns null when nothing is selected, which is handled next.
			int[] selectedRows = this._tree.getSelectionRows();
	
			if (selectedRows == null) {
				//Nothing is selected.
				this._tree.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
				return;
			}
	
			for (int i = 0; i < selectedRows.length; i++) {
				// getRowForLocation returns -1 away from any row, which never matches a selected
				// row.
				if (mouseOverRow == selectedRows[i]) {
					//The mouse is over a highlighted node.
					this._tree.setCursor(new Cursor(Cursor.HAND_CURSOR));
					return;
				}
			}
	
			this._tree.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		}
	}

	@Override
	public void mouseClicked(MouseEvent event) {/* Do nothing. */}

	@Override
	public void mousePressed(MouseEvent event) {
		if (this._tree.getDragEnabled()) {
			// A press on any row starts a drag, even an unselected one; COPY leaves the tree's
			// data in place.
			int mouseOverRow = this._tree.getRowForLocation(event.getX(), event.getY());
			
			// -1 means the press was not on any row, so no drag starts.
			if (mouseOverRow == -1) {
				//the mouse is not over a node.
				this._tree.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
				return;
			}
	
			//The mouse is over a node; start dragging.
			this._tree.getTransferHandler().exportAsDrag(this._tree, event, TransferHandler.COPY);
		}
	}

	@Override
	public void mouseReleased(MouseEvent event) {/* Do nothing. */}

	@Override
	public void mouseEntered(MouseEvent event) {/* Do nothing. */}

	@Override
	public void mouseExited(MouseEvent event) {/* Do nothing. */}

}
