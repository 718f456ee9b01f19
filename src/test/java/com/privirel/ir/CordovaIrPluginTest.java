package com.privirel.ir;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.hardware.IConsumerIrService;
import android.os.Build;

import com.htc.circontrol.CIRControl;
import com.lge.hardware.IRBlaster.IRBlaster;
import com.privirel.ir.api.impl.LgIrService;
import com.privirel.onezap.PluginCall;
import com.privirel.standin.ConsumerIrEmitter;
import com.privirel.standin.IrdaStandIn;

import org.apache.cordova.CordovaWebView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class CordovaIrPluginTest {

    /** A Pronto frame at 38028 Hz: 341, 170, 21 and 64 cycles. */
    private static final String FRAME = "0000 006d 0000 0002 0155 00aa 0015 0040";

    /**
     * FRAME's cycle counts as whole microseconds: each is its count times 26, the whole
     * microseconds in one 38028 Hz period, so 341 × 26 = 8866.
     */
    private static final int[] MICROSECONDS = {8866, 4420, 546, 1664};

    private CordovaWebView appView;

    private PluginCall call(String action, String args) throws Exception {
        return new PluginCall(appView, "CordovaIr", action, args);
    }

    private Object service() {
        return ReflectionHelpers.getField(appView.getPluginManager().getPlugin("CordovaIr"), "service");
    }

    /** Starts the app, then makes it a phone from before API 19 by the given maker. */
    private void startOldPhone(String manufacturer) {
        appView = PluginCall.startApp();
        ShadowBuild.setManufacturer(manufacturer);
        // Set after startApp and before any start action, whose answer in these tests follows the
        // maker and API level set here.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 18);
    }

    @Test
    public void phoneWithoutEmitterIsIncompatible() throws Exception {
        // With the consumer_ir binder unavailable and no old-phone setup, no service fits, so
        // start and send are both refused with the same error.
        ShadowServiceManager.setServiceAvailability("consumer_ir", false);
        appView = PluginCall.startApp();

        PluginCall start = call("start", "[]");
        assertFalse(start.ok());
        assertEquals("\"Incompatible device\"", start.message());

        PluginCall send = call("send", "[\"" + FRAME + "\"]");
        assertFalse(send.ok());
        assertEquals("\"Incompatible device\"", send.message());
    }

    @Test
    public void consumerIrEmitterSendsMicroseconds() throws Exception {
        ConsumerIrEmitter emitter = new ConsumerIrEmitter();
        ShadowServiceManager.addBinderService("consumer_ir", IConsumerIrService.class, emitter);
        appView = PluginCall.startApp();

        assertEquals("\"other\"", call("start", "[]").message());
        assertEquals("{\"supported\":false}", call("isLearningSupported", "[]").message());
        assertEquals("\"success\"", call("send", "[\"" + FRAME + "\"]").message());
        assertEquals(38028, emitter.frequency);
        // The emitter gets the frequency and microseconds, not cycles, because the maker is not
        // HTC.
        assertArrayEquals(MICROSECONDS, emitter.pattern);

        PluginCall unknown = call("blink", "[]");
        // An unknown action is not handled, yet the plugin still sends an error result naming it.
        assertFalse(unknown.handled || unknown.ok());
        assertEquals("\"Unknown action: blink\"", unknown.message());
    }

    @Test
    public void samsungIrdaSendsDecimalFrame() throws Exception {
        startOldPhone("samsung");
        IrdaStandIn irda = new IrdaStandIn();
        ShadowContextImpl context = Shadow.extract(RuntimeEnvironment.getApplication().getBaseContext());
        context.setSystemService("irda", irda);

        assertEquals("\"irda\"", call("start", "[]").message());
        assertTrue(call("send", "[\"" + FRAME + "\"]").ok());
        // The irda service takes one decimal string: the frequency, then each duration in
        // microseconds, comma-separated.
        assertEquals("38028,8866,4420,546,1664", irda.frame);
    }

    @Test
    public void htcSendsCyclesAndLearnsWhatWasSent() throws Exception {
        startOldPhone("HTC");
        PackageInfo cirModule = new PackageInfo();
        cirModule.packageName = "com.htc.cirmodule";
        cirModule.applicationInfo = new ApplicationInfo();
        cirModule.applicationInfo.packageName = cirModule.packageName;
        // Installing a package named com.htc.cirmodule is what lets start choose the HTC service
        // here.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(cirModule);

        assertEquals("\"htc\"", call("start", "[]").message());
        assertEquals("{\"supported\":true}", call("isLearningSupported", "[]").message());
        CIRControl control = ReflectionHelpers.getField(service(), "mControl");
        assertTrue(control.started);

        PluginCall nothingLearnt = call("learn", "[]");
        assertFalse(nothingLearnt.ok());
        assertEquals(String.valueOf(CIRControl.ERR_NO_FRAME), nothingLearnt.message());

        PluginCall send = call("send", "[\"" + FRAME + "\"]");
        assertTrue(send.ok());
        assertTrue(send.message().startsWith("\"Send IR Returned UUID: "));
        assertEquals(38028, control.sent.getFrequency());
        // HTC gets FRAME's raw cycle counts rather than microseconds; there are already four
        // counts, an even number, so none is added.
        assertArrayEquals(new int[] {341, 170, 21, 64}, control.sent.getFrame());

        // The learnt loopback comes back as Pronto hex, with 0000 as the fourth word where FRAME
        // has 0002, the same zeros that dec2hex writes.
        assertEquals("\"0000 006d 0000 0000 0155 00aa 0015 0040\"", call("learn", "[]").message());

        call("cancel", "[]");
        assertTrue(control.cancelled);
        call("stop", "[]");
        assertFalse(control.started);
    }

    @Test
    public void lgSendsMicrosecondsAndLearnsWhatWasSent() throws Exception {
        startOldPhone("LGE");

        assertEquals("\"LG\"", call("start", "[]").message());
        PluginCall nothingLearnt = call("learn", "[]");
        assertFalse(nothingLearnt.ok());
        // With nothing sent, the blaster reports ERR_NO_SIGNAL, which the plugin returns as the
        // error message.
        assertEquals(String.valueOf(IRBlaster.ERR_NO_SIGNAL), nothingLearnt.message());

        assertTrue(call("send", "[\"" + FRAME + "\"]").ok());
        IRBlaster blaster = ((LgIrService) service()).getmIr();
        assertEquals(38028, blaster.frequency);
        assertArrayEquals(MICROSECONDS, blaster.pattern);

        // LG's learnt signal comes back quoted in the blaster's own text form, not converted to
        // Pronto hex.
        assertEquals("\"38028,8866,4420,546,1664\"", call("learn", "[]").message());
    }
}
