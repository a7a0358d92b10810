package gui.forms.createcategory;

import com.jeta.forms.components.panel.FormPanel;

import gui.GUIConstants;
import gui.components.ColorIcon;
import gui.components.CustomComboBoxRenderer;
import gui.forms.FormModel;
import gui.forms.FormPage;
import gui.forms.commonactions.BackPageAction;
import gui.forms.commonactions.CancelAction;
import gui.forms.commonactions.FinishAction;
import gui.utilities.ExtractMarkVisitor;
import gui.utilities.ExtractSymboliserVisitor;
import gui.utilities.StyleUtilities;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSlider;

import org.geotools.filter.LiteralExpression;
import org.geotools.styling.Graphic;
import org.geotools.styling.LineSymbolizer;
import org.geotools.styling.Mark;
import org.geotools.styling.PointSymbolizer;
import org.geotools.styling.PolygonSymbolizer;
import org.geotools.styling.Style;
import org.geotools.styling.StyleBuilder;
import org.geotools.styling.Symbolizer;

/**
 * The second page of the Create Category Wizard.
 * 
 */
public class CreateCategoryPage2 extends FormPage implements ActionListener, KeyListener {

	// Width of unfocused style components' borders
	private static final int STYLE_BORDER_WIDTH = 0;

	// Combo box dimensions
	private static final int COMBOBOX_WIDTH = 100;
	private static final int COMBOBOX_THIN_HEIGHT = 7;
	private static final int COMBOBOX_HEIGHT = 15;

	private static final int WIDTH = 325;
	private static final int HEIGHT = 300;
	private static final String FORM_PANEL_NAME = "CreateCategoryForm/Page2.jfrm";

	// Size of point markers
	private static final double POINT_SYMBOL_SIZE = 15.0;

	// Width of line
	private static final int LINE_WIDTH = 1;

	// Stores option currently selected (LINE_PANEL, POINT_PANEL or POLYGON_PANEL)
	private int _styleState = CreateCategoryNames.POINT_PANEL;

	// Style object
	private Style _style;

	// Style control panel containing options of style states
	private JPanel _styleControlPanel;

	// Option buttons
	private JRadioButton _pointsButton;
	private JRadioButton _linesButton;
	private JRadioButton _areasButton;

	// Style components
	private FormPanel _pointsPanel;
	private JComboBox _symbolBox;
	private JComboBox _pointBorderColour;
	private JComboBox _pointFillColour;
	private FormPanel _linesPanel;
	private JComboBox _lineColour;
	private FormPanel _areasPanel;
	private JComboBox _areaBorderColour;
	private JComboBox _areaFillColour;
	private JSlider _areaTransparency;

	// Buttons
	private JButton _finishButton;
	private JButton _cancelButton;
	private JButton _backButton;

	/**
	 * Creates a new <code>CreateCategoryPage2</code> instance.
	 * 
	 * @param parent
	 *            FormModel
	 * @param preStyle
	 *            the pre-set style
	 */
	public CreateCategoryPage2(FormModel parent, Style preStyle) {
		// The page layout comes from the form file, sized WIDTH by HEIGHT (325 by 300).
		super(new FormPanel(FORM_PANEL_NAME), parent, WIDTH, HEIGHT);

		// Must be assigned before setupGUI(), because setupInitialState() reads the pre-set style
		// from this field.
		_style = preStyle;

		this.setupGUI();

	} // end CreateCategoryPage2()

