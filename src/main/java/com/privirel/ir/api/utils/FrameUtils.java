/*
 * Converts infrared frames between a space-separated hex word format and comma-separated decimal
 * lists, and between cycle counts and microsecond intervals. hex2dec parses the hex words after a
 * four-word header and passes them to convertFrame, which picks a conversion from
 * FrameConverterType's current setting. dec2hex builds that header and word list from decimal
 * input.
 */
package com.privirel.ir.api.utils;

import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FrameUtils {

    private static final String TAG = FrameUtils.class.getSimpleName();

    public FrameUtils() {

    }

    public int[] hex2dec(String ir_data, int freq) {

        List<String> list = Arrays.asList(ir_data.split(" "));

        // The first four words are a header and are skipped; input with fewer than four words
        // makes the array size negative, which throws.
        int[] frame = new int[list.size() - 4];
        for (int i = 0; i < (list.size() - 4); i++) {
            frame[i] = Integer.parseInt(list.get(i + 4), 16);
        }

        return convertFrame(freq, frame);
    }

    public String dec2hex(String ir_data) {
        List<String> hexWords = new ArrayList<String>();
        StringBuilder hexFrame = new StringBuilder();

        List<String> list = new ArrayList<String>(Arrays.asList(ir_data.split(",")));

        int freq = Integer.parseInt(list.get(0));
        // For 38000 this gives 1000000 / 9167.348 = 109, written as 006d in the second header
        // word.
        int freq_n = (int) (1000000 / (0.241246 * freq));
        hexWords.add(0, "0000");
        hexWords.add(1, String.format("%04x", freq_n));
        hexWords.add(2, "0000");
        hexWords.add(3, "0000");

        for (int i = 1; i < list.size(); i++) {
            // Each later decimal value becomes one zero-padded four-digit lowercase hex word.
            hexWords.add(i + 3, String.format("%04x", Integer.parseInt(list.get(i))));
        }

        for (int i = 0; i < hexWords.size(); i++) {
            hexFrame.append(hexWords.get(i));
            if (i != hexWords.size() - 1) hexFrame.append(" ");
        }

        return hexFrame.toString();
    }

    public int getFrequencyFromHex(String ir_data) {

        List<String> list = Arrays.asList(ir_data.split(" "));
        // Inverse of the header formula in dec2hex; 006d (109) gives about 38028 rather than
        // 38000, because dec2hex truncated.
        return (int)(1000000 / (0.241246 * Integer.parseInt(list.get(1), 16)));
    }

    public int getPeriodFromFrame(int freq, int[] frame) {

        double t = 0;
        for (int i = 0; i < frame.length; i++) {
            t += frame[i];
        }
        t = t / freq;

        // The sum is divided by freq and scaled by 1000; a total of 3800 at 38000 gives 100.
        return (int)(t * 1000);
    }

    public int[] convertFrame(int freq, int[] frame) {
        // If no case matches, the frame is returned unconverted.
        switch (FrameConverterType.getConverterType()) {
            case ToCycles:
                frame = convertIntervalsToCycles(freq,  frame);
                break;
            case ToIntervals:
                frame = convertCyclesToIntervals(freq,  frame);
                break;
            case ToCyclesHtcPattern:
                frame = convertToCyclesHtcPattern(frame);
                break;
        }

        return frame;
    }

    public int[] convertCyclesToIntervals(int freq, int[] cycles) {
        Log.d(TAG, "Convert cycles to intervals");

        int[] intervals = new int[cycles.length];
        // Integer division: 38000 gives 26, so 10 cycles become 260.
        int intervalLength = 1000000 / freq;

        for (int i = 0; i < intervals.length; i++) {
            intervals[i] = cycles[i] * intervalLength;
        }

        return intervals;
    }

    public int[] convertIntervalsToCycles(int freq, int[] intervals) {
        Log.d(TAG, "Convert intervals to cycles");

        int[] cycles = new int[intervals.length];
        int cycleLength = 1000000 / freq;

        for (int i = 0; i < cycles.length; i++) {
            cycles[i] = intervals[i] / cycleLength;
        }

        return cycles;
    }

    private int[] convertToCyclesHtcPattern(int[] pattern) {
        Log.d(TAG, "Convert cycles to HTC Pattern");

        int[] returnPattern = pattern;
        boolean isEven = pattern.length % 2 == 0;

        if(!isEven) {
            returnPattern = new int[pattern.length + 1];
            System.arraycopy(pattern, 0, returnPattern, 0, pattern.length);
            // An odd-length pattern gets a trailing 10 so its length becomes even; even input is
            // returned as the same array, not a copy.
            returnPattern[returnPattern.length - 1] = 10;
        }

        return returnPattern;
    }
}
