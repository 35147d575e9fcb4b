/*
 * Records a method annotated After into its TestClass, which the base class has already looked up
 * or created for the enclosing class.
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
 * Manage <a href="http://junit.org/apidocs/org/junit/After.html">After</a> JUnit annotation.
 */
public class AfterParser extends JUnitAnnotationParser {

	@Override
	protected void process(CompilationUnit cu, MethodDeclaration method, AnnotationExpr annotation,
			List<Marker> markers, File outputFolder, TestClass testClass) {

		// Only the bare method name is kept, unlike the class-level lists, which hold qualified
		// names.
		testClass.getAfterMethodNames().add(method.getName());
	}
}
