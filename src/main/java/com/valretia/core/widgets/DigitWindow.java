package com.valretia.core.widgets;

/**
 * Holds the pixel offsets of a digit's visible cell along the strip.
 */
final class DigitWindow {

    float windowBottom;
    float windowTop;

    final NumberCounterDigit owner;

    DigitWindow(NumberCounterDigit numberCounterDigit) {
        this.owner = numberCounterDigit;
    }

}
