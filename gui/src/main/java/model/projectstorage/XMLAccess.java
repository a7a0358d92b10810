package model.projectstorage;

import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;

/**
 * Reads and writes project XML files. Files are written without indentation, because the loading
 * code reads child nodes by position.
 */
public class XMLAccess {
	
	/**
	 * Parses the file; returns null if it cannot be read or parsed.
	 */
	public Document loadDocument(String fileName) {
		try {
			return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(fileName));
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Writes the document to the file; returns false if it cannot be written.
	 */
	public boolean saveXMLFile(Document doc, String fileName) {
		try {
			TransformerFactory.newInstance().newTransformer().transform(new DOMSource(doc), new StreamResult(new File(fileName)));
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}
}
