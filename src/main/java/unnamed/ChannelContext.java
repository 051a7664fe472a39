/*
 * Gives a handler its view of one channel by merging attribute lookup with inbound and outbound
 * invocation and exposing the channel, pipeline, settings, handler and name. Each fire, read and
 * flush method returns the context itself, so calls can be chained.
 */
package unnamed;

public interface ChannelContext extends AttributeHolder, InboundInvoker, OutboundInvoker
{

    ChannelSettings config();

    boolean isRemoved();

    UnsafeAccess unsafe();

    Pipeline pipeline();

    /**
     * Both attribute methods override AttributeHolder and are marked deprecated here.
     */
    @Override
    @Deprecated
    <T> boolean hasAttr(AttrKey<T> key);

    @Override
    @Deprecated
    <T> Attr<T> attr(AttrKey<T> key);

    ChannelContext flush();

    IoChannel channel();

    String name();

    ChannelContext fireChannelRegistered();

    ContextHandler handler();

    ChannelContext fireChannelUnregistered();

    ChannelContext fireUserEventTriggered(Object event);

    ChannelContext fireExceptionCaught(Throwable cause);

    ChannelContext read();

    ChannelContext fireChannelActive();

    ChannelContext fireChannelInactive();

    ChannelContext fireChannelReadComplete();

    ChannelContext fireChannelRead(Object msg);

    ChannelContext fireChannelWritabilityChanged();

}
