package model.utilities;

import com.vividsolutions.jts.geom.Envelope;

import java.util.ArrayList;
import java.util.List;

import model.datacollections.CategoryList;
import model.datastructures.Category;
import model.datastructures.ReasoningFeature;

import org.geotools.feature.Feature;

import teltelix.datacollections.ReasoningObjectList;

public class Utilities {
	
	private static final double NEARNESS_FRACTION=0.25;
	
	/**
	 * Identifies a distance (in the form of one double value) representing the neighbourhood within the features of a list of categories.
	 * Calculates the relevant fraction (NEARNESS_FRACTION) of the shorter side of the range of the features.
	 * @param data a list of categories
	 * @return a double value representing the distance
	 */
	public static double approximateNearness(CategoryList data){
		StateBounds bounds = determineBounds(data);
		
		// Example: a 40 by 20 range gives a shorter side of 20 and a nearness of 20*0.25 = 5.
		double shortestLength=(bounds.diffX()<bounds.diffY())? bounds.diffX() : bounds.diffY();
		return shortestLength*NEARNESS_FRACTION;
	}
	
	/**
	 * Calculates the minimal rectangle that contains every reasoning feature in the given list.
	 * @param objectList a list of reasoning features
	 * @return a StateBounds object describing the rectangle
	 */
	public static StateBounds determineBounds(ReasoningObjectList objectList){
		ReasoningFeature nextReasoningFeature;
		Feature nextFeature;
		Feature[] features = new Feature[objectList.size()];
		
		int size=objectList.size();
		for(int i=0; i<size; i++){
			nextReasoningFeature=(ReasoningFeature)objectList.get(i);
			nextFeature=nextReasoningFeature.getFeature();
			features[i]=nextFeature;
		}
		
		return determineBounds(features);
	}
	
	
	/**
	 * Calculates the minimal rectangle that contains every feature of the given categories.
	 * @param data a list of categories
	 * @return a StateBounds object describing the rectangle
	 */
	public static StateBounds determineBounds(CategoryList data){
		Category category;
		List features = new ArrayList();
		
		int size=data.size();
		for(int i=0; i<size; i++){
			category=(Category)data.get(i);
			// A feature in several categories is added more than once. This does not change the
			// bounds.
			features.addAll(category.getFeatureCollection());
		}
		
		// toArray returns Object[], so each element is cast into a Feature[].
		Object[] objects = features.toArray();
		Feature[] featureArray = new Feature[objects.length];
		for(int i=0; i<featureArray.length; i++){
			featureArray[i] = (Feature)objects[i]; 
		}
		return determineBounds(featureArray);
	}
	
	
	/**
	 * Calculates the minimal rectangle that contains every feature in the given array.
	 * @param features an array of features
	 * @return a StateBounds object describing the rectangle
	 */
	public static StateBounds determineBounds(Feature[] features){
		double minX, minY, maxX, maxY;
		// Start values chosen so that the first envelope replaces them. With no features they stay
		// as they are, and diffX = -MAX - MAX overflows to negative infinity.
		minX=Double.MAX_VALUE;
		minY=Double.MAX_VALUE;
		maxX=-Double.MAX_VALUE;
		maxY=-Double.MAX_VALUE;
		Feature nextFeature;
		Envelope boundaries;

		int size = features.length;
		for(int i=0; i<size; i++){
			nextFeature = features[i];
			// Uses each geometry's envelope, so the rectangle covers whole shapes, not just their
			// points.
			boundaries=nextFeature.getDefaultGeometry().getEnvelopeInternal();
			if(boundaries.getMaxX()>maxX) maxX=boundaries.getMaxX();
			if(boundaries.getMaxY()>maxY) maxY=boundaries.getMaxY();
			if(boundaries.getMinX()<minX) minX=boundaries.getMinX();
			if(boundaries.getMinY()<minY) minY=boundaries.getMinY();
		}
		
		return new StateBounds(minX, maxX, minY, maxY);
	}
}
