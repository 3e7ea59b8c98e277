/*
 * Tests whether text is a plain digit string, or a decimal that uses a dot or comma as separator.
 */
package testes;

public class Digitos {

	public static void main(String[] args) {
		String str="1111,00";
		if (!isDouble(str)) {
			System.out.println("não é");
		}
		
	}

	private static boolean isInteger(String str) {
	    if (str == null) {
	        return false;
	    }
	 
	    if (!str.matches("[0-9]*")) {
	        return false;
	    }
	 
	    return true;
	}
	
	 private static boolean isDouble(String str) {
		    if (str == null) {
		        return false;
		    }
		 
		    // "1111,00" matches, so main prints nothing; "1," fails because a digit must follow
		    // the separator.
		    if (!str.matches("[0-9]*([.,][0-9]+)?")) {
		        return false;
		    }
		 
		    return true;
		}

}
