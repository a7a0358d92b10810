/*
 * Holds the JUnit test case for Project, run from main with the Swing TestRunner.
 */
package testsuite.model_testsuite;

import junit.framework.TestCase;
import junit.swingui.TestRunner;

import model.Project;

public class TestProject extends TestCase {
	private Project project;
	
	public void testConstructor()  {
		
	}

	public static void main(String[] args) {
		TestRunner.run(TestProject.class);
	}
}
