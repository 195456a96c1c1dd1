/*
 * Holds static formulas for body-mass index, body fat percentage, ideal weight and healthy weight
 * limits, plus age and gender lookup tables and a helper that builds a unit label from string
 * resources. Inputs are plain numbers in centimeters, kilograms and years, except in formatUnits,
 * which reads strings through the given Context. computeMaxWeight and computeMinWeight share the
 * two static BMI fields: each first calls loadBmiRange to overwrite both fields for the given age
 * and gender, then multiplies one of them by the squared height in meters. The other methods keep
 * no state between calls.
 */
package app.bmi;

import android.content.Context;
import android.content.res.Resources;

import com.norvelio.bmicalculator.R;

/*
    Contains different formulas used for BMI calculations
 */

public abstract class BmiCalculator {

    /**
     * Scratch values written only by loadBmiRange and read right after it by computeMaxWeight and
     * computeMinWeight, so they hold whatever range the latest call loaded.
     */
    private static double minBmi;
    private static double maxBmi;

    /*
        Computes body-mass-index
        @param height is in centimeters
        @param weight is in kilograms
     */
    public static double computeBmi(double height, double weight) {
        // Converts centimeters to meters before squaring. Example: 180 cm and 81 kg give 81 / (1.8
        // * 1.8) = 81 / 3.24 = 25. A height of 0 makes the double division yield Infinity or NaN
        // rather than throw.
        double heightMeters = height/100;
        return weight/(heightMeters * heightMeters);
    }

    /*
        Calculates calories burned from the daily BMR and the MET (Metabolic equivalent of task)
    */
    public static int computeCalories(double bmrKcal, double MET, int timeMinutes) {
        // The 60F makes the minutes division floating point; integer division would turn 30
        // minutes into 0. Example: BMR 1680, MET 8 and 30 minutes give 1680 / 24 * 8 * 0.5 =
        // 280.
        return (int) ((bmrKcal / 24) * MET * (timeMinutes / 60F));
    }

    /*
        Calculates Body fat percentage using US Navy Method
        @param female true if user is a woman false if a man
     */
    public static double computeBodyFat(boolean female, double heightCm, double waistCm, double neckCm, double hipCm) {
        // The female formula adds hip and subtracts neck from waist, while the male one uses waist
        // minus neck only; both cast the result to float, so it keeps float precision although the
        // return type is double.
        if (female){
            return (float) (495/(1.29579 - 0.35004*Math.log10(waistCm + hipCm - neckCm) + 0.22100
                    *Math.log10(heightCm)) - 450);
        }
        else {
            // Example: height 180, waist 85 and neck 38 give log10(47) = 1.6721 and log10(180) =
            // 2.2553, so the divisor is 1.0324 - 0.3190 + 0.3486 = 1.0620 and the result is 495 /
            // 1.0620 - 450, about 16.1.
            return (float) (495/(1.0324 - 0.19077*Math.log10(waistCm - neckCm) + 0.15456
                    *Math.log10(heightCm)) - 450);
        }
    }

    /*
        Estimates body fat percentage from gender, age and BMI, with separate formulas for minors and adults
     */
    public static double computeBodyFatFromBmi(boolean female, int ageYears, double bmi) {
        // Age 17 and below takes the minor coefficients; 18 is the first age on the adult
        // formulas.
        if (ageYears < 18){
            if (female){
                return (bmi * 1.51) + (ageYears * 0.7) + 1.4;
            }
            else {
                return (bmi * 1.51) + (ageYears * 0.7) - 5;
            }
        }
        else {
            // Example: an adult man with BMI 25 at age 30 gets 25 * 1.2 + 30 * 0.23 - 16.2 = 30 +
            // 6.9 - 16.2 = 20.7.
            if (female){
                return (bmi * 1.2) + (ageYears * 0.23) - 5.4;
            }
            else {
                return (bmi * 1.2) + (ageYears * 0.23) - 16.2;
            }
        }
    }

    /*
        Calculates idealWeight based on gender and height
        @return idealWeight in kilograms
     */
    public static double computeIdealWeight(boolean female, double heightCm) {
        // Both branches count the inches above 152.4 cm the same way and add 2.3 kg per inch to a
        // gender base of 45.5 or 50 kg. Example: a 165.1 cm woman is 5 inches over, giving 45.5 +
        // 11.5 = 57 kg. Heights below 152.4 cm give negative inches and a weight under the base.
        double weight;
        double inch;
        if (female){
            inch = (heightCm - 152.4) / 2.54;
            weight = 45.5 + inch * 2.3;
        }
        else {
            inch = (heightCm - 152.4) / 2.54;
            weight = 50 + inch * 2.3;
        }
        return weight;
    }

    /*
        Calculates User max weight using BMI formula and the BMI range for the user's age and gender
        @return max weight in kilos (kg)
     */
    public static float computeMaxWeight(boolean female, int userAgeYears, double userHeightCm){
        double heightM = userHeightCm / 100;
        // Must run before the return so maxBmi holds the range for this age and gender. Example: a
        // 20-year-old at 180 cm keeps the default 25, giving 25 * 3.24 = 81 kg.
        loadBmiRange(female, userAgeYears);

        return (float) (maxBmi * (heightM * heightM));
    }

