package ej.tool.addon.junit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ej.tool.addon.AddonProcessor.ExecutionKind;
import ej.tool.addon.Delta;
import ej.tool.addon.JavaProject;
import ej.tool.addon.Marker;
import ej.tool.addon.Marker.MarkerLevel;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.io.FileUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Tests of the delta filter and of the error markers of {@link JUnitAddonProcessor}.
 */
public class JUnitAddonProcessorTest {

	/** The project folder. */
	@Rule
	public final TemporaryFolder project = new TemporaryFolder();

	/**
	 * Only Java files in the test folder or below concern the processor.
	 */
	@Test
	public void deltaFilterAcceptsJavaFilesOfTheTestFolderOnly() throws IOException {
		File testFolder = this.project.newFolder("src", "test", "java");
		FilenameFilter filter = new JUnitAddonProcessor().getDeltaFilter(new JavaProject(this.project.getRoot()));

		assertTrue(filter.accept(testFolder, "ATest.java"));
		// Files in subfolders of the test folder count as well, since packages lie there.
		assertTrue(filter.accept(new File(testFolder, "a/b"), "BTest.java"));
		assertFalse(filter.accept(testFolder, "notes.txt"));
		// This folder shares the text "src/test/java" as a prefix, so the filter must compare
		// folders rather than path strings.
		assertFalse(filter.accept(new File(this.project.getRoot(), "src/test/java2"), "CTest.java"));
	}

	/**
	 * A file that does not parse or tokenize gives an error marker with no line, and the run goes on.
	 */
	@Test
	public void filesThatDoNotParseGiveOneErrorMarkerEach() throws IOException {
		// The missing closing brace breaks parsing, and the unclosed string literal in the next
		// file breaks tokenizing.
		File unparsable = write("src/test/java/Broken.java", "public class Broken {");
		File untokenizable = write("src/test/java/Strange.java", "public class Strange { String s = \"");

		List<Marker> markers = execute();

		Set<File> files = new HashSet<>();
		for (Marker marker : markers) {
			assertEquals(MarkerLevel.Error, marker.getLevel());
			// -1 is the Marker value for no line, since neither failure points at one.
			assertEquals(-1, marker.getLine());
			files.add(marker.getFile());
		}
		assertEquals(2, markers.size());
		assertEquals(new HashSet<>(Arrays.asList(unparsable, untokenizable)), files);
	}

	/**
	 * An annotation whose parser class exists but cannot be created gives an error marker at its method.
	 */
	@Test
	public void annotationWhoseParserCannotBeCreatedGivesAnErrorMarker() throws IOException {
		File file = write("src/test/java/Odd.java", "public class Odd {\n\n\t@JUnitAnnotation\n\tpublic void odd() {\n\t}\n}\n");

		List<Marker> markers = execute();

		assertEquals(1, markers.size());
		Marker marker = markers.get(0);
		assertEquals("Problem processing this annotation", marker.getMessage());
		assertEquals(MarkerLevel.Error, marker.getLevel());
		assertEquals(file, marker.getFile());
		assertEquals(3, marker.getLine());
	}

	private File write(String path, String content) throws IOException {
		File file = new File(this.project.getRoot(), path);
		FileUtils.write(file, content, StandardCharsets.UTF_8);
		return file;
	}

	private List<Marker> execute() {
		// No deltas are given, so a Full run must find the test files itself, and the tests above
		// rely on that.
		return new JUnitAddonProcessor().execute(ExecutionKind.Full, new JavaProject(this.project.getRoot()),
				Collections.<Delta> emptyList(), new File(this.project.getRoot(), "target/junit"));
	}
}