	/**
	 * Method to setup GUI accordingly.
	 */
	public void setupGUI() {

		// Load form
		FormPanel formPanel = (FormPanel) super.getPagePanel();

		// Get enter/cancel buttons
		_finishButton = (JButton) formPanel.getButton(CreateCategoryNames.ID__FINISHBUTTON);
		_cancelButton = (JButton) formPanel.getButton(CreateCategoryNames.ID__CANCELBUTTON);
		_backButton = (JButton) formPanel.getButton(CreateCategoryNames.ID__BACKBUTTON);

		// Retrieve style control panel and option buttons
		_styleControlPanel = (JPanel) formPanel.getComponentByName(CreateCategoryNames.ID__STYLECONTROLPANEL);
		_pointsButton = formPanel.getRadioButton(CreateCategoryNames.ID__POINTSBUTTON);
		_linesButton = formPanel.getRadioButton(CreateCategoryNames.ID__LINESBUTTON);
		_areasButton = formPanel.getRadioButton(CreateCategoryNames.ID__AREASBUTTON);

		// Each style panel is loaded once and then swapped in and out by reloadStylePanel(), so
		// selections survive switching between options.
		_pointsPanel = new FormPanel("CreateCategoryForm/PointsPanel.jfrm");
		_symbolBox = _pointsPanel.getComboBox(CreateCategoryNames.ID__SYMBOLBOX);
		_pointBorderColour = _pointsPanel.getComboBox(CreateCategoryNames.ID__POINTBORDERCOLOR);
		_pointFillColour = _pointsPanel.getComboBox(CreateCategoryNames.ID__FILLPOINTCOLOR);

		_linesPanel = new FormPanel("CreateCategoryForm/LinesPanel.jfrm");
		_lineColour = _linesPanel.getComboBox(CreateCategoryNames.ID__COLORBOX);

		_areasPanel = new FormPanel("CreateCategoryForm/AreasPanel.jfrm");
		_areaBorderColour = _areasPanel.getComboBox(CreateCategoryNames.ID__COLORBOX);
		_areaFillColour = _areasPanel.getComboBox(CreateCategoryNames.ID__FILLCOLORBOX);
		_areaTransparency = (JSlider) _areasPanel.getComponentByName(CreateCategoryNames.ID__AREATRANSPARENCY);

		// BorderLayout is required because reloadStylePanel() adds each style panel with the
		// BorderLayout.CENTER constraint.
		_styleControlPanel.setLayout(new BorderLayout());

		// Transparent so the page background shows through behind the style components.
		_pointsPanel.setOpaque(false);

		setupSymbolBox(_symbolBox);
		setupColorBox(_pointBorderColour, true);
		setupColorBox(_pointFillColour, false);
		

		_linesPanel.setOpaque(false);
		setupColorBox(_lineColour, true);

		_areasPanel.setOpaque(false);
		setupColorBox(_areaBorderColour, true);
		setupColorBox(_areaFillColour, false);
		

		// Key listeners let Enter act on whichever button or option has focus (see keyPressed).
		_pointsButton.addKeyListener(this);
		_linesButton.addKeyListener(this);
		_areasButton.addKeyListener(this);

		_finishButton.addKeyListener(this);
		_cancelButton.addKeyListener(this);
		_backButton.addKeyListener(this);

		// Add listeners to radio buttons
		_pointsButton.addActionListener(this);
		_linesButton.addActionListener(this);
		_areasButton.addActionListener(this);

		// Add action listener to enter/cancel buttons
		_finishButton.setAction(new FinishAction(super.getFormModel()));
		_cancelButton.setAction(new CancelAction(super.getFormModel()));
		_backButton.setAction(new BackPageAction(super.getFormModel()));

		// Must run after the setup*Box calls, because it casts each box's renderer to
		// CustomComboBoxRenderer and replaces the index 0 that those calls select. It must also
		// run before reloadStylePanel() so the panel shown matches the pre-set style.
		setupInitialState();

		reloadStylePanel();

		super.setPageNumberLabel((JLabel) formPanel.getComponentByName(CreateCategoryNames.ID__NUMBERLABEL));

	} // end setupGUI()

