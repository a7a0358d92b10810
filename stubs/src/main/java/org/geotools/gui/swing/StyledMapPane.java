/*
 * Stand-in for GeoTools 2.x org.geotools.gui.swing.StyledMapPane (stubs/, see README). The GeoTools
 * renderer is not rebuilt: this is a plain JComponent that draws each layer's features with its
 * style's colours, opacities, marks and labels, keeps the visible area and scale, has the "Reset",
 * "Left", "Up", "Right" and "Down" actions, zooms to a rectangle dragged with the first button, and
 * hands every mouse event on to its listeners as a GeoMouseEvent.
 */
package org.geotools.gui.swing;

import com.vividsolutions.jts.awt.PointTransformation;
import com.vividsolutions.jts.awt.ShapeWriter;
import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.Envelope;
import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.geom.Lineal;
import com.vividsolutions.jts.geom.Polygonal;
import com.vividsolutions.jts.geom.Puntal;

import java.awt.AWTEvent;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.font.GlyphVector;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.awt.geom.NoninvertibleTransformException;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.io.IOException;
import java.util.Iterator;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.geotools.feature.Feature;
import org.geotools.filter.Expression;
import org.geotools.gui.swing.event.ZoomChangeListener;
import org.geotools.map.MapContext;
import org.geotools.map.MapLayer;
import org.geotools.renderer.j2d.GeoMouseEvent;
import org.geotools.styling.AnchorPoint;
import org.geotools.styling.FeatureTypeStyle;
import org.geotools.styling.FeatureTypeStyleImpl;
import org.geotools.styling.Fill;
import org.geotools.styling.Graphic;
import org.geotools.styling.LineSymbolizer;
import org.geotools.styling.Mark;
import org.geotools.styling.PointSymbolizer;
import org.geotools.styling.PolygonSymbolizer;
import org.geotools.styling.Rule;
import org.geotools.styling.Stroke;
import org.geotools.styling.Style;
import org.geotools.styling.Symbolizer;
import org.geotools.styling.TextSymbolizer;

public class StyledMapPane extends MapPane implements ChangeListener {

    /** The share of the visible width or height that one pan moves. */
    private static final double PAN_STEP = 0.25;

    private MapContext _context;

    /** Map (world) coordinates to pixels; y points up on the map and down on the screen. */
    private AffineTransform _zoom = new AffineTransform(1, 0, 0, -1, 0, 0);

    private boolean _areaKnown = false;

    private Rectangle2D _preferredArea;

    private Point2D _selectionAnchor;

    private Shape _selection;

    public StyledMapPane() {
        enableEvents(AWTEvent.MOUSE_EVENT_MASK | AWTEvent.MOUSE_MOTION_EVENT_MASK);
        setPreferredSize(new Dimension(400, 400));
        getActionMap().put("Reset", action("Reset", () -> reset()));
        getActionMap().put("Left", action("Left", () -> pan(-PAN_STEP, 0)));
        getActionMap().put("Right", action("Right", () -> pan(PAN_STEP, 0)));
        getActionMap().put("Up", action("Up", () -> pan(0, PAN_STEP)));
        getActionMap().put("Down", action("Down", () -> pan(0, -PAN_STEP)));
    }

    public MapContext getMapContext() {
        return _context;
    }

    /** Shows the context's layers; the whole map shows if its area was not known yet. */
    public void setMapContext(MapContext context) {
        if (_context != null) {
            _context.removeChangeListener(this);
        }
        _context = context;
        _context.addChangeListener(this);
        stateChanged(null);
    }

    /** The context or one of its layers changed. */
    public void stateChanged(ChangeEvent event) {
        if (!_areaKnown) {
            reset();
        }
        repaint();
    }

    /**
     * The flag is ignored in this stub; in GeoTools' ZoomPane it decides whether the map is
     * repainted while its scroll bars are being dragged.
     */
    public void setPaintingWhileAdjusting(boolean painting) {
    }

    /** The area that reset() fits into the pane, instead of the whole map. */
    public void setPreferredArea(Rectangle2D area) {
        _preferredArea = (Rectangle2D) area.clone();
    }

