/*
 * Remembers the first mark of the last point symbolizer reached while StyleVisitorAdapter walks a
 * style. reset clears it between uses, and getMarkName gives a fixed placeholder while no mark is
 * held.
 */
package gui.utilities;

import org.geotools.styling.Mark;
import org.geotools.styling.PointSymbolizer;

public class ExtractMarkVisitor extends StyleVisitorAdapter {

    private static final String NULL_MARK_NAME = "NULL MARK NAME";
    private Mark _mark;

    /**
     * Reset the visitor, so that it can be reused over multiple symbolizers.
     *
     */
    public void reset() {
        _mark = null;
    }

    public String getMarkName() {
        if (_mark == null) {
            return NULL_MARK_NAME;
        } else {
            return _mark.getWellKnownName().toString();
        }
    }

    public Mark getMark() {
        return _mark;
    }

    public void visit(PointSymbolizer pointSymb) {
        // Only the first mark of the graphic is kept, and each visit overwrites the previous one.
        _mark = pointSymb.getGraphic().getMarks()[0];
    }

}