	/**
	 * Setups the pre-set style.
	 */
	private void setupInitialState() {
		
		Symbolizer symb;
		
		// Get symbolizer
		ExtractSymboliserVisitor extractSymboliser = new ExtractSymboliserVisitor();
		symb = extractSymboliser.extractSymboliser(_style);
		
		// If symbolizer is null then make it default
		if (symb == null) {
			_styleState = CreateCategoryNames.POINT_PANEL;
			// Calling setSelected does not fire actionPerformed(), so _styleState is set
			// explicitly alongside it. A style without a symbolizer falls back to points.
			_pointsButton.setSelected(true);
			return;
		}
		
		// If it is a point symboliser
		if (symb instanceof PointSymbolizer) {
			
			PointSymbolizer point = (PointSymbolizer) symb;
			
			ExtractMarkVisitor extractMark = new ExtractMarkVisitor();
			// The visitor must walk the symbolizer before getMarkName() or getMark() is read,
			// since those return what the walk collected.
			point.accept(extractMark);
			
			// Setup for point style
			_styleState = CreateCategoryNames.POINT_PANEL;
			_pointsButton.setSelected(true);
			// The mark name is matched against the renderer's symbol list. This relies on
			// setupSymbolBox() having already installed that renderer.
			_symbolBox.setSelectedIndex(((CustomComboBoxRenderer) _symbolBox.getRenderer()).getSymbolIndex
					(extractMark.getMarkName()));
			_pointBorderColour.setSelectedIndex(((CustomComboBoxRenderer) _pointBorderColour.getRenderer())
					.getColourIndex(StyleUtilities.convertToColour(extractMark.getMark().getStroke().getColor().toString())));
			_pointFillColour.setSelectedIndex(((CustomComboBoxRenderer) _pointFillColour.getRenderer())
					.getColourIndex(StyleUtilities.convertToColour(extractMark.getMark().getFill().getColor().toString())));
			
		} else if (symb instanceof LineSymbolizer) {
			
			LineSymbolizer line = (LineSymbolizer) symb;
			
			// Setup for line style
			_styleState = CreateCategoryNames.LINE_PANEL;
			_linesButton.setSelected(true);
			_lineColour.setSelectedIndex(((CustomComboBoxRenderer) _lineColour.getRenderer())
					.getColourIndex(StyleUtilities.convertToColour(line.getStroke().getColor().toString())));
			
		} else if (symb instanceof PolygonSymbolizer) {
			
			PolygonSymbolizer polygon = (PolygonSymbolizer) symb;
			
			// Setup for polygon style
			_styleState = CreateCategoryNames.POLYGON_PANEL;
			_areasButton.setSelected(true);
			_areaBorderColour.setSelectedIndex(((CustomComboBoxRenderer) _areaBorderColour.getRenderer())
					.getColourIndex(StyleUtilities.convertToColour(polygon.getStroke().getColor().toString())));
			_areaFillColour.setSelectedIndex(((CustomComboBoxRenderer) _areaFillColour.getRenderer())
					.getColourIndex(StyleUtilities.convertToColour(polygon.getFill().getColor().toString())));
			// Converts the stored fill opacity back to the slider scale, the reverse of
			// createStyle(): an opacity of 0.4 becomes 40. The literal is read as a Double and
			// rounded, so 0.29 gives 29 although 0.29 * 100 falls just below it.
			_areaTransparency.setValue((int) Math.round(((Double) 
					((LiteralExpression) polygon.getFill().getOpacity()).getLiteral()) * 100));
			
		}
		
	} // end setupInitialState()

	/**
	 * Sets up a colour comboBox with default colours.
	 * 
	 * @param comboBox
	 *            what comboBox to modify
	 * @param thin
	 *            whether the icons should be thin or not
	 */
	private void setupColorBox(JComboBox comboBox, boolean thin) {

		CustomComboBoxRenderer renderer = new CustomComboBoxRenderer();

		// Items 0 to 7 stand for the eight icons in the colors array below, in the same order.
		// Adding or removing a colour means changing both lists together.
		comboBox.addItem(new Integer(0));
		comboBox.addItem(new Integer(1));
		comboBox.addItem(new Integer(2));
		comboBox.addItem(new Integer(3));
		comboBox.addItem(new Integer(4));
		comboBox.addItem(new Integer(5));
		comboBox.addItem(new Integer(6));
		comboBox.addItem(new Integer(7));

		// Set height of icon and deploy custom renderer
		int colorBoxHeight = COMBOBOX_HEIGHT;
		// Every icon gets COMBOBOX_HEIGHT. Thin versus full drawing is controlled only by the thin
		// flag.
		ColorIcon redIcon = new ColorIcon(Color.RED, COMBOBOX_WIDTH, colorBoxHeight, thin);
		ColorIcon pinkIcon = new ColorIcon(Color.PINK, COMBOBOX_WIDTH, colorBoxHeight, thin);
		ColorIcon orangeIcon = new ColorIcon(Color.ORANGE, COMBOBOX_WIDTH, colorBoxHeight, thin);
		ColorIcon yellowIcon = new ColorIcon(Color.YELLOW, COMBOBOX_WIDTH, colorBoxHeight, thin);
		ColorIcon greenIcon = new ColorIcon(Color.GREEN, COMBOBOX_WIDTH, colorBoxHeight, thin);
		ColorIcon cyanIcon = new ColorIcon(Color.CYAN, COMBOBOX_WIDTH, colorBoxHeight, thin);
		ColorIcon blueIcon = new ColorIcon(Color.BLUE, COMBOBOX_WIDTH, colorBoxHeight, thin);
		ColorIcon blackIcon = new ColorIcon(Color.BLACK, COMBOBOX_WIDTH, colorBoxHeight, thin);
		ColorIcon[] colors = { redIcon, pinkIcon, orangeIcon, yellowIcon, greenIcon, cyanIcon, blueIcon,
				blackIcon };
		renderer.setColors(colors);

		comboBox.setRenderer(renderer);
		// Starts on the first entry, red. setupInitialState() may change this selection later.
		comboBox.setSelectedIndex(0);

	} // end setupColorBox()

