// The example (the host's part only): starts the launcher with the mod, joins a small world with a few blocks and block
// entities, another player and a mob, runs ticks with a frame each, then stops the client. Chat and screen changes
// print to stdout; keys pressed meanwhile (e.g. `xdotool keydown 62; xdotool keyup 62` for Right Shift) reach the mod.
package net.fabricmc.loader.standin;

import net.minecraft.class_1299;
import net.minecraft.class_1642;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_310;
import net.minecraft.class_638;
import net.minecraft.class_745;
import net.minecraft.class_746;

public final class Example {
    private Example() {
    }

    public static void main(String[] args) throws InterruptedException {
        class_310 client = StandIn.client();
        class_746 player = StandIn.join();
        class_638 world = client.field_1687;
        world.setBlockState(new class_2338(3, 64, 0), class_2246.field_10540.method_9564());
        world.setBlockState(new class_2338(5, 64, 2), class_2246.field_10034.method_9564());
        world.setBlockState(new class_2338(-4, 64, 3), class_2246.field_10260.method_9564());
        class_745 other = new class_745(world, StandIn.profile("Steve"));
        client.method_1562().addPlayerListEntry(other.method_7334());
        other.method_5814(4.5, 64, 4.5);
        world.method_53875(other);
        class_1642 zombie = new class_1642(class_1299.field_6051, world);
        zombie.method_5814(-3.5, 64, -3.5);
        world.method_53875(zombie);
        int ticks = args.length > 0 ? Integer.parseInt(args[0]) : 200;
        System.out.println("[Example] " + player.method_7334().name() + " joined; running " + ticks + " ticks");
        for (int i = 0; i < ticks; i++) {
            StandIn.run(1);
            Thread.sleep(50);
        }
        client.stop();
        System.out.println("[Example] stopped");
    }
}