    /** A new rectangle around every feature of the map, or null while there is none. */
    public Rectangle2D getArea() {
        Envelope envelope = new Envelope();
        MapLayer[] layers = _context == null ? new MapLayer[0] : _context.getLayers();
        for (int i = 0; i < layers.length; i++) {
            for (Iterator features = features(layers[i]); features.hasNext();) {
                Geometry geometry = ((Feature) features.next()).getDefaultGeometry();
                if (geometry != null) {
                    envelope.expandToInclude(geometry.getEnvelopeInternal());
                }
            }
        }
        return envelope.isNull() ? null
                : new Rectangle2D.Double(envelope.getMinX(), envelope.getMinY(), envelope.getWidth(), envelope.getHeight());
    }

    /** Shows the whole map (or the preferred area) in the pane. */
    public void reset() {
        Insets insets = getInsets();
        reset(new Rectangle(insets.left, insets.top, getWidth() - insets.left - insets.right,
                getHeight() - insets.top - insets.bottom), true);
    }

    /** Fits the preferred area, or the whole map, into the given rectangle of the pane. */
    protected void reset(Rectangle zoomableBounds, boolean yAxisUpward) {
        Rectangle2D area = _preferredArea != null ? _preferredArea : getArea();
        _preferredArea = null;
        if (area == null || zoomableBounds.isEmpty()) {
            return;
        }
        _areaKnown = true;
        _zoom = fit(grow(area), zoomableBounds, yAxisUpward);
        repaint();
    }

    public Rectangle2D getVisibleArea() {
        try {
            return _zoom.createInverse().createTransformedShape(new Rectangle(getWidth(), getHeight())).getBounds2D();
        } catch (NoninvertibleTransformException e) {
            return null;
        }
    }

    public void setVisibleArea(Rectangle2D area) {
        if (area != null && getWidth() > 0 && getHeight() > 0) {
            _zoom = fit(grow(area), new Rectangle(getWidth(), getHeight()), true);
            repaint();
        }
    }

    /** Pixels per map unit. */
    public double getScaleFactor() {
        return Math.abs(_zoom.getScaleX());
    }

    public JComponent createScrollPane() {
        // A plain JScrollPane whose bars follow only the component's size, not the zoom; GeoTools'
        // ZoomPane builds a scroll pane whose bars track the visible area.
        return new JScrollPane(this);
    }

    public void removeZoomChangeListener(ZoomChangeListener listener) {
        listenerList.remove(ZoomChangeListener.class, listener);
    }

    /** The map coordinate shown at a pixel of the pane. */
    public Point2D toMapCoordinate(Point2D pixel) {
        try {
            return _zoom.inverseTransform(pixel, null);
        } catch (NoninvertibleTransformException e) {
            return (Point2D) pixel.clone();
        }
    }

    /** The shape of a zoom selection that starts at the anchor (map coordinates); null for none. */
    protected Shape getMouseSelectionShape(Point2D anchor) {
        return new Rectangle2D.Double(anchor.getX(), anchor.getY(), 0, 0);
    }

    /** Zooms to the selection (map coordinates). */
    protected void mouseSelectionPerformed(Shape selection) {
        setVisibleArea(selection.getBounds2D());
    }

    public void setBounds(int x, int y, int width, int height) {
        boolean resized = width != getWidth() || height != getHeight();
        super.setBounds(x, y, width, height);
        if (resized) {
            reset();
        }
    }

    /** Listeners get every mouse event as a GeoMouseEvent; the zoom selection runs after them. */
    protected void processMouseEvent(MouseEvent event) {
        GeoMouseEvent geoEvent = new GeoMouseEvent(event, this);
        super.processMouseEvent(geoEvent);
        Point2D point = geoEvent.getMapCoordinate(null);
        if (event.getID() == MouseEvent.MOUSE_PRESSED && event.getButton() == MouseEvent.BUTTON1) {
            _selection = getMouseSelectionShape(point);
            _selectionAnchor = _selection == null ? null : point;
        } else if (event.getID() == MouseEvent.MOUSE_RELEASED && _selectionAnchor != null) {
            Rectangle2D selected = selectionTo(point);
            _selection = null;
            _selectionAnchor = null;
            repaint();
            if (selected.getWidth() * getScaleFactor() > 3 && selected.getHeight() * getScaleFactor() > 3) {
                mouseSelectionPerformed(selected);
            }
        }
    }

