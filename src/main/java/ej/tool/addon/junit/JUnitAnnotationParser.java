package ej.tool.addon.junit;

import com.github.javaparser.ast.CompilationUnit;
import com.github.javaparser.ast.PackageDeclaration;
import com.github.javaparser.ast.body.ClassOrInterfaceDeclaration;
import com.github.javaparser.ast.body.MethodDeclaration;
import com.github.javaparser.ast.expr.AnnotationExpr;

import ej.tool.addon.Marker;
import ej.tool.addon.junit.model.TestClass;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * JUnit annotation parser.
 */
public abstract class JUnitAnnotationParser implements MethodAnnotationParser<Map<String, TestClass>> {

	@Override
	public void process(CompilationUnit cu, MethodDeclaration method, AnnotationExpr annotation,
			List<Marker> markers, File outputFolder, Map<String, TestClass> testClasses) {

		// Assumes the method sits directly in a class or interface; a method in an enum or
		// anonymous class would fail this cast.
		ClassOrInterfaceDeclaration classOrInterfaceDeclaration = (ClassOrInterfaceDeclaration) method.getParentNode();

		// A class marked Ignore contributes nothing: no model is created and no lifecycle or test
		// method is recorded.
		if (IgnoreAnnotationHelper.hasIgnoreAnnotation(classOrInterfaceDeclaration.getAnnotations())) {
			// Skip the class declaration.
			return;
		}
		// Get class name and package.
		String className = classOrInterfaceDeclaration.getName();
		PackageDeclaration packageDeclaration = cu.getPackage();
		String fullName = className;
		String packageName = "";

		// Without a package declaration the full name is the bare class name and the package name
		// stays empty.
		if (packageDeclaration != null) {
			packageName = packageDeclaration.getName().toStringWithoutComments();
			fullName = packageName + '.' + fullName;
		}

		TestClass testClass = testClasses.get(fullName);

		// First annotated method of a class creates its model; later ones reuse it.
		if (testClass == null) {
			testClass = new TestClass(packageName, className);
			testClasses.put(fullName, testClass);
		}
		process(cu, method, annotation, markers, outputFolder, testClass);
	}

	/**
	 * Process the given AST compilation unit, the given method, the given annotation, the given markers, the given
	 * output folder and the given test class model.
	 */
	protected abstract void process(CompilationUnit cu, MethodDeclaration method, AnnotationExpr annotation,
			List<Marker> markers, File outputFolder, TestClass testClass);
}
