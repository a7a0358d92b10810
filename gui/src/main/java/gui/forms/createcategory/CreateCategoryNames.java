package gui.forms.createcategory;

/**
 * Component names looked up in the category form. Each must equal the name in the form file
 * exactly, or the lookup finds no component.
 */
public class CreateCategoryNames {
	/** Defines the ID for the cancel button*/
	public static final String ID__CANCELBUTTON = "_cancelButton";
	/** Defines the ID for the number label*/
	public static final String ID__NUMBERLABEL = "_numberLabel";
	/** Defines the ID for the next button*/
	public static final String ID__NEXTBUTTON = "_nextButton";
	/** Defines the ID for the text field in the first page*/
	public static final String ID__CATEGORYNAME = "_categoryName";
	/** Defines the ID for the finish button*/
	public static final String ID__FINISHBUTTON = "_finishButton";
	/** Defines the ID for the back button*/
	public static final String ID__BACKBUTTON = "_backButton";
	/** Defines the ID for the style control panel*/
	public static final String ID__STYLECONTROLPANEL = "_styleControlPanel";
	/** Defines the ID for the points button*/
	public static final String ID__POINTSBUTTON = "_pointsButton";
	/** Defines the ID for the lines button*/
	public static final String ID__LINESBUTTON = "_linesButton";
	/** Defines the ID for the areas button*/
	public static final String ID__AREASBUTTON = "_areasButton";
	/** Defines the ID for the symbol box*/
	public static final String ID__SYMBOLBOX = "_symbolBox";
	/** Defines the ID for the point border color box*/
	public static final String ID__POINTBORDERCOLOR = "_pointBorderColor";
	/** Defines the ID for the fill point color*/
	public static final String ID__FILLPOINTCOLOR = "_fillPointColor";
	/** Defines the ID for the color box*/
	public static final String ID__COLORBOX = "_colorBox";
	/** Defines the ID for the fill color box*/
	public static final String ID__FILLCOLORBOX = "_fillColorBox";
	/** Defines the ID for the area transparency*/
	public static final String ID__AREATRANSPARENCY = "_areaTransparency";
	
	/**
	 * One index per style panel, 0 to 2. They must stay distinct to tell the panels apart.
	 */
	public static final int LINE_PANEL = 0;
	public static final int POINT_PANEL = 1;
	public static final int POLYGON_PANEL = 2;
}
