package ej.tool.addon.junit;

import ej.tool.addon.junit.model.TestClass;
import ej.tool.addon.junit.model.TestMethod;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Collection;

import org.stringtemplate.v4.ST;
import org.stringtemplate.v4.STGroup;
import org.stringtemplate.v4.STGroupFile;

/**
 * Test Wrapper Generator for JUnit Test Class and single Test class.
 */
public class TestWrapperGenerator {

	private static final String TESTCLASS_ATTRIBUTE = "testClass";
	private static final String TESTMETHOD_ATTRIBUTE = "testMethod";
	private static final String WRAPPER_PREFIX_ATTRIBUTE = "wrapperPrefix";
	static final String TESTCLASS_WRAPPER_PREFIX = "_AllTests_";
	static final String TESTMETHOD_WRAPPER_PREFIX = "_SingleTest_";

	private static final String TESTCLASS_WRAPPER_EXTENSION = ".java";

	/**
	 * Templates are loaded from the classpath resource once per generator and reused for every
	 * class and method.
	 */
	private final STGroup group = new STGroupFile("templates/testWrapper.stg");
	private final ST templateForClass = group.getInstanceOf("TestClassWrapper");
	private final ST templateForMethod;

	/**
	 * Generate a Test Wrapper Generator.
	 */
	/* default */ TestWrapperGenerator() {
		this.templateForClass.add(WRAPPER_PREFIX_ATTRIBUTE, TESTCLASS_WRAPPER_PREFIX);
		this.templateForMethod = group.getInstanceOf("TestMethodWrapper");
		this.templateForMethod.add(WRAPPER_PREFIX_ATTRIBUTE, TESTMETHOD_WRAPPER_PREFIX);
	}

	/**
	 * Generate wrapper test class and single wrapper test class.
	 * 
	 * @param testClasses
	 *            Collection of test classes
	 * @param outputFolder
	 *            Folder where code should be generated
	 * @throws IOException
	 *             Thrown when an error related to an input output operation occurred.
	 */
	public void generate(Collection<TestClass> testClasses, File outputFolder) throws IOException {
		// Create the test wrapper Java file.
		for (TestClass testClass : testClasses) {

			// Classes with only lifecycle methods and no tests get no all-tests wrapper.
			if (!testClass.getTestMethods().isEmpty()) {

				// Create file path to write.
				String pathName = testClass.getPackageName().replace('.', File.separatorChar)
						.concat(File.separator);
				// For package "a.b" and class "Foo" this gives "a/b/_AllTests_Foo.java" on a
				// slash-separated system.
				String filePath = pathName.concat(TESTCLASS_WRAPPER_PREFIX).concat(testClass.getClassName())
						.concat(TESTCLASS_WRAPPER_EXTENSION);
				File file = new File(outputFolder.getAbsolutePath() + File.separator + filePath);
				file.getParentFile().mkdirs();

				// Write TestClassWrapper in the file
				try (PrintWriter writer = new PrintWriter(file)) {
					// The template instance is reused, so the previous attribute must be removed
					// before adding; add would otherwise accumulate values into a list.
					this.templateForClass.remove(TESTCLASS_ATTRIBUTE);
					this.templateForClass.add(TESTCLASS_ATTRIBUTE, testClass);

					writer.print(this.templateForClass.render());
				}
			}
		}

		// Create singleTest wrapper Java file.
		for (TestClass testClass : testClasses) {
			// The test class attribute is set once per class and shared by all its single-test
			// wrappers.
			this.templateForMethod.remove(TESTCLASS_ATTRIBUTE);
			this.templateForMethod.add(TESTCLASS_ATTRIBUTE, testClass);
			for (TestMethod testMethod : testClass.getTestMethods()) {
				// Create file path to write.
				String pathName = testClass.getPackageName().replace('.', File.separatorChar)
						.concat(File.separator);
				// For class "Foo" and method "bar" this gives "_SingleTest_Foo_bar.java" under the
				// package folder.
				String filePath = pathName.concat(TESTMETHOD_WRAPPER_PREFIX).concat(testClass.getClassName()).concat("_")
						.concat(testMethod.getName()).concat(TESTCLASS_WRAPPER_EXTENSION);
				File file = new File(outputFolder.getAbsolutePath() + File.separator + filePath);
				file.getParentFile().mkdirs();

				// Write TestMethodWrapper in the file
				try (PrintWriter writer = new PrintWriter(file)) {
					// Reset per method for the same reason as the class template: add on an
					// existing attribute appends instead of replacing.
					this.templateForMethod.remove(TESTMETHOD_ATTRIBUTE);
					this.templateForMethod.add(TESTMETHOD_ATTRIBUTE, testMethod);

					writer.print(this.templateForMethod.render());
				}
			}
		}
	}
}
