package ej.tool.addon.junit;

import com.github.javaparser.ast.expr.AnnotationExpr;

import java.util.Collection;

/**
 * Helper that is used to manage <a href="http://junit.org/apidocs/org/junit/Ignore.html">Ignore</a> JUnit annotation.
 */
public class IgnoreAnnotationHelper {

	private static final String IGNORE_ANNOTATION_NAME = "Ignore";

	/**
	 * Hide default constructor.
	 */
	private IgnoreAnnotationHelper() {
	}

	/**
	 * Return true if list of annotations expressions contains "Ignore" JUnit annotation, else false.
	 */
	public static boolean hasIgnoreAnnotation(Collection<AnnotationExpr> annotationExprs) {

		for (AnnotationExpr annotationExpr : annotationExprs) {
			// Matches on the simple annotation name only, so any annotation named Ignore counts,
			// whether or not it is the JUnit one or written fully qualified.
			if (annotationExpr.getName().getName().equals(IGNORE_ANNOTATION_NAME)) {
				return true;
			}
		}
		// An empty collection yields false.
		return false;
	}
}
