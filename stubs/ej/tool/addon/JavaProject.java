/*
 * Stand-in for the host program's API: the host that loads add-on processors is not to be had.
 */
package ej.tool.addon;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * A Java project in a folder.
 */
public class JavaProject {

	private final File projectFolder;

	/**
	 * @param projectFolder
	 *            The folder of the project.
	 */
	public JavaProject(File projectFolder) {
		this.projectFolder = projectFolder;
	}

	/**
	 * @return the folder of the project.
	 */
	public File getProjectFolder() {
		return this.projectFolder;
	}

	/**
	 * @param kind
	 *            A kind of folder.
	 * @return the folders of that kind that the project has.
	 */
	public List<File> getFolders(FolderKind kind) {
		List<File> folders = new ArrayList<>();
		File folder = new File(this.projectFolder, kind.getSourceFolder());
		if (folder.isDirectory()) {
			folders.add(folder);
		}
		return folders;
	}
}
