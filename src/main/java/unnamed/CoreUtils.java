/*
 * Static helpers sit on an abstract font-callback base: subclasses implement onFontRetrieved and
 * onFontRetrievalFailed, and dispatchFailure posts failure work to the main looper. The helpers
 * build a send channel from a capacity and an overflow policy, and parse BigDecimal and BigInteger
 * text with NumberFormatException messages that quote the input. Others block on a PendingTask
 * from a worker thread, split a decimal into seconds and nanos, group layout widgets through their
 * anchors, and walk a lock-free segment list that stops at the CLOSED_STATE marker. Both await
 * methods follow the same listener-then-latch sequence and finish through getResult.
 */
package unnamed;

import android.content.ClipData;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Objects;
import java.util.TreeMap;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.function.BiFunction;

import sun.misc.Unsafe;
import kotlin.jvm.functions.Function2;

public abstract class CoreUtils implements StateListener {

    public static LinkedNode sharedSubscriber;

    public static volatile CachedInstance cachedInstance;

    public static final NamedSymbol CLOSED_STATE;

    public static final LinkedNode EMPTY_NODE;

    static {
        CLOSED_STATE = new NamedSymbol(2, "CLOSED");

        EMPTY_NODE = new LinkedNode(null, null, null);
    }

    public static final Object LOCK;

    static {
        LOCK = new Object();
    }

    /**
     * The unchecked generic cast lets a checked exception leave a method that declares none. The
     * method always throws; its RuntimeException return type only lets callers write throw in
     * front of the call.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable exception) throws T {
        throw (T) exception;
    }

    /**
     * Bit 2 of flags forces SUSPEND whatever policy was passed. Capacity -2 uses
     * ChannelDefaults.defaultCapacity under SUSPEND and a one-slot OverflowChannel otherwise.
     * Capacity 0 gives SendChannel(0) under SUSPEND and otherwise also a one-slot OverflowChannel.
     * Integer.MAX_VALUE always gives SendChannel(MAX_VALUE). Any other capacity except -1 gives
     * SendChannel(capacity) under SUSPEND and otherwise OverflowChannel(capacity, policy); for
     * example, 8 with DROP_OLDEST gives OverflowChannel(8, DROP_OLDEST).
     */
    public static SendChannel createChannel(int capacity, int flags, BufferPolicy onBufferOverflow) {
        BufferPolicy suspend = BufferPolicy.SUSPEND;
        if ((flags & 2) != 0) {
            onBufferOverflow = suspend;
        }
        if (capacity == -2) {
            if (onBufferOverflow == suspend) {
                Object marker = SendChannel.MARKER;
                ChannelFactory.INSTANCE.getClass();
                int defaultCapacity = ChannelDefaults.defaultCapacity;
                return new SendChannel(defaultCapacity);
            }
            return new OverflowChannel(1, onBufferOverflow);
        }
        if (capacity != -1) {
            if (capacity != 0) {
                if (capacity != Integer.MAX_VALUE) {
                    if (onBufferOverflow != suspend) {
                        return new OverflowChannel(capacity, onBufferOverflow);
                    }
                    return new SendChannel(capacity);
                }
                return new SendChannel(Integer.MAX_VALUE);
            }
            if (onBufferOverflow != suspend) {
                return new OverflowChannel(1, onBufferOverflow);
            }
            return new SendChannel(0);
        }
        // Capacity -1 with SUSPEND becomes a one-slot DROP_OLDEST channel; any other policy goes
        // to Logger.invalidArgument with the CONFLATED message.
        if (onBufferOverflow == suspend) return new OverflowChannel(1, BufferPolicy.DROP_OLDEST);
        Logger.invalidArgument("CONFLATED capacity cannot be used with non-default onBufferOverflow");
        return null;
    }

