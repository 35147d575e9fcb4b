package ej.tool.addon.junit;

import com.github.javaparser.ast.CompilationUnit;
import com.github.javaparser.ast.body.MethodDeclaration;
import com.github.javaparser.ast.expr.AnnotationExpr;

import ej.tool.addon.Marker;

import java.io.File;
import java.util.List;

/**
 * Parse a method annotation.
 * 
 * @param <T>
 *            The type of the context given to process the methods.
 */
public interface MethodAnnotationParser<T> {

	/**
	 * Parse an MethodDeclaration AST and extract informations about it.
	 * 
	 * @param cu
	 *            The compilation unit.
	 * @param method
	 *            The method being parsed.
	 * @param annotation
	 *            The annotation being parsed.
	 * @param markers
	 *            The list of markers. It will be populated if error or warning should be reported in the method.
	 * @param outputFolder
	 *            Path where the data will be stored
	 * @param context
	 *            The annotation context
	 */
	public void process(CompilationUnit cu, MethodDeclaration method, AnnotationExpr annotation,
			List<Marker> markers, File outputFolder, T context);
}
