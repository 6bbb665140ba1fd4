/*
 * Sends each event's payload through PlatformCalls.dispatch, on the channel that ChannelIds maps
 * from the numeric type, with the inherited self.
 */
package unnamed;

import androidx.core.view.WindowInsetsCompat;

public final class ChannelSender extends SenderBase {
    public ChannelSender() {
    }

    @Override
    public void send(int type, Event event) {
        PlatformCalls.dispatch(this.self, ChannelIds.toChannel(type), event.getPayload());
    }

    public ChannelSender(WindowInsetsCompat config) {
        super(config);
    }
}