    /**
     * Inputs up to 1000 characters are quoted whole. Longer ones keep their first 1000, so a
     * 1500-character input is reported with "(truncated to 1000 chars (from 1500))" after it.
     */
    public static NumberFormatException createNumberFormatException(RuntimeException e, String str) {
        String message = e.getMessage();
        if (message == null) {
            message = "Not a valid number representation";
        }
        int length = str.length();
        if (length <= 1000) {
            str = ApiClientFactory.concat("\"", str, "\"");
        } else
            str = String.format("\"%s\" (truncated to %d chars (from %d))", str.substring(0, 1000), Integer.valueOf(1000), Integer.valueOf(length));
        return new NumberFormatException(Strings.concat("Value ", str, " can not be deserialized as `java.math.BigDecimal`, reason:  ", message));
    }

    /**
     * Builds the same message from content[offset, offset + len); truncation counts len, not the
     * array length.
     */
    public static NumberFormatException createNumberFormatExceptionChars(RuntimeException e, char[] content,
                                                                         int offset, int len) {
        String message = e.getMessage();
        if (message == null) {
            message = "Not a valid number representation";
        }
        String truncated;
        if (len <= 1000) { // very short, just show it all
            truncated = ApiClientFactory.concat("\"", new String(content, offset, len), "\"");
        } else {
            truncated = String.format("\"%s\" (truncated to %d chars (from %d))",
                    new String(content, offset, 1000), Integer.valueOf(1000), Integer.valueOf(len));
        }
        return new NumberFormatException(Strings.concat("Value ", truncated, " can not be deserialized as `java.math.BigDecimal`, reason:  ", message));
    }

    /**
     * The reason and this callback are posted as a FontCallbackTask to the main looper, so that
     * runnable executes on the main thread whichever thread calls this.
     */
    public void dispatchFailure(int i) {
        new Handler(Looper.getMainLooper()).post(new FontCallbackTask(i, 2, this));
    }

    /**
     * Blocks the caller until the task settles. The main thread and a thread named
     * GoogleApiHandler are refused through Logger.invalidState, and a task that is already
     * complete is answered at once. Otherwise one AwaitListener is attached for success, failure
     * and, through task.listeners, cancellation, all on the DIRECT executor, and the latch is
     * awaited. Every throwable, including InterruptedException and the ExecutionException from
     * getResult, leaves unchecked through rethrowUnchecked.
     */
    public static Object awaitTask(PendingTask task) {
        try {
            if (Looper.getMainLooper() != Looper.myLooper()) {
                Looper looper = Looper.myLooper();
                if (looper != null && Objects.equals(looper.getThread().getName(), "GoogleApiHandler")) {
                    Logger.invalidState("Must not be called on GoogleApiHandler thread.");
                    return null;
                }

                Preconditions.checkNotNull("Task must not be null", task);
                if (task.isComplete()) {
                    return getResult(task);
                }
                AwaitListener awaitListener = new AwaitListener();

                Executor executor = TaskExecutors.DIRECT;
                task.addSuccessListener(executor, awaitListener);
                task.addFailureListener(executor, awaitListener);

                task.listeners.add(new CanceledListenerEntry(executor, awaitListener));
                task.notifyIfComplete();

                ((CountDownLatch) awaitListener.latch).await();
                return getResult(task);
            }
            Logger.invalidState("Must not be called on the main application thread");
            return null;
        } catch (Throwable exception) {
            throw rethrowUnchecked(exception);
        }
    }

