package data;

import android.widget.EditText;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

import localization.AppLocale;

/**
 * Reads numbers from input fields and formats results in the app's locale.
 */
public abstract class InputParser {

    /** The field's number, with a comma taken as the decimal point; 0 when blank or not a number. */
    public static double parseDouble(EditText input) {
        try {
            return Double.parseDouble(input.getText().toString().trim().replace(',', '.'));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static String format(String pattern, double value) {
        return new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(AppLocale.INSTANCE.getLocale())).format(value);
    }
}
