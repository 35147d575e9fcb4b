package ej.tool.addon.junit.model;

/**
 * Model of a JUnit test method.
 */
public class TestMethod {

	private final String name;
	/**
	 * Nothing here resolves or qualifies this name, so code that reads it gets the text as
	 * written.
	 */
	private final String expected;

	/**
	 * Creates the model of a test method.
	 * 
	 * @param name
	 *            The name of the method.
	 * @param expected
	 *            The name of the exception the test expects, as written, or null when it expects none.
	 */
	public TestMethod(String name, String expected) {
		this.name = name;
		this.expected = expected;
	}

	/**
	 * @return the name of the method.
	 */
	public String getName() {
		return this.name;
	}

	/**
	 * @return the name of the exception the test expects, as written, or null when it expects none.
	 */
	public String getExpected() {
		return this.expected;
	}
}