	/**
	 * Setups symbol comboBox with default symbols
	 * 
	 * @param comboBox
	 *            symbolBox to be modified
	 */
	private void setupSymbolBox(JComboBox comboBox) {

		StyleBuilder sb = new StyleBuilder();

		CustomComboBoxRenderer renderer = new CustomComboBoxRenderer();

		// Items 0 to 5 stand for the six icons in the icons array below, in the same order.
		comboBox.addItem(new Integer(0));
		comboBox.addItem(new Integer(1));
		comboBox.addItem(new Integer(2));
		comboBox.addItem(new Integer(3));
		comboBox.addItem(new Integer(4));
		comboBox.addItem(new Integer(5));

		// Create icons and deploy custom comboBox
		ImageIcon circleIcon = GUIConstants.CIRCLE_MARK_ICON;
		ImageIcon squareIcon = GUIConstants.SQUARE_MARK_ICON;
		ImageIcon starIcon = GUIConstants.STAR_MARK_ICON;
		ImageIcon exIcon = GUIConstants.EX_MARK_ICON;
		ImageIcon crossIcon = GUIConstants.CROSS_MARK_ICON;
		ImageIcon arrowIcon = GUIConstants.ARROW_MARK_ICON;
		ImageIcon[] icons = { circleIcon, squareIcon, starIcon, exIcon, crossIcon, arrowIcon };
		renderer.setImages(icons);

		comboBox.setRenderer(renderer);
		// Starts on the first entry, the circle mark.
		comboBox.setSelectedIndex(0);

	} // end setupSymbolBox()

	/**
	 * Changes style component dependant on style state, for when style changes
	 * to point, line or area.
	 */
	private void reloadStylePanel() {

		// Remove all existing components
		_styleControlPanel.removeAll();

		// If points button selected, then display style components for point
		// option
		if (_styleState == CreateCategoryNames.POINT_PANEL) {
			// Only one of the three style panels is shown at a time, filling the control panel.
			_styleControlPanel.add(_pointsPanel, BorderLayout.CENTER);

			// If lines button selected, then display style components for line
			// option
		} else if (_styleState == CreateCategoryNames.LINE_PANEL) {
			_styleControlPanel.add(_linesPanel, BorderLayout.CENTER);

			// If areas button selected, then display style components for area
			// option
		} else if (_styleState == CreateCategoryNames.POLYGON_PANEL) {
			_styleControlPanel.add(_areasPanel, BorderLayout.CENTER);
		}

		// The contents were swapped after removeAll(), so the page is revalidated and repainted to
		// lay out and show the new panel.
		super.getPagePanel().repaint();
		super.getPagePanel().validate();

	} // end reloadStylePanel()

	/**
	 * Invoked when an action occurs.
	 * 
	 * @param e
	 *            ActionEvent
	 */
	public void actionPerformed(ActionEvent e) {

		// If point option selected, modify style state and reload panel
		if (e.getSource() == _pointsButton) {

			_styleState = CreateCategoryNames.POINT_PANEL;
			reloadStylePanel();

			// If line option selected, modify style state and reload panel
		} else if (e.getSource() == _linesButton) {

			_styleState = CreateCategoryNames.LINE_PANEL;
			reloadStylePanel();

			// If area option selected, modify style state and reload panel
		} else if (e.getSource() == _areasButton) {

			_styleState = CreateCategoryNames.POLYGON_PANEL;
			reloadStylePanel();

		}

	} // end actionPerformed()

