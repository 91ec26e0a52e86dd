/*
 * Calls several small library classes directly, the way their callers do, and checks their
 * results. Each test is self-contained. CodeParser builds a suffix map, CharRange and ArrayUtils
 * handle ranges and bounded binary searches, and TypeInfo and the messaging enums supply equality
 * and numbers. The rest cover Parcel round trips, default content headers and type,
 * WeakIdentityHashMap draining of collected keys, and ServiceConnectionManager bookkeeping checked
 * against ShadowApplication. The weak map test clears and enqueues references by hand, so
 * collection is simulated in a fixed order rather than left to the garbage collector.
 */
package com.tortarix.radiology;

import static app.text.SeparatorSet.PRIVATE;
import static app.text.SeparatorSet.REGISTRY;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.IBinder;
import android.os.Parcel;

import app.content.BaseContent;
import app.content.ByteContent;
import app.content.ChannelContent;
import app.text.CodeParser;
import app.type.TypeInfo;
import app.weakcache.WeakIdentityHashMap;
import app.weakcache.WeakKeyReference;

import collections.ArrayUtils;

import com.google.common.collect.ImmutableMap;

import data.parcel.ParcelableStrings;

import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import messaging.MessageEvent;
import messaging.MessageType;
import messaging.PlatformOs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import ranges.CharRange;

import service.connection.ServiceConnectionManager;

/** The first commit's small library parts, each called as its callers would. */
@RunWith(RobolectricTestRunner.class)
@SuppressWarnings({"unchecked", "rawtypes"})
public class DataLibrariesTest {

    /** '!' and ':' open a level with an entry, '?' and ',' are leaves that close one, '&' opens one without. */
    @Test
    public void codeParserReadsEachSeparator() {
        // The input spells labels reversed, so "ku" yields "uk". The two arguments together yield
        // five entries, split between REGISTRY and PRIVATE as the expected map lists.
        assertEquals(ImmutableMap.of("uk", REGISTRY, "co.uk", REGISTRY, "my.net", REGISTRY, "com", PRIVATE, "example.com", PRIVATE),
                CodeParser.parse("ku!.oc??ten&.y", "m??moc:.elpmaxe,,"));
    }

    /** CharRange equality, hash, iteration (empty ranges alike); ArrayUtils searches the first size elements. */
    @Test
    public void rangesAndArraySearches() {
        assertEquals(new CharRange('a', 'b'), new CharRange('a', 'b'));
        assertNotEquals(new CharRange('a', 'c'), new CharRange('a', 'b'));
        assertEquals(new CharRange('z', 'c'), new CharRange('b', 'a'));
        // A hash of 31 * 'a' + 'b' = 31 * 97 + 98 = 3105 is what this expected value works out to.
        assertEquals(3105, new CharRange('a', 'b').hashCode());
        // An empty range, whose start is after its end, hashes to -1. Any two empty ranges are
        // equal, as ('z','c') and ('b','a') show above.
        assertEquals(-1, new CharRange('z', 'c').hashCode());
        StringBuilder chars = new StringBuilder();
        for (char c : new CharRange('a', 'e')) chars.append(c);
        for (char c : new CharRange('x', 'x')) chars.append(c);
        // A single-char range yields one char and an empty range yields none, giving "abcde" + "x"
        // + "".
        for (char c : new CharRange('b', 'a')) chars.append(c);
        assertEquals("abcdex", chars.toString());

        int[] ints = {1, 3, 7, 9};
        // Searching the first 4 of {1,3,7,9} for 3 finds index 1.
        assertEquals(1, ArrayUtils.INSTANCE.binarySearchInts(ints, 4, 3));
        // A miss returns -(insertion point) - 1; 5 would go at index 2, giving -3.
        assertEquals(-3, ArrayUtils.INSTANCE.binarySearchInts(ints, 4, 5));
        // Only the first 2 elements {1,3} are searched, so 7 would go at index 2 and gives -3 even
        // though 7 is in the full array.
        assertEquals(-3, ArrayUtils.INSTANCE.binarySearchInts(ints, 2, 7));
        long[] longs = {Long.MIN_VALUE, 0, Long.MAX_VALUE};
        assertEquals(2, ArrayUtils.INSTANCE.binarySearchLongs(longs, 3, Long.MAX_VALUE));
        // 1 falls between 0 and Long.MAX_VALUE at insertion point 2, so the result is -3; the
        // extreme values do not disturb the comparison.
        assertEquals(-3, ArrayUtils.INSTANCE.binarySearchLongs(longs, 3, 1));
    }

