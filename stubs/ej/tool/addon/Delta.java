/*
 * Stand-in for the host program's API: the host that loads add-on processors is not to be had.
 */
package ej.tool.addon;

import java.io.File;

/**
 * A changed file of a project.
 */
public class Delta {

	/**
	 * How the file changed.
	 */
	public enum DeltaKind {
		/** The file is new. */
		Added
	}

	private final File delta;

	/**
	 * Creates a delta. This stand-in keeps only the changed file, the one thing processors read.
	 * 
	 * @param projectFolder
	 *            The folder of the project.
	 * @param sourceFolder
	 *            The source folder holding the file.
	 * @param delta
	 *            The changed file.
	 * @param deltaKind
	 *            How the file changed.
	 * @param folderKind
	 *            The kind of the source folder.
	 */
	public Delta(File projectFolder, File sourceFolder, File delta, DeltaKind deltaKind, FolderKind folderKind) {
		this.delta = delta;
	}

	/**
	 * @return the changed file.
	 */
	public File getDelta() {
		return this.delta;
	}
}
