/*
 * Sample with a @Before method but no tests, so no wrapper.
 */
package demo;

import org.junit.Before;

public class LifecycleOnly {

	@Before
	public void before() {
	}
}