    protected void processMouseMotionEvent(MouseEvent event) {
        GeoMouseEvent geoEvent = new GeoMouseEvent(event, this);
        super.processMouseMotionEvent(geoEvent);
        if (event.getID() == MouseEvent.MOUSE_DRAGGED && _selectionAnchor != null) {
            _selection = selectionTo(geoEvent.getMapCoordinate(null));
            repaint();
        }
    }

    private Rectangle2D selectionTo(Point2D point) {
        Rectangle2D selected = new Rectangle2D.Double(_selectionAnchor.getX(), _selectionAnchor.getY(), 0, 0);
        selected.add(point);
        return selected;
    }

    private void pan(double xShare, double yShare) {
        Rectangle2D visible = getVisibleArea();
        if (visible != null) {
            _zoom.translate(-xShare * visible.getWidth(), -yShare * visible.getHeight());
            repaint();
        }
    }

    private static AbstractAction action(String name, Runnable work) {
        AbstractAction action = new AbstractAction(name) {
            public void actionPerformed(ActionEvent event) {
                work.run();
            }
        };
        action.putValue(AbstractAction.SHORT_DESCRIPTION, name);
        return action;
    }

    /** A copy of the area, widened where it is flat (a single point, a straight line). */
    private static Rectangle2D grow(Rectangle2D area) {
        double margin = Math.max(Math.max(area.getWidth(), area.getHeight()) * 0.05, 1e-6);
        Rectangle2D grown = (Rectangle2D) area.clone();
        if (area.getWidth() == 0 || area.getHeight() == 0) {
            grown.setRect(area.getX() - margin, area.getY() - margin, area.getWidth() + 2 * margin,
                    area.getHeight() + 2 * margin);
        }
        return grown;
    }

    /** The transform that centres the area in the rectangle at one scale for both axes. */
    private static AffineTransform fit(Rectangle2D area, Rectangle target, boolean yAxisUpward) {
        double scale = Math.min(target.getWidth() / area.getWidth(), target.getHeight() / area.getHeight());
        AffineTransform transform = new AffineTransform();
        transform.translate(target.getCenterX(), target.getCenterY());
        transform.scale(scale, yAxisUpward ? -scale : scale);
        transform.translate(-area.getCenterX(), -area.getCenterY());
        return transform;
    }

    private static Iterator features(MapLayer layer) {
        try {
            return layer.getFeatureSource() == null ? java.util.Collections.emptyIterator()
                    : layer.getFeatureSource().getFeatures().collection().iterator();
        } catch (IOException e) {
            e.printStackTrace();
            return java.util.Collections.emptyIterator();
        }
    }

    protected void paintComponent(Graphics graphics) {
        Graphics2D g = (Graphics2D) graphics.create();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        if (isOpaque()) {
            g.setColor(getBackground());
            g.fillRect(0, 0, getWidth(), getHeight());
        }
        ShapeWriter writer = new ShapeWriter(new PointTransformation() {
            public void transform(Coordinate coordinate, Point2D view) {
                _zoom.transform(new Point2D.Double(coordinate.x, coordinate.y), view);
            }
        });
        MapLayer[] layers = _context == null ? new MapLayer[0] : _context.getLayers();
        for (int i = 0; i < layers.length; i++) {
            Style style = layers[i].getStyle();
            if (style == null) {
                continue;
            }
            for (Iterator features = features(layers[i]); features.hasNext();) {
                Feature feature = (Feature) features.next();
                if (feature.getDefaultGeometry() != null) {
                    paintFeature(g, writer, style, feature);
                }
            }
        }
        if (_selection != null) {
            g.setColor(Color.GRAY);
            g.setStroke(new BasicStroke(1));
            g.draw(_zoom.createTransformedShape(_selection));
        }
        g.dispose();
    }

