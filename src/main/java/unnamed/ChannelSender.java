package unnamed;

public final class ChannelSender extends SenderBase {
    public ChannelSender() {
    }

    @Override
    public void send(int type, Event event) {
        // The int type is mapped to a channel before dispatch.
        PlatformCalls.dispatch(this.self, ChannelIds.toChannel(type), event.getPayload());
    }

    public ChannelSender(HandlerConfig config) {
        super(config);
    }
}
