/*
 * Tells the caller whether an entered pin code was correct.
 */
package com.melrazo.benjohnson.tootootandroid.changepin;

public interface PincodeListener {
    void pincodeCorrect();

    void pincodeIncorrect();
}
