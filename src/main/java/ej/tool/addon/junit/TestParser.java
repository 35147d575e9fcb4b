/*
 * Adds a TestMethod for each method annotated Test, holding the expected exception name read from
 * the annotation, or null when none is given.
 */
package ej.tool.addon.junit;

import com.github.javaparser.ast.CompilationUnit;
import com.github.javaparser.ast.body.MethodDeclaration;
import com.github.javaparser.ast.expr.AnnotationExpr;
import com.github.javaparser.ast.expr.MemberValuePair;
import com.github.javaparser.ast.expr.NormalAnnotationExpr;
import com.github.javaparser.ast.expr.SingleMemberAnnotationExpr;

import ej.tool.addon.Marker;
import ej.tool.addon.junit.model.TestClass;
import ej.tool.addon.junit.model.TestMethod;

import java.io.File;
import java.util.List;

/**
 * <a href="http://junit.org/apidocs/org/junit/Test.html">Test</a> JUnit annotation parser.
 */
public class TestParser extends JUnitAnnotationParser {

	/**
	 * Replacement used with CLASS_EXTENSION, so the matched suffix is simply deleted.
	 */
	private static final String EMPTY_STRING = "";
	// clean ".class$" in "Identifier.class" in order to get out of the annotation
	// the expected exception name
	private static final String CLASS_EXTENSION = ".class$";

	@Override
	public void process(CompilationUnit cu, MethodDeclaration method, AnnotationExpr annotation,
			List<Marker> markers, File outputFolder, TestClass testClass) {

		String expected = null;

		// A method-level Ignore drops the test here; a class-level Ignore is already handled by
		// the base class.
		if (IgnoreAnnotationHelper.hasIgnoreAnnotation(method.getAnnotations())) {
			// Skip the method declaration.
			return;
		}

		if (annotation instanceof NormalAnnotationExpr) {
			for (MemberValuePair pair : ((NormalAnnotationExpr) annotation).getPairs()) {
				if ("expected".equals(pair.getName())) {
					// For example, expected = IOException.class yields "IOException"; the first
					// expected pair wins, and other pairs such as timeout are not read.
					expected = pair.getValue().toStringWithoutComments().replaceAll(CLASS_EXTENSION, EMPTY_STRING);
					break;
				}
			}
		} else if (annotation instanceof SingleMemberAnnotationExpr) {
			// The single-value form is used as written, without stripping ".class"; a bare Test
			// marker leaves expected null.
			expected = ((SingleMemberAnnotationExpr) annotation).getMemberValue().toStringWithoutComments();
		}
		testClass.getTestMethods().add(new TestMethod(method.getName(), expected));
	}
}
