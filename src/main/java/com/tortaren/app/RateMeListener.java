package com.tortaren.app;

/**
 * Receives the choice taken in RateUsDialog; 4 is "rate now".
 */
public interface RateMeListener {
    public void onRateMeOptionClick(int option);
}
