// Stand-in for Minecraft's ClientConnection (net.minecraft.network.ClientConnection): received packets are handed to
// their listener through handlePacket; sent packets (send -> method_52906) are kept in `sentPackets` in order.
package net.minecraft;

import io.netty.channel.ChannelFutureListener;
import java.util.ArrayList;
import java.util.List;

public class class_2535 {
    /** Stand-in: every packet that went out, in order. */
    public final List<class_2596<?>> sentPackets = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public static <T extends class_2547> void method_10759(class_2596<T> packet, class_2547 listener) { packet.method_11054((T) listener); }

    public void method_10743(class_2596<?> packet) { method_52906(packet, null, true); }

    public void method_52906(class_2596<?> packet, ChannelFutureListener callbacks, boolean flush) { sentPackets.add(packet); }
}