	/**
	 * Creates style according to selected parameters.
	 * 
	 * @return a generated style object
	 */
	public Style createStyle() {

		StyleBuilder sb = new StyleBuilder();

		// Create style for points
		Style s = null;
		// Branch on _styleState: POINT_PANEL builds a point style, LINE_PANEL a line style, and
		// POLYGON_PANEL a polygon style.
		// Each style holds a single symbolizer.
		if (_styleState == CreateCategoryNames.POINT_PANEL) {

			// Create mark and set appearance
			Mark m = sb.createMark(((CustomComboBoxRenderer) _symbolBox.getRenderer())
					.getCurrentIconDescription(), ((CustomComboBoxRenderer)
					_pointFillColour.getRenderer()).getCurrentColor(), ((CustomComboBoxRenderer)
					_pointBorderColour.getRenderer()).getCurrentColor(), 0.0);

			// Create graphic and set size and appearance
			Graphic g = sb.createGraphic(null, m, null);
			// The mark is created with a border width of 0.0. Its size comes only from this
			// literal, 15.0.
			g.setSize(sb.literalExpression(POINT_SYMBOL_SIZE));

			// Create symiliser for graphic
			PointSymbolizer ps = sb.createPointSymbolizer(g);

			// Create new style
			s = sb.createStyle(ps);

			// Create style for lines
		} else if (_styleState == CreateCategoryNames.LINE_PANEL) {

			// Create line symbolizer of colour and width
			LineSymbolizer ls = sb.createLineSymbolizer(((CustomComboBoxRenderer)
					_lineColour.getRenderer()).getCurrentColor(), LINE_WIDTH);

			// Create new style
			s = sb.createStyle(ls);

			// Create style for areas
		} else if (_styleState == CreateCategoryNames.POLYGON_PANEL) {

			// Create polygon symboliser and set transparency
			PolygonSymbolizer psy = sb.createPolygonSymbolizer(((CustomComboBoxRenderer)
					_areaFillColour.getRenderer()).getCurrentColor(), ((CustomComboBoxRenderer)
					_areaBorderColour.getRenderer()).getCurrentColor(), 0.0);
			// Maps the slider value to a fill opacity. Dividing by 100.0 rather than 100 keeps the
			// fraction: a value of 40 gives 0.4, where integer division would give 0.
			psy.getFill().setOpacity(sb.literalExpression(_areaTransparency.getValue() / 100.0));

			// Create new style
			s = sb.createStyle(psy);

		}

		return s;

	} // end createStyle()

	/**
	 * Invoked when a key has been pressed
	 * 
	 * @param e
	 *            KeyEvent
	 */
	public void keyPressed(KeyEvent e) {

		// If enter key pressed
		if (e.getKeyCode() == KeyEvent.VK_ENTER) {

			// If enter, add the data
			if (_finishButton.hasFocus()) {

				// Enter on a focused button calls the form model directly rather than going
				// through the button's action.
				super.getFormModel().finish();

				// Else if previous, go back
			} else if (_backButton.hasFocus()) {

				super.getFormModel().previousPage();

				// Else if cancel, exit wizard
			} else if (_cancelButton.hasFocus()) {

				super.getFormModel().cancel();

				// Else if user hits line option, reload style panel and button
				// interface
			} else if (_linesButton.hasFocus()) {

				// Make sure selected button changes to corresponding radio
				// button
				if (_styleState != CreateCategoryNames.LINE_PANEL) {
					// A programmatic setSelected fires no ActionEvent, so actionPerformed() is not
					// reached. The state and the panel are therefore updated here directly. The
					// guard skips the reload when this option is already current.
					_linesButton.setSelected(true);
					_styleState = CreateCategoryNames.LINE_PANEL;
					reloadStylePanel();
				}

				// Else if user hits area option, reload style panel and button
				// interface
			} else if (_areasButton.hasFocus()) {

				// Make sure selected button changes to corresponding radio
				// button
				if (_styleState != CreateCategoryNames.POLYGON_PANEL) {
					_areasButton.setSelected(true);
					_styleState = CreateCategoryNames.POLYGON_PANEL;
					reloadStylePanel();
				}

				// Else if user hits point option, reload style panel and button
				// interface
			} else if (_pointsButton.hasFocus()) {

				// Make sure selected button changes to corresponding radio
				// button
				if (_styleState != CreateCategoryNames.POINT_PANEL) {
					_pointsButton.setSelected(true);
					_styleState = CreateCategoryNames.POINT_PANEL;
					reloadStylePanel();
				}

			}

		}

	} // end keyPressed()

	/**
	 * Invoked when a key has been released
	 * 
	 * @param e
	 *            KeyEvent
	 */
	public void keyReleased(KeyEvent e) {
	} // end keyReleased()

	/**
	 * Invoked when a key has been typed
	 * 
	 * @param e
	 *            KeyEvent
	 */
	public void keyTyped(KeyEvent e) {
	} // end keyTyped()

	/**
	 * Replaces the action on the finish button
	 * 
	 * @param newAction
	 *            the new action for the button
	 */
	public void renameFinishNextButton(AbstractAction newAction) {

		// Rename button and provided new action
		_finishButton.setAction(newAction);

	} // end renameFinishNextButton()

	/**
	 * Hides the previous button
	 */
	public void disablePrevButton() {

		// Hide button
		_backButton.setVisible(false);

	} // end disablePrevButton()

} // end class CreateCategoryPage2
