/*
 * Stand-in for the host program's API: the host that loads add-on processors is not to be had.
 */
package ej.tool.addon;

import java.io.File;

/**
 * A problem that a processor reports on a file.
 */
public class Marker {

	/**
	 * How serious a marker is.
	 */
	public enum MarkerLevel {
		/** An error. */
		Error
	}

	private final String message;
	private final File file;
	private final int line;
	private final MarkerLevel level;

	/**
	 * @param message
	 *            What the problem is.
	 * @param file
	 *            The file with the problem.
	 * @param line
	 *            The line of the problem, -1 when it has none.
	 * @param level
	 *            How serious the problem is.
	 */
	public Marker(String message, File file, int line, MarkerLevel level) {
		this.message = message;
		this.file = file;
		this.line = line;
		this.level = level;
	}

	/**
	 * Creates a marker for a problem raised as a throwable; the host prints its message, which the processor gives.
	 * 
	 * @param message
	 *            What the problem is.
	 * @param file
	 *            The file with the problem.
	 * @param line
	 *            The line of the problem, -1 when it has none.
	 * @param cause
	 *            The throwable that raised the problem.
	 * @param level
	 *            How serious the problem is.
	 */
	public Marker(String message, File file, int line, Throwable cause, MarkerLevel level) {
		this(message, file, line, level);
	}

	/**
	 * @return what the problem is.
	 */
	public String getMessage() {
		return this.message;
	}

	/**
	 * @return the file with the problem.
	 */
	public File getFile() {
		return this.file;
	}

	/**
	 * @return the line of the problem, -1 when it has none.
	 */
	public int getLine() {
		return this.line;
	}

	/**
	 * @return how serious the problem is.
	 */
	public MarkerLevel getLevel() {
		return this.level;
	}
}
