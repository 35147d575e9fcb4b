package ej.tool.addon.junit;

import com.github.javaparser.JavaParser;
import com.github.javaparser.ParseException;
import com.github.javaparser.TokenMgrError;
import com.github.javaparser.ast.CompilationUnit;
import com.github.javaparser.ast.body.MethodDeclaration;
import com.github.javaparser.ast.expr.AnnotationExpr;
import com.github.javaparser.ast.visitor.VoidVisitorAdapter;

import ej.tool.addon.AddonProcessor;
import ej.tool.addon.Delta;
import ej.tool.addon.Delta.DeltaKind;
import ej.tool.addon.FolderKind;
import ej.tool.addon.JavaProject;
import ej.tool.addon.Marker;
import ej.tool.addon.Marker.MarkerLevel;
import ej.tool.addon.junit.model.TestClass;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.FileUtils;

/**
 * JUnit Addon processor.
 */
public class JUnitAddonProcessor implements AddonProcessor {

	private static final String[] TEST_FILES_EXTENSIONS = { "java" };
	private static final String PROBLEM_PROCESSING_THIS_ANNOTATION = "Problem processing this annotation";

	private static final String PROCESSOR_ID = "junit";

	@Override
	public String getId() {
		return PROCESSOR_ID;
	}

	@Override
	public FolderKind getPreferredOutputFolderKind() {
		return FolderKind.TestJava;
	}

	@Override
	public FilenameFilter getDeltaFilter(final JavaProject project) {
		return new FilenameFilter() {
			@Override
			public boolean accept(File dir, String name) {
				if (!name.endsWith(".java")) {
					return false;
				}
				// check if dir is contained by at least one test folder
				for (File testFolder : project.getFolders(FolderKind.TestJava)) {
					// Path.startsWith compares whole name elements, so a folder "test2" is not
					// treated as inside "test".
					if (dir.toPath().startsWith(testFolder.toPath())) {
						return true;
					}
				}
				return false;
			}
		};
	}

	@Override
	public List<Marker> execute(ExecutionKind kind, JavaProject project, List<Delta> deltas, final File outputFolder) {
		long start = System.currentTimeMillis();
		// The list that will contain markers.
		final List<Marker> markers = new LinkedList<>();

		// Remove folders and files from the output folder
		try {
			// Every run regenerates all wrappers from scratch, so stale wrappers for deleted tests
			// never survive; deltas are ignored and every test file is reprocessed.
			FileUtils.deleteDirectory(outputFolder);
			outputFolder.mkdirs();
		} catch (IOException e) {
			throw new RuntimeException(e);
		}

		// List the test files of the current project
		for (File testFolder : project.getFolders(FolderKind.TestJava)) {
			@SuppressWarnings("unchecked")
			Collection<File> files = FileUtils.listFiles(testFolder, TEST_FILES_EXTENSIONS, true);

			for (File testFile : files) {

				// Each file is wrapped as an Added delta only to obtain the file reference for
				// processing and marker reporting.
				Delta delta = new Delta(project.getProjectFolder(), testFolder, testFile, DeltaKind.Added,
						FolderKind.TestJava);

				// Process the file delta
				try {
					processFile(delta.getDelta(), outputFolder, markers);
				} catch (ParseException e) {
					// Parse and tokenizer failures become error markers with no line (-1) so one
					// bad file does not stop the others; I/O failures abort the whole run.
					markers.add(new Marker(e.getMessage(), delta.getDelta(), -1, e, MarkerLevel.Error));
				} catch (TokenMgrError e) {
					markers.add(new Marker(e.getMessage(), delta.getDelta(), -1, e, MarkerLevel.Error));
				} catch (IOException e) {
					throw new RuntimeException(e);
				}
			}
		}
		System.out.println("JUnit Addon Processor execution time: " + (System.currentTimeMillis() - start));
		return markers;
	}

	/**
	 * Process the given file and fills the provided list with all reported markers.
	 * 
	 * @param file
	 *            The file to process
	 * @param outputFolder
	 *            The folder where files should be written
	 * @param markers
	 *            The list of markers where content should be reported.
	 * @throws IOException
	 *             Thrown when an error related to an input output operation occurred.
	 * @throws ParseException
	 *             Thrown when an error occured while parsing the given file
	 */
	public void processFile(final File file, final File outputFolder, final List<Marker> markers)
			throws ParseException, IOException {
		// Parsers are found by naming convention: annotation "Test" maps to class TestParser in
		// this package.
		final String packagePrefix = getClass().getPackage().getName() + '.';
		final CompilationUnit cu = JavaParser.parse(file);
		// Keyed by fully qualified class name, so several annotated methods of one class share one
		// TestClass model.
		final Map<String, TestClass> testClasses = new HashMap<>();
		new VoidVisitorAdapter<Void>() {
			@SuppressWarnings("unchecked")
			@Override
			public void visit(MethodDeclaration method, Void unused) {
				for (AnnotationExpr annotation : method.getAnnotations()) {
					try {
						String annotationName = annotation.getName().getName();
						Class<JUnitAnnotationParser> annotationParserClass =
								(Class<JUnitAnnotationParser>) Class.forName(packagePrefix + annotationName + "Parser");
						annotationParserClass.newInstance().process(cu, method, annotation, markers, outputFolder,
								testClasses);
					} catch (ClassNotFoundException notFound) {
						// Annotation not handled
					} catch (InstantiationException | IllegalAccessException e) {
						markers.add(new Marker(PROBLEM_PROCESSING_THIS_ANNOTATION, file, method.getBeginLine(),
								MarkerLevel.Error));
					}
				}
			}
		}.visit(cu, null);
		// Wrappers are generated only after the whole file has been visited, so each TestClass
		// holds all its collected methods.
		new TestWrapperGenerator().generate(testClasses.values(), outputFolder);
	}
}
