/*
 * Combines a progress promise over Void with the channel IO promise and future. Every listener,
 * wait, sync and completion method is narrowed to return this type, so calls chain without casts.
 */
package unnamed;

public interface VoidChannelFuture2 extends ProgressPromise<Void>, ProgressFuture, IoPromise
{
    VoidChannelFuture2 unvoid();

    VoidChannelFuture2 addListener(
            ResultListener<? extends AsyncResult<? super Void>> listener);

    VoidChannelFuture2 addListeners(
            ResultListener<? extends AsyncResult<? super Void>>... listeners);

    VoidChannelFuture2 removeListener(
            ResultListener<? extends AsyncResult<? super Void>> listener);

    VoidChannelFuture2 removeListeners(
            ResultListener<? extends AsyncResult<? super Void>>... listeners);

    VoidChannelFuture2 await() throws InterruptedException;

    VoidChannelFuture2 awaitUninterruptibly();

    VoidChannelFuture2 sync() throws InterruptedException;

    VoidChannelFuture2 syncUninterruptibly();

    /**
     * Void has no instances, so the only result that can be passed here is null.
     */
    VoidChannelFuture2 setSuccess(Void result);

    VoidChannelFuture2 setFailure(Throwable cause);


    VoidChannelFuture2 markUncancellable();

    VoidChannelFuture2 setProgress(long progress, long total);
}