    /** TypeInfo compares all three parts; the messaging enums carry their protocol numbers. */
    @Test
    public void typeInfoAndEnumNumbers() {
        KClass<?> string = Reflection.getOrCreateKotlinClass(String.class);
        TypeInfo info = new TypeInfo(string, String.class, Reflection.typeOf(String.class));
        assertEquals(info, new TypeInfo(string, String.class, Reflection.typeOf(String.class)));
        // The same class with a nullable type makes the TypeInfo unequal, so the type part takes
        // part in equals.
        assertNotEquals(info, new TypeInfo(string, String.class, Reflection.nullableTypeOf(String.class)));

        assertEquals(2, MessageEvent.MESSAGE_OPEN.getNumber());
        assertEquals(3, MessageType.DISPLAY_NOTIFICATION.getNumber());
        assertEquals(3, PlatformOs.WEB.getNumber());
    }

    /** Written to a Parcel, read back through CREATOR: a null stays null, reading stops at its end. */
    @Test
    public void parcelableStringsReadBack() {
        Parcel parcel = Parcel.obtain();
        new ParcelableStrings("un", null, "trois").writeToParcel(parcel, 0);
        // A string written after the three values checks that reading stops exactly where writing
        // ended.
        parcel.writeString("après");
        parcel.setDataPosition(0);
        ParcelableStrings read = ParcelableStrings.CREATOR.createFromParcel(parcel);
        assertEquals("un", read.first);
        assertNull(read.second);
        assertEquals("trois", read.third);
        // CREATOR consumed exactly the three written values, so the trailing string is next.
        assertEquals("après", parcel.readString());
        parcel.recycle();
    }

    /** Content subclasses report no headers and the default content type. */
    @Test
    public void contentDefaults() {
        // Two anonymous subclasses supply only the abstract members, so headers and content type
        // come from the defaults.
        for (BaseContent content : List.of(new ByteContent() {
            public byte[] getBytes() { return new byte[0]; }
            public Long getContentLength() { return 0L; }
        }, new ChannelContent() {
            public io.ktor.utils.io.v_2 getChannel() { return null; }
            public Long getContentLength() { return null; }
        })) {
            assertNull(content.getHeaders());
            assertEquals("application/octet-stream", content.getContentType().toString());
        }
    }

