package ej.tool.addon.junit.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Model of a JUnit test class: its name and the methods that the annotation parsers record.
 */
public class TestClass {

	private final String packageName;
	private final String className;
	private final List<TestMethod> testMethods = new ArrayList<>();
	private final List<String> beforeMethodNames = new ArrayList<>();
	private final List<String> afterMethodNames = new ArrayList<>();
	private final List<String> beforeClassMethodNames = new ArrayList<>();
	private final List<String> afterClassMethodNames = new ArrayList<>();

	/**
	 * Creates the model of a test class.
	 * 
	 * @param packageName
	 *            The package of the class, empty when the class is in no package.
	 * @param className
	 *            The simple name of the class.
	 */
	public TestClass(String packageName, String className) {
		// packageName must not be null, since getFullClassName calls isEmpty on it. An empty
		// string marks the default package.
		this.packageName = packageName;
		this.className = className;
	}

	/**
	 * @return the package of the class, empty when the class is in no package.
	 */
	public String getPackageName() {
		return this.packageName;
	}

	/**
	 * @return the simple name of the class.
	 */
	public String getClassName() {
		return this.className;
	}

	/**
	 * @return "package.Class", or the bare class name when the package is empty.
	 */
	public String getFullClassName() {
		// For example, "demo" and "SampleTest" give "demo.SampleTest", while "" and
		// "NoPackageTest" give "NoPackageTest" with no leading dot.
		return this.packageName.isEmpty() ? this.className : this.packageName + '.' + this.className;
	}

	/**
	 * @return the test methods, in source order.
	 */
	public List<TestMethod> getTestMethods() {
		// Returns the live list, not a copy, so parsers fill the model by adding through this
		// getter. The other list getters work the same way.
		return this.testMethods;
	}

	/**
	 * @return the simple names of the methods to call before each test.
	 */
	public List<String> getBeforeMethodNames() {
		return this.beforeMethodNames;
	}

	/**
	 * @return the simple names of the methods to call after each test.
	 */
	public List<String> getAfterMethodNames() {
		return this.afterMethodNames;
	}

	/**
	 * @return the "package.Class.method" names of the methods to call before all tests.
	 */
	public List<String> getBeforeClassMethodNames() {
		return this.beforeClassMethodNames;
	}

	/**
	 * @return the "package.Class.method" names of the methods to call after all tests.
	 */
	public List<String> getAfterClassMethodNames() {
		return this.afterClassMethodNames;
	}
}
