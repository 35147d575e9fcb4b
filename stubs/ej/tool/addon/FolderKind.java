/*
 * Stand-in for the host program's API: the host that loads add-on processors is not to be had.
 */
package ej.tool.addon;

/**
 * The kinds of folder of a project.
 */
public enum FolderKind {
	/** The Java sources of the tests. */
	TestJava("src/test/java");

	private final String sourceFolder;

	FolderKind(String sourceFolder) {
		this.sourceFolder = sourceFolder;
	}

	/**
	 * @return the path of the folder of this kind, relative to the project folder.
	 */
	public String getSourceFolder() {
		return this.sourceFolder;
	}
}
