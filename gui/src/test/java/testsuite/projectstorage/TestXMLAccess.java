/*
 * Tests XMLAccess file writing. testSave builds a one-element project DOM, saves it to
 * TestXmlAccess.xml and asserts both the returned flag and that the file exists. testLoad parses
 * that file with a plain JAXP DocumentBuilder and checks the root name, its first child's name and
 * that child's text. testLoad writes nothing itself, so it relies on the file an earlier testSave
 * left.
 */
package testsuite.projectstorage;

import java.io.File;
import java.io.IOException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import junit.framework.Assert;
import junit.framework.TestCase;
import junit.swingui.TestRunner;

import model.projectstorage.XMLAccess;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.SAXException;

public class TestXMLAccess extends TestCase {
	
	private  XMLAccess xmlAccess;
	/**
	 * Relative path resolved against the working directory; testSave writes it and testLoad only
	 * reads it.
	 */
	private String testFileName = "testsuite/projectstorage/TestXmlAccess.xml";
	
	
	public void testConstructor(){
		xmlAccess = new XMLAccess();
		
		Assert.assertTrue(xmlAccess != null);
	}
	
	public void testSave(){
		xmlAccess = new XMLAccess();
		
		// ensure file does not already exist;
		File testFile = new File(testFileName);
		if(testFile.exists()){
			testFile.delete();
		}
		testFile = null;
		
		// save the file which we can then open when we test it
		Assert.assertTrue(xmlAccess.saveXMLFile(buildDOM(),testFileName));
		
		
		// open the file meant to be saved to disk
		testFile = new File(testFileName);
		// if the file doesn't exist then the above save failed
		Assert.assertTrue(testFile.exists());
	}
	
	public void testLoad(){
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		Document document = null;
		
		// Each of the three exceptions is only printed and leaves document null. The first
		// assertion then throws NullPointerException, which JUnit reports as an error.
		try {
		  	DocumentBuilder builder = factory.newDocumentBuilder();
		  		document = builder.parse( new File(testFileName) );
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		}	
		catch (SAXException e) {
				e.printStackTrace();
		}
		catch (IOException e) {
				e.printStackTrace();
		}
		
		// getFirstChild returns any node type. These checks therefore pass only if the saved file
		// has nothing before GISProject, or between it and ProjectName, not even whitespace or a
		// DOCTYPE. testprojectname is the text buildDOM wrote.
		Assert.assertEquals(document.getFirstChild().getNodeName(), "GISProject");
		Assert.assertEquals(document.getFirstChild().getFirstChild().getNodeName(), "ProjectName");
		Assert.assertEquals(document.getFirstChild().getFirstChild().getFirstChild().getNodeValue(), "testprojectname");
	}
	
	
	/**
	 * Builds GISProject with a single ProjectName child holding testprojectname, the values
	 * testLoad checks. If no builder can be made, it prints the trace and returns null.
	 */
	public Document buildDOM(){
		Document newDocument = null;
	    
	
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      
        //create the document
        try {
            DocumentBuilder builder = factory.newDocumentBuilder();
            newDocument = builder.newDocument();
            
            // ROOT 
            Element projectRoot = newDocument.createElement("GISProject");
            
            // ELEMENTS
            Element projectName = newDocument.createElement("ProjectName");
            projectName.appendChild(newDocument.createTextNode("testprojectname"));
            
            projectRoot.appendChild(projectName);
            
            // APPEND THE ROOT TO THE DOCUMENT
            newDocument.appendChild(projectRoot);
        } 
        catch (ParserConfigurationException pce) {
            pce.printStackTrace();
        }
        return newDocument;
	}
	
	public static void main(String[] args) {
		TestRunner.run(TestXMLAccess.class);
	} 
}
