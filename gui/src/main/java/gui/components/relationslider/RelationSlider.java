/*
 * A vertical slider with one step per relation type, each labelled with the name of the type it
 * maps to. getType turns the current position back into a relation type.
 */
package gui.components.relationslider;

import java.util.Hashtable;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JSlider;

import teltelix.datastructures.QPRelationType;

public class RelationSlider extends JSlider
{    
   
    public static final int MIN = 0;
    public static final int INIT = 0;
    public static final int MAX = QPRelationType.NUMBER_OF_RELATION_TYPES;
    
    public RelationSlider()
    {
	// create the slider
	super(JSlider.VERTICAL, MIN, MAX-1,INIT);        
        setMajorTickSpacing(MAX);
	setMinorTickSpacing(1);
	setPaintTicks(true);
        setSnapToTicks(true);
	
        // set the label table
	Hashtable labelTable = new Hashtable();
	// Each position i is scaled to i/MAX before mapping, the same scaling getType uses, so the
	// label and the returned type agree; with MAX of 4, position 2 maps from 0.5.
	for(double i = 0.0; i < MAX; i++)
	{
            double nextValue = i / (double)MAX;
            QPRelationType nextType =(QPRelationType) QPRelationType.mapToRelationType(nextValue);
            labelTable.put(new Integer((int)i), new JLabel(nextType.getName()));
	}
	setLabelTable(labelTable);
	setPaintLabels(true);

	// empty border
	setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 10));
    }

    
    public QPRelationType getType()
    {
        // get the value
        double value = getValue()/(double)MAX; 	

        // map it to a type
        return(QPRelationType) QPRelationType.mapToRelationType(value);
     }

}