    private void paintFeature(Graphics2D g, ShapeWriter writer, Style style, Feature feature) {
        FeatureTypeStyle[] typeStyles = style.getFeatureTypeStyles();
        for (int t = 0; t < typeStyles.length; t++) {
            String typeName = ((FeatureTypeStyleImpl) typeStyles[t]).getFeatureTypeName();
            if (typeName != null && !typeName.equals(feature.getFeatureType().getTypeName())) {
                continue;
            }
            // Every rule's symbolizers are drawn for every feature of the type: this stub checks
            // neither rule filters nor scale ranges, while the GeoTools renderer draws a rule only
            // for features that pass its filter at a scale within its range.
            Rule[] rules = typeStyles[t].getRules();
            for (int r = 0; r < rules.length; r++) {
                Symbolizer[] symbolizers = rules[r].getSymbolizers();
                for (int s = 0; s < symbolizers.length; s++) {
                    paintSymbolizer(g, writer, symbolizers[s], feature);
                }
            }
        }
    }

    private void paintSymbolizer(Graphics2D g, ShapeWriter writer, Symbolizer symbolizer, Feature feature) {
        Geometry geometry = feature.getDefaultGeometry();
        if (symbolizer instanceof PolygonSymbolizer && geometry instanceof Polygonal) {
            PolygonSymbolizer polygon = (PolygonSymbolizer) symbolizer;
            Shape shape = writer.toShape(geometry);
            // The fill and stroke are used here without a null check; in GeoTools a polygon
            // symbolizer may lack either one, and the renderer then draws only the part that is
            // set.
            g.setColor(fillColor(polygon.getFill(), feature, 1.0));
            g.fill(shape);
            stroke(g, polygon.getStroke(), feature, 1.0);
            g.draw(shape);
        } else if (symbolizer instanceof LineSymbolizer && (geometry instanceof Lineal || geometry instanceof Polygonal)) {
            stroke(g, ((LineSymbolizer) symbolizer).getStroke(), feature, 1.0);
            g.draw(writer.toShape(geometry));
        } else if (symbolizer instanceof PointSymbolizer) {
            Coordinate[] points = geometry instanceof Puntal ? geometry.getCoordinates()
                    : geometry.getCentroid().getCoordinates();
            for (int i = 0; i < points.length; i++) {
                paintGraphic(g, ((PointSymbolizer) symbolizer).getGraphic(), feature, pixel(points[i]));
            }
        } else if (symbolizer instanceof TextSymbolizer) {
            paintLabel(g, (TextSymbolizer) symbolizer, feature, pixel(geometry.getCentroid().getCoordinate()));
        }
    }

    private Point2D pixel(Coordinate coordinate) {
        return _zoom.transform(new Point2D.Double(coordinate.x, coordinate.y), null);
    }

    private void paintGraphic(Graphics2D g, Graphic graphic, Feature feature, Point2D at) {
        double opacity = number(graphic.getOpacity(), feature, 1.0);
        double size = number(graphic.getSize(), feature, 6.0);
        AffineTransform place = AffineTransform.getTranslateInstance(at.getX(), at.getY());
        place.rotate(Math.toRadians(number(graphic.getRotation(), feature, 0.0)));
        place.scale(size / 2, size / 2);
        Mark[] marks = graphic.getMarks();
        for (int i = 0; i < marks.length; i++) {
            Shape mark = place.createTransformedShape(markShape(String.valueOf(marks[i].getWellKnownName().getValue(feature))));
            if (marks[i].getFill() != null) {
                g.setColor(fillColor(marks[i].getFill(), feature, opacity));
                g.fill(mark);
            }
            if (marks[i].getStroke() != null) {
                stroke(g, marks[i].getStroke(), feature, opacity);
                g.draw(mark);
            }
        }
    }

