package gui.forms.RelativeFeature;

/**
 * Each value is a component name looked up in a form, so it has to equal that name exactly.
 * Renaming a component means changing the value here, not the constant. The progress bar name has
 * no leading underscore.
 */
public class RelativeFeatureNames {
	/** Defines the ID for the cancel button*/
	public static final String ID__CANCELBUTTON = "_cancelButton";
	/** Defines the ID for the number label*/
	public static final String ID__NUMBERLABEL = "_numberLabel";
	/** Defines the ID for the qualitative feature*/
	public static final String ID__QUALITATIVEFEATURE = "_qualitativeFeature";
	/** Defines the ID for the next button*/
	public static final String ID__NEXTBUTTON = "_nextButton";
	/** Defines the ID for the map panel*/
	public static final String ID__MAPPANEL = "_mapPanel";
	/** Defines the ID for the add features button*/
	public static final String ID__ADDFEATURESB = "_addFeaturesB";
	/** Defines the ID for the number of added features*/
	public static final String ID__ADDEDFEATURENUMBER = "_addedFeatureNumber";
	/** Defines the ID for the page 2 back button*/
	public static final String ID__PAGE2BACKBUTTON = "_page2BackButton";
	/** Defines the ID for the left main panel*/
	public static final String ID__MAINPANELLEFT = "_mainPanelLeft";
	/** Defines the ID for the right main panel*/
	public static final String ID__MAINPANELRIGHT = "_mainPanelRight";
	/** Defines the ID for the relative feature name*/
	public static final String ID__RELATIVEFEATURENAME = "_relativeFeatureName";
	/** Defines the ID for the findLocationButton button*/
	public static final String ID__FINDLOCATIONBUTTON = "_findLocationButton";
	/** Defines the ID for the best solution label*/
	public static final String ID__BESTSOLUTIONLABEL = "_bestSolutionLabel";
	/** Defines the ID for the finish button*/
	public static final String ID__FINISHBUTTON = "_finishButton";
	/** Defines the ID for the progress bar*/
	public static final String ID_PROGRESSBAR = "progressBar";
	/** Defines the ID for the loading label*/
	public static final String ID__LOADINGLABEL = "_loadingLabel";
	/** Defines the ID for the stop button*/
	public static final String ID__STOPBUTTON = "_stopButton";
	/** Defines the ID for the embedded monitor*/
	public static final String ID__EMBEDDEDMONITOR = "_embeddedMonitor";


}
