/*
 * Checks FrameUtils' conversions on their own, without a plugin: Pronto hex to microseconds, or to
 * cycles on HTC, decimal back to hex, and a frame's length from its cycles.
 */
package com.privirel.ir.api.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class FrameUtilsTest {

    private static final String FRAME = "0000 006d 0000 0002 0155 00aa 0015 0040";

    private final FrameUtils frameUtils = new FrameUtils();

    @Test
    public void hex2decGivesMicrosecondsOffHtc() {
        int freq = frameUtils.getFrequencyFromHex(FRAME);
        assertEquals(38028, freq);
        assertArrayEquals(new int[] {8866, 4420, 546, 1664}, frameUtils.hex2dec(FRAME, freq));
    }

    @Test
    public void hex2decOnHtcKeepsCyclesAndEvensOddFrames() {
        ShadowBuild.setManufacturer("htc");
        assertArrayEquals(new int[] {341, 170, 21, 64}, frameUtils.hex2dec(FRAME, 38028));
        // A frame with an odd number of data words gets a trailing 10 on HTC, which makes the
        // count even.
        assertArrayEquals(new int[] {341, 170, 21, 10}, frameUtils.hex2dec("0000 006d 0000 0002 0155 00aa 0015", 38028));
    }

    @Test
    public void hex2decRefusesFramesWithoutHeader() {
        assertThrows(NegativeArraySizeException.class, () -> frameUtils.hex2dec("0000 006d", 38028));
    }

    @Test
    public void dec2hexWritesProntoWords() {
        // 10 and 20 become the words 000a and 0014 after a four-word header.
        assertEquals("0000 006d 0000 0000 000a 0014", frameUtils.dec2hex("38000,10,20"));
    }

    @Test
    public void periodIsTheFrameLengthInMilliseconds() {
        // The 19000 cycles last 19000 × 1000 / 38000 = 500 ms.
        assertEquals(500, frameUtils.getPeriodFromFrame(38000, new int[] {9500, 9500}));
    }
}
