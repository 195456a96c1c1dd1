/*
 * Plain unit checks of small library pieces shipped with the app: Kotlin-style int and long ranges
 * and their coerce, until, downTo and random helpers, a parcelable saved state holding named
 * bundles, restoring saved-state handles across an activity recreation, a coroutine exception
 * handler's context key, and a view tag helper. Most tests call the pieces directly. The
 * saved-state handle test builds two ComponentActivity instances to pass a saved bundle from one
 * to the other.
 */
package com.norvelio.bmicalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Parcel;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.customview.view.AbsSavedState;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.SavedStateHandlesController;
import androidx.lifecycle.SavedStateHandlesVMKt;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import app.ranges.IntProgression;
import app.ranges.IntRange;
import app.ranges.LongRange;
import app.ranges.RangesKtKt;
import app.state.ExtendableSavedState;
import app.uncaught.PreHandlerExceptionHandler;
import handlers.ExceptionHandler;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.random.RandomKt;
import views.TagKeys;
import views.ViewOwner;
import views.ViewTagsKt;

public class LibraryPiecesTest extends AppTestCase {

    @Test
    public void rangesContainCompareAndIterate() {
        IntRange ints = new IntRange(1, 3);
        assertTrue(ints.contains(3));
        assertFalse(ints.contains(4));
        assertEquals("1..3", ints.toString());
        // A range whose start is above its end is empty and equals EMPTY; empty ranges hash to -1.
        assertEquals(IntRange.Companion.getEMPTY(), new IntRange(5, 1));
        assertEquals(-1, new IntRange(5, 1).hashCode());
        assertFalse(ints.equals(new IntRange(1, 4)));
        LongRange longs = new LongRange(-1, 1);
        assertTrue(longs.contains(-1L));
        assertFalse(longs.contains(2L));
        assertEquals("-1..1", longs.toString());
        assertEquals(LongRange.Companion.getEMPTY(), new LongRange(5, 1));
        assertEquals(-1, new LongRange(5, 1).hashCode());
        // Equal bounds give equal hash codes.
        assertEquals(new LongRange(-1, 1).hashCode(), longs.hashCode());
        List<Long> seen = new ArrayList<>();
        // Iteration includes both ends, so -1..1 yields three values.
        for (long v : longs) seen.add(v);
        assertEquals("[-1, 0, 1]", seen.toString());
        // nextLong on an exhausted or empty iterator throws NoSuchElementException.
        assertThrows(NoSuchElementException.class, () -> LongRange.Companion.getEMPTY().iterator().nextLong());
    }

    @Test
    public void coerceUntilAndDownTo() {
        // coerceAtLeast raises 1 to the minimum 5, and coerceAtMost lowers 9 to the maximum 5.
        assertEquals(5, RangesKtKt.coerceAtLeast(1, 5));
        assertEquals(5, RangesKtKt.coerceAtMost(9, 5));
        assertEquals(5L, RangesKtKt.coerceAtMost(9L, 5L));
        assertEquals(1, RangesKtKt.coerceIn(0, 1, 5));
        assertEquals(5L, RangesKtKt.coerceIn(7L, 1L, 5L));
        // A minimum above the maximum is rejected with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> RangesKtKt.coerceIn(3, 5, 1));
        assertThrows(IllegalArgumentException.class, () -> RangesKtKt.coerceIn(3L, 5L, 1L));
        // until excludes its end, so 0 until 3 is 0..2.
        assertEquals(new IntRange(0, 2), RangesKtKt.until(0, 3));
        // An end of Integer.MIN_VALUE cannot be lowered by one without overflow, so the shared
        // EMPTY instance is returned.
        assertSame(IntRange.Companion.getEMPTY(), RangesKtKt.until(0, Integer.MIN_VALUE));
        IntProgression down = RangesKtKt.downTo(5, 1);
        assertEquals(1, down.getLast());
        assertEquals(-1, down.getStep());
        assertFalse(down.isEmpty());
        assertTrue(RangesKtKt.downTo(1, 5).isEmpty());
        // Stepping 1 by 4 gives 1, 5, 9, so the last element within 10 is 9; stepping 10 by -4
        // gives 10, 6, 2, so the last is 2.
        assertEquals(9, IntProgression.Companion.fromClosedRange(1, 10, 4).getLast());
        assertEquals(2, IntProgression.Companion.fromClosedRange(10, 1, -4).getLast());
    }

