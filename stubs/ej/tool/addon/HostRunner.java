/*
 * Stand-in for the host program that loads add-on processors, which is not to be had: it does the host's part of a
 * run, and no more.
 */
package ej.tool.addon;

import ej.tool.addon.AddonProcessor.ExecutionKind;
import ej.tool.addon.Delta.DeltaKind;
import ej.tool.addon.junit.JUnitAddonProcessor;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.FileUtils;

/**
 * Runs the JUnit add-on processor on a project folder and prints the markers it reports.
 */
public class HostRunner {

	private HostRunner() {
	}

	/**
	 * @param args
	 *            The project folder.
	 */
	public static void main(String[] args) {
		if (args.length == 0) {
			System.out.println("Usage: HostRunner <project folder>");
			return;
		}
		File projectFolder = new File(args[0]);
		AddonProcessor processor = new JUnitAddonProcessor();
		JavaProject project = new JavaProject(projectFolder);
		FolderKind outputKind = processor.getPreferredOutputFolderKind();

		FilenameFilter filter = processor.getDeltaFilter(project);
		List<Delta> deltas = new ArrayList<>();
		for (File file : FileUtils.listFiles(projectFolder, null, true)) {
			if (filter.accept(file.getParentFile(), file.getName())) {
				deltas.add(new Delta(projectFolder, new File(projectFolder, outputKind.getSourceFolder()), file,
						DeltaKind.Added, outputKind));
			}
		}
		if (deltas.isEmpty()) {
			System.out.println("Nothing to process in " + projectFolder);
			return;
		}

		File outputFolder = new File(new File(projectFolder, outputKind.getGeneratedFolder()), processor.getId());
		List<Marker> markers = processor.execute(ExecutionKind.Full, project, deltas, outputFolder);
		System.out.println("Output folder: " + outputFolder);
		for (Marker marker : markers) {
			System.out.println(marker.getLevel() + ": " + marker.getFile() + ":" + marker.getLine() + ": " + marker.getMessage());
		}
	}
}
