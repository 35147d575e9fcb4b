/*
 * Copies the sample project from the test resources into a temporary folder and runs the processor
 * on it in full mode. It then checks that no markers come back and that exactly the expected
 * wrapper files are written under target/junit. Next it compiles the sample sources and the
 * wrappers together against JUnit into a classes folder. Finally it loads chosen wrappers and runs
 * their main methods, comparing the captured standard output.
 */
package ej.tool.addon.junit;

import static org.junit.Assert.assertEquals;

import ej.tool.addon.AddonProcessor.ExecutionKind;
import ej.tool.addon.Delta;
import ej.tool.addon.JavaProject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.tools.ToolProvider;

import org.apache.commons.io.FileUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Tests of the wrappers that {@link JUnitAddonProcessor} generates through {@link TestWrapperGenerator}.
 */
public class TestWrapperGeneratorTest {

	/** The project folder. */
	@Rule
	public final TemporaryFolder project = new TemporaryFolder();

	/**
	 * The wrappers generated from the sample project compile beside it and run its tests as JUnit would.
	 */
	@Test
	public void generatedWrappersCompileAndRunTheTests() throws Exception {
		// The sample folder is on the test classpath, so it is found as a resource URL and turned
		// into a File through its URI.
		FileUtils.copyDirectory(new File(getClass().getResource("/sample").toURI()), this.project.getRoot());
		File output = new File(this.project.getRoot(), "target/junit");

		assertEquals(Collections.emptyList(), new JUnitAddonProcessor().execute(ExecutionKind.Full,
				new JavaProject(this.project.getRoot()), Collections.<Delta> emptyList(), output));

		Set<String> wrappers = new HashSet<>();
		List<String> javacArgs = new ArrayList<>();
		// The recursive listing of every .java file gathers both the sample sources and the
		// generated wrappers, so javac gets the test classes that the wrappers call.
		for (File file : FileUtils.listFiles(this.project.getRoot(), new String[] { "java" }, true)) {
			javacArgs.add(file.getPath());
			if (file.getPath().startsWith(output.getPath())) {
				// Relative to the output folder, a wrapper path keeps its package folder, as in
				// demo/_AllTests_SampleTest.java.
				wrappers.add(output.toPath().relativize(file.toPath()).toString());
			}
		}
		// SampleTest gets one all-tests wrapper and one single-test wrapper for each method that
		// is not ignored; IgnoredTest and LifecycleOnly get none.
		assertEquals(new HashSet<>(Arrays.asList("demo/_AllTests_SampleTest.java", "demo/_SingleTest_SampleTest_passes.java",
				"demo/_SingleTest_SampleTest_fails.java", "demo/_SingleTest_SampleTest_throwsSubclass.java",
				"demo/_SingleTest_SampleTest_throwsNothing.java", "_AllTests_NoPackageTest.java",
				"_SingleTest_NoPackageTest_works.java")), wrappers);

		File classes = this.project.newFolder("classes");
		// The classpath entry for JUnit is the location of the code that holds org.junit.Test,
		// since the sample imports JUnit.
		String junit = new File(Test.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
		javacArgs.addAll(Arrays.asList("-d", classes.getPath(), "-cp", junit));
		// Null streams send javac's output to the standard streams, and a result of zero means
		// success.
		assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, javacArgs.toArray(new String[0])));

		try (URLClassLoader loader = new URLClassLoader(new URL[] { classes.toURI().toURL() }, getClass().getClassLoader())) {
			// Each test runs between before and after; throwsSubclass passes because
			// FileNotFoundException is a subclass of IOException, and throwsNothing fails with the
			// exception name as written.
			assertEquals("beforeClass\n" //
					+ "before\npasses\nafter\nPASSED: passes\n" //
					+ "before\nafter\nFAILED: fails: java.lang.IllegalStateException: boom\n" //
					+ "before\nafter\nPASSED: throwsSubclass\n" //
					+ "before\nafter\nFAILED: throwsNothing: java.lang.AssertionError: Expected exception: IOException\n" //
					+ "afterClass\n2 passed, 2 failed\n", runMain(loader, "demo._AllTests_SampleTest"));
			assertEquals("beforeClass\nbefore\nafter\nFAILED: fails: java.lang.IllegalStateException: boom\n"
					+ "afterClass\n0 passed, 1 failed\n", runMain(loader, "demo._SingleTest_SampleTest_fails"));
			assertEquals("PASSED: works\n1 passed, 0 failed\n", runMain(loader, "_AllTests_NoPackageTest"));
		}
	}

	/**
	 * Swaps System.out for a capturing stream and calls the static main with no arguments; the
	 * Object cast passes the array as one argument, and finally restores the stream even when main
	 * throws.
	 */
	private static String runMain(ClassLoader loader, String className) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream captured = new ByteArrayOutputStream();
		System.setOut(new PrintStream(captured, true, "UTF-8"));
		try {
			loader.loadClass(className).getMethod("main", String[].class).invoke(null, (Object) new String[0]);
		} finally {
			System.setOut(out);
		}
		return captured.toString("UTF-8");
	}
}