    @Test
    public void longRangeRandomStaysInsideAndEmptyThrows() {
        kotlin.random.Random random = RandomKt.Random(7);
        // A one-value range always yields that value.
        assertEquals(3L, RangesKtKt.random(new LongRange(3, 3), random));
        // A range ending at Long.MAX_VALUE must still give a value inside it.
        assertTrue(RangesKtKt.random(new LongRange(Long.MAX_VALUE - 1, Long.MAX_VALUE), random) >= Long.MAX_VALUE - 1);
        // An empty range has nothing to pick from and throws.
        assertThrows(NoSuchElementException.class, () -> RangesKtKt.random(LongRange.Companion.getEMPTY(), random));
    }

    @Test
    public void extendableSavedStateSurvivesParcel() {
        ExtendableSavedState state = new ExtendableSavedState(AbsSavedState.EMPTY_STATE);
        state.states.put("a", bundle("x", 1));
        state.states.put("b", bundle("y", 2));
        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        // The position is rewound to 0 so the read starts at the written data.
        parcel.setDataPosition(0);
        ExtendableSavedState back = ExtendableSavedState.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // EMPTY_STATE comes back as the same instance, and both named bundles survive with their
        // values.
        assertSame(AbsSavedState.EMPTY_STATE, back.getSuperState());
        assertEquals(2, back.states.size());
        assertEquals(1, back.states.get("a").getInt("x"));
        assertEquals(2, back.states.get("b").getInt("y"));
    }

    @Test
    public void handlesAreSavedAndEachRestoredBundleHandedOutOnce() {
        String key = "androidx.lifecycle.internal.SavedStateHandlesProvider";
        ActivityController<ComponentActivity> first = start(ComponentActivity.class);
        // The controller is registered as a saved-state provider, so saveInstanceState captures
        // the handles put into the view model below.
        first.get().getSavedStateRegistry().registerSavedStateProvider(key,
                new SavedStateHandlesController(first.get().getSavedStateRegistry(), first.get()));
        Map<String, SavedStateHandle> handles = SavedStateHandlesVMKt.getSavedStateHandlesVM(first.get()).getHandles();
        handles.put("a", handle("x"));
        handles.put("b", handle("y"));
        Bundle saved = new Bundle();
        first.saveInstanceState(saved);
        // The second activity is created from the saved bundle, and a new controller reads its
        // restored state.
        ComponentActivity second = Robolectric.buildActivity(ComponentActivity.class).create(saved).get();
        SavedStateHandlesController restored = new SavedStateHandlesController(second.getSavedStateRegistry(), second);
        // The restored bundle for "a" lists its keys, here only "x".
        assertEquals("[x]", String.valueOf(restored.consumeRestoredState("a").get("keys")));
        // A second consume of the same key returns null, so each bundle is handed out once.
        assertNull(restored.consumeRestoredState("a"));
        // The unconsumed "b" is still written by saveState.
        assertTrue(restored.saveState().containsKey("b"));
        assertEquals("[y]", String.valueOf(restored.consumeRestoredState("b").get("keys")));
    }

    @Test
    public void preHandlerIsTheContextsExceptionHandlerAndIdleFromApi28() throws Exception {
        PreHandlerExceptionHandler handler = new PreHandlerExceptionHandler();
        // The handler's key is ExceptionHandler.KEY, so adding it to a context makes it
        // retrievable under that key, and removing that key leaves the empty context.
        assertSame(ExceptionHandler.KEY, handler.getKey());
        assertSame(handler, EmptyCoroutineContext.INSTANCE.plus(handler).get(ExceptionHandler.KEY));
        assertSame(EmptyCoroutineContext.INSTANCE, handler.minusKey(ExceptionHandler.KEY));
        // Passing the handler as its own context with an exception must return without throwing.
        handler.uncaughtException(handler, new IllegalStateException());
    }

    @Test
    public void setViewTagStoresOwnerAndNullClearsIt() {
        View view = new View(RuntimeEnvironment.getApplication());
        ViewOwner owner = new ViewOwner() { };
        ViewTagsKt.setViewTag(view, owner);
        // setViewTag stores the owner under the VIEW_OWNER tag key, and null removes it.
        assertSame(owner, view.getTag(TagKeys.INSTANCE.getVIEW_OWNER()));
        ViewTagsKt.setViewTag(view, null);
        assertNull(view.getTag(TagKeys.INSTANCE.getVIEW_OWNER()));
    }

    private static Bundle bundle(String key, int value) {
        // Returns a bundle holding one int under the given key.
        Bundle bundle = new Bundle();
        bundle.putInt(key, value);
        return bundle;
    }

    private static SavedStateHandle handle(String key) {
        // Returns a handle with one key set to 1, so its saved state lists that key.
        SavedStateHandle handle = new SavedStateHandle();
        handle.set(key, 1);
        return handle;
    }
}
