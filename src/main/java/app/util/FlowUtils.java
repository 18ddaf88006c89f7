package app.util;

import com.zaltelio.finder.identifier.R;

import helpers.IntMapper;

import java.text.SimpleDateFormat;
import java.util.LinkedHashMap;
import java.util.Locale;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.internal.ScopeCoroutine;
import kotlinx.coroutines.intrinsics.UndispatchedKt;

import messages.Messages;

public final class FlowUtils implements IntMapper {

	public final static int[] navigatorAttrs = new int[]{
			android.R.attr.id,
			R.attr.destination,
			R.attr.enterAnim,
			R.attr.exitAnim,
			R.attr.launchSingleTop,
			R.attr.popEnterAnim,
			R.attr.popExitAnim,
			R.attr.popUpTo,
			R.attr.popUpToInclusive
	};

	public final static int[] argumentAttrs = new int[]{
			android.R.attr.name,
			android.R.attr.defaultValue,
			R.attr.argType,
			R.attr.nullable
	};

	public final static FlowUtils instance = new FlowUtils();

	public final static int[] deepLinkAttrs = new int[]{
			android.R.attr.autoVerify,
			R.attr.action,
			R.attr.mimeType,
			R.attr.uri
	};

	public final static int[] graphAttrs = new int[]{
			R.attr.startDestination
	};
	public final static int[] fragmentAttrs = new int[]{
			android.R.attr.label,
			android.R.attr.id
	};

	public final static int[] navHostAttrs = new int[]{
			android.R.attr.dither,
			android.R.attr.visible,
			android.R.attr.variablePadding,
			android.R.attr.constantSize,
			android.R.attr.enterFadeDuration,
			android.R.attr.exitFadeDuration
	};

	public final static int[] navigatorStateAttrs = new int[]{
			android.R.attr.id,
			android.R.attr.drawable
	};

	public final static int[] genericAttrs = new int[]{
			android.R.attr.drawable,
			android.R.attr.toId,
			android.R.attr.fromId,
			android.R.attr.reversible
	};

	public final static Object lock = new Object();

