/*
 * Sample test class in the default package, with no lifecycle methods.
 */
import org.junit.Test;

public class NoPackageTest {

	@Test
	public void works() {
	}
}
