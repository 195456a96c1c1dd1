package app.bmi;

/*
    A helper class for Unit conversion
 */
public abstract class UnitConverter {

    public static float feetInchesToCm(float feet, float inches) {
        return (feet * 12 + inches) * 2.54f;
    }

    // inches to cm
    public static float inchesToCm(float inches) {
        return inches * 2.54f;
    }

    // kg to pounds
    public static float kgToPounds(float kg) {
        return kg * 2.205f;
    }

    // pounds to kg
    public static float poundsToKg(float pounds) {
        // Uses the same 2.205 factor as kgToPounds, so a round trip agrees only up to float
        // rounding.
        return pounds / 2.205f;
    }

    // kg to stones and pounds, pounds rounded to halves
    public static float[] kgToStonesPounds(float weightKg) {
        float weightLb = kgToPounds(weightKg);
        // Example: 100 kg is 220.5 lb, which gives 15 stones and 10.5 lb. The pounds are rounded
        // to the nearest half, and 14 rounded pounds carry into the stones.
        float stones = (int) Math.floor(weightLb / 14.0);
        float pounds = Math.round((weightLb - 14 * stones) * 2) * 0.5f;
        if (pounds >= 14) {
            stones++;
            pounds -= 14;
        }
        return new float[]{stones, pounds};
    }

    // stones and pounds to kg
    public static float stonesPoundsToKg(float stones, float pounds) {
        return poundsToKg(stones * 14 + pounds);
    }
}
