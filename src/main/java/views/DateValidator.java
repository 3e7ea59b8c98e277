/*
 * Parses a day/month/four-digit-year string and stores the resulting date. It returns false when
 * parsing fails, leaving any earlier date in place.
 */
package views;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;

public class DateValidator {
	 private LocalDate d;
	  
	  public boolean isValid(String date) {
		  try {
				DateTimeFormatter formatter = DateTimeFormatter.ofPattern("dd/MM/yyyy");
				setD(LocalDate.parse(date, formatter));
				return true;
			} catch (DateTimeParseException e) {
					return false;
		  	}
		}
	
	
	public LocalDate getD() {
		return d;
	}

	public void setD(LocalDate d) {
		this.d = d;
	}

}
