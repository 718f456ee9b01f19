/*
 * Stand-in for Device of LG's IRBlaster SDK, which no registry serves: LgIrService only declares
 * a field of it.
 */
package com.lge.hardware.IRBlaster;

public class Device {
}
