package app.util;

import androidx.lifecycle.i0_2;

import com.zaltelio.finder.identifier.R;
import com.google.android.gms.internal.measurement.ia_2;

import config.ConfigurableItem;
import config.ItemRegistry;

import continuation.Continuation;
import continuation.ContinuationInterceptor;
import continuation.CoroutineContext;
import continuation.EmptyCoroutineContext;

import core.Result;
import core.Unit;

import coroutines.CompletedExceptionally;
import coroutines.CopyableElementCheck;
import coroutines.CoroutineContexts;
import coroutines.CoroutineDispatcher;
import coroutines.CoroutineScope;
import coroutines.DispatchedCoroutine;
import coroutines.Dispatchers;
import coroutines.IncompleteState;
import coroutines.IncompleteStateBox;
import coroutines.LazyStandaloneCoroutine;
import coroutines.StandaloneCoroutine;
import coroutines.UndispatchedCoroutine;

import dispatch.DispatchedContinuations;

import functions.Function2;

import helpers.ContextChecks;
import helpers.IntMapper;

import java.text.SimpleDateFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import kotlinx.coroutines.internal.o_2;
import kotlinx.coroutines.internal.s_2;
import kotlinx.coroutines.scheduling.c_2;

import messages.Messages;

import runtime.Intrinsics;
import runtime.TypeIntrinsics;

import suspension.CoroutineSingletons;

import symbols.JobSymbols;

public final class FlowUtils implements IntMapper, ConfigurableItem {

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
			16843036,
			16843156,
			16843157,
			16843158,
			16843532,
			16843533
	};

	public final static int[] navigatorStateAttrs = new int[]{
			android.R.attr.id,
			16843161
	};

	public final static int[] genericAttrs = new int[]{
			16843161,
			16843849,
			16843850,
			16843851
	};

	public final static i0_2 lock = new i0_2();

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

    String format = builder.toString();
    return new SimpleDateFormat(format, Locale.US);
}

public static final StandaloneCoroutine startCoroutine(CoroutineScope scope, CoroutineContext context,
										final int cStart,
										final Function2 block) {
	CoroutineContext newContext = CoroutineContexts.foldCopies(scope.getCoroutineContext(), context, true);
	c_2 defaultDispatcher = Dispatchers.defaultDispatcher;
	// Adds the default dispatcher only when the merged context has no interceptor. The identity
	// check skips the add when the context already is that dispatcher.
	if (newContext != defaultDispatcher && newContext.get(ContinuationInterceptor.Key.instance) == null) {
		newContext = newContext.plus(defaultDispatcher);
	}
	// 0 stands for a missing start mode
	if (cStart == 0) {
		// throw null raises a NullPointerException.
		throw null;
	}
	// Mode 2 builds the lazy variant, which is handed the block up front.
	final boolean lazy = cStart == 2;
	StandaloneCoroutine coroutine = lazy ? new LazyStandaloneCoroutine(newContext, block) : new StandaloneCoroutine(newContext, true);
	// The coroutine serves as both receiver and completion of the block.
	coroutine.start(cStart, coroutine, block);
	return coroutine;
}

/**
 * Runs the block at once on the caller's thread. A throw is wrapped as CompletedExceptionally so
 * it goes through receiver.Q like any other result, instead of escaping directly.
 */
public static final Object runUndispatched(o_2 receiver, o_2 completion, Function2 block) {
	Object rc;
	try {
		TypeIntrinsics.beforeCheckcastToFunctionOfArity(2, block);
		rc = block.invoke(completion, receiver);
	} catch (Throwable th) {
		rc = new CompletedExceptionally(th, false);
	}
	Object coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
	if (rc != coroutineSuspended) {
		Object resultloop = receiver.Q(rc);
		// While children are still completing, the caller sees a suspension and not a value.
		if ((resultloop == JobSymbols.completingWaitingChildren)) return coroutineSuspended;
		else {
			if (resultloop instanceof CompletedExceptionally) throw sneakyThrow(((CompletedExceptionally) resultloop).cause);
			else {
				// A boxed incomplete state is unwrapped before it is returned.
				IncompleteStateBox nullable = (resultloop instanceof IncompleteStateBox) ? (IncompleteStateBox) resultloop : null;
				if (nullable != null) {
					IncompleteState state = nullable.state;
					return (state != null ? state : resultloop);
				}
				return resultloop;
			}
		}
	} else return coroutineSuspended;
}

