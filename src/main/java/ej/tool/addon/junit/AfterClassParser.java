/*
 * Records a method annotated AfterClass into its TestClass; the processor finds this parser by the
 * annotation's simple name plus "Parser", and the base class has already skipped Ignore classes
 * and resolved the TestClass.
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
 * Manage <a href="http://junit.org/apidocs/org/junit/AfterClass.html">AfterClass</a> JUnit annotation.
 */
public class AfterClassParser extends JUnitAnnotationParser {

	@Override
	protected void process(CompilationUnit cu, MethodDeclaration method, AnnotationExpr annotation,
			List<Marker> markers, File outputFolder, TestClass testClass) {

		String fullClassName = testClass.getFullClassName();
		// Stored qualified: for a method named cleanUp, this is the full class name followed by
		// ".cleanUp".
		String fullMethodName = fullClassName + '.' + method.getName();
		testClass.getAfterClassMethodNames().add(fullMethodName);
	}
}
