/*
 * Channel promise that never completes and holds no result or cause. Success calls are accepted
 * and ignored. Failures are not stored: notifyFailure forwards them to the channel pipeline as
 * exception events, but only when the flag is set and the channel is registered. addListener,
 * addListeners, sync and every wait except await() throw IllegalStateException through
 * rejectVoidOperation. toRealPromise gives a working promise for the same channel.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class VoidChannelFuture extends BaseFuture implements NetChannelPromise {

    public final NetChannel channel;
    /**
     * When false, every failure passed in is dropped; it is set from the constructor's second
     * argument.
     */
    public final boolean notifyOnFailure;

    public VoidChannelFuture(NetChannel channel, boolean fireIfAlreadyClosed) {
        // A null channel fails here at once with NullPointerException; notifyFailure and
        // toRealPromise both use the channel.
        if (channel == null) {
            throw new NullPointerException("channel");
        }
        this.channel = channel;
        notifyOnFailure = fireIfAlreadyClosed;
    }

    @Override
    public NetChannel channel() {
        return channel;
    }

    @Override
    public NetChannelPromise toRealPromise() {
        DefaultNetChannelPromise promise = new DefaultNetChannelPromise(channel);
        if (notifyOnFailure) {
            // With the flag set, the real promise sends its own failures into this object's
            // notifyFailure, so they reach the same pipeline; successes trigger nothing extra.
            promise.addListener(new NetChannelFutureListener() {
                @Override
                public void operationComplete(NetChannelFuture future) throws Exception {
                    if (!future.isSuccess()) {
                        notifyFailure(future.cause());
                    }
                }
            });
        }
        return promise;
    }

    public Void getVoidValue() {
        return null;
    }

    @Override
    public Object getResultNow() {
        return null;
    }

    @Override
    public boolean trySuccessResult(Object value) {

        return false;
    }

    @Override
    public boolean tryFailure(Throwable cause) {
        // The cause goes to the pipeline, yet false is returned because this future's state never
        // changes.
        notifyFailure(cause);
        return false;
    }

    @Override
    public NetChannelPromise setFailure(Throwable cause) {
        notifyFailure(cause);
        return this;
    }

    public VoidChannelFuture setFailureVoid(Throwable cause) {
        notifyFailure(cause);
        return this;
    }

    @Override
    public boolean isVoid() {
        return true;
    }

    @Override
    public boolean isSuccess() {
        return false;
    }

    @Override
    public boolean isCancellable() {
        return false;
    }

    public boolean isSuccessValue(Void value) {
        return false;
    }

    @Override
    public NetChannelPromise addListener(CompletionListener listener) {

        // Throws, since a future that never completes would never call a listener. The Void-typed
        // add variants return without storing the listener.
        rejectVoidOperation();
        return this;

    }

    public VoidChannelFuture addListenerVoid(CompletionListener<? extends NetFuture<? super Void>> listener) {
        return this;
    }

    @Override
    public NetChannelPromise removeListeners(CompletionListener[] listeners) {
        // Removing is a no-op that returns this, unlike removeListenerVoid and the WithError
        // variants, which throw.
        return this;
    }

    public VoidChannelFuture addListenersVoid(CompletionListener<? extends NetFuture<? super Void>>... listeners) {
        return this;
    }

    @Override
    public NetChannelPromise removeListener(CompletionListener listener) {
        return this;
    }

    @Override
    public NetChannelPromise addListeners(CompletionListener[] listeners) {

        rejectVoidOperation();
        return this;

    }

    public VoidChannelFuture removeListenerVoid() {

        rejectVoidOperation();
        return this;

    }

    @Override
    public NetChannelPromise syncPromiseUninterruptibly() {

        rejectVoidOperation();
        return this;

    }

    public VoidChannelFuture removeListenerWithError(CompletionListener<? extends NetFuture<? super Void>> listener) {

        rejectVoidOperation();
        return this;

    }

    public VoidChannelFuture removeListenersWithError(CompletionListener<? extends NetFuture<? super Void>>... listeners) {

        rejectVoidOperation();
        return this;

    }


    public VoidChannelFuture setSuccessVoid() {
        return this;
    }

    @Override
    public NetChannelPromise setSuccess(Void result) {
        // Success is accepted silently: nothing is stored, and isSuccess stays false.
        return this;
    }

    @Override
    public SettablePromise setSuccessResult(Object value) {
        return this;
    }

    public VoidChannelFuture setSuccessValue(Void result) {
        return this;
    }


    @Override
    public boolean markUncancellable() {
        // Reports true, which matches cancel always returning false.
        return true;
    }

    @Override
    public NetChannelPromise markSuccess() {
        return this;
    }

    @Override
    public VoidChannelFuture await() throws InterruptedException {
        // Only checks and clears the interrupt flag, then returns at once without waiting for
        // anything.
        if (Thread.interrupted()) {
            throw new InterruptedException();
        }
        return this;
    }

    @Override
    public NetChannelPromise syncPromise() throws InterruptedException {
        rejectVoidOperation();
        return this;
    }

    /**
     * Unlike await(), every timed or blocking wait throws IllegalStateException.
     */
    @Override
    public boolean awaitMillis(long timeout) {
        rejectVoidOperation();
        // 不会被打到
        return false;
    }

    @Override
    public NetChannelPromise awaitUninterruptibly() {
        rejectVoidOperation();
        return this;
    }

    @Override
    public boolean awaitUninterruptiblyFor(long timeout, TimeUnit unit) {
        rejectVoidOperation();
        return false;
    }

    @Override
    public boolean await(long timeout, TimeUnit unit) {
        rejectVoidOperation();
        // 不会被打到
        return false;
    }

    @Override
    public boolean awaitMillisUninterruptibly(long timeoutMillis) {
        rejectVoidOperation();
        // 不会被打到
        return false;
    }

    @Override
    public boolean isDone() {
        // Always false, so a caller polling for completion never sees this future finish.
        return false;
    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    public VoidChannelFuture sync() {
        rejectVoidOperation();
        return this;
    }

    @Override
    public boolean trySuccess() {
        return false;
    }

    public VoidChannelFuture syncUninterruptibly() {
        rejectVoidOperation();
        return this;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return false;
    }

    @Override
    public Throwable cause() {
        return null;
    }

    public final void notifyFailure(Throwable cause) {
        // With the flag off or the channel not registered, the cause is discarded and no event is
        // fired.
        if (notifyOnFailure && channel.isRegistered()) {
            channel.pipeline().fireExceptionCaught(cause);
        }
    }

    public static void rejectVoidOperation() {
        // Every caller of this method ends here with an exception, so code after such a call never
        // runs.
        throw new IllegalStateException("void future");
    }
}
