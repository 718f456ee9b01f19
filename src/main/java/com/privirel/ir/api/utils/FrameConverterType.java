package com.privirel.ir.api.utils;

/**
 * How <code>FrameUtils.convertFrame</code> turns the cycle counts of a Pronto frame into the
 * pattern that the phone's IR service takes.
 */
public enum FrameConverterType {
    ToCycles,
    ToIntervals,
    ToCyclesHtcPattern;

    /**
     * HTC's CIR API takes the cycle counts, made even; ConsumerIrManager and the other services
     * take microseconds.
     */
    public static FrameConverterType getConverterType() {
        if (DeviceType.isHtc()) {
            return ToCyclesHtcPattern;
        }
        return ToIntervals;
    }
}