    /** Identity keys, put/get, iteration past cleared keys, draining by lookups and by run. */
    @Test
    public void weakIdentityHashMap() throws InterruptedException {
        WeakIdentityHashMap map = new WeakIdentityHashMap();
        // a and b are equal strings but distinct objects, so the map must keep them as two keys.
        String a = new String("k"), b = new String("k"), gone = new String("g"), gone2 = new String("g");
        assertNull(map.put(a, 1));
        // put returns the previous value of the same key object, here 1.
        assertEquals(1, map.put(a, 2));
        map.put(b, 3);
        map.put(gone, 4);
        map.put(gone2, 5);
        assertEquals(3, map.get(b));
        // An equal but different String finds nothing, so lookups go by identity, not equals.
        assertNull(map.get(new String("k")));

        // Collected keys, as the collector leaves them: cleared, not yet enqueued.
        WeakKeyReference goneRef = reference(map, gone), gone2Ref = reference(map, gone2);
        goneRef.clear();
        gone2Ref.clear();
        int sum = 0;
        // Cleared references are skipped while iterating, so only a (2) and b (3) are summed.
        for (Object entry : map) sum += (Integer) ((Map.Entry) entry).getValue();
        assertEquals(2 + 3, sum);
        // Cleared but not yet enqueued entries still sit in the backing map, all 4 of them.
        assertEquals(4, map.map.size());

        goneRef.enqueue();
        // A lookup drains the references already enqueued, removing gone's entry.
        map.get(b);
        assertEquals(3, map.map.size());

        // Running the map on its own thread drains references as they are enqueued, here gone2's.
        Thread drain = new Thread(map);
        drain.start();
        gone2Ref.enqueue();
        for (int i = 0; i < 500 && map.map.size() > 2; i++) Thread.sleep(10);
        // Interrupting ends the draining thread, and join with isAlive confirms it stopped within
        // five seconds.
        drain.interrupt();
        drain.join(5000);
        assertFalse(drain.isAlive());
        assertEquals(2, map.map.size());
    }

    private static WeakKeyReference reference(WeakIdentityHashMap map, Object key) {
        // Finds the map's weak reference whose referent is this key by identity, so the test can
        // clear and enqueue it by hand.
        for (Object ref : map.map.keySet()) if (((WeakKeyReference) ref).get() == key) return (WeakKeyReference) ref;
        throw new AssertionError(key);
    }

    /** bind records the connection, unbind drops it; a refused bind is not kept; a stopped package is not bound. */
    @Test
    public void serviceConnectionBookkeeping() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowApplication shadow = shadowOf(app);
        ServiceConnectionManager manager = ServiceConnectionManager.getInstance();
        ServiceConnection connection = new Connection();
        Intent intent = new Intent().setComponent(new ComponentName("com.example.music", "Player"));

        assertTrue(manager.bind(app, "test", intent, connection, Context.BIND_AUTO_CREATE, null));
        // The connection is recorded as both key and value.
        assertSame(connection, manager.connections.get(connection));
        assertTrue(shadow.getBoundServiceConnections().contains(connection));
        manager.unbind(app, connection);
        assertFalse(manager.connections.containsKey(connection));
        assertTrue(shadow.getUnboundServiceConnections().contains(connection));
        shadow.setUnbindServiceShouldThrowIllegalArgument(true);
        // A second unbind, with the shadow set to throw IllegalArgumentException, must not let
        // that exception reach the test.
        manager.unbind(app, connection);

        ComponentName refused = new ComponentName("com.example.music", "Closed");
        shadow.declareComponentUnbindable(refused);
        // When the shadow refuses the bind, bind returns false and keeps no record, even with an
        // executor given.
        assertFalse(manager.bind(app, "test", new Intent().setComponent(refused), connection, Context.BIND_AUTO_CREATE, Runnable::run));
        assertFalse(manager.connections.containsKey(connection));

        PackageInfo stopped = new PackageInfo();
        stopped.packageName = "com.example.stopped";
        stopped.applicationInfo = new ApplicationInfo();
        // FLAG_STOPPED marks the installed package as stopped.
        stopped.applicationInfo.flags = ApplicationInfo.FLAG_STOPPED;
        shadowOf(app.getPackageManager()).installPackage(stopped);
        ServiceConnection other = new Connection();
        assertFalse(manager.bind(app, "test", new Intent().setComponent(new ComponentName(stopped.packageName, "S")),
                other, Context.BIND_AUTO_CREATE, null));
        // The stopped package is never bound, not merely unrecorded.
        assertFalse(shadow.getBoundServiceConnections().contains(other));
        assertFalse(manager.connections.containsKey(other));
    }

    private static final class Connection implements ServiceConnection {
        public void onServiceConnected(ComponentName name, IBinder service) {}
        public void onServiceDisconnected(ComponentName name) {}
    }
}