    /*
        Calculates User min weight using BMI formula and the BMI range for the user's age and gender
        @return min weight in kilos (kg)
     */
    public static float computeMinWeight(boolean female, int userAgeYears, double userHeightCm){
        double heightM = userHeightCm / 100;
        // Loads the same range as computeMaxWeight; for an adult at 180 cm the default 18.5 gives
        // 18.5 * 3.24 = 59.94 kg.
        loadBmiRange(female, userAgeYears);

        return (float) (minBmi * (heightM * heightM));
    }

    /*
        Returns the body fat percentages {min, median, max} according to the user's age & gender
     */
    public static double[] getBodyFatRanges(int userAgeYears, boolean female) {
        // Despite the names, these three hold the body fat percentages returned as {min, median,
        // max}. They start at 0, so an age under 7 matches no block below and the method returns
        // {0, 0, 0}.
        float minWeight = 0;
        float medianWeight = 0;
        float maxWeight = 0;

        // Ages 7 to 19 have one entry per year, except 11 and 12, which share values.
        if ((userAgeYears >= 7) && (userAgeYears <= 19)){
            switch (userAgeYears) {
                case 7:
                    if (female) {
                        minWeight = 15;
                        medianWeight = 25;
                        maxWeight = 29;
                    }
                    else {
                        minWeight = 13;
                        medianWeight = 20;
                        maxWeight = 25;
                    }
                    break;
                case 8:
                    if (female) {
                        minWeight = 15;
                        medianWeight = 26;
                        maxWeight = 30;
                    }
                    else {
                        minWeight = 13;
                        medianWeight = 21;
                        maxWeight = 26;
                    }
                    break;
                case 9:
                    if (female) {
                        minWeight = 16;
                        medianWeight = 27;
                        maxWeight = 31;
                    }
                    else {
                        minWeight = 13;
                        medianWeight = 22;
                        maxWeight = 27;
                    }
                    break;
                case 10:
                    if (female) {
                        minWeight = 16;
                        medianWeight = 28;
                        maxWeight = 32;
                    }
                    else {
                        minWeight = 13;
                        medianWeight = 23;
                        maxWeight = 28;
                    }
                    break;
                case 11:
                case 12:
                    if (female) {
                        minWeight = 16;
                        medianWeight = 29;
                        maxWeight = 33;
                    }
                    else {
                        minWeight = 13;
                        medianWeight = 23;
                        maxWeight = 28;
                    }
                    break;
                case 13:
                    if (female) {
                        minWeight = 16;
                        medianWeight = 29;
                        maxWeight = 33;
                    }
                    else {
                        minWeight = 12;
                        medianWeight = 22;
                        maxWeight = 27;
                    }
                    break;
                case 14:
                    if (female) {
                        minWeight = 16;
                        medianWeight = 30;
                        maxWeight = 34;
                    }
                    else {
                        minWeight = 12;
                        medianWeight = 21;
                        maxWeight = 26;
                    }
                    break;
                case 15:
                    if (female) {
                        minWeight = 16;
                        medianWeight = 30;
                        maxWeight = 34;
                    }
                    else {
                        minWeight = 11;
                        medianWeight = 21;
                        maxWeight = 24;
                    }
                    break;
                case 16:
                    if (female) {
                        minWeight = 16;
                        medianWeight = 30;
                        maxWeight = 34;
                    }
                    else {
                        minWeight = 10;
                        medianWeight = 20;
                        maxWeight = 24;
                    }
                    break;
                case 17:
                    if (female) {
                        minWeight = 16;
                        medianWeight = 30;
                        maxWeight = 35;
                    }
                    else {
                        minWeight = 10;
                        medianWeight = 20;
                        maxWeight = 24;
                    }
                    break;
                case 18:
                    if (female) {
                        minWeight = 17;
                        medianWeight = 31;
                        maxWeight = 36;
                    }
                    else {
                        minWeight = 10;
                        medianWeight = 20;
                        maxWeight = 24;
                    }
                    break;
                case 19:
                    if (female) {
                        minWeight = 19;
                        medianWeight = 32;
                        maxWeight = 37;
                    }
                    else {
                        minWeight = 9;
                        medianWeight = 20;
                        maxWeight = 24;
                    }
                    break;
            }
        }
        // The age blocks 7-19, 20-40, 41-60 and 61 and up do not overlap, so at most one of them
        // sets the values. Example: a 30-year-old woman gets {21, 33, 39}.
        if ((userAgeYears >= 20) && (userAgeYears <= 40)){
            if (female) {
                minWeight = 21;
                medianWeight = 33;
                maxWeight = 39;
            } else {
                minWeight = 8;
                medianWeight = 19;
                maxWeight = 25;
            }
        }
        if ((userAgeYears >= 41) && (userAgeYears <= 60)){
            if (female) {
                minWeight = 23;
                medianWeight = 35;
                maxWeight = 40;
            } else {
                minWeight = 11;
                medianWeight = 22;
                maxWeight = 27;
            }
        }
        // No upper bound, so any age from 61 up uses this last group.
        if (userAgeYears >= 61){
            if (female) {
                minWeight = 24;
                medianWeight = 36;
                maxWeight = 42;
            } else {
                minWeight = 13;
                medianWeight = 25;
                maxWeight = 30;
            }
        }
        // The float values widen to double in the array.
        return new double[]{minWeight, medianWeight, maxWeight};
    }

