/*
 * Stand-in for GeoTools 2.x org.geotools.data.shapefile.ShapefileDataStore (stubs/, see README):
 * reads a shapefile's .shp records (Point, MultiPoint, PolyLine, Polygon; their Z and M variants in
 * 2D) and its .dbf attributes (through javadbf). The one feature type is named after the file; a
 * feature's ID is that name and its record number, the same on every load.
 */
package org.geotools.data.shapefile;

import com.linuxense.javadbf.DBFReader;
import com.vividsolutions.jts.algorithm.CGAlgorithms;
import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.geom.GeometryFactory;
import com.vividsolutions.jts.geom.LineString;
import com.vividsolutions.jts.geom.LinearRing;
import com.vividsolutions.jts.geom.MultiLineString;
import com.vividsolutions.jts.geom.MultiPolygon;
import com.vividsolutions.jts.geom.Polygon;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.geotools.data.CollectionFeatureSource;
import org.geotools.data.FeatureSource;
import org.geotools.feature.AttributeType;
import org.geotools.feature.AttributeTypeFactory;
import org.geotools.feature.FeatureCollection;
import org.geotools.feature.FeatureCollections;
import org.geotools.feature.FeatureType;
import org.geotools.feature.FeatureTypeFactory;
import org.geotools.feature.IllegalAttributeException;
import org.geotools.feature.SchemaException;

/**
 * Reads the whole shapefile into memory in the constructor, pairing each .shp record in order with
 * the next .dbf row, and every getFeatureSource call returns that same collection, so edits to it
 * stay in memory and never reach the files, whereas GeoTools reads the files on demand. Every .dbf
 * column gets the type Object here, where GeoTools types .dbf columns by their field type.
 */
public class ShapefileDataStore {

    private static final GeometryFactory GEOMETRY_FACTORY = new GeometryFactory();

    private final String _typeName;

    private final FeatureType _schema;

    private final FeatureCollection _features = FeatureCollections.newCollection();

    public ShapefileDataStore(URL url) throws IOException {
        File shp;
        try {
            shp = new File(url.toURI());
        } catch (URISyntaxException e) {
            throw new IOException("Not a file: " + url, e);
        }
        String base = shp.getPath().substring(0, shp.getPath().length() - 4);
        _typeName = shp.getName().substring(0, shp.getName().length() - 4);

        List geometries = readGeometries(shp);
        File dbf = sibling(base, ".dbf");
        try (InputStream in = new FileInputStream(dbf)) {
            DBFReader reader = new DBFReader(in);
            AttributeType[] types = new AttributeType[reader.getFieldCount() + 1];
            types[0] = AttributeTypeFactory.newAttributeType("the_geom", geometryClass(geometries));
            for (int i = 0; i < reader.getFieldCount(); i++) {
                types[i + 1] = AttributeTypeFactory.newAttributeType(reader.getField(i).getName(), Object.class);
            }
            _schema = FeatureTypeFactory.newFeatureType(types, _typeName);
            String idPrefix = _typeName.replace(' ', '_') + ".";
            for (int record = 0; record < geometries.size(); record++) {
                Object[] row = reader.nextRecord();
                Object[] values = new Object[types.length];
                values[0] = geometries.get(record);
                for (int i = 1; i < values.length; i++) {
                    values[i] = row == null ? null : row[i - 1];
                }
                _features.add(_schema.create(values, idPrefix + (record + 1)));
            }
        } catch (SchemaException | IllegalAttributeException e) {
            throw new IOException("Cannot read " + dbf, e);
        }
    }

    public String[] getTypeNames() throws IOException {
        return new String[] {_typeName};
    }

    public FeatureSource getFeatureSource(String typeName) throws IOException {
        if (!_typeName.equals(typeName)) {
            throw new IOException("No feature type " + typeName);
        }
        return new CollectionFeatureSource(_features, _schema);
    }

    private static File sibling(String base, String extension) {
        File lower = new File(base + extension);
        return lower.exists() ? lower : new File(base + extension.toUpperCase());
    }

    private static Class geometryClass(List geometries) {
        for (int i = 0; i < geometries.size(); i++) {
            if (geometries.get(i) != null) {
                return geometries.get(i).getClass();
            }
        }
        return Geometry.class;
    }

