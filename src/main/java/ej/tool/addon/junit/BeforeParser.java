/*
 * Records a method annotated Before into the TestClass for its enclosing class; classes annotated
 * Ignore never reach this method.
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
 * Manage <a href="http://junit.org/apidocs/org/junit/Before.html">Before</a> JUnit annotation.
 */
public class BeforeParser extends JUnitAnnotationParser {

	@Override
	protected void process(CompilationUnit cu, MethodDeclaration method, AnnotationExpr annotation,
			List<Marker> markers, File outputFolder, TestClass testClass) {

		// Stored as the bare method name, with no class prefix.
		testClass.getBeforeMethodNames().add(method.getName());
	}
}
