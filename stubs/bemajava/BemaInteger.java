// Stand-in for the fiscal printer vendor's Java library: the holder in which the device's
// status bytes come back.
package bemajava;

public class BemaInteger {
	public int number;
}
