/*
 * Sample class ignored as a whole; it should get no wrapper.
 */
package demo;

import org.junit.Ignore;
import org.junit.Test;

@Ignore
public class IgnoredTest {

	@Test
	public void ignored() {
	}
}