	public final static FlowUtils defaultInstance = new FlowUtils();

/**
 * Styles 0 to 3 match java.text.DateFormat FULL, LONG, MEDIUM and SHORT, and any other value
 * throws IllegalArgumentException. For example, (2, 3) gives "MMM d, yyyy h:mm a". Locale.US keeps
 * month names and AM/PM independent of the device locale.
 */
public static SimpleDateFormat createDateFormat(int dateStyle, int timeStyle) {
    StringBuilder builder = new StringBuilder();

    switch (dateStyle) {
        case 0:
            builder.append("EEEE, MMMM d, yyyy");
            break;
        case 1:
            builder.append("MMMM d, yyyy");
            break;
        case 2:
            builder.append("MMM d, yyyy");
            break;
        case 3:
            builder.append("M/d/yy");
            break;
        default:
            throw new IllegalArgumentException(Messages.withNumber("Unknown DateFormat style: ", dateStyle));
    }

    builder.append(" ");

    switch (timeStyle) {
        case 0:
        // Styles 0 and 1 share one time pattern, and both add the zone.
        case 1:
            builder.append("h:mm:ss a z");
            break;
        case 2:
            builder.append("h:mm:ss a");
            break;
        case 3:
            builder.append("h:mm a");
            break;
        default:
            throw new IllegalArgumentException(Messages.withNumber("Unknown DateFormat style: ", timeStyle));
    }

    return new SimpleDateFormat(builder.toString(), Locale.US);
}

public static final Job startCoroutine(CoroutineScope scope, CoroutineContext context,
										final int start,
										final Function2 block) {
	// 0 stands for a missing start mode
	if (start == 0) {
		// throw null raises a NullPointerException.
		throw null;
	}
	// Modes 1 to 4 are DEFAULT, LAZY, ATOMIC and UNDISPATCHED. launch merges the scope's context
	// with the given one (foldCopies).
	// Adds the default dispatcher only when the merged context has no interceptor. The identity
	// check skips the add when the context already is that dispatcher.
	// Mode 2 builds the lazy variant, which is handed the block up front.
	// The coroutine serves as both receiver and completion of the block.
	return BuildersKt.launch(scope, context, CoroutineStart.values()[start - 1], block);
}

/**
 * Runs the block at once on the caller's thread. A throw is wrapped as CompletedExceptionally so
 * it goes through the receiver's makeCompletingOnce like any other result, instead of escaping directly.
 */
public static final Object runUndispatched(ScopeCoroutine receiver, ScopeCoroutine completion, Function2 block) {
	// receiver is the scope coroutine, completion the block's receiver: kotlinx's
	// startUndispatchedOrReturn.
	// While children are still completing, the caller sees a suspension and not a value.
	// A boxed incomplete state is unwrapped before it is returned.
	return UndispatchedKt.startUndispatchedOrReturn(receiver, completion, block);
}

public static final Object withContextSuspend(CoroutineDispatcher context, Function2 block, Continuation uCont) {
	// kotlinx's withContext:
	// If the added context holds copyable elements, it is merged with foldCopies. Otherwise a
	// plain plus is enough.
	// An unchanged context needs no switch, so the block runs in place.
	// With the same interceptor, no dispatch is needed. The value taken from updateThreadContext is handed
	// back to restoreThreadContext in the finally block, on both return and throw.
	// A different interceptor means the block is started through a dispatch.
	// If starting the dispatch throws, the coroutine is completed with the failure and
	// the exception is still rethrown to the caller.
	return BuildersKt.withContext(context, block, uCont);
}

public static final Result.Failure failure(Throwable exception) {
	Intrinsics.checkNotNullParameter(exception, "exception");
	return new Result.Failure(exception);
}

/**
 * Bit 1 of defaults replaces the dispatcher with an empty context, and bit 2 forces start mode 1.
 * For example, defaults = 3 applies both.
 */
public static Job startCoroutineWithDefaults(CoroutineScope scope, CoroutineDispatcher dispatcher, int start, Function2 block, int defaults) {
	CoroutineContext context = dispatcher;
	if ((defaults & 1) != 0) context = EmptyCoroutineContext.INSTANCE;
	if ((defaults & 2) != 0) start = 1;
	return startCoroutine(scope, context, start, block);
}

/**
 * Sizes the map so that expectedSize entries fit under the 0.75 load factor without a resize. For
 * example, 12 becomes a capacity of 12 / 0.75 + 1 = 17. Counts below 3 just get expectedSize + 1,
 * and counts of 2^30 or more are capped at Integer.MAX_VALUE.
 */
public static final <K, V> LinkedHashMap<K, V> newHashMapWithExpectedSize(int expectedSize) {
	int capacity;
	// A count below -1 gives a negative capacity, which LinkedHashMap rejects with
	// IllegalArgumentException.
	if (expectedSize < 3) capacity = expectedSize + 1;
	else if (expectedSize < 1073741824) {
		capacity = (int) (expectedSize / 0.75F + 1.0f);
	} else capacity = Integer.MAX_VALUE;

	return new LinkedHashMap<K, V>(capacity);
}

public final static boolean isUnsafeMethod(String method) {
	Intrinsics.checkNotNullParameter(method, "method");
	// Every method except exactly "GET" and "HEAD" returns true. The comparison is case-sensitive,
	// so "get" returns true.
	return !(Intrinsics.areEqual(method, "GET") || Intrinsics.areEqual(method, "HEAD"));
}

public static final void throwIfFailed(Object result) {
	// Rethrows the stored exception unwrapped. Any non-failure result is ignored.
	if (result instanceof Result.Failure) throw sneakyThrow(((Result.Failure) result).exception);
}

@Override
public int map(int value) {
	return value;
}

// lets any Throwable pass without declaring it
@SuppressWarnings("unchecked")
private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
	throw (T) thrown;
}
}
