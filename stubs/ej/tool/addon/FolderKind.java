/*
 * Stand-in for the host program's API: the host that loads add-on processors is not to be had.
 */
package ej.tool.addon;

/**
 * The kinds of folder of a project.
 */
public enum FolderKind {
	/** The Java sources of the tests. */
	TestJava("src/test/java", "target/generated-test-sources");

	private final String sourceFolder;
	private final String generatedFolder;

	FolderKind(String sourceFolder, String generatedFolder) {
		this.sourceFolder = sourceFolder;
		this.generatedFolder = generatedFolder;
	}

	/**
	 * @return the path of the folder of this kind, relative to the project folder.
	 */
	public String getSourceFolder() {
		return this.sourceFolder;
	}

	/**
	 * @return the path of the folder where processors generate files of this kind, relative to the project folder.
	 */
	public String getGeneratedFolder() {
		return this.generatedFolder;
	}
}