    /**
     * Builds a "weight, height" label from two unit codes by looking up the matching string
     * resources.
     */
    public static String formatUnits(Context context, int weightUnit, int heightUnit){
        String weightUnitS = "";
        String heightUnitS = "";

        Resources res = context.getResources();
        // Only codes 40, 41 and 42 pick a weight string; any other code leaves it empty.
        switch (weightUnit) {
            case 40 : {
                weightUnitS = res.getString(R.string.units_kilogram_full);
                break;
            }

            case 41 : {
                weightUnitS = res.getString(R.string.units_pound_full);
                break;
            }

            case 42 : {
                weightUnitS = res.getString(R.string.units_weight_pound_stones);
                break;
            }
        }

        // Only codes 43 and 44 pick a height string; any other code leaves it empty, so the label
        // can end in ", ".
        switch (heightUnit) {
            case 43 : {
                heightUnitS = res.getString(R.string.units_height_feet_inches);
                break;
            }

            case 44 : {
                heightUnitS = res.getString(R.string.units_centimeters_full);
                break;
            }
        }

        // Example: codes 40 and 44 give the kilogram string and the centimeter string joined by a
        // comma and a space.
        return String.format("%s, %s", weightUnitS, heightUnitS);
    }

/*
        Maximum and minimum BMI ranges according to age and gender
     */
    private static void loadBmiRange(boolean female, int userAgeYears){
        // Defaults apply to every age outside 7 to 18, including ages under 7 and all adults; the
        // switch below overwrites both fields only inside that span.
        minBmi = 18.5;
        maxBmi = 25;

        // The table values are float literals widened to double, so a value such as 13.2F is close
        // to but not exactly the double 13.2. Example: a 10-year-old girl at 140 cm gets a max of
        // about 20.6 * 1.96 = 40.4 kg.
        if ((userAgeYears >= 7) && (userAgeYears <= 18)) {
            switch (userAgeYears) {
                case 7:
                    if (female) {
                        minBmi = 13.2F;
                        maxBmi = 18.1F;
                    }
                    else {
                        minBmi = 13.6F;
                        maxBmi = 19.1F;
                    }
                    break;
                case 8:
                    if (female) {
                        minBmi = 13.2F;
                        maxBmi = 18.7F;
                    }
                    else {
                        minBmi = 14.2F;
                        maxBmi = 19.2F;
                    }
                    break;
                case 9:
                    if (female) {
                        minBmi = 13.7F;
                        maxBmi = 19.7F;
                    }
                    else {
                        minBmi = 14.2F;
                        maxBmi = 19.4F;
                    }
                    break;
                case 10:
                    if (female) {
                        minBmi = 14.2F;
                        maxBmi = 20.6F;
                    }
                    else {
                        minBmi = 14.6F;
                        maxBmi = 21.3F;
                    }
                    break;
                case 11:
                    if (female) {
                        minBmi = 14.7F;
                        maxBmi = 20.7F;
                    }
                    else {
                        minBmi = 14.3F;
                        maxBmi = 21.3F;
                    }
                    break;
                case 12:
                    if (female) {
                        minBmi = 15;
                        maxBmi = 21.4F;
                    }
                    else {
                        minBmi = 14.8F;
                        maxBmi = 21.9F;
                    }
                    break;
                case 13:
                    if (female) {
                        minBmi = 15.6F;
                        maxBmi = 21.9F;
                    }
                    else {
                        minBmi = 16.2F;
                        maxBmi = 21.6F;
                    }
                    break;
                case 14:
                    if (female) {
                        minBmi = 17;
                        maxBmi = 23.1F;
                    }
                    else {
                        minBmi = 16.7F;
                        maxBmi = 22.5F;
                    }
                    break;
                case 15:
                    if (female) {
                        minBmi = 17.6F;
                        maxBmi = 23.1F;
                    }
                    else {
                        minBmi = 17.8F;
                        maxBmi = 23;
                    }
                    break;
                case 16:
                    if (female) {
                        minBmi = 17.8F;
                        maxBmi = 22.7F;
                    }
                    else {
                        minBmi = 18.5F;
                        maxBmi = 23.6F;
                    }
                    break;
                case 17:
                    if (female) {
                        minBmi = 17.8F;
                        maxBmi = 23.3F;
                    }
                    else {
                        minBmi = 18.6F;
                        maxBmi = 23.6F;
                    }
                    break;
                case 18:
                    if (female) {
                        minBmi = 18.3F;
                        maxBmi = 23.4F;
                    }
                    else {
                        minBmi = 18.6F;
                        maxBmi = 23.9F;
                    }
                    break;
            }
        }
    }
}
