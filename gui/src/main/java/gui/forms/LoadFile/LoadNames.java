/*
 * Holds the component names in the loader form files, grouped by page, that the page classes pass
 * to the form panel's getButton, getTextField and getComponentByName lookups; each value must
 * equal a component name in its form file for the lookup to find that component.
 */
package gui.forms.LoadFile;

public class LoadNames {

	// Page1
	public static final String ID__NUMBERLABEL = "_numberLabel";
	public static final String ID__BROWSEB = "_browseB";
	public static final String ID__FILETF = "_fileTF";
	/**
	 * Page 1 looks up its next and cancel buttons by these names and sets NextPageAction and
	 * CancelAction on them.
	 */
	public static final String ID_NEXTBUTTON_PAGE1 = "nextButton_Page1";
	public static final String ID_CANCELBUTTON_PAGE1 = "cancelButton_Page1";

	// Page 2
	public static final String ID_REMOVEFEATUREBUTTON = "removeFeatureButton";
	/**
	 * Page 2 looks up the two category panels as JPanels by name and places each tree's scroll
	 * pane in one of them.
	 */
	public static final String ID_ADDFEATUREBUTTON = "addFeatureButton";
	public static final String ID__NEWPROJECTCATEGORIES = "_newProjectCategories";
	public static final String ID__LOADEDCATEGORIES = "_loadedCategories";
	public static final String ID_PREVIOUSBUTTON_PAGE2 = "previousButton_Page2";
	public static final String ID_CANCELBUTTON_PAGE2 = "cancelButton_Page2";
	public static final String ID__NEXTBUTTON_PAGE2 = "_nextButton_Page2";

	// Page 3
	public static final String ID__DISTANCETF = "_distanceTF";
	public static final String ID__MESSAGELABEL = "_messageLabel";
	public static final String ID__MAPPANEL = "_mapPanel";
	public static final String ID__CANCELBUTTON_PAGE3 = "_cancelButton_Page3";
	public static final String ID__FINISHEDBUTTON = "_finishedButton";
	public static final String ID__PREVBUTTON_PAGE3 = "_prevButton_Page3";
	public static final String ID__ESTIMATENEARNESS = "_estimateNearness";
	
}
