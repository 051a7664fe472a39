/*
 * Event loop executor that runs tasks on one thread and keeps its own task queue on top of the
 * parent executor's work. Tasks enter through enqueueTask, which checks for shutdown, offers the
 * task to the queue, rejects it if the offer fails and wakes the loop unless the task is a
 * NonWakeupTask. pendingTasks, hasTasks and cleanup combine this queue with the parent's state or
 * drain it. Registration passes the channel's promise and this loop to the channel's unsafe
 * access.
 */
package unnamed;

import java.util.Queue;
import java.util.concurrent.Executor;
import java.util.concurrent.ThreadFactory;

public abstract class SingleThreadTaskExecutor extends AbstractLoopExecutor implements ChannelLoop {
    // Queuing a task of this type does not wake up the loop.
    public interface NonWakeupTask extends Runnable {

    }

    /**
     * Read from a system property but never below 16, and Integer.MAX_VALUE when the property is
     * unset; for example, a setting of 4 gives 16.
     */
    public static final int MAX_PENDING_TASKS = Math.max(16,
                                                          SystemProps.getInt("io.netty.eventLoop.maxPendingTasks", Integer.MAX_VALUE));

    /**
     * Every constructor builds this queue through newTaskQueue, using the same pending-task limit
     * that it passes to the parent.
     */
    public final Queue<Runnable> taskQueue;

    public SingleThreadTaskExecutor(ChannelLoopGroup parent, ThreadFactory threadFactory, boolean addTaskWakesUp) {
        this(parent, threadFactory, addTaskWakesUp, MAX_PENDING_TASKS, RejectedHandlers.defaultHandler());
    }

    public SingleThreadTaskExecutor(ChannelLoopGroup parent, Executor executor, boolean addTaskWakesUp) {
        this(parent, executor, addTaskWakesUp, MAX_PENDING_TASKS, RejectedHandlers.defaultHandler());
    }

    public SingleThreadTaskExecutor(ChannelLoopGroup parent,
                                    ThreadFactory threadFactory,
                                    boolean addTaskWakesUp,
                                    int maxPendingTasks,
                                    RejectedHandler rejectedHandler) {
        super(parent, threadFactory, addTaskWakesUp, maxPendingTasks, rejectedHandler);
        taskQueue = newTaskQueue(maxPendingTasks);
    }

    public SingleThreadTaskExecutor(ChannelLoopGroup parent,
                                    Executor executor,
                                    boolean addTaskWakesUp,
                                    int maxPendingTasks,
                                    RejectedHandler rejectedHandler) {
        super(parent, executor, addTaskWakesUp, maxPendingTasks, rejectedHandler);
        taskQueue = newTaskQueue(maxPendingTasks);
    }

    @Override
    public int pendingTasks() {
        return super.pendingTasks() + taskQueue.size();
    }

    @Override
    public void cleanup() {
        drainTasks(taskQueue);
    }

    @Override
    public boolean wakesUpForTask(Runnable task) {
        return !(task instanceof NonWakeupTask);
    }

    public final void enqueueTask(Runnable task) {
        Checks.notNull(task, "task");

        // The shutdown check comes before the offer, so a shut-down loop takes the shutdown
        // rejection path first.
        if (isShutdown()) {
            AbstractLoopExecutor.rejectAfterShutdown();
        }

        // A failed offer sends the task to reject, and the wakeup step below still runs afterwards
        // unless reject throws.
        if (!taskQueue.offer(task)) {
            reject(task);
        }

        // Tasks implementing NonWakeupTask stay queued without waking the loop; wakeup is told
        // whether the caller is already on the loop thread.
        if (wakesUpForTask(task)) {
            wakeup(inEventLoop());
        }
    }

    @Override
    public boolean hasTasks() {
        return super.hasTasks() || !taskQueue.isEmpty();
    }

    public final boolean removeTask(Runnable task) {
        return taskQueue.remove(Checks.notNull(task, "task"));
    }

    @Override
    public ChannelLoopGroup parent() {
        return (ChannelLoopGroup) parent;
    }

    /**
     * With a single loop, next returns this executor every time.
     */
    @Override
    public ChannelLoop next() {
        return this;
    }

    @Override
    public IoFuture register(IoChannel channel) {
        // Wraps the channel in a new promise bound to this loop and delegates to the promise-only
        // form.
        return register(new DefaultIoPromise(channel, this));
    }

    @Deprecated
    @Override
    public IoFuture register(IoChannel channel, IoPromise promise) {
        // This deprecated form checks both arguments itself and throws NullPointerException with
        // the argument's name.
        if (channel == null) {
            throw new NullPointerException("channel");
        }
        if (promise == null) {
            throw new NullPointerException("promise");
        }
        channel.unsafe().register(this, promise);
        return promise;
    }

    @Override
    public IoFuture register(IoPromise promise) {
        Checks.notNull(promise, "promise");
        // The channel is taken from the promise, and the promise is returned as the future for the
        // registration.
        promise.channel().unsafe().register(this, promise);
        return promise;
    }

}
