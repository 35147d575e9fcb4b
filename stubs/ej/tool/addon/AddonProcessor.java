/*
 * Stand-in for the host program's API: the host that loads add-on processors is not to be had.
 */
package ej.tool.addon;

import java.io.File;
import java.io.FilenameFilter;
import java.util.List;

/**
 * An add-on processor that the host loads and runs on a project.
 */
public interface AddonProcessor {

	/**
	 * How the host runs a processor.
	 */
	enum ExecutionKind {
		/** The processor is run on the whole project. */
		Full
	}

	/**
	 * @return the id of the processor, which names its output folder.
	 */
	String getId();

	/**
	 * @return the kind of folder where the processor writes what it generates.
	 */
	FolderKind getPreferredOutputFolderKind();

	/**
	 * @param project
	 *            The project the processor runs on.
	 * @return the filter telling which changed files concern the processor.
	 */
	FilenameFilter getDeltaFilter(JavaProject project);

	/**
	 * Runs the processor.
	 * 
	 * @param kind
	 *            How the processor is run.
	 * @param project
	 *            The project the processor runs on.
	 * @param deltas
	 *            The changed files that the delta filter accepted.
	 * @param outputFolder
	 *            The folder where the processor writes what it generates.
	 * @return the markers the processor reports.
	 */
	List<Marker> execute(ExecutionKind kind, JavaProject project, List<Delta> deltas, File outputFolder);
}
