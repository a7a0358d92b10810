package gui.components.map;

import gui.utilities.ModifierExpression;
import gui.utilities.RelevanceExpression;

import org.geotools.filter.LiteralExpression;
import org.geotools.styling.AnchorPoint;
import org.geotools.styling.Displacement;
import org.geotools.styling.ExternalGraphic;
import org.geotools.styling.FeatureTypeStyle;
import org.geotools.styling.Fill;
import org.geotools.styling.Graphic;
import org.geotools.styling.Halo;
import org.geotools.styling.LinePlacement;
import org.geotools.styling.LineSymbolizer;
import org.geotools.styling.Mark;
import org.geotools.styling.PointPlacement;
import org.geotools.styling.PointSymbolizer;
import org.geotools.styling.PolygonSymbolizer;
import org.geotools.styling.Rule;
import org.geotools.styling.Stroke;
import org.geotools.styling.Style;
import org.geotools.styling.StyleVisitor;
import org.geotools.styling.Symbolizer;
import org.geotools.styling.TextSymbolizer;

/**
 * QueryStyleVisitor imposes a query expression on every style element by
 * adjusting the transparency of that element such that elements that have
 * features that do not satisfy the query will be set more transparent. The 
 * visitor sets the style elements for a feature based on linking the relevance 
 * with query expression construct. 
 */
public class QueryStyleVisitor implements StyleVisitor
{
    /** The query expression that determines whether a style shows. */
    private RelevanceExpression _expression;
   
   
    /** 
     * Creates a new QueryStyleVisitor instance. 
     * 
     * @param expression The functional expression that determines if a feature
     *        meets the requirements of a query (ie. qualitative and quantitative
     *        values). 
     */
    public QueryStyleVisitor(RelevanceExpression expression)
    {
        super();
        _expression = expression;
    }

    /**
     * Does nothing.
     * 
     * @param style Visitated style.
     */
    public void visit(Style style)
    {
        // Nothing need to change.
    }

    /**
     * Does nothing.
     * 
     * @param rule Visitated rule.
     */
    public void visit(Rule rule)
    {
        // Nothing need to change.
    }

    /**
     * Does nothing.
     * 
     * @param featureTypeStyle Visitated featureTypeStyle.
     */
    public void visit(FeatureTypeStyle featureTypeStyle)
    {
        // Nothing need to change.
    }

    /**
     * Does nothing as the fill will be changed by the symbolizers.
     * 
     * @param fill Visited fill.
     */
    public void visit(Fill fill)
    {
        // Nothing need to change.
    }

    /**
     * Does nothing as the stroke will be changed by the symbolizers.
     * 
     * @param stroke Visited stroke.
     */
    public void visit(Stroke stroke)
    {
        // Nothing need to change.
    }

    /**
     * Does nothing.
     * 
     * @param symbolizer Visitated symbolizer.
     */
    public void visit(Symbolizer symbolizer)
    {
        // Nothing need to change.
    }

    /**
     * Sets the transparency of the PointSymbolizer's Graphic to indicate the
     * relevance value of the Feature.
     * 
     * @param pointSymbolizer Visited point symbolizer.
     */
    public void visit(PointSymbolizer pointSymbolizer)
    {
        // The graphic and each of its marks get the same expression, so a point's graphic, fill
        // and stroke fade together.
        pointSymbolizer.getGraphic().setOpacity(_expression);
        Mark [] marks = pointSymbolizer.getGraphic().getMarks();
        for(int i = 0; i < marks.length; i++) {
            // visit(Mark) needs every mark to have both a stroke and a fill.
            marks[i].accept(this);
        }
    }

    /**
     * Sets the transparency of the LineSymbolizer's Stroke to indicate the
     * relevance value of the Feature.
     * 
     * @param lineSymbolizer Visited line symbolizer.
     */
    public void visit(LineSymbolizer lineSymbolizer)
    {
        // The line's stroke opacity now follows the relevance expression.
        lineSymbolizer.getStroke().setOpacity(_expression);
    }

    /**
     * Attempts to keep the PolygonSymbolizer's Fill at the same transparency
     * ratio to the Stroke while indicating the relevance value of the Feature.
     * 
     * @param polygonSymbolizer Visited polygon symbolizer.
     */
    public void visit(PolygonSymbolizer polygonSymbolizer)
    {
        // The fill opacity must still be a literal Double. Once it is replaced below, visiting the
        // same symbolizer again fails this cast.
        double opacityFactor = (Double) ((LiteralExpression) polygonSymbolizer
                .getFill().getOpacity()).getLiteral();

        polygonSymbolizer.getStroke().setOpacity(_expression);
        // The stroke takes the expression directly, while the fill keeps its original factor
        // combined with the expression.
        polygonSymbolizer.getFill().setOpacity(
                new ModifierExpression(opacityFactor, _expression));
    }

    /**
     * Sets the transparency of the TextSymbolizer's label Fill and Halo Fill to
     * indicate the relevance value of the Feature.
     * 
     * @param textSymbolizer Visited text symbolizer.
     */
    public void visit(TextSymbolizer textSymbolizer)
    {
    	 // A label without a halo has only its fill to fade.
    	 textSymbolizer.getFill().setOpacity(_expression);
         if (textSymbolizer.getHalo() != null)
             textSymbolizer.getHalo().getFill().setOpacity(_expression);
    }

    /**
     * Does nothing.
     * 
     * @param graphic Visited graphic.
     */
    public void visit(Graphic graphic)
    {
        // Nothing need to change.
    }

    /**
     * Sets the transparency of the Mark's Fill and Stroke to indicate the
     * relevance value of the Feature.
     * 
     * @param mark Visited mark.
     */
    public void visit(Mark mark)
    {
        // Both stroke and fill must be present on the mark.
        mark.getStroke().setOpacity(_expression);
        mark.getFill().setOpacity(_expression);
    }

    /**
     * Does nothing.
     * 
     * @param externalGraphic Visited external graphic.
     */
    public void visit(ExternalGraphic externalGraphic)
    {
    }

    /**
     * Does nothing.
     * 
     * @param pointPlacement Visited pointPlacement symbol.
     */
    public void visit(PointPlacement pointPlacement)
    {
        // Nothing need to change.
    }

    /**
     * Does nothing.
     * 
     * @param anchorPoint Visited anchorPoint symbol.
     */
    public void visit(AnchorPoint anchorPoint)
    {
        // Nothing need to change.
    }

    /**
     * Does nothing.
     * 
     * @param displacement Visited displacement symbol.
     */
    public void visit(Displacement displacement)
    {
        // Nothing need to change.
    }

    /**
     * Does nothing.
     * 
     * @param linePlacement Visited linePlacement symbol.
     */
    public void visit(LinePlacement linePlacement)
    {
        // Nothing need to change.
    }

    /**
     * Does nothing.
     * 
     * @param halo Visited halo symbol.
     */
    public void visit(Halo halo)
    {
        // Nothing need to change.
    }
    
    /**
     * Release resources held by this QueryStyleVisitor.
     */
    public void destroy()
    {
        // After this the visitor holds no expression and must not visit again.
        _expression = null;
    }
}
