/*
 * Stand-in for Mobvista (ad network SDK, not rebuilt here): a frame of ads (none are served).
 */
package com.mobvista.msdk.out;

public class Frame {
}
