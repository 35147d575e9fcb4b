/*
 * Sample test class whose methods print their names, so the wrapper test can check from the output
 * the order of class-level and per-test lifecycle calls, failures and expected exceptions.
 */
package demo;

import java.io.FileNotFoundException;
import java.io.IOException;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Ignore;
import org.junit.Test;

public class SampleTest {

	@BeforeClass
	public static void beforeClass() throws Exception {
		System.out.println("beforeClass");
	}

	@AfterClass
	public static void afterClass() {
		System.out.println("afterClass");
	}

	@Before
	public void before() throws IOException {
		System.out.println("before");
	}

	@After
	public void after() throws Exception {
		System.out.println("after");
	}

	@Test
	public void passes() {
		System.out.println("passes");
	}

	@Test
	public void fails() {
		throw new IllegalStateException("boom");
	}

	/**
	 * This test passes because the thrown exception is a subclass.
	 */
	@Test(expected = IOException.class)
	public void throwsSubclass() throws IOException {
		throw new FileNotFoundException();
	}

	/**
	 * This test fails because nothing is thrown.
	 */
	@Test(expected = IOException.class)
	public void throwsNothing() {
	}

	/**
	 * This test gets no wrapper and never runs.
	 */
	@Ignore
	@Test
	public void ignored() {
	}
}