    private void paintLabel(Graphics2D g, TextSymbolizer text, Feature feature, Point2D at) {
        Object label = text.getLabel().getValue(feature);
        if (label == null || label.toString().length() == 0) {
            return;
        }
        java.awt.Font font = text.getFont().getAwtFont();
        GlyphVector glyphs = font.createGlyphVector(g.getFontRenderContext(), label.toString());
        Rectangle2D bounds = glyphs.getLogicalBounds();
        AnchorPoint anchor = text.getLabelPlacement().getAnchorPoint();
        float x = (float) (at.getX() - number(anchor.getAnchorPointX(), feature, 0.0) * bounds.getWidth());
        float y = (float) (at.getY() + number(anchor.getAnchorPointY(), feature, 0.5) * bounds.getHeight());
        Shape outline = glyphs.getOutline(x, y);
        if (text.getHalo() != null) {
            g.setColor(fillColor(text.getHalo().getFill(), feature, 1.0));
            g.setStroke(new BasicStroke(2 * (float) number(text.getHalo().getRadius(), feature, 1.0),
                    BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
            g.draw(outline);
        }
        g.setColor(fillColor(text.getFill(), feature, 1.0));
        g.fill(outline);
    }

    /** A mark of size 2 around the origin, y down. */
    private static Shape markShape(String name) {
        GeneralPath path = new GeneralPath();
        if ("square".equals(name)) {
            return new Rectangle2D.Double(-1, -1, 2, 2);
        } else if ("triangle".equals(name)) {
            path.moveTo(0, -1);
            path.lineTo(1, 1);
            path.lineTo(-1, 1);
        } else if ("star".equals(name)) {
            for (int i = 0; i < 10; i++) {
                double radius = i % 2 == 0 ? 1 : 0.4;
                double angle = Math.PI * i / 5 - Math.PI / 2;
                if (i == 0) {
                    path.moveTo(radius * Math.cos(angle), radius * Math.sin(angle));
                } else {
                    path.lineTo(radius * Math.cos(angle), radius * Math.sin(angle));
                }
            }
        } else if ("cross".equals(name) || "x".equals(name)) {
            double[] xs = {-0.25, 0.25, 0.25, 1, 1, 0.25, 0.25, -0.25, -0.25, -1, -1, -0.25};
            double[] ys = {-1, -1, -0.25, -0.25, 0.25, 0.25, 1, 1, 0.25, 0.25, -0.25, -0.25};
            path.moveTo(xs[0], ys[0]);
            for (int i = 1; i < xs.length; i++) {
                path.lineTo(xs[i], ys[i]);
            }
            if ("x".equals(name)) {
                path.closePath();
                return AffineTransform.getRotateInstance(Math.PI / 4).createTransformedShape(path);
            }
        } else if ("arrow".equals(name)) {
            path.moveTo(0, -1);
            path.lineTo(1, 0);
            path.lineTo(0.3, 0);
            path.lineTo(0.3, 1);
            path.lineTo(-0.3, 1);
            path.lineTo(-0.3, 0);
            path.lineTo(-1, 0);
        } else {
            return new java.awt.geom.Ellipse2D.Double(-1, -1, 2, 2);
        }
        path.closePath();
        return path;
    }

    private static void stroke(Graphics2D g, Stroke stroke, Feature feature, double opacity) {
        g.setColor(color(stroke.getColor(), stroke.getOpacity(), feature, opacity));
        g.setStroke(new BasicStroke((float) number(stroke.getWidth(), feature, 1.0)));
    }

    private static Color fillColor(Fill fill, Feature feature, double opacity) {
        return color(fill.getColor(), fill.getOpacity(), feature, opacity);
    }

    private static Color color(Expression color, Expression opacity, Feature feature, double factor) {
        Color base = Color.decode(String.valueOf(color.getValue(feature)));
        double alpha = Math.max(0, Math.min(1, number(opacity, feature, 1.0) * factor));
        return new Color(base.getRed(), base.getGreen(), base.getBlue(), (int) Math.round(alpha * 255));
    }

    private static double number(Expression expression, Feature feature, double otherwise) {
        Object value = expression == null ? null : expression.getValue(feature);
        return value == null ? otherwise : Double.parseDouble(value.toString());
    }
}
