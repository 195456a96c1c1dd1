package app.bmi;

import android.animation.ValueAnimator;
import android.widget.TextView;

import data.InputParser;

/*
    A helper class for animations on the TextView
 */
public abstract class TextAnimator {

    /*
        Animates number from 0 to the input number
     */
    public static void animateNumber(final TextView v, float number) {
        // Counts from 0 to number over 500 ms and writes each frame's value into v, so a negative
        // number counts downward.
        ValueAnimator animator = ValueAnimator.ofFloat(0, number);
        animator.setDuration(500);

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                v.setText(InputParser.format("###,###.#", (float) animation.getAnimatedValue()));
            }
        });
        animator.start();
    }
}
