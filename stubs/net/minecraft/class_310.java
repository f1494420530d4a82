// Stand-in for Minecraft's MinecraftClient: a tick moves the player, then runs the end-tick listeners.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    public final List<class_304> keys = new ArrayList<>();
    public class_746 field_1724;
    public class_638 field_1687;
    public class_636 field_1761;

    public static class_310 method_1551() { return INSTANCE; }

    public class_634 method_1562() { return field_1724.field_3944; }

    public void press(int code) {
        for (class_304 key : keys) if (key.code == code) key.timesPressed++;
    }

    /**
     * Moves only the player; Minecraft's tick also runs the world, input and screens.
     */
    public void tick() {
        if (field_1724 != null) field_1724.tick(field_1687);
        for (ClientTickEvents.EndTick listener : ClientTickEvents.END_CLIENT_TICK.listeners()) listener.onEndTick(this);
    }
}
