/*
 * Registers a toggle key binding, defaulting to GLFW_KEY_G under its own auto-mlg category. At the
 * end of every client tick it applies pending toggles and then runs AutoMlgLogic.onTick, so a
 * toggle takes effect within the same tick.
 */
package auto.mlg.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_3675;
import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class AutoMlgClient implements ClientModInitializer {

    public static final class_304.class_11900 AUTO_MLG_CATEGORY = class_304.class_11900.method_74698(class_2960.method_60655("auto-mlg", "main"));
    private static class_304 toggleKey;

    @Override
    public void onInitializeClient() {
        toggleKey = KeyBindingHelper.registerKeyBinding(new class_304(
            "key.auto-mlg.toggle",
            class_3675.class_307.field_1668,
            GLFW.GLFW_KEY_G,
            AUTO_MLG_CATEGORY
        ));

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Loops rather than testing once, so each time method_1436 reports true during a tick
            // flips the state once. The null check covers ticks that arrive before the binding is
            // stored.
            while (toggleKey != null && toggleKey.method_1436()) {
                AutoMlgLogic.toggle();
            }
            AutoMlgLogic.onTick(client);
        });
    }

}