    /** One geometry (null for a null shape) per record of the .shp file. */
    private static List readGeometries(File shp) throws IOException {
        ByteBuffer buffer = ByteBuffer.wrap(Files.readAllBytes(shp.toPath()));
        if (buffer.limit() < 100 || buffer.order(ByteOrder.BIG_ENDIAN).getInt(0) != 9994) {
            throw new IOException("Not a shapefile: " + shp);
        }
        List geometries = new ArrayList();
        int position = 100;
        while (position + 8 <= buffer.limit()) {
            buffer.order(ByteOrder.BIG_ENDIAN);
            int contentLength = buffer.getInt(position + 4) * 2;
            buffer.order(ByteOrder.LITTLE_ENDIAN);
            buffer.position(position + 8);
            geometries.add(readShape(buffer));
            position += 8 + contentLength;
        }
        return geometries;
    }

    private static Geometry readShape(ByteBuffer buffer) throws IOException {
        int shapeType = buffer.getInt();
        // Z and M variants reduce to their base type, so 15 (PolygonZ) gives 5 and 28
        // (MultiPointM) gives 8. Only x and y are read, so Z values are dropped where GeoTools
        // keeps them, and 31 (MultiPatch), being above 28, throws.
        switch (shapeType > 28 ? -1 : shapeType % 10) {
        case 0:
            return null;
        case 1:
            return GEOMETRY_FACTORY.createPoint(new Coordinate(buffer.getDouble(), buffer.getDouble()));
        case 8:
            skipBox(buffer);
            return GEOMETRY_FACTORY.createMultiPoint(readPoints(buffer, buffer.getInt()));
        case 3:
        case 5:
            skipBox(buffer);
            int partCount = buffer.getInt();
            int pointCount = buffer.getInt();
            int[] starts = new int[partCount + 1];
            for (int i = 0; i < partCount; i++) {
                starts[i] = buffer.getInt();
            }
            starts[partCount] = pointCount;
            Coordinate[] points = readPoints(buffer, pointCount);
            List parts = new ArrayList();
            for (int i = 0; i < partCount; i++) {
                Coordinate[] part = new Coordinate[starts[i + 1] - starts[i]];
                System.arraycopy(points, starts[i], part, 0, part.length);
                parts.add(part);
            }
            return shapeType % 10 == 3 ? lines(parts) : polygons(parts);
        default:
            throw new IOException("Unsupported shape type " + shapeType);
        }
    }

    private static void skipBox(ByteBuffer buffer) {
        buffer.position(buffer.position() + 32);
    }

    private static Coordinate[] readPoints(ByteBuffer buffer, int count) {
        Coordinate[] points = new Coordinate[count];
        for (int i = 0; i < count; i++) {
            points[i] = new Coordinate(buffer.getDouble(), buffer.getDouble());
        }
        return points;
    }

    private static MultiLineString lines(List parts) {
        LineString[] lines = new LineString[parts.size()];
        for (int i = 0; i < lines.length; i++) {
            lines[i] = GEOMETRY_FACTORY.createLineString((Coordinate[]) parts.get(i));
        }
        return GEOMETRY_FACTORY.createMultiLineString(lines);
    }

    /** Clockwise rings are shells; each other ring is a hole of the shell that holds it. */
    private static MultiPolygon polygons(List parts) {
        List shells = new ArrayList();
        List holes = new ArrayList();
        for (int i = 0; i < parts.size(); i++) {
            Coordinate[] ring = (Coordinate[]) parts.get(i);
            if (CGAlgorithms.isCCW(ring) && !shells.isEmpty()) {
                holes.add(GEOMETRY_FACTORY.createLinearRing(ring));
            } else {
                shells.add(GEOMETRY_FACTORY.createLinearRing(ring));
                holes.add(null);
            }
        }
        List shellHoles = new ArrayList();
        for (int i = 0; i < shells.size(); i++) {
            shellHoles.add(new ArrayList());
        }
        for (int i = 0; i < holes.size(); i++) {
            LinearRing hole = (LinearRing) holes.get(i);
            if (hole == null) {
                continue;
            }
            int owner = shells.size() - 1;
            for (int s = 0; s < shells.size(); s++) {
                Polygon shell = GEOMETRY_FACTORY.createPolygon((LinearRing) shells.get(s), null);
                if (shell.contains(GEOMETRY_FACTORY.createPoint(hole.getCoordinateN(0)))) {
                    owner = s;
                    break;
                }
            }
            ((List) shellHoles.get(owner)).add(hole);
        }
        Polygon[] polygons = new Polygon[shells.size()];
        for (int i = 0; i < polygons.length; i++) {
            List ownHoles = (List) shellHoles.get(i);
            polygons[i] = GEOMETRY_FACTORY.createPolygon((LinearRing) shells.get(i),
                    (LinearRing[]) ownHoles.toArray(new LinearRing[ownHoles.size()]));
        }
        return GEOMETRY_FACTORY.createMultiPolygon(polygons);
    }
}