public static final Object withContextSuspend(CoroutineDispatcher _context, Function2 block, Continuation uCont) {
	CoroutineContext oldContext = uCont.getContext();
	// If the added context holds copyable elements, it is merged with foldCopies. Otherwise a
	// plain plus is enough.
	CoroutineContext newContext = ((Boolean) _context.fold(Boolean.FALSE, CopyableElementCheck.instance)) ? CoroutineContexts.foldCopies(oldContext, _context, false) : oldContext.plus(_context);
	ContextChecks.ensureActive(newContext);
	// An unchanged context needs no switch, so the block runs in place.
	if (newContext == oldContext) {
		final o_2 coroutine = new o_2<>(uCont, newContext);
		Object resultSharing = runUndispatched(coroutine, coroutine, block);
		return resultSharing;
	} else {
		ContinuationInterceptor.Key interceptorKey = ContinuationInterceptor.Key.instance;
		// With the same interceptor, no dispatch is needed. The value taken from s_2.c is handed
		// back to s_2.a in the finally block, on both return and throw.
		if (Intrinsics.areEqual(newContext.get(interceptorKey), oldContext.get(interceptorKey))) {
			UndispatchedCoroutine coroutine = new UndispatchedCoroutine<>(uCont, newContext);
			Object oldValue_ = s_2.c(newContext, null);
			try {
				Object resultSharing = runUndispatched(coroutine, coroutine, block);
				return resultSharing;
			} finally {
				s_2.a(newContext, oldValue_);
			}
		} else {
			// A different interceptor means the block is started through a dispatch.
			DispatchedCoroutine coroutine = new DispatchedCoroutine<>(uCont, newContext);
			try {
				DispatchedContinuations.resumeCancellableWith(
						androidx.appcompat.widget.o_2.m(androidx.appcompat.widget.o_2.f(coroutine, coroutine, block)),
						Unit.instance, null);
			} catch (Throwable th) {
				// If starting the dispatch throws, the coroutine is completed with the failure and
				// the exception is still rethrown to the caller.
				coroutine.resumeWith(failure(th));
				throw th;
			}
			return coroutine.getResult();
		}
	}
}

@Override
public Object getVersionCode() {
	// reading the registry makes sure it is initialized first
	List flags = ItemRegistry.items;
	return (int) ia_2.w.a_6().J();
}

public static final Result.Failure failure(Throwable exception) {
	Intrinsics.checkNotNullParameter(exception, "exception");
	return new Result.Failure(exception);
}

/**
 * Bit 1 of defaults replaces the dispatcher with an empty context, and bit 2 forces start mode 1.
 * For example, defaults = 3 applies both.
 */
public static StandaloneCoroutine startCoroutineWithDefaults(CoroutineScope scope, CoroutineDispatcher dispatcher, int start, Function2 block, int defaults) {
	CoroutineContext context = dispatcher;
	if ((defaults & 1) != 0) context = EmptyCoroutineContext.instance;
	if ((defaults & 2) != 0) start = 1;
	return startCoroutine(scope, context, start, block);
}

/**
 * Sizes the map so that e entries fit under the 0.75 load factor without a resize. For example, 12
 * becomes 12 / 0.75 + 1 = 17. Counts below 3 just get e + 1, and counts of 2^30 or more are capped
 * at Integer.MAX_VALUE.
 */
public static final <K, V> LinkedHashMap<K, V> newHashMapWithExpectedSize(int e) {
	int i;
	// A count below -1 gives a negative capacity, which LinkedHashMap rejects with
	// IllegalArgumentException.
	if (e < 3) i = e + 1;
	else if (e < 1073741824) {
		float f = e / 0.75F;
		i = (int) (f + 1.0f);
	} else i = Integer.MAX_VALUE;

	return new LinkedHashMap<K, V>(i);
}

public final static boolean isUnsafeMethod(String Method) {
	Intrinsics.checkNotNullParameter(Method, "method");
	// Every method except exactly "GET" and "HEAD" returns true. The comparison is case-sensitive,
	// so "get" returns true.
	return !(Intrinsics.areEqual(Method, "GET") || Intrinsics.areEqual(Method, "HEAD"));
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