    /**
     * Follows the awaitTask sequence, but the wait is bounded to j seconds: with j = 5, await
     * returning false after five seconds becomes a TimeoutException. Checked exceptions are
     * declared here instead of being rethrown unchecked.
     */
    public static Object awaitTaskWithTimeout(PendingTask task, long j)
            throws InterruptedException, ExecutionException, TimeoutException {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            Looper looper = Looper.myLooper();
            if (looper != null && Objects.equals(looper.getThread().getName(), "GoogleApiHandler")) {
                Logger.invalidState("Must not be called on GoogleApiHandler thread.");
                return null;
            }

            Preconditions.checkNotNull("Task must not be null", task);
            TimeUnit unit = TimeUnit.SECONDS;
            Preconditions.checkNotNull("TimeUnit must not be null", unit);
            if (task.isComplete()) {
                return getResult(task);
            }
            AwaitListener awaitListener = new AwaitListener();

            Executor executor = TaskExecutors.DIRECT;
            task.addSuccessListener(executor, awaitListener);
            task.addFailureListener(executor, awaitListener);

            task.listeners.add(new CanceledListenerEntry(executor, awaitListener));
            task.notifyIfComplete();

            if (!((CountDownLatch) awaitListener.latch).await(j, unit)) {
                throw new TimeoutException("Timed out waiting for Task");
            }
            return getResult(task);
        }
        Logger.invalidState("Must not be called on the main application thread");
        return null;
    }

    /**
     * Success is checked first and then the canceled flag, so a canceled task raises
     * CancellationException and any other outcome wraps task.getException() in an
     * ExecutionException.
     */
    public static Object getResult(PendingTask task) throws ExecutionException {
        if (task.isSuccessful())
            return task.getResult();
        if (task.canceled)
            throw new CancellationException("Task is already canceled");
        throw new ExecutionException(task.getException());
    }

    /**
     * Returns the task as soon as the TaskRunnable is handed to the executor; this method never
     * completes the task itself.
     */
    public static PendingTask callOnExecutor(Executor executor, Callable callable) {
        PendingTask task;
        Preconditions.checkNotNull("Executor must not be null", executor);
        task = new PendingTask();

        executor.execute(new TaskRunnable(27, task, callable));

        return task;
    }

    /**
     * Splits {@code value} into its seconds and nanos components.
     *
     * @param secondsCreator creates the result of this method, given seconds and nanos.
     */
    public static Object splitDecimal(
            BigDecimal value, BiFunction secondsCreator, boolean allowNegativeWithinSecondNanos) {
        BigDecimal nanosAsBigDecimal;

        long secondsLong;
        int nanosInt;
        int nanosPrecision;

        BigDecimal secondsBd;
        nanosInt = 0;
        secondsLong = 0;
        // Precision minus scale of the value shifted nine places counts its digits left of the
        // point. For 1E-10 that is 1 - 1 = 0, and that case, like a scale below -63, skips the
        // split so secondsCreator receives 0 and 0.
        nanosPrecision = value.scaleByPowerOfTen(9).precision();

        if (nanosPrecision - value.scaleByPowerOfTen(9).scale() > 0
                && value.scale() >= -63) {
            // Input 1.5 gives seconds 1 and nanos 1500000000 - 1000000000 = 500000000. Input -1.5
            // gives -1 and -500000000, and the nanos become 500000000 when
            // allowNegativeWithinSecondNanos is set and the seconds exceed
            // DateTimeUtils.minEpochSecond().
            secondsLong = value.longValue();
            secondsBd = BigDecimal.valueOf(secondsLong);
            nanosAsBigDecimal = value.scaleByPowerOfTen(9);
            nanosAsBigDecimal = nanosAsBigDecimal.subtract(secondsBd.scaleByPowerOfTen(9));
            nanosInt = nanosAsBigDecimal.intValue();
            if (secondsLong < 0L) {
                Instant instant = Instant.MIN;
                if (secondsLong > DateTimeUtils.minEpochSecond() && allowNegativeWithinSecondNanos) {
                    nanosInt = Math.abs(nanosInt);
                }
            }
        }
        return secondsCreator.apply(secondsLong, nanosInt);
    }

    /**
     * Places the widget in a group for one side (0 horizontal, anything else vertical) and returns
     * that group. If the widget already has a different group id on that side, currentGroup is
     * merged into the listed group with moveTo and removed from the list. If its id equals
     * currentGroup's id, currentGroup comes back unchanged. Otherwise the widget joins
     * currentGroup, or when that is null, a helper child's listed group or a new group appended to
     * the list.
     */
    public static WidgetGroup findOrCreateGroup(LayoutWidget widget, int side, ArrayList group, WidgetGroup currentGroup) {
        int groupId;
        if (side == 0) {
            groupId = widget.horizontalGroup;
        } else
            groupId = widget.verticalGroup;
        if (groupId != -1 && (currentGroup == null || groupId != currentGroup.id)) {
            for (int i = 0; i < group.size(); ++i) {
                WidgetGroup dependencyGroup = (WidgetGroup) group.get(i);
                if (dependencyGroup.id != groupId) continue;
                if (currentGroup != null) {
                    currentGroup.moveTo(side, dependencyGroup);
                    group.remove(currentGroup);
                }
                currentGroup = dependencyGroup;
                break;
            }
        } else if (groupId != -1) {
            return currentGroup;
        }

        if (currentGroup == null) {
            if ((widget instanceof HelperWidget)) {
                HelperWidget helper = (HelperWidget) widget;
                int childGroupId = -1;
                // Take the group of the first child that already belongs to one on this side
                for (int i = 0; i < helper.childCount; i++) {
                    LayoutWidget child = helper.children[i];
                    if (side == 0 && child.horizontalGroup != -1) {
                        childGroupId = child.horizontalGroup;
                        break;
                    }
                    if (side == 1 && child.verticalGroup != -1) {
                        childGroupId = child.verticalGroup;
                        break;
                    }
                }
                // Only a group still present in the list is reused; a child id with no listed
                // group falls through to a new group.
                if (childGroupId != -1) {
                    for (int i = 0; i < group.size(); ++i) {
                        WidgetGroup dependencyGroup = (WidgetGroup) group.get(i);
                        if (dependencyGroup.id != childGroupId) continue;
                        currentGroup = dependencyGroup;
                        break;
                    }
                }
            }
            if (currentGroup == null) {
                currentGroup = new WidgetGroup();
                currentGroup.widgets = new ArrayList<>();
                currentGroup.results = null;
                currentGroup.moveTarget = -1;
                currentGroup.id = WidgetGroup.count++;
                currentGroup.orientation = side;
            }
            group.add(currentGroup);
        }

        // A widget already listed returns before its anchors are touched, so each widget appears
        // once per group.
        if (currentGroup.widgets.contains(widget))
            return currentGroup;
        currentGroup.widgets.add(widget);

        if ((widget instanceof BarrierWidget)) {
            BarrierWidget barrier = (BarrierWidget) widget;
            // A barrier's own anchor joins on the side picked by barrierType: type 0 gives side 1,
            // and any other type gives side 0.
            barrier.barrierAnchor.addToGroup(barrier.barrierType == 0 ? 1 : 0, currentGroup, group);
        }

        int id = currentGroup.id;
        // Horizontal joins spread through the left and right anchors, vertical ones through top,
        // baseline and bottom; the center anchor follows in both cases.
        if (side == 0) {
            widget.horizontalGroup = id;
            widget.leftAnchor.addToGroup(side, currentGroup, group);
            widget.rightAnchor.addToGroup(side, currentGroup, group);
        } else {
            widget.verticalGroup = id;
            widget.topAnchor.addToGroup(side, currentGroup, group);
            widget.baselineAnchor.addToGroup(side, currentGroup, group);
            widget.bottomAnchor.addToGroup(side, currentGroup, group);
        }

        widget.centerAnchor.addToGroup(side, currentGroup, group);
        return currentGroup;
    }

    /**
     * Returns the first segment from start whose id is at least id and that is not removed, or
     * CLOSED_STATE if a next pointer holds that marker. At the tail it creates segment current.id
     * + 1 through createNext and links it by compare-and-swap, so walking from id 3 to 5 with no
     * successors creates 4 and then 5. If the swap loses, the loop ends once next is non-null, the
     * created segment is dropped and the walk resumes from the successor another thread linked.
     */
    public static final Object findSegment(Segment start, long id, Function2 createNext) {
        while (true) {
            Segment current = start;
            while (true) {
                if (current.id >= id && !current.isRemoved()) {
                    return current;
                }
                Object next = UnsafeAccess.UNSAFE.getObjectVolatile(current, ListNode.NEXT_OFFSET);
                NamedSymbol closed = CoreUtils.CLOSED_STATE;
                if (next == closed) {
                    return closed;
                }
                start = (Segment) next;
                if (start != null) {
                    break;
                }
                Segment created = (Segment) createNext.invoke(current.id + 1L, current);
                Unsafe unsafe;
                long offset;
                // Link the new segment unless another thread already set a successor
                do {
                    unsafe = UnsafeAccess.UNSAFE;
                    offset = ListNode.NEXT_OFFSET;
                    if (unsafe.compareAndSwapObject(current, offset, null, created)) {
                        // If current was marked removed meanwhile, remove() is called now that it
                        // has a successor.
                        if (current.isRemoved()) {
                            current.remove();
                        }
                        current = created;
                        break;
                    }
                } while (unsafe.getObjectVolatile(current, offset) == null);
            }
        }
    }

    public static PendingTask forResult(Object result) {
        PendingTask task = new PendingTask();
        task.setResult(result);
        return task;
    }

    /**
     * Maps a primitive class to its wrapper, such as int to Integer and void to Void; any other
     * class is returned as it is.
     */
    public static final Class toObjectType(ClassReference reference) {
        Class type = reference.jClass;
        if (type.isPrimitive()) {
            switch (type.getName()) {
                case "double":
                    return Double.class;
                case "int":
                    return Integer.class;
                case "byte":
                    return Byte.class;
                case "char":
                    return Character.class;
                case "long":
                    return Long.class;
                case "void":
                    return Void.class;
                case "boolean":
                    return Boolean.class;
                case "float":
                    return Float.class;
                case "short":
                    return Short.class;
                default:
                    break;
            }
        }
        return type;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    public abstract void onFontRetrievalFailed(int reason);

    public abstract void onFontRetrieved(Typeface typeface);

    /**
     * Gives true only for a non-null uri whose scheme is "content" and whose authority is "media".
     */
    public static boolean isMediaUri(Uri uri) {
        return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }

    /**
     * Needs at least one uri, since the first is read unconditionally. The first ClipData item
     * carries the intent's text and HTML text extras together with that uri, and each further uri
     * gets an item of its own. The MIME type comes from intent.getType(), and flag bit 1 is added
     * to the intent.
     */
    public static void attachStreams(Intent intent, ArrayList uris) {
        Uri firstUri;
        ClipData clipData;
        String type;
        int i;
        int uriCount;
        firstUri = (Uri) uris.get(0);
        type = intent.getType();

        clipData = new ClipData(null, new String[]{type},
                new ClipData.Item(intent.getCharSequenceExtra("android.intent.extra.TEXT"),
                        intent.getStringExtra("android.intent.extra.HTML_TEXT"),
                        null,
                        firstUri));
        uriCount = uris.size();
        for (i = 1; i < uriCount; i = i + 1) {
            Uri uri = (Uri) uris.get(i);
            clipData.addItem(new ClipData.Item(uri));
        }
        intent.setClipData(clipData);
        intent.addFlags(1);
    }

    /**
     * Below 500 characters the BigDecimal constructor parses directly; from 500 up,
     * BigDecimalParser does. ArithmeticException and NumberFormatException both become a
     * NumberFormatException that quotes the input.
     */
    public static BigDecimal parseBigDecimal(char[] str, int offset, int len) {
        try {
            // Long inputs go to the dedicated parser
            if (len < 500) {
                return new BigDecimal(str, offset, len);
            }
            return BigDecimalParser.parse(str, offset, len);
        } catch (ArithmeticException e) {
            throw createNumberFormatExceptionChars(e, str, offset, len);
        } catch (NumberFormatException e) {
            throw createNumberFormatExceptionChars(e, str, offset, len);
        }
    }

    /**
     * Reads decimal digits in [start, end). The accumulator is sized with inputLength * 3402 /
     * 1024 + 1, about log2(10) per digit plus one, so 20 digits give 66 + 1 = 67. The first
     * inputLength % 8 digits are read alone so the rest splits into whole blocks: 20 digits are
     * read as 4, then two blocks of 8. A negative block result marks bad input; validity is
     * tracked to the end and reported once as "illegal syntax".
     */
    public static BigInteger parseBigInteger(CharSequence input, int start, int end) {
        BigInteger parsed;
        int inputLength;
        BigIntegerAccumulator holder;
        inputLength = end - start;
        parsed = NumberConstants.BIG_INTEGER;
        holder = new BigIntegerAccumulator((inputLength * 3402L >>> 10) + 1);
        int firstEnd = start + (inputLength & 7);
        int firstValue = MapBuilder.parseDigits(input, start, firstEnd);
        boolean valid = firstValue >= 0;
        holder.add(firstValue);

        // The remaining digits are read in blocks of eight
        for (int i = firstEnd; i < end; i += 8) {
            int chunk = MapBuilder.parseEightDigits(input, i);
            valid &= (chunk >= 0);
            holder.multiplyAdd(chunk);
        }
        if (!valid) {
            throw new NumberFormatException("illegal syntax");
        }
        parsed = holder.toBigInteger();
        return parsed;
    }

    public static BigInteger parseBigIntegerRecursive(
            CharSequence input, int start, int end, TreeMap precomputedPowers) {
        int length = end - start;
        if (length <= 400) return parseBigInteger(input, start, end);
        BigInteger parsed = NumberConstants.BIG_INTEGER;
        length += 31;
        // The low part gets ceil(length / 32) * 16 digits, about half rounded up to a multiple of
        // 16, so 1000 digits split into 488 high and 512 low. The result is low + high *
        // precomputedPowers.get(low length), so the map needs an entry equal to 10 to that power
        // for every low length the splits produce.
        int mid = end - (length >>> 5 << 4);
        BigInteger high = parseBigIntegerRecursive(input, start, mid, precomputedPowers);
        return parseBigIntegerRecursive(input, mid, end, precomputedPowers)
                .add(BigIntegerMath.multiply(high, (BigInteger) precomputedPowers.get(end - mid)));
    }

    /**
     * With nanos 0 the value is returned straight away: 0.0 for zero seconds, otherwise scale 9,
     * so 5 gives 5.000000000.
     */
    public static BigDecimal toDecimalTimestamp(int nanos, long seconds) {
        StringBuilder builder;
        int emptyDigits;
        // Without a fraction the value is built directly, without a String
        if (nanos == 0) {
            if (seconds == 0) {
                return BigDecimal.ZERO.setScale(1);
            }
            return BigDecimal.valueOf(seconds).setScale(9);
        }

        builder = new StringBuilder(20);
        builder.append(seconds);
        builder.append('.');
        String text;
        if (nanos == 0) {
            if (seconds == 0) {
                text = "0.0";
            } else {
                builder.append("000000000");
                text = builder.toString();
            }
        } else {
            StringBuilder padFraction;
            padFraction = new StringBuilder(9).append(nanos);
            // The fraction is left-padded to nine digits, so seconds 5 with nanos 1500 gives
            // "5.000001500".
            emptyDigits = 9 - padFraction.length();
            while (emptyDigits > 0) {
                builder.append('0');
                --emptyDigits;
            }
            builder.append(padFraction);
            text = builder.toString();
        }

        return NumberInput.parseBigDecimal(text, false);
    }

    /**
     * True when x is 1 or 2, or 4 while a is not 2, or when y passes the same test against b; x 4
     * with a 2 and y 3 gives false.
     */
    public static boolean isPermissionPair(int a, int b, int x, int y) {
        return (x == 1 || x == 2 || (x == 4 && a != 2))
                || (y == 1 || y == 2 || (y == 4 && b != 2));
    }

    /**
     * Returns for any throwable outside the listed fatal kinds so the caller can handle it. A
     * listed Error is thrown as is, and InterruptedException, being checked, is passed to
     * ThrowableUtils.throwUnchecked.
     */
    public static void rethrowIfFatal(Throwable e) {
        if (!(e instanceof VirtualMachineError) && !(e instanceof ThreadDeath) && !(e instanceof InterruptedException)
                && !(e instanceof ClassCircularityError) && !(e instanceof ClassFormatError)
                && !(e instanceof IncompatibleClassChangeError) && !(e instanceof BootstrapMethodError)
                && !(e instanceof VerifyError)) {
            return;
        }
        if (e instanceof Error) {
            throw (Error) e;
        }
        if (e instanceof RuntimeException) {
            throw (RuntimeException) e;
        }
        ThrowableUtils.throwUnchecked(e);
    }
}
