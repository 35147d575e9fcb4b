/*
 * Records a method annotated BeforeClass into its TestClass, reached by reflection from the
 * annotation's simple name plus "Parser" after the base class has resolved the TestClass.
 */
package ej.tool.addon.junit;

import com.github.javaparser.ast.CompilationUnit;
import com.github.javaparser.ast.body.MethodDeclaration;
import com.github.javaparser.ast.expr.AnnotationExpr;

import ej.tool.addon.Marker;
import ej.tool.addon.junit.model.TestClass;

import java.io.File;
import java.util.List;

/**
 * Manage <a href="http://junit.org/apidocs/org/junit/BeforeClass.html">BeforeClass</a> JUnit annotation.
 */
public class BeforeClassParser extends JUnitAnnotationParser {

	@Override
	protected void process(CompilationUnit cu, MethodDeclaration method, AnnotationExpr annotation,
			List<Marker> markers, File outputFolder, TestClass testClass) {

		String fullClassName = testClass.getFullClassName();
		// Qualified with the full class name, for example that name followed by ".setUpAll", while
		// per-test Before names stay unqualified.
		String fullMethodName = fullClassName + '.' + method.getName();
		testClass.getBeforeClassMethodNames().add(fullMethodName);
	}
}
